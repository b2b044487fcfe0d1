package app.support;

import app.compose.AnimatableFloat;

import app.resultutil.AppUtils;

import core.Unit;

import coroutine.Continuation;

import lambda.SuspendLambda;

import functions.Function2;

/**
 * Copies the current value of one AnimatableFloat into another in a single step, with no animation
 * between them.
 */
public final class SliderValueSyncCoroutine extends SuspendLambda implements Function2 {
   public final AnimatableFloat $fromState;
   public final AnimatableFloat $toState;

   public SliderValueSyncCoroutine(AnimatableFloat fromState, AnimatableFloat toState, Continuation completion) {
      super(2, completion);
      this.$fromState = fromState;
      this.$toState = toState;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SliderValueSyncCoroutine)this.create((Continuation)completion, scope)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Continuation completion, Object value) {
      // The value argument is ignored. Each launch gets a new instance holding the same two
      // states.
      return new SliderValueSyncCoroutine(this.$fromState, this.$toState, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      AppUtils.throwIfError(result);
      float value = DetailScreenKt.VideoPlayerHeight;
      // The value is read when the coroutine runs, not when it is created, so it reflects the
      // latest source state.
      value = this.$fromState.getValue();
      this.$toState.setValue(value);
      return Unit.INSTANCE;
   }
}
