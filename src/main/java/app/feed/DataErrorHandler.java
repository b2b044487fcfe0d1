/*
 * Hands a coroutine scope and a DataError to DataEffects.showError. Each call to invoke builds a
 * new handler of arity 3 and fills in the scope and error. It then runs the handler straight away.
 */
package app.feed;

import cz.ixderen.arthur.data.model.local.DataError;

import kotlinx.coroutines.CoroutineScope;
import ui.photoedit.DataEffects;
import app.resultutil.AppUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class DataErrorHandler extends SuspendLambda implements Function3<CoroutineScope, DataError, Continuation<? super Unit>, Object> {
    /**
     * Stays null until invoke sets it; invokeSuspend expects both fields to be set.
     */
    public CoroutineScope scope;
    public DataError error;

    public DataErrorHandler(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override // hb.Function3
    public final Object invoke(CoroutineScope coroutineScope, DataError dataError, Continuation<? super Unit> continuation) {
        DataErrorHandler handler = new DataErrorHandler(3, continuation);
        handler.scope = coroutineScope;
        handler.error = dataError;
        return handler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        AppUtils.throwIfError(obj);
        // Passes both stored values on unchanged, so a null error from invoke reaches showError as
        // null.
        DataEffects.showError(this.scope, this.error);
        return Unit.INSTANCE;
    }
}
