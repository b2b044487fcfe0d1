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

public final class RefreshAllCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List $onCameraMove;
    public final Context $context;
    public final MutableState $username;
    public final MutableState $routeId;
    public final MutableState $latAndLng;
    public final MutableState $isReady;

    /**
     * Arguments map by position: title goes to $username, place to $routeId, description to
     * $latAndLng and hint to $isReady.
     */
    public RefreshAllCoroutine(List cont, Context ctx, MutableState title, MutableState place, MutableState description, MutableState hint, Continuation continuation) {
        super(2, continuation);
        this.$onCameraMove = cont;
        this.$context = ctx;
        this.$username = title;
        this.$routeId = place;
        this.$latAndLng = description;
        this.$isReady = hint;
    }

    @Override
    public final Object invoke(Object value, Object obj) {
        // The scope is only cast and handed to create, which does not use it.
        CoroutineScope scope = (CoroutineScope) value;
        RefreshAllCoroutine coroutine = (RefreshAllCoroutine) create(scope, (Continuation) obj);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    /**
     * create copies each captured value unchanged, so every copy validates the same shared states.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        List cont = this.$onCameraMove;
        Context ctx = this.$context;
        MutableState title = this.$username;
        MutableState place = this.$routeId;
        MutableState description = this.$latAndLng;
        MutableState hint = this.$isReady;
        return new RefreshAllCoroutine(cont, ctx, title, place, description, hint, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The states reach validateForm in constructor order: title, place, description, hint.
        PostDetailFields.validateForm(this.$onCameraMove, this.$context, this.$username, this.$routeId, this.$latAndLng, this.$isReady);
        return Unit.INSTANCE;
    }
}
