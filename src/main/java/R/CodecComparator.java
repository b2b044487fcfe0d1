/*
 * Sorts objects by kind: kind 0 orders CodecInfo entries by their codec's class, and any other
 * kind orders by a ScoreProvider held in target, highest score first.
 */
package R;

import codecs.CodecInfo;

import app.resultutil.SoftwareCodec;

import scoring.ScoreProvider;

import android.media.MediaCodec;

import java.util.Comparator;

public final class CodecComparator implements Comparator {
   public final int kind;
   public final Object target;

   public CodecComparator(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final int compare(Object first, Object second) {
      switch (this.kind) {
         case 0: {
            final int mediaCodecRank = 2;
            final int softwareRank   = 0;
            final int otherRank      = 1;
            final CodecInfo lhs      = (CodecInfo) first;
            final CodecInfo rhs      = (CodecInfo) second;

            // Software codecs rank 0, other classes 1 and MediaCodec 2, so a - b puts software
            // first: software against MediaCodec gives 0 - 2 = -2.
            int a = lhs.codec.codecClass == MediaCodec.class ? mediaCodecRank : (lhs.codec.codecClass == SoftwareCodec.class ? softwareRank : otherRank);
            int b = rhs.codec.codecClass == MediaCodec.class ? mediaCodecRank : (rhs.codec.codecClass == SoftwareCodec.class ? softwareRank : otherRank);

            return a - b;
         }
         default: {
            final ScoreProvider provider = (ScoreProvider) this.target;
            // Second minus first reverses the order: scores 5 and 9 give 9 - 5 = 4, so the 9 sorts
            // first.
            return provider.score(second) - provider.score(first);
         }
      }
   }
}
