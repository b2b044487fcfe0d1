package devoptions;

import androidx.compose.runtime.Composer;
import app.debug.DebugContentHost;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import cz.ixderen.arthur.data.model.local.Data;
import cz.ixderen.arthur.data.model.local.Location;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The restart block of the developer options' content (ComposeHelpers.developerOptionsContent): it
 * recomposes the content through its host, app.debug.DebugContentHost, on the composer the runtime
 * hands it. Written in Java, which calls the host's composable invoke in its compiled form
 * (Composer, changed flags), as a restart block must.
 */
public final class DevOptionsRestart implements Function2<Composer, Integer, Unit> {
    private final NavController navController;
    private final Data<?> data;
    private final Location location;
    private final Location listLocation;
    private final Location arLocation;
    private final Function0<Unit> onReset;
    private final Function1<Boolean, Unit> onEnabledChange;
    private final boolean isDefaultApi;
    private final Function0<Unit> onApiSwitch;
    private final int changed;

    public DevOptionsRestart(NavController navController, Data<?> data, Location location, Location listLocation,
            Location arLocation, Function0<Unit> onReset, Function1<Boolean, Unit> onEnabledChange, boolean isDefaultApi,
            Function0<Unit> onApiSwitch, int changed) {
        this.navController = navController;
        this.data = data;
        this.location = location;
        this.listLocation = listLocation;
        this.arLocation = arLocation;
        this.onReset = onReset;
        this.onEnabledChange = onEnabledChange;
        this.isDefaultApi = isDefaultApi;
        this.onApiSwitch = onApiSwitch;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer unused) {
        new DebugContentHost((NavHostController) navController, data, location, listLocation, arLocation, onReset, onEnabledChange,
                isDefaultApi, onApiSwitch).invoke(composer, changed | 1);
        return Unit.INSTANCE;
    }
}
