/*
 * A one-argument suspend lambda whose body only passes its resumed result to AppUtils.throwIfError
 * and then finishes with Unit. invoke binds a new instance to the given continuation and runs it
 * at once, without suspending.
 */
package app.support;

import app.resultutil.AppUtils;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

public final class NoOpSuspendLambda extends SuspendLambda implements Function1<Object, Object> {
   public NoOpSuspendLambda(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Object invoke(Object completion) {
      return new NoOpSuspendLambda(1, (Continuation)completion).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      AppUtils.throwIfError(result);
      return Unit.INSTANCE;
   }
}
