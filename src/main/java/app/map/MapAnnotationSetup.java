package app.map;

import E0.Z_2;

import com.mapbox.maps.MapView;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager;

public final class MapAnnotationSetup extends ab.j_2 implements hb.e_2 {
    public final hb.f_2 annotationUpdater;
    public final Z_2 mapRef;
    public final Z_2 mapViewRef;
    public final Z_2 annotationManagerRef;

    public MapAnnotationSetup(
            hb.f_2 annotationUpdater,
            Z_2 mapRef,
            Z_2 mapViewRef,
            Z_2 annotationManagerRef,
            Ya.e_2 continuation) {
        super(2, continuation);
        this.annotationUpdater = annotationUpdater;
        this.mapRef = mapRef;
        this.mapViewRef = mapViewRef;
        this.annotationManagerRef = annotationManagerRef;

    }

    @Override
    public final Object h(Object firstParam, Object secondParam) {
        MapAnnotationSetup coroutine = (MapAnnotationSetup) m((Ya.e_2) secondParam, firstParam);
        Ua.o_2 unit = Ua.o_2.a;
        coroutine.o(unit);
        return unit;
    }

    @Override
    public final Ya.e_2 m(Ya.e_2 continuation, Object value) {
        Z_2 state;
        state = this.mapViewRef;
        Z_2 state0;
        state0 = this.annotationManagerRef;
        return new MapAnnotationSetup(
                this.annotationUpdater,
                this.mapRef,
                state,
                state0,
                continuation);
    }

    @Override
    public final Object o(Object value) {
        I.c.J(value);
        MapboxMap mapboxMap;
        mapboxMap = (MapboxMap) this.mapRef.getValue();
        MapView mapView;
        mapView = (MapView) this.mapViewRef.getValue();
        PointAnnotationManager manager;
        manager = (PointAnnotationManager) this.annotationManagerRef.getValue();
        if (mapboxMap != null && mapView != null && manager != null) {
            this.annotationUpdater.d(mapView, mapboxMap, manager);
        }

        return Ua.o_2.a;
    }
}
