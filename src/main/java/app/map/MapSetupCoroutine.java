/*
 * Computes a TextStyle from the captured style, Settings, ColorScheme and dark-mode flag, and
 * publishes it into a Compose state. invoke builds a copy through create, which carries all five
 * captured values, and runs invokeSuspend once. The work is a single call to c.z with no
 * suspension, so resultHolder is updated before invoke returns.
 */
package app.map;

import androidx.compose.material3.ColorScheme;

import androidx.compose.runtime.MutableState;

import cz.ixderen.arthur.data.model.local.Settings;

public final class MapSetupCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.ui.text.TextStyle mapStyle;
    public final Settings settings;
    public final ColorScheme mapConfig;
    public final boolean darkMode;
    public final MutableState resultHolder;

    public MapSetupCoroutine(
            androidx.compose.ui.text.TextStyle mapStyle,
            Settings settings,
            ColorScheme mapConfig,
            boolean darkMode,
            MutableState resultHolder,
            kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.mapStyle = mapStyle;
        this.settings = settings;
        this.mapConfig = mapConfig;
        this.darkMode = darkMode;
        this.resultHolder = resultHolder;
    }

    @Override
    public final Object invoke(Object firstParam, Object secondParam) {
        MapSetupCoroutine coroutine = (MapSetupCoroutine) create(firstParam, (kotlin.coroutines.Continuation) secondParam);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        boolean darkMode;
        darkMode = this.darkMode;
        MutableState state;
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
    public final Object invokeSuspend(Object value) {
        kotlin.ResultKt.throwOnFailure(value);
        androidx.compose.ui.text.TextStyle mergedStyle;
        // The arguments go in the order style, settings, color scheme, dark flag; whatever c.z
        // returns replaces the previous value in resultHolder.
        mergedStyle = com.bumptech.glide.c.z(this.mapStyle, this.settings, this.mapConfig, this.darkMode);
        this.resultHolder.setValue(mergedStyle);
        return kotlin.Unit.INSTANCE;
    }
}
