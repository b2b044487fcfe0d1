package app.cache2;

import android.content.Context;

import app.resultutil.AppUtils;

import async.CoroutineScope;

import lambdas.SuspendLambda;
import functions.Function2;
import lang.Unit;
import coroutines.Continuation;

/**
 * Coroutine body that re-runs the configured validator on the current text of a PasswordState.
 */
public final class LoadPageContinuation extends SuspendLambda implements Function2 {
    public final PasswordState state;
    public final BaseConfig config;
    public final Context context;

    public LoadPageContinuation(PasswordState state, BaseConfig config, Context context, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.config = config;
        this.context = context;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadPageContinuation) create((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new LoadPageContinuation(this.state, this.config, this.context, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resumption result is rethrown here, so validation never runs after an error.
        AppUtils.throwIfError(result);
        String text = (String) this.state.text.getValue();
        // Whatever validate returns replaces the state's previous error.
        this.state.setError(this.config.decoder.validate(this.context, text));
        return Unit.INSTANCE;
    }
}
