/*
 * Opens the address picker for a new place when pickedFlag is set, then clears the flag. It acts
 * only when the flag is true and placeId is null, so a non-null placeId never causes this
 * navigation. invoke gets a copy from create with the same id, navigator and flag, runs it once
 * and returns Unit.
 */
package app.place;

import androidx.compose.runtime.MutableState;

import androidx.navigation.NavController;


import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.ResultKt;

public final class NavigateToPickAddress extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Integer placeId;
    public final NavController navigator;
    public final MutableState pickedFlag;

    public NavigateToPickAddress(Integer placeId, NavController navigator, MutableState pickedFlag, Continuation continuation) {
        super(2, continuation);
        this.placeId = placeId;
        this.navigator = navigator;
        this.pickedFlag = pickedFlag;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        NavigateToPickAddress action = (NavigateToPickAddress) create(scope, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        NavController navigator = this.navigator;
        MutableState pickedFlag = this.pickedFlag;

        return new NavigateToPickAddress(placeId, navigator, pickedFlag, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        MutableState pickedFlag = this.pickedFlag;
        // The state must hold a non-null Boolean, or the unboxing throws NullPointerException.
        boolean flagSet = (Boolean) pickedFlag.getValue();
        // Opens the address picker for a new place and resets the flag
        if (flagSet && placeId == null) {
            // The template is filled with plain string replacement, giving
            // main/pick/address?type=place&isNew=true.
            String base = "main/pick/address?type={type}&isNew={isNew}";
            String step1 = base.replace("{type}", "place");
            boolean isNew = true;
            String route = step1.replace("{isNew}", String.valueOf(isNew));

            NavController navigator = this.navigator;
            navigator.navigate(route);
            // The flag is reset after navigating. Without this, another run while the flag is
            // still true would open the picker again.
            pickedFlag.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
