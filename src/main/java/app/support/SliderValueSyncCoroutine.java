/*
 * Suspend body that copies the current float of one MutableFloatState into another each time the
 * block runs. invoke builds a fresh instance through create, which carries over only the two
 * states and ignores its first argument. It then runs that instance straight away with Unit, and
 * it never suspends.
 */
package app.support;

import androidx.compose.runtime.MutableFloatState;

import app.resultutil.AppUtils;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class SliderValueSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MutableFloatState $fromState;
   public final MutableFloatState $toState;

   public SliderValueSyncCoroutine(MutableFloatState fromState, MutableFloatState toState, Continuation completion) {
      super(2, completion);
      this.$fromState = fromState;
      this.$toState = toState;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SliderValueSyncCoroutine)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new SliderValueSyncCoroutine(this.$fromState, this.$toState, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      AppUtils.throwIfError(result);
      float value = DetailScreenKt.VideoPlayerHeight;
      value = this.$fromState.getValue();
      // The source is read when the block runs, not when it was created, so each run picks up the
      // source's latest value.
      this.$toState.setValue(value);
      return Unit.INSTANCE;
   }
}
