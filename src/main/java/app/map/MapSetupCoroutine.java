package app.map;

import C0.M_2;

import E0.Z_2;

import cz.ixderen.arthur.data.model.local.Settings;

public final class MapSetupCoroutine extends ab.j_2 implements hb.e_2 {
    public final t1.D_2 mapStyle;
    public final Settings settings;
    public final M_2 mapConfig;
    public final boolean darkMode;
    public final Z_2 resultHolder;

    public MapSetupCoroutine(
            t1.D_2 mapStyle,
            Settings settings,
            M_2 mapConfig,
            boolean darkMode,
            Z_2 resultHolder,
            Ya.e_2 continuation) {
        super(2, continuation);
        this.mapStyle = mapStyle;
        this.settings = settings;
        this.mapConfig = mapConfig;
        this.darkMode = darkMode;
        this.resultHolder = resultHolder;
    }

    @Override
    public final Object h(Object firstParam, Object secondParam) {
        MapSetupCoroutine coroutine = (MapSetupCoroutine) m((Ya.e_2) secondParam, firstParam);
        Ua.o_2 unit = Ua.o_2.a;
        coroutine.o(unit);
        return unit;
    }

    @Override
    public final Ya.e_2 m(Ya.e_2 continuation, Object value) {
        boolean darkMode;
        darkMode = this.darkMode;
        Z_2 state;
        state = this.resultHolder;
        return new MapSetupCoroutine(
                this.mapStyle,
                this.settings,
                this.mapConfig,
                darkMode,
                state,
                continuation);
    }

    @Override
    public final Object o(Object value) {
        I.c.J(value);
        t1.D_2 mergedStyle;
        mergedStyle = com.bumptech.glide.c.z(this.mapStyle, this.settings, this.mapConfig, this.darkMode);
        this.resultHolder.setValue(mergedStyle);
        return Ua.o_2.a;
    }
}
