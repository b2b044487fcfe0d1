package app.place;

import E0.Z_2;

import V3.B_2;

import qb.o_2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.ResultKt;

/**
 * Coroutine body that opens the address picker for a new place, once per time pickedFlag is
 * raised.
 */
public final class NavigateToPickAddress extends SuspendLambda implements Function2 {
    public final Integer placeId;
    public final B_2 navigator;
    public final Z_2 pickedFlag;

    public NavigateToPickAddress(Integer placeId, B_2 navigator, Z_2 pickedFlag, Continuation continuation) {
        super(2, continuation);
        this.placeId = placeId;
        this.navigator = navigator;
        this.pickedFlag = pickedFlag;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        NavigateToPickAddress action = (NavigateToPickAddress) create((Continuation) p2, scope);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        B_2 navigator = this.navigator;
        Z_2 pickedFlag = this.pickedFlag;

        return new NavigateToPickAddress(placeId, navigator, pickedFlag, continuation);
    }

    /**
     * Runs only when pickedFlag is true and placeId is null. An existing place, or a lowered flag,
     * leaves navigation untouched.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        Z_2 pickedFlag = this.pickedFlag;
        boolean flagSet = (Boolean) pickedFlag.getValue();
        // Opens the address picker for a new place and resets the flag
        if (flagSet && placeId == null) {
            String base = "main/pick/address?type={type}&isNew={isNew}";
            String step1 = o_2.V(base, "{type}", "place");
            // isNew is fixed to true, so String.valueOf always gives "true" for the isNew part of
            // the route.
            boolean isNew = true;
            String route = o_2.V(step1, "{isNew}", String.valueOf(isNew));

            B_2 navigator = this.navigator;
            B_2.m(navigator, route, null, 6);
            // Lowering the flag after navigating stops a relaunch of this body from opening the
            // picker a second time.
            pickedFlag.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
