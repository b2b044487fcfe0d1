/*
 * Turns bytes, digit strings and text into sequences of char codewords appended to a
 * StringBuilder. Lookup tables built once in the static initializer map alphabet bytes to their
 * positions. encodeText uses those tables as it walks text through four sub-modes, then packs the
 * resulting values two per codeword in base 30. encodeBytes groups bytes six at a time into
 * base-900 digits, and encodeDigits converts runs of up to 44 decimal digits to base 900.
 * encodeText returns its final sub-mode so a caller can pass it back in for the next run.
 */
package app.codec;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public abstract class TextCodec {
    public static final byte[] primaryAlphabet;

    public static final byte[] secondaryAlphabet;

    /**
     * Indexed by a character below 128; holds that character's position in primaryAlphabet, or -1
     * when it is absent.
     */
    public static final byte[] encodeIndex;

    /**
     * Indexed by a character below 128; holds that character's position in secondaryAlphabet, or
     * -1 when it is absent.
     */
    public static final byte[] decodeIndex;

    public static final Charset charset;

    static {
        primaryAlphabet = new byte[]{};

        secondaryAlphabet = new byte[]{};

        encodeIndex = new byte[128];
        decodeIndex = new byte[128];

        charset = StandardCharsets.ISO_8859_1;

        Arrays.fill(encodeIndex, (byte) -1);

        int i = 0;

        while (i < primaryAlphabet.length) {
            byte code = primaryAlphabet[i];
            // Only positive bytes are recorded, since a negative byte cannot index the 128-entry
            // table; a repeated byte keeps its last position.
            if (code > 0) {
                encodeIndex[code] = (byte) i;
            }

            ++i;
        }

        Arrays.fill(decodeIndex, (byte) -1);

        i = 0;

        while (i < secondaryAlphabet.length) {
            byte code = secondaryAlphabet[i];
            if (code > 0) {
                decodeIndex[code] = (byte) i;
            }

            ++i;
        }
    }

    /**
     * Appends one marker codeword chosen from count and startMode, then encodes value[0..count). A
     * count of 0 picks 924, because 0 is a multiple of 6.
     */
    public static void encodeBytes(byte[] value, int count, int startMode, StringBuilder builder) {
        long packed;
        if (count == 1 && startMode == 0) {
            builder.append((char) 913);
        } else if (count % 6 == 0) {
            builder.append((char) 924);
        } else {
            builder.append((char) 901);
        }

        // full groups of six bytes become five base-900 digits
        int index = 0;

        if (count >= 6) {
            char[] digits = new char[5];
            // Six bytes hold 48 bits, which is less than 900^5, so five base-900 digits always
            // fit; e.g. bytes 0,0,0,0,0,1 pack to 1 and emit 0,0,0,0,1.
            while (count - index >= 6) {
                packed = 0L;

                int i = 0;
                while (i < 6) {
                    packed = (packed << 8) + ((long) (value[index + i] & 255));

                    ++i;
                }

                i = 0;
                // Digits come out least significant first and are appended in reverse below.
                while (i < 5) {
                    digits[i] = (char) (packed % 900L);
                    packed /= 900L;

                    ++i;
                }

                i = 4;
                while (i >= 0) {
                    builder.append(digits[i]);

                    --i;
                }

                index += 6;
            }
        }

        // remainder
        while (index < count) {
            // Leftover bytes (fewer than six) are appended as raw values 0..255; the mask removes
            // sign extension from negative bytes.
            builder.append((char) (value[index] & 255));

            ++index;
        }
    }

    /**
     * Converts value[start..start+count) in chunks of at most 44 digits. Each chunk gets a leading
     * 1 so that leading zeros survive; e.g. "05" becomes 105, a single codeword 105. A non-digit
     * character makes the BigInteger constructor throw NumberFormatException, and a count of 0
     * appends nothing.
     */
    public static void encodeDigits(int start, int count, String value, StringBuilder builder) {

        int offset;
        int chunkLength;
        StringBuilder digits;

        digits = new StringBuilder(count / 3 + 1);
        BigInteger base = BigInteger.valueOf(900L);
        BigInteger zero = BigInteger.valueOf(0L);
        offset = 0;

        while (offset < count) {
            digits.setLength(0);
            // A count of 50 yields chunks of 44 and 6.
            chunkLength = Math.min(44, count - offset);
            StringBuilder cBuff = new StringBuilder();
            cBuff.append("1").append(value.substring(start + offset, start + offset + chunkLength));
            BigInteger number = new BigInteger(cBuff.toString());

            // The leading 1 keeps each number above zero, so every chunk emits at least one digit.
            do {
                BigInteger remainder = number.mod(base);
                int intValue = remainder.intValue();
                digits.append((char) intValue);
                number = number.divide(base);
            } while (!number.equals(zero));

            for (int j = digits.length() - 1; j >= 0; j--) {
                builder.append(digits.charAt(j));
            }

            offset += chunkLength;
        }
    }

    /**
     * Reads count characters from value starting at start, in sub-mode submode (0 upper, 1 lower,
     * 2 the encodeIndex table, anything else the decodeIndex table), and collects values 0..29 in
     * pending. The first character is read before count is checked, so count must be at least 1. A
     * character of 128 or more that is neither a letter nor a space fails the table lookup with
     * ArrayIndexOutOfBoundsException.
     */
    public static int encodeText(int start, int count, int submode, String value, StringBuilder builder) {
        int i = 0;
        char character;
        StringBuilder pending;

        pending = new StringBuilder(count);

        while (true) {
            character = value.charAt(start + i);

            // a sub-mode switch re-examines the same character in the new sub-mode
            switch (submode) {
                case 0: {
                    // Space counts as upper case here, so it becomes 26 without leaving the
                    // sub-mode; letters map A=0 through Z=25.
                    if (TextCodec.isUpperOrSpace(character)) {
                        if (character == ' ') {
                            pending.append((char) 26);
                        } else {
                            pending.append((char) (character - 65));
                        }
                    } else if (TextCodec.isLowerOrSpace(character)) {
                        // Emits 27, switches to sub-mode 1 and continues without advancing i, so
                        // the same character is encoded again as lower case.
                        pending.append((char) 27);
                        submode = 1;
                        continue;
                    } else if (TextCodec.encodeIndex[character] != -1) {
                        pending.append((char) 28);
                        submode = 2;
                        continue;
                    } else {
                        pending.append((char) 29);
                        pending.append((char) TextCodec.decodeIndex[character]);
                    }
                }
                break;
                case 1: {
                    if (TextCodec.isLowerOrSpace(character)) {
                        if (character == ' ') {
                            pending.append((char) 26);
                        } else {
                            pending.append((char) (character - 97));
                        }
                    } else if (TextCodec.isUpperOrSpace(character)) {
                        // An upper-case letter inside sub-mode 1 emits 27 followed by its value
                        // and stays in sub-mode 1, so only this character is affected.
                        pending.append((char) 27);
                        pending.append((char) (character - 65));
                    } else if (TextCodec.encodeIndex[character] != -1) {
                        pending.append((char) 28);
                        submode = 2;
                        continue;
                    } else {
                        pending.append((char) 29);
                        pending.append((char) TextCodec.decodeIndex[character]);
                    }
                }
                break;
                case 2: {
                    if (TextCodec.encodeIndex[character] != -1) {
                        pending.append((char) TextCodec.encodeIndex[character]);
                    } else if (TextCodec.isUpperOrSpace(character)) {
                        pending.append((char) 28);
                        submode = 0;
                        continue;
                    } else if (TextCodec.isLowerOrSpace(character)) {
                        pending.append((char) 27);
                        submode = 1;
                        continue;
                    } else if (start + i + 1 < count && TextCodec.decodeIndex[value.charAt(start + i + 1)] != -1) {
                        pending.append((char) 25);
                        submode = 3;
                        continue;
                    } else {
                        pending.append((char) 29);
                        pending.append((char) TextCodec.decodeIndex[character]);
                    }
                }
                break;
                default: {
                    // A character missing from decodeIndex emits 29, drops back to sub-mode 0 and
                    // is re-examined there.
                    if (TextCodec.decodeIndex[character] == -1) {
                        pending.append((char) 29);
                        submode = 0;
                        continue;
                    }
                    pending.append((char) TextCodec.decodeIndex[character]);
                }
                break;
            }

            ++i;
            if (i >= count) {
                // pack pairs of sub-mode values into base-30 codewords
                int length = pending.length();
                // Pending values pair up as first*30+second. For example, pending 0,26,1 (A,
                // space, B) gives 26, then 1*30+29=59, because an odd final value is padded with
                // 29.
                char packed = (char) 0;
                int j = 0;

                while (j < length) {
                    if (j % 2 != 0) {
                        packed = (char) (packed * 30 + pending.charAt(j));
                        builder.append(packed);
                    } else {
                        packed = pending.charAt(j);
                    }

                    ++j;
                }

                if (length % 2 != 0) {
                    builder.append((char) (packed * 30 + 29));
                }

                // Returning the final sub-mode lets a caller resume in the same sub-mode.
                return submode;
            }
        }
    }

    /**
     * True for space or a-z (97..122).
     */
    public static boolean isLowerOrSpace(char value) {
        boolean lower = value == ' ' || (value > 96 && value < 123);
        return lower;
    }

    /**
     * True for space or A-Z (65..90). Space satisfies both predicates, so the order of the
     * branches decides which sub-mode encodes it.
     */
    public static boolean isUpperOrSpace(char value) {
        boolean upper = value == ' ' || (value > 64 && value < 91);
        return upper;
    }

}
