/*
 * Provides a view model whose behavior comes entirely from GameViewModel, built from the
 * application and a DeveloperConfigRepo.
 */
package app.devconfig;

import android.app.Application;

import cz.ixderen.argame.data.DeveloperConfigRepo;

import app.game.GameViewModel;

public final class DeveloperConfigViewModel extends GameViewModel {

    public DeveloperConfigViewModel(
        Application application,
        DeveloperConfigRepo repository
    ) {
        super(application, repository);
    }
}
