/*
 * Runs an annotation update callback once the map, its view and a point annotation manager are all
 * present in their Compose states. invoke creates a fresh copy through create and runs
 * invokeSuspend once; with no suspension point, the callback finishes before invoke returns. If
 * any of the three states is still null, the run does nothing, so the update happens only on a run
 * made after all three are set.
 */
package app.map;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.mapbox.maps.MapView;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager;

public final class MapAnnotationSetup extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Called with the arguments (MapView, MapboxMap, PointAnnotationManager), in that order.
     */
    public final kotlin.jvm.functions.Function3 annotationUpdater;
    public final MutableState mapRef;
    public final MutableState mapViewRef;
    public final MutableState annotationManagerRef;

    public MapAnnotationSetup(
            kotlin.jvm.functions.Function3 annotationUpdater,
            MutableState mapRef,
            MutableState mapViewRef,
            MutableState annotationManagerRef,
            Continuation continuation) {
        super(2, continuation);
        this.annotationUpdater = annotationUpdater;
        this.mapRef = mapRef;
        this.mapViewRef = mapViewRef;
        this.annotationManagerRef = annotationManagerRef;

    }

    @Override
    public final Object invoke(Object firstParam, Object secondParam) {
        MapAnnotationSetup coroutine = (MapAnnotationSetup) create(firstParam, (Continuation) secondParam);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MutableState state;
        state = this.mapViewRef;
        MutableState state0;
        state0 = this.annotationManagerRef;
        return new MapAnnotationSetup(
                this.annotationUpdater,
                this.mapRef,
                state,
                state0,
                continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        MapboxMap mapboxMap;
        mapboxMap = (MapboxMap) this.mapRef.getValue();
        MapView mapView;
        mapView = (MapView) this.mapViewRef.getValue();
        PointAnnotationManager manager;
        manager = (PointAnnotationManager) this.annotationManagerRef.getValue();
        // All three must be non-null; a single null reference skips the update entirely, so no
        // partial update is applied.
        if (mapboxMap != null && mapView != null && manager != null) {
            this.annotationUpdater.invoke(mapView, mapboxMap, manager);
        }

        return Unit.INSTANCE;
    }
}
