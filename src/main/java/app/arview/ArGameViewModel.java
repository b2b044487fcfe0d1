package app.arview;

import android.app.Application;

import app.game.GameViewModel;

import cz.ixderen.argame.data.DeveloperConfigRepo;
import cz.ixderen.argame.data.model.GameSavedStateData;

/**
 * Abstract game view model for AR screens; both arguments go straight up.
 */
public abstract class ArGameViewModel extends GameViewModel {
	public ArGameViewModel(Application app, DeveloperConfigRepo repoContainer) {
		super(app, repoContainer);
	}

	/**
	 * The landscape hint is shown once a game: its dismissal is saved with the game's state.
	 */
	public void onLandscapeDialogDismissed() {
		GameSavedStateData savedState = getSavedState();
		if (savedState != null) {
			savedState.setLandscapeDialogSeen(true);
			saveState(savedState);
		}
	}

	/**
	 * The server's altitude of the given location, which the AR view asks for once, at its first fix.
	 */
	public final kotlinx.coroutines.flow.Flow<cz.ixderen.argame.data.Data<Object>> getServerAltitude(android.location.Location location) {
		return getGameApiRepo().getAltitude(location);
	}

}
