package app.bootstrap;

import android.app.Application;

import cz.ixderen.argame.data.DeveloperConfigRepo;

import app.arview.DeveloperBaseViewModel;

/**
 * Adds no state or behaviour of its own. Every call goes to DeveloperBaseViewModel with the same
 * application and repo.
 */
public final class DeveloperConfigInitializer extends DeveloperBaseViewModel {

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
