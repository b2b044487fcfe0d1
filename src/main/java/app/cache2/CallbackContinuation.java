/*
 * Coroutine body that hands the current String value of a Compose State to an optional callback.
 * invoke builds a fresh copy bound to the given continuation through create and runs it at once.
 * invokeSuspend first passes the resume result to AppUtils.throwIfError.
 */
package app.cache2;

import androidx.compose.runtime.State;

import app.resultutil.AppUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class CallbackContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;
    public final State source;

    public CallbackContinuation(Function1 callback, State state, Continuation continuation) {
        // Arity 2 matches the scope and continuation that invoke takes.
        super(2, continuation);
        this.callback = callback;
        this.source = state;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CallbackContinuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CallbackContinuation(this.callback, this.source, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppUtils.throwIfError(result);
        Function1 valueCallback = this.callback;
        // A null callback makes the run a no-op that still returns Unit.
        if (valueCallback != null) {
            // The State must hold a String; any other value throws ClassCastException here.
            valueCallback.invoke((String) this.source.getValue());
        }
        return Unit.INSTANCE;
    }
}
