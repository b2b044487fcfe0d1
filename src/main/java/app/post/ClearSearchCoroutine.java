/*
 * Coroutine body that empties a text state and sets a companion boolean state to false. invoke
 * makes a fresh copy bound to the given continuation through create and runs invokeSuspend on it
 * immediately with Unit.INSTANCE, so nothing suspends.
 */
package app.post;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

import androidx.compose.runtime.MutableState;

/**
 * Reset input.
 */
public final class ClearSearchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Both states are shared with the caller; this body only writes to them.
     */
    public final MutableState $text;
    public final MutableState $flag;

    public ClearSearchCoroutine(MutableState text, MutableState flag, Continuation continuation) {
        super(2, continuation);
        this.$text = text;
        this.$flag = flag;
    }

    @Override
    public final Object invoke(Object value, Object obj) {
        // The first argument must be Unit or null, otherwise the cast fails.
        Unit unit = (Unit) value;
        ClearSearchCoroutine coroutine = (ClearSearchCoroutine) create(unit, (Continuation) obj);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ClearSearchCoroutine(this.$text, this.$flag, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.$text.setValue("");
        this.$flag.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
