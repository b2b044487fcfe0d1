package app.map;

import E0.Z_2;

import com.mapbox.maps.CameraState;
import com.mapbox.maps.MapboxMap;

public final class CameraStateSync extends ab.j_2 implements hb.e_2 {
    public final Z_2 mapRef;
    public final Z_2 latitude;
    public final Z_2 longitude;
    public final Z_2 zoom;

    public CameraStateSync(
            Z_2 mapRef,
            Z_2 latitude,
            Z_2 longitude,
            Z_2 zoom,
            Ya.e_2 continuation) {
        super(2, continuation);
        this.mapRef = mapRef;
        this.latitude = latitude;
        this.longitude = longitude;
        this.zoom = zoom;
    }

    @Override
    public final Object h(Object firstParam, Object secondParam) {
        CameraStateSync coroutine = (CameraStateSync) m((Ya.e_2) secondParam, firstParam);
        Ua.o_2 unit = Ua.o_2.a;
        coroutine.o(unit);
        return unit;
    }

    @Override
    public final Ya.e_2 m(Ya.e_2 continuation, Object value) {
        Z_2 state;
        state = this.longitude;
        Z_2 state0;
        state0 = this.zoom;
        return new CameraStateSync(
                this.mapRef,
                this.latitude,
                state,
                state0,
                continuation);
    }

    @Override
    public final Object o(Object value) {
        I.c.J(value);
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

        return Ua.o_2.a;
    }
}
