/*
 * Coroutine body that reruns form validation. invoke creates a fresh copy bound to the given
 * continuation and runs invokeSuspend on it at once, which passes the captured list, context and
 * four states to PostDetailFields.validateForm.
 */
package app.post;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import java.util.List;

public final class RefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List $onDone;
    public final Context $nav;
    public final MutableState $a;
    public final MutableState $b;
    public final MutableState $c;
    public final MutableState $d;

    /**
     * Arguments map by position: the list goes to $onDone, the context to $nav, and title, place,
     * description and hint go to $a, $b, $c and $d.
     */
    public RefreshCoroutine(List cont, Context ctx, MutableState title, MutableState place, MutableState description, MutableState hint, Continuation continuation) {
        super(2, continuation);
        this.$onDone = cont;
        this.$nav = ctx;
        this.$a = title;
        this.$b = place;
        this.$c = description;
        this.$d = hint;
    }

    @Override
    public final Object invoke(Object value, Object obj) {
        // The scope is only cast and handed to create, which does not use it.
        CoroutineScope scope = (CoroutineScope) value;
        RefreshCoroutine coroutine = (RefreshCoroutine) create(scope, (Continuation) obj);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // create copies each captured value unchanged, so every copy validates the same shared
        // states.
        List cont = this.$onDone;
        Context ctx = this.$nav;
        MutableState title = this.$a;
        MutableState place = this.$b;
        MutableState description = this.$c;
        MutableState hint = this.$d;
        return new RefreshCoroutine(cont, ctx, title, place, description, hint, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The states reach validateForm in constructor order: title, place, description, hint.
        PostDetailFields.validateForm(this.$onDone, this.$nav, this.$a, this.$b, this.$c, this.$d);
        return Unit.INSTANCE;
    }
}
