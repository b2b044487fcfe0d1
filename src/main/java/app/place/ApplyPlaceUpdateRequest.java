/*
 * Reacts to a place-detail update request in one of two ways. If photos are waiting in places, the
 * view model uploads them under the id from the request's update data. If the list is empty, the
 * code navigates to that place using the same id and the request's name. invoke builds a fresh
 * instance through create, which stores the request, then runs invokeSuspend once and returns
 * Unit.
 */
package app.place;

import androidx.navigation.NavHostController;

import cz.ixderen.arthur.data.model.request.PlaceDetailUpdateRequest;

import java.util.List;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.ResultKt;

public final class ApplyPlaceUpdateRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List places;
    public final NavHostController navigator;
    public final PlaceViewModel2 viewModel;
    public final Integer placeId;
    /**
     * Only create sets this field, and invokeSuspend reads it, so the request must be stored
     * before the body runs.
     */
    public Object request;

    public ApplyPlaceUpdateRequest(List places, PlaceViewModel2 viewModel, Integer placeId, NavHostController navigator, Continuation continuation) {
        super(2, continuation);
        this.places = places;
        this.viewModel = viewModel;
        this.placeId = placeId;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        PlaceDetailUpdateRequest request = (PlaceDetailUpdateRequest) p1;
        // The new instance keeps the captured list, view model, id and navigator and adds the
        // incoming request; this instance is not changed.
        ApplyPlaceUpdateRequest action = (ApplyPlaceUpdateRequest) create(request, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        Integer placeId = this.placeId;
        NavHostController navigator = this.navigator;

        ApplyPlaceUpdateRequest action = new ApplyPlaceUpdateRequest(places, viewModel, placeId, navigator, continuation);
        action.request = value;
        return action;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        PlaceDetailUpdateRequest request = (PlaceDetailUpdateRequest) this.request;
        // Both branches use the id from the update data and not the captured placeId, so the two
        // values may differ.
        int id = request.getUpdateData().getId();
        List list = places;
        boolean empty = list.isEmpty();
        PlaceViewModel2 viewModel = this.viewModel;
        if (!empty) {
            viewModel.uploadPhotos(list, new Integer(id));
        } else {
            int updatedId = request.getUpdateData().getId();
            Integer boxedId = new Integer(updatedId);
            String name = request.getUpdateData().getName();
            PlaceScreenKt.navigateToPlace(viewModel, placeId, navigator, boxedId, name);
        }
        return Unit.INSTANCE;
    }
}
