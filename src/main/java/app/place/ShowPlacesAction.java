/*
 * After a Unit signal, either uploads the queued photos or, when none are queued, navigates to the
 * place. Uploads go under the captured placeId. Navigation uses the same id for both the current
 * place and the target, with the name read from detailState's place detail when present. invoke
 * gets a copy from create and runs it once.
 */
package app.place;

import androidx.compose.runtime.MutableState;

import androidx.navigation.NavHostController;

import cz.ixderen.arthur.data.model.local.Data;
import cz.ixderen.arthur.data.model.response.PlaceDetailResponse;

import java.util.List;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.ResultKt;

public final class ShowPlacesAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List places;
    public final NavHostController navigator;
    public final PlaceViewModel2 viewModel;
    public final Integer placeId;
    /**
     * Holds a Data whose value is the PlaceDetailResponse used for the navigation name.
     */
    public final MutableState detailState;

    public ShowPlacesAction(List places, PlaceViewModel2 viewModel, Integer placeId, MutableState detailState, NavHostController navigator, Continuation continuation) {
        super(2, continuation);
        this.places = places;
        this.viewModel = viewModel;
        this.placeId = placeId;
        this.detailState = detailState;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The Unit argument is only handed on to create; the body reads none of it.
        Unit unit = (Unit) p1;
        ShowPlacesAction action = (ShowPlacesAction) create(unit, (Continuation) p2);
        Unit unit2 = Unit.INSTANCE;
        action.invokeSuspend(unit2);
        return unit2;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        PlaceViewModel2 viewModel = this.viewModel;
        Integer placeId = this.placeId;

        return new ShowPlacesAction(places, viewModel, placeId, detailState, navigator, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String name;
        ResultKt.throwOnFailure(result);

        List list = places;
        boolean empty = list.isEmpty();
        PlaceViewModel2 viewModel = this.viewModel;
        Integer placeId = this.placeId;
        if (!empty) {
            // ApplyPlaceUpdateRequest uses the id from the update data here, while this upload
            // passes the captured placeId, which may be null.
            viewModel.uploadPhotos(list, placeId);
        } else {
            // detailState must hold a Data; its inner response may be null.
            Data data = (Data) detailState.getValue();
            PlaceDetailResponse response = (PlaceDetailResponse) data.getValue();
            PlaceDetailResponse.PlaceDetail placeDetail;
            // The name becomes null when no response or no place detail is present, and
            // navigateToPlace receives null.
            if (response != null && (placeDetail = response.getPlaceDetail()) != null) {
                name = placeDetail.getName();
            } else {
                name = null;
            }
            // placeId fills both the current and the target place argument.
            PlaceScreenKt.navigateToPlace(viewModel, placeId, navigator, placeId, name);
        }
        return Unit.INSTANCE;
    }
}
