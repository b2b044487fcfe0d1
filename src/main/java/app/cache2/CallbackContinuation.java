package app.cache2;

import app.compose.State;

import app.resultutil.AppUtils;

import functions.ValueCallback;
import functions.Function2;
import async.CoroutineScope;

import lambdas.SuspendLambda;
import coroutines.Continuation;
import lang.Unit;

/**
 * Coroutine body that passes the current string value of a State to an optional callback.
 */
public final class CallbackContinuation extends SuspendLambda implements Function2 {
    public final ValueCallback callback;
    public final State source;

    public CallbackContinuation(ValueCallback callback, State state, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.source = state;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CallbackContinuation) create((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new CallbackContinuation(this.callback, this.source, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resumption result is rethrown before the callback can run.
        AppUtils.throwIfError(result);
        ValueCallback valueCallback = this.callback;
        // With no callback this body does nothing and the source is never read.
        if (valueCallback != null) {
            // The source must hold a String or null, or the cast throws ClassCastException.
            valueCallback.invoke((String) this.source.getValue());
        }
        return Unit.INSTANCE;
    }
}
