/*
 * Coroutine body that re-runs a field's validator. It reads the PasswordState's current text,
 * passes it with the Context to the config's decoder, and stores the result through setError.
 * invoke builds a fresh copy bound to the continuation via create and runs it straight away.
 */
package app.cache2;

import android.content.Context;

import app.resultutil.AppUtils;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LoadPageContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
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
        return ((LoadPageContinuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadPageContinuation(this.state, this.config, this.context, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resume result goes to AppUtils.throwIfError before the state is read or written.
        AppUtils.throwIfError(result);
        // The text State must hold a String; any other value throws ClassCastException before
        // validation runs.
        String text = (String) this.state.text.getValue();
        this.state.setError(this.config.decoder.validate(this.context, text));
        return Unit.INSTANCE;
    }
}
