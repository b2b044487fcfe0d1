/*
 * Coroutine body that copies a loaded action's coordinates into the view model's typed location
 * for "event_action". create stores the incoming response on the new instance, and invokeSuspend
 * reads it back. The boolean state records whether this copy has already been made.
 */
package app.action;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.resultutil.AppUtils;

import cz.ixderen.arthur.data.model.local.Location;
import cz.ixderen.arthur.data.model.request.ActionDetailRequestResponse;

public final class LocationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set by create; invokeSuspend expects both the response and its detail to be non-null.
     */
    public Object response;


    public final MutableState state;
    public final ActionViewModel viewModel;

    public LocationCoroutine(MutableState state, ActionViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.state = state;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object response, Object continuation) {
        return ((LocationCoroutine) create((ActionDetailRequestResponse) response, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        LocationCoroutine addressPicker2 =
                new LocationCoroutine(this.state, viewModel, completion);
        addressPicker2.response = value;
        return addressPicker2;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        AppUtils.throwIfError(obj);

        ActionDetailRequestResponse it = (ActionDetailRequestResponse) response;

        MutableState loc = state;
        boolean isPicked = ((Boolean) loc.getValue()).booleanValue();
        // the action's location is taken over only once
        if (isPicked) {
            return Unit.INSTANCE;
        } else {

            ActionDetailRequestResponse.ActionDetail action = it.getActionDetail();

            // The flag is set before the coordinates are checked, so a detail without lat or lng
            // still counts as handled and later responses are ignored.
            loc.setValue(Boolean.TRUE);

            Double lat = action.getLat();

            if (lat != null) {
                Double lng = action.getLng();
                if (lng != null) {

                    // Both coordinates must be present; lat 50.0 with lng null, for example,
                    // changes nothing. The Double values are read again and unboxed for
                    // atCoordinates.
                    Location.Success.Companion companion = Location.Success.Companion;

                    double lat1 = action.getLat();

                    double lng1 = action.getLng();
                    Location.Success success = companion.atCoordinates(lat1, lng1);

                    viewModel.updateTypedLocation("event_action", success);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
