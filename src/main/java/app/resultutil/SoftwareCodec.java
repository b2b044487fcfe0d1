package app.resultutil;

/**
 * The class of codecs implemented in software, which R.CodecComparator (kind 0) ranks before
 * every other codec class.
 */
public final class SoftwareCodec {
}
