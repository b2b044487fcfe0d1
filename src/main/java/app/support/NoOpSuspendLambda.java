package app.support;

import app.resultutil.AppUtils;

import core.Unit;

import coroutine.Continuation;

import lambda.SuspendLambda;

import functions.ValueCallback;

/**
 * Suspend body with no work of its own. It passes the resume result to AppUtils.throwIfError and
 * then completes with Unit.
 */
public final class NoOpSuspendLambda extends SuspendLambda implements ValueCallback {
   public NoOpSuspendLambda(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Object invoke(Object completion) {
      // Each call runs a new instance with arity 1.
      return new NoOpSuspendLambda(1, (Continuation)completion).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      AppUtils.throwIfError(result);
      return Unit.INSTANCE;
   }
}
