package app.map;

import E0.Z_2;

import com.mapbox.maps.MapboxMap;

public final class MapStyleLoader extends ab.j_2 implements hb.e_2 {
    public final boolean dark;
    public final Z_2 mapRef;

    public MapStyleLoader(
            boolean dark,
            Z_2 mapRef,
            Ya.e_2 continuation) {
        super(2, continuation);
        this.dark = dark;
        this.mapRef = mapRef;
    }

    @Override
    public final Object h(Object firstParam, Object secondParam) {
        MapStyleLoader coroutine = (MapStyleLoader) m((Ya.e_2) secondParam, firstParam);
        Ua.o_2 unit = Ua.o_2.a;
        coroutine.o(unit);
        return unit;
    }

    @Override
    public final Ya.e_2 m(Ya.e_2 continuation, Object value) {
        return new MapStyleLoader(
                this.dark,
                this.mapRef,
                continuation);
    }

    @Override
    public final Object o(Object value) {
        I.c.J(value);
        MapboxMap mapboxMap;
        mapboxMap = (MapboxMap) this.mapRef.getValue();
        if (mapboxMap != null) {
            mapboxMap.loadStyleUri(this.dark ? "mapbox://styles/mapbox/dark-v10" : "mapbox://styles/mapbox/outdoors-v11");
        }

        return Ua.o_2.a;
    }
}
