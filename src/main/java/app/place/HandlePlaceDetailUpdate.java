package app.place;

import E0.Z_2;

import V3.B_2;

import cz.ixderen.arthur.data.model.local.Data;
import cz.ixderen.arthur.data.model.request.PlaceDetailUpdateRequest;
import cz.ixderen.arthur.data.model.response.PlaceDetailResponse;

import java.util.List;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.ResultKt;

/**
 * Coroutine body that picks where to navigate once the detail flow settles. A pending update
 * request takes priority over the plain detail.
 */
public final class HandlePlaceDetailUpdate extends SuspendLambda implements Function2 {
    public final B_2 navigator;
    public final Integer placeId;
    public final Z_2 requestState;
    public final PlaceViewModel2 viewModel;
    public final Z_2 detailState;
    public final Z_2 responseState;

    public HandlePlaceDetailUpdate(Z_2 requestState, PlaceViewModel2 viewModel, Integer placeId, B_2 navigator, Z_2 detailState, Z_2 responseState, Continuation continuation) {
        super(2, continuation);
        this.requestState = requestState;
        this.viewModel = viewModel;
        this.placeId = placeId;
        this.navigator = navigator;
        this.detailState = detailState;
        this.responseState = responseState;
    }

    /**
     * The emitted list is not used. Only the captured state holders are read when the body runs.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        List list = (List) p1;
        HandlePlaceDetailUpdate action = (HandlePlaceDetailUpdate) create((Continuation) p2, list);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        PlaceViewModel2 viewModel = this.viewModel;
        Integer placeId = this.placeId;
        B_2 navigator = this.navigator;

        return new HandlePlaceDetailUpdate(requestState, viewModel, placeId, navigator, detailState, responseState, continuation);
    }

    /**
     * Order matters. An update request with updateData navigates to the updated id and stops.
     * Otherwise a present detail value navigates back to placeId. If neither is present, nothing
     * happens.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        Data requestValue = (Data) requestState.getValue();
        PlaceDetailUpdateRequest request = (PlaceDetailUpdateRequest) requestValue.getValue();
        PlaceViewModel2 viewModel = this.viewModel;
        Unit unit = Unit.INSTANCE;
        Integer placeId = this.placeId;
        B_2 navigator = this.navigator;
        if (request != null) {
            PlaceDetailUpdateRequest.UpdateData data = request.getUpdateData();
            if (data != null) {
                int id = data.getId();
                PlaceScreenKt.navigateToPlace(viewModel, placeId, navigator, new Integer(id), data.getName());
                return unit;
            }
        }
        if ((Unit) ((Data) detailState.getValue()).getValue() != null) {
            Data data = (Data) responseState.getValue();
            PlaceDetailResponse response = (PlaceDetailResponse) data.getValue();
            PlaceDetailResponse.PlaceDetail placeDetail;
            String name;
            // A missing response or placeDetail gives a null name. Navigation still happens.
            if (response != null && (placeDetail = response.getPlaceDetail()) != null) {
                name = placeDetail.getName();
            } else {
                name = null;
            }
            PlaceScreenKt.navigateToPlace(viewModel, placeId, navigator, placeId, name);
        }

        return unit;
    }
}
