package app.map;

import E0.Z0_2;
import E0.Z_2;

import com.mapbox.maps.MapView;

public final class MapLifecycleObserver extends ab.j_2 implements hb.e_2 {
    public final androidx.lifecycle.w_2 lifecycleOwner;
    public final Z_2 mapViewRef;

    public MapLifecycleObserver(
            androidx.lifecycle.w_2 lifecycleOwner,
            Z_2 mapViewRef,
            Ya.e_2 continuation) {
        super(2, continuation);
        this.lifecycleOwner = lifecycleOwner;
        this.mapViewRef = mapViewRef;
    }

    @Override
    public final Object h(Object firstParam, Object secondParam) {
        MapLifecycleObserver coroutine = (MapLifecycleObserver) m((Ya.e_2) secondParam, firstParam);
        Ua.o_2 unit = Ua.o_2.a;
        coroutine.o(unit);
        return unit;
    }

    @Override
    public final Ya.e_2 m(Ya.e_2 continuation, Object value) {
        return new MapLifecycleObserver(
                this.lifecycleOwner,
                this.mapViewRef,
                continuation);
    }

    @Override
    public final Object o(Object value) {
        I.c.J(value);
        // Drive the map view from the owner's current lifecycle state
        int stateOrdinal;
        stateOrdinal = this.lifecycleOwner.getLifecycle().b().ordinal();
        Z0_2 mapViewState = this.mapViewRef;
        switch (stateOrdinal) {
            case 0:
                MapView mapView;
                mapView = (MapView) mapViewState.getValue();
                if (mapView != null) {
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

        return Ua.o_2.a;
    }
}
