package app.bootstrap;

import android.app.Application;

import cz.ixderen.argame.data.DeveloperConfigRepo;

import app.arview.ArGameViewModel;

/**
 * Adds no state or behaviour of its own. Every call goes to ArGameViewModel with the same
 * application and repo.
 */
public final class DeveloperConfigInitializer extends ArGameViewModel {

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
