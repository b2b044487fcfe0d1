package app.arview;

import android.app.Application;

import app.game.GameViewModel;

import cz.ixderen.argame.data.DeveloperConfigRepo;

/**
 * Abstract game view model for AR screens; both arguments go straight up.
 */
public abstract class ArGameViewModel extends GameViewModel {
	public ArGameViewModel(Application app, DeveloperConfigRepo repoContainer) {
		super(app, repoContainer);
	}
}
