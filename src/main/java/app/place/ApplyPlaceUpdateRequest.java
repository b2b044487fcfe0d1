package app.place;

import V3.B_2;

import cz.ixderen.arthur.data.model.request.PlaceDetailUpdateRequest;

import java.util.List;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.ResultKt;

/**
 * Coroutine body that applies an emitted update request: it lists places around the updated id, or
 * opens that place when the list is empty.
 */
public final class ApplyPlaceUpdateRequest extends SuspendLambda implements Function2 {
    public final List places;
    public final B_2 navigator;
    public final PlaceViewModel2 viewModel;
    public final Integer placeId;
    public Object request;

    public ApplyPlaceUpdateRequest(List places, PlaceViewModel2 viewModel, Integer placeId, B_2 navigator, Continuation continuation) {
        super(2, continuation);
        this.places = places;
        this.viewModel = viewModel;
        this.placeId = placeId;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        PlaceDetailUpdateRequest request = (PlaceDetailUpdateRequest) p1;
        ApplyPlaceUpdateRequest action = (ApplyPlaceUpdateRequest) create((Continuation) p2, request);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    /**
     * The emitted request arrives as value and is kept in a field, because invokeSuspend only
     * receives Unit.
     */
    @Override
    public final Continuation create(Continuation continuation, Object value) {
        Integer placeId = this.placeId;
        B_2 navigator = this.navigator;

        ApplyPlaceUpdateRequest action = new ApplyPlaceUpdateRequest(places, viewModel, placeId, navigator, continuation);
        action.request = value;
        return action;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        // request and its updateData must be non-null here. Both are dereferenced without a check.
        PlaceDetailUpdateRequest request = (PlaceDetailUpdateRequest) this.request;
        int id = request.getUpdateData().getId();
        List list = places;
        boolean empty = list.isEmpty();
        PlaceViewModel2 viewModel = this.viewModel;
        if (!empty) {
            viewModel.showPlaces(list, new Integer(id));
        } else {
            // An empty list navigates to the updated id and name, not to the original placeId.
            int updatedId = request.getUpdateData().getId();
            Integer boxedId = new Integer(updatedId);
            String name = request.getUpdateData().getName();
            PlaceScreenKt.navigateToPlace(viewModel, placeId, navigator, boxedId, name);
        }
        return Unit.INSTANCE;
    }
}
