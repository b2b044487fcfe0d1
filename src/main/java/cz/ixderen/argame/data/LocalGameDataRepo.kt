package cz.ixderen.argame.data

import android.content.Context

class LocalGameDataRepo(context: Context) : PreferencesRepo(context) {

	/**
	 * A separate file from prefs, so clear() leaves the audio setting untouched.
	 */
	val gamePrefs = context.getSharedPreferences(
		"GAME_PERSISTENT_PREFERENCES",
		Context.MODE_PRIVATE
	)

	fun clear() {
		edit().clear().apply()
	}

	/**
	 * Zero counts as unset and comes back as null.
	 */
	fun getSurveyId() = prefs.getInt("survey_id", 0).takeIf { it != 0 }

	fun isAudioEnabled(): Boolean {
		return gamePrefs.getBoolean("audio_enabled", true)
	}

	/** Game mode (objects opened while it is on count as found) is off until switched on. */
	fun isGameModeEnabled(): Boolean = gamePrefs.getBoolean("game_mode_enabled", false)

	fun setGameModeEnabled(enabled: Boolean) = gamePrefs.edit().putBoolean("game_mode_enabled", enabled).apply()
}
