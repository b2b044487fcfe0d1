/*
 * Copies the map's current camera center and zoom into three Compose states each time it runs.
 * invoke builds a fresh instance through create, which carries the same four states, and runs
 * invokeSuspend once with Unit. invokeSuspend has no suspension point, so it completes before
 * invoke returns. While mapRef holds null, or the camera state is null, the three target states
 * keep their old values.
 */
package app.map;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.mapbox.maps.CameraState;
import com.mapbox.maps.MapboxMap;

public final class CameraStateSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState mapRef;
    public final MutableState latitude;
    public final MutableState longitude;
    public final MutableState zoom;

    public CameraStateSync(
            MutableState mapRef,
            MutableState latitude,
            MutableState longitude,
            MutableState zoom,
            Continuation continuation) {
        super(2, continuation);
        this.mapRef = mapRef;
        this.latitude = latitude;
        this.longitude = longitude;
        this.zoom = zoom;
    }

    @Override
    public final Object invoke(Object firstParam, Object secondParam) {
        // Each invocation works on a new copy, so repeated runs share only the captured states.
        CameraStateSync coroutine = (CameraStateSync) create(firstParam, (Continuation) secondParam);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MutableState state;
        state = this.longitude;
        MutableState state0;
        state0 = this.zoom;
        return new CameraStateSync(
                this.mapRef,
                this.latitude,
                state,
                state0,
                continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Rethrows if the value passed in is a failed Result; invoke passes Unit, which is never a
        // failure.
        ResultKt.throwOnFailure(value);
        MapboxMap mapboxMap;
        mapboxMap = (MapboxMap) this.mapRef.getValue();
        if (mapboxMap != null) {
            CameraState state;
            state = mapboxMap.getCameraState();
            if (state != null) {
                double latitudeValue;
                latitudeValue = state.getCenter().latitude();
                Double latitudeObject;
                latitudeObject = new Double(latitudeValue);
                // Each value is boxed as a Double, so readers of these states get Double objects.
                this.latitude.setValue(latitudeObject);
                double longitudeValue;
                longitudeValue = state.getCenter().longitude();
                Double longitudeObject;
                longitudeObject = new Double(longitudeValue);
                this.longitude.setValue(longitudeObject);
                double zoomValue;
                zoomValue = state.getZoom();
                Double zoomObject;
                zoomObject = new Double(zoomValue);
                this.zoom.setValue(zoomObject);
            }
        }

        return Unit.INSTANCE;
    }
}
