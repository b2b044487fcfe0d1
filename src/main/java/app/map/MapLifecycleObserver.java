/*
 * Forwards the lifecycle owner's current state to the MapView held in a Compose state. Each run
 * goes through invoke, create and invokeSuspend and reads the state once. A DESTROYED owner stops
 * and then destroys the view, a STARTED owner starts it, and every other state leaves the view
 * alone. A null view is skipped at each call.
 */
package app.map;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.mapbox.maps.MapView;

public final class MapLifecycleObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.lifecycle.LifecycleOwner lifecycleOwner;
    public final MutableState mapViewRef;

    public MapLifecycleObserver(
            androidx.lifecycle.LifecycleOwner lifecycleOwner,
            MutableState mapViewRef,
            Continuation continuation) {
        super(2, continuation);
        this.lifecycleOwner = lifecycleOwner;
        this.mapViewRef = mapViewRef;
    }

    @Override
    public final Object invoke(Object firstParam, Object secondParam) {
        MapLifecycleObserver coroutine = (MapLifecycleObserver) create(firstParam, (Continuation) secondParam);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MapLifecycleObserver(
                this.lifecycleOwner,
                this.mapViewRef,
                continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        // Drive the map view from the owner's current lifecycle state
        int stateOrdinal;
        // Lifecycle.State ordinals run DESTROYED=0, INITIALIZED=1, CREATED=2, STARTED=3,
        // RESUMED=4. The cases below therefore handle only DESTROYED and STARTED; RESUMED does not
        // call onStart.
        stateOrdinal = this.lifecycleOwner.getLifecycle().getCurrentState().ordinal();
        State mapViewState = this.mapViewRef;
        switch (stateOrdinal) {
            case 0:
                MapView mapView;
                mapView = (MapView) mapViewState.getValue();
                if (mapView != null) {
                    // onStop runs before onDestroy. The state is read again before onDestroy, so
                    // if the view was replaced in between, the new view is the one destroyed.
                    mapView.onStop();
                }
                mapView = (MapView) mapViewState.getValue();
                if (mapView != null) {
                    mapView.onDestroy();
                }
                break;
            case 3:
                MapView startedView;
                startedView = (MapView) mapViewState.getValue();
                if (startedView != null) {
                    startedView.onStart();
                }
                break;
        }

        return Unit.INSTANCE;
    }
}
