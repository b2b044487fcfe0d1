/*
 * Loads one of two Mapbox style URIs into the map held in a Compose state: the dark style when
 * dark is true, the outdoors style otherwise. invoke copies the instance through create and runs
 * invokeSuspend once.
 */
package app.map;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.mapbox.maps.MapboxMap;

public final class MapStyleLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean dark;
    public final MutableState mapRef;

    public MapStyleLoader(
            boolean dark,
            MutableState mapRef,
            Continuation continuation) {
        super(2, continuation);
        this.dark = dark;
        this.mapRef = mapRef;
    }

    @Override
    public final Object invoke(Object firstParam, Object secondParam) {
        MapStyleLoader coroutine = (MapStyleLoader) create(firstParam, (Continuation) secondParam);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MapStyleLoader(
                this.dark,
                this.mapRef,
                continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        MapboxMap mapboxMap;
        mapboxMap = (MapboxMap) this.mapRef.getValue();
        // With no map yet, the run does nothing and no style is loaded; another run is needed
        // after mapRef is set.
        if (mapboxMap != null) {
            mapboxMap.loadStyleUri(this.dark ? "mapbox://styles/mapbox/dark-v10" : "mapbox://styles/mapbox/outdoors-v11");
        }

        return Unit.INSTANCE;
    }
}
