package codecs;

/**
 * A codec candidate, holding the codec it names; R.CodecComparator (kind 0) orders candidates by
 * the class that implements that codec.
 */
public final class CodecInfo {
   public final Codec codec;

   public CodecInfo(Codec codec) {
      this.codec = codec;
   }

   /** A codec and its implementing class: MediaCodec, app.resultutil.SoftwareCodec or another. */
   public static final class Codec {
      public final Class<?> codecClass;

      public Codec(Class<?> codecClass) {
         this.codecClass = codecClass;
      }
   }
}
