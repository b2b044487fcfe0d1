/*
 * Saves one place's coordinates to the view model as a location of type "place", using the first
 * response only. locationFlag records that this has happened, and every later run returns straight
 * away. invoke passes the PlaceDetailResponse to create, which stores it in a new instance. That
 * instance runs its body once.
 */
package app.place;

import androidx.compose.runtime.MutableState;

import cz.ixderen.arthur.data.model.local.Location;
import cz.ixderen.arthur.data.model.response.PlaceDetailResponse;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.ResultKt;

public final class SaveLocationFromPlace extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState locationFlag;
    public final PlaceViewModel2 viewModel;
    /**
     * Only create sets this; invokeSuspend casts it to PlaceDetailResponse and reads it without a
     * null check.
     */
    public Object response;

    public SaveLocationFromPlace(MutableState locationFlag, PlaceViewModel2 viewModel, Continuation continuation) {
        super(2, continuation);
        this.locationFlag = locationFlag;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        PlaceDetailResponse response = (PlaceDetailResponse) p1;
        SaveLocationFromPlace action = (SaveLocationFromPlace) create(response, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SaveLocationFromPlace action = new SaveLocationFromPlace(locationFlag, viewModel, continuation);
        action.response = value;
        return action;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        PlaceDetailResponse response = (PlaceDetailResponse) this.response;
        MutableState locationFlag = this.locationFlag;
        // The state must hold a non-null Boolean, or the unboxing throws.
        boolean saved = (Boolean) locationFlag.getValue();
        Unit unit = Unit.INSTANCE;
        // The location is taken from the first response only
        if (saved) {
            return unit;
        }
        // response must be non-null here, but its place detail may be null.
        PlaceDetailResponse.PlaceDetail placeDetail = response.getPlaceDetail();
        // The flag is set before the coordinates are checked. A first response without latitude or
        // longitude still counts as handled, so later responses that carry coordinates are
        // skipped.
        locationFlag.setValue(Boolean.TRUE);
        if (placeDetail != null && placeDetail.getLatitude() != null && placeDetail.getLongitude() != null) {
            Location.Success.Companion companion = Location.Success.Companion;
            double doubleValue = placeDetail.getLatitude();
            double doubleValue2 = placeDetail.getLongitude();
            companion.getClass();
            // atCoordinates builds a Location.Success from the two unboxed doubles, for example
            // 50.08 and 14.42.
            Location.Success success = companion.atCoordinates(doubleValue, doubleValue2);
            // The "place" type tag says which of the view model's typed locations this replaces.
            viewModel.updateTypedLocation("place", success);
        }
        return unit;
    }
}
