/*
 * Coroutine body that asks the view model to refresh altitude and then pushes the user's current
 * position to the overlay view. Latitude and longitude come from the user-location state. Altitude
 * comes from the latest altitude response when one is present, and from the location's own
 * altitude otherwise. create binds the captured view model, view and states to a new continuation,
 * and invoke runs that instance's body once with Unit.
 */
package app.ar;

import androidx.compose.runtime.MutableState;
import app.resultutil.AppUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import cz.ixderen.arthur.data.model.local.Data;
import cz.ixderen.arthur.data.model.local.Location;
import cz.ixderen.arthur.data.model.response.AltitudeResponse;

public final class AltitudeRefresh extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState<Data> $altitudeFlow;
    public final ArOverlayView2 $presenter;
    public final MutableState<Location> $userLocation;
    public final ArViewModel this$0;

    public AltitudeRefresh(ArViewModel viewModel, ArOverlayView2 arOverlayView2,
                    MutableState<Location> state, MutableState<Data> state2,
                    Continuation continuation) {
        super(2, continuation);
        this.this$0 = viewModel;
        this.$presenter = arOverlayView2;
        this.$userLocation = state;
        this.$altitudeFlow = state2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call builds a new instance that shares the same view model, view and state objects
        // but has its own continuation.
        return new AltitudeRefresh(this.this$0, this.$presenter, $userLocation, $altitudeFlow, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        AltitudeRefresh refresh = (AltitudeRefresh) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        refresh.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppUtils.throwIfError(obj);
        // refreshAltitude is called before the altitude state is read below, and this body does
        // not wait for any new value, so the read uses whatever the state holds when that call
        // returns.
        this.this$0.refreshAltitude();
        
        // Both state values must be non-null here: the casts pass a null through and the getter
        // calls then throw a NullPointerException.
        double userLatitude = ((Location) $userLocation.getValue()).getLatitude();
        double userLongitude = ((Location) $userLocation.getValue()).getLongitude();
        
        Data altitudeData = (Data) $altitudeFlow.getValue();
        AltitudeResponse response = (AltitudeResponse) altitudeData.getValue();
        // A null response and a response with a null altitude both lead to the fallback, for
        // example response altitude 312.5 gives 312.5, while no response gives
        // Location.getAltitude().
        Double altitude = response != null ? response.getAltitude() : null;
        double userAltitude = altitude != null
            ? altitude
            : ((Location) $userLocation.getValue()).getAltitude();
        
        // All three coordinates reach the overlay in a single call.
        $presenter.updateUserPosition(userLatitude, userLongitude, userAltitude);
        return Unit.INSTANCE;
    }
}
