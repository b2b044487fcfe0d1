package app.bootstrap;

import android.app.Application;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import cz.ixderen.argame.data.DeveloperConfigRepo;

import app.arview.ArGameViewModel;

/**
 * Adds no state or behaviour of its own. Every call goes to ArGameViewModel with the same
 * application and repo.
 */
public final class DeveloperConfigInitializer extends ArGameViewModel {

    /** Whether the find-pin screen shows its status line, and the line's text. */
    private final MutableStateFlow<Boolean> statusVisible = StateFlowKt.MutableStateFlow(false);
    private final MutableStateFlow<String> statusText = StateFlowKt.MutableStateFlow(null);

    public MutableStateFlow<Boolean> getStatusVisible() {
        return statusVisible;
    }

    public MutableStateFlow<String> getStatusText() {
        return statusText;
    }

    /**
     * Creates a new instance.
     *
     * @param app  the application
     * @param repo the developer config repository
     */
    public DeveloperConfigInitializer(Application app,
                                      DeveloperConfigRepo repo) {
        super(app, repo);
    }
}
