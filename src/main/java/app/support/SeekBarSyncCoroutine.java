/*
 * Suspend body that recomputes a progress fraction from a slider value, a density-converted offset
 * and two int states, and writes it to the progress state. It then passes a system-bars update
 * whose flag is true only when progress is exactly 1 and no seek is active. The captured values
 * are fixed at construction. invoke copies them into a fresh instance through create and runs it
 * once, without suspending.
 */
package app.support;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;

import app.resultutil.AppUtils;

import app.state.SystemBarsController;

import androidx.compose.ui.unit.Density;
import units.DpConversions;

import ui.CanvasDrawing;

import graphics.ColorValue;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import com.bumptech.glide.d_2;

public final class SeekBarSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Density $density;
   public final SystemBarsController $playerState;
   public final boolean $isSeeking;
   public final float $sliderOffset;
   public final State $valueState;
   public final MutableIntState $offsetState;
   public final MutableIntState $scaleState;
   public final MutableFloatState $progressState;

   public SeekBarSyncCoroutine(Density density, SystemBarsController playerState, boolean isSeeking, float sliderOffset, State valueState, MutableIntState offsetState, MutableIntState scaleState, MutableFloatState progressState, Continuation completion) {
      super(2, completion);
      this.$density = density;
      this.$playerState = playerState;
      this.$isSeeking = isSeeking;
      this.$sliderOffset = sliderOffset;
      this.$valueState = valueState;
      this.$offsetState = offsetState;
      this.$scaleState = scaleState;
      this.$progressState = progressState;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SeekBarSyncCoroutine)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      Density density = this.$density;
      SystemBarsController playerState = this.$playerState;
      boolean isSeeking = this.$isSeeking;
      float sliderOffset = this.$sliderOffset;
      State valueState = this.$valueState;
      MutableIntState offsetState = this.$offsetState;
      MutableIntState scaleState = this.$scaleState;
      MutableFloatState progressState = this.$progressState;
      // Copies every captured value into a fresh instance bound to the new completion; the value
      // argument is not used.
      completion = new SeekBarSyncCoroutine(density, playerState, isSeeking, sliderOffset, valueState, offsetState, scaleState, progressState, completion);
      return completion;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      AppUtils.throwIfError(result);
      float sliderOffsetPx = DpConversions.toPx(this.$density, this.$sliderOffset);
      // Example: value 100, converted offset 40 and offset state 10 give 100 * 1.1 - 40 + 10 = 80.
      float offset = (float)((Number)this.$valueState.getValue()).intValue() * 1.1F - sliderOffsetPx + this.$offsetState.getValue();
      offset = d_2.l(offset, 0.0F);
      float progress = 0.0F;
      if (offset != 0.0F) {
         // Only a nonzero offset is divided by the scale, so 0 leaves progress at 0 and avoids 0 /
         // 0 when the scale is 0. With scale 160, the example gives 80 / 160 = 0.5 before d_2.q
         // with 0 and 1.
         progress = d_2.q(offset / this.$scaleState.getValue(), 0.0F, 1.0F);
      }

      // A NaN progress is stored as 1 instead of being written into the state.
      if (Float.isNaN(progress)) {
         progress = 1.0F;
      }

      this.$progressState.setValue(progress);
      long color = ColorValue.UNSPECIFIED;
      boolean fullyShown = true;
      // Reads back the value just stored; seeking always clears the flag.
      if (this.$progressState.getValue() != 1.0F || this.$isSeeking) {
         fullyShown = false;
      }

      CanvasDrawing.applySystemBars(this.$playerState, color, fullyShown);
      return Unit.INSTANCE;
   }
}
