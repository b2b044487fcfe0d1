package app.place;

import E0.Z_2;

import cz.ixderen.arthur.data.model.local.Location;
import cz.ixderen.arthur.data.model.response.PlaceDetailResponse;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.ResultKt;

/**
 * Coroutine body that saves the place's coordinates as the "place" location, at most once per
 * locationFlag.
 */
public final class SaveLocationFromPlace extends SuspendLambda implements Function2 {
    public final Z_2 locationFlag;
    public final PlaceViewModel2 viewModel;
    public Object response;

    public SaveLocationFromPlace(Z_2 locationFlag, PlaceViewModel2 viewModel, Continuation continuation) {
        super(2, continuation);
        this.locationFlag = locationFlag;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        PlaceDetailResponse response = (PlaceDetailResponse) p1;
        SaveLocationFromPlace action = (SaveLocationFromPlace) create((Continuation) p2, response);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        SaveLocationFromPlace action = new SaveLocationFromPlace(locationFlag, viewModel, continuation);
        action.response = value;
        return action;
    }

    /**
     * Once locationFlag is true, every later response returns at once without touching the saved
     * location.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        PlaceDetailResponse response = (PlaceDetailResponse) this.response;
        Z_2 locationFlag = this.locationFlag;
        boolean saved = (Boolean) locationFlag.getValue();
        Unit unit = Unit.INSTANCE;
        // The location is taken from the first response only
        if (saved) {
            return unit;
        }
        PlaceDetailResponse.PlaceDetail placeDetail = response.getPlaceDetail();
        // The flag is set before the coordinate check. A first response without latitude or
        // longitude still blocks every later response from saving.
        locationFlag.setValue(Boolean.TRUE);
        // Both coordinates must be present. With either one null, nothing is saved.
        if (placeDetail.getLatitude() != null && placeDetail.getLongitude() != null) {
            Location.Success.Companion companion = Location.Success.Companion;
            double doubleValue = placeDetail.getLatitude();
            double doubleValue2 = placeDetail.getLongitude();
            companion.getClass();
            Location.Success success = ((Location.Success.Companion) null).atCoordinates(doubleValue, doubleValue2);
            viewModel.saveLocation("place", success);
        }
        return unit;
    }
}
