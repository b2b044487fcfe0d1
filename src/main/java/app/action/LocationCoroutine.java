package app.action;

import app.resultutil.AppUtils;

import cz.ixderen.arthur.data.model.local.Location;
import cz.ixderen.arthur.data.model.request.ActionDetailRequestResponse;

/**
 * Copies the action's coordinates into the typed location for event_action the first time a
 * response arrives.
 */
public final class LocationCoroutine extends ab.j_2 implements hb.e_2 {

    public Object response;


    public final E0.Z_2 state;
    public final ActionViewModel viewModel;

    public LocationCoroutine(E0.Z_2 state, ActionViewModel viewModel, Ya.e_2 completion) {
        super(2, completion);
        this.state = state;
        this.viewModel = viewModel;
    }

    @Override
    public final Object h(Object response, Object continuation) {
        return ((LocationCoroutine) m((Ya.e_2) continuation, (ActionDetailRequestResponse) response)).o(Ua.o_2.a);
    }

    @Override
    public final Ya.e_2 m(Ya.e_2 completion, Object value) {
        LocationCoroutine addressPicker2 =
                new LocationCoroutine(this.state, viewModel, completion);
        // The response is stored on the copy, because the body reads this field and not its
        // argument.
        addressPicker2.response = value;
        return addressPicker2;
    }


    @Override
    public final Object o(Object obj) {
        AppUtils.throwIfError(obj);

        ActionDetailRequestResponse it = (ActionDetailRequestResponse) response;

        E0.Z_2 loc = state;
        boolean isPicked = ((Boolean) loc.getValue()).booleanValue();
        // the action's location is taken over only once
        if (isPicked) {
            return Ua.o_2.a;
        } else {

            ActionDetailRequestResponse.ActionDetail action = it.getActionDetail();

            // The flag is set before the coordinates are checked, so a response without
            // coordinates still uses up the single takeover.
            loc.setValue(Boolean.TRUE);

            Double lat = action.getLat();

            // Both latitude and longitude must be present; if either is null, nothing is updated.
            if (lat != null) {
                Double lng = action.getLng();
                if (lng != null) {

                    Location.Success.Companion companion = Location.Success.Companion;

                    double lat1 = action.getLat();

                    double lng1 = action.getLng();
                    Location.Success success = ((Location.Success.Companion) null).atCoordinates(lat1, lng1);

                    viewModel.updateTypedLocation("event_action", success);
                }
            }
        }
        return Ua.o_2.a;
    }
}
