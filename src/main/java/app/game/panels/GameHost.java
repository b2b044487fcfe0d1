/*
 * Concrete ArGameViewModel subclass that only forwards the application and developer config to its
 * parent constructor.
 */
package app.game.panels;

import android.app.Application;

import app.arview.ArGameViewModel;

import cz.ixderen.argame.data.DeveloperConfigRepo;

public final class GameHost extends ArGameViewModel {
    public GameHost(Application app, DeveloperConfigRepo config) {
        super(app, config);
    }
}
