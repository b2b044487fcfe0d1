/*
 * Coroutine body that copies the current list of augmented objects into the overlay view and then
 * updates the user's position there. Altitude is chosen as in the refresh body: the latest
 * altitude response first, then the location's own altitude. Unlike that body, it triggers no
 * refresh and only reads the three states as they are at that moment. create and invoke build a
 * fresh instance for the continuation and run it once with Unit.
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

import java.util.List;

public final class ObjectsAltitudeSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArOverlayView2 $presenter;
    public final MutableState<Data> $altitudeFlow;
    public final MutableState<Location> $userLocation;
    public final MutableState<List<AugmentedObject>> $objects;

    public ObjectsAltitudeSync(ArOverlayView2 arOverlayView2,
                        MutableState<List<AugmentedObject>> state,
                        MutableState<Location> state2,
                        MutableState<Data> state3,
                        Continuation continuation) {
        super(2, continuation);
        this.$presenter = arOverlayView2;
        this.$objects = state;
        this.$userLocation = state2;
        this.$altitudeFlow = state3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call builds a new instance that shares the same view and states but is bound to its
        // own continuation.
        return new ObjectsAltitudeSync(this.$presenter, $objects, $userLocation, $altitudeFlow, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        ObjectsAltitudeSync sync = (ObjectsAltitudeSync) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        sync.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppUtils.throwIfError(obj);
        // The list reference held by the state is handed to the view as it is; this code makes no
        // copy.
        List<AugmentedObject> currentObjects = (List<AugmentedObject>) $objects.getValue();
        // The objects are set before the position is updated.
        $presenter.setObjects(currentObjects);
        
        double userLatitude = ((Location) $userLocation.getValue()).getLatitude();
        double userLongitude = ((Location) $userLocation.getValue()).getLongitude();
        
        // The altitude state must hold a non-null Data value; its payload may be null, in which
        // case the location altitude is used, for example a response altitude of 240.0 wins over a
        // location altitude of 238.0.
        Data altitudeData = (Data) $altitudeFlow.getValue();
        AltitudeResponse response = (AltitudeResponse) altitudeData.getValue();
        Double altitude = response != null ? response.getAltitude() : null;
        double userAltitude = altitude != null
            ? altitude
            : ((Location) $userLocation.getValue()).getAltitude();
        
        $presenter.updateUserPosition(userLatitude, userLongitude, userAltitude);
        return Unit.INSTANCE;
    }
}
