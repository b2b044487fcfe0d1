/*
 * Picks where to navigate once place details have been saved. If requestState holds a request with
 * update data, it navigates to that data's id and name and returns. Otherwise it checks
 * detailState: a non-null value there leads to the captured placeId, with the name taken from
 * responseState's place detail when one exists. If neither check passes, nothing happens. invoke
 * gets a copy from create, runs its body once and returns Unit.
 */
package app.place;

import androidx.compose.runtime.MutableState;

import androidx.navigation.NavHostController;

import cz.ixderen.arthur.data.model.local.Data;
import cz.ixderen.arthur.data.model.request.PlaceDetailUpdateRequest;
import cz.ixderen.arthur.data.model.response.PlaceDetailResponse;

import java.util.List;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.ResultKt;

public final class HandlePlaceDetailUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavHostController navigator;
    public final Integer placeId;
    /**
     * Holds a Data whose value is the PlaceDetailUpdateRequest that was sent, or null.
     */
    public final MutableState requestState;
    public final PlaceViewModel2 viewModel;
    /**
     * Holds a Data whose value is cast to Unit; a non-null value enables the second navigation
     * branch.
     */
    public final MutableState detailState;
    public final MutableState responseState;

    public HandlePlaceDetailUpdate(MutableState requestState, PlaceViewModel2 viewModel, Integer placeId, NavHostController navigator, MutableState detailState, MutableState responseState, Continuation continuation) {
        super(2, continuation);
        this.requestState = requestState;
        this.viewModel = viewModel;
        this.placeId = placeId;
        this.navigator = navigator;
        this.detailState = detailState;
        this.responseState = responseState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        List list = (List) p1;
        HandlePlaceDetailUpdate action = (HandlePlaceDetailUpdate) create(list, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        PlaceViewModel2 viewModel = this.viewModel;
        Integer placeId = this.placeId;
        NavHostController navigator = this.navigator;

        return new HandlePlaceDetailUpdate(requestState, viewModel, placeId, navigator, detailState, responseState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        // The state must hold a Data, but its inner value may be null, and a null value falls
        // through to the detailState check.
        Data requestValue = (Data) requestState.getValue();
        PlaceDetailUpdateRequest request = (PlaceDetailUpdateRequest) requestValue.getValue();
        PlaceViewModel2 viewModel = this.viewModel;
        Unit unit = Unit.INSTANCE;
        Integer placeId = this.placeId;
        NavHostController navigator = this.navigator;
        // The update-data branch takes priority, and its early return stops the detailState check
        // from causing a second navigation.
        if (request != null) {
            PlaceDetailUpdateRequest.UpdateData data = request.getUpdateData();
            if (data != null) {
                int id = data.getId();
                PlaceScreenKt.navigateToPlace(viewModel, placeId, navigator, new Integer(id), data.getName());
                return unit;
            }
        }
        // The Unit cast means only null or non-null matters here; the value itself is not read.
        if ((Unit) ((Data) detailState.getValue()).getValue() != null) {
            Data data = (Data) responseState.getValue();
            PlaceDetailResponse response = (PlaceDetailResponse) data.getValue();
            PlaceDetailResponse.PlaceDetail placeDetail;
            String name;
            // The name becomes null when responseState has no response or the response has no
            // place detail; navigateToPlace then gets a null name.
            if (response != null && (placeDetail = response.getPlaceDetail()) != null) {
                name = placeDetail.getName();
            } else {
                name = null;
            }
            // placeId is passed twice, as the current place and as the place to open.
            PlaceScreenKt.navigateToPlace(viewModel, placeId, navigator, placeId, name);
        }

        return unit;
    }
}
