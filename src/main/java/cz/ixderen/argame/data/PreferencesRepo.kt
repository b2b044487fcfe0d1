package cz.ixderen.argame.data

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.MasterKey

abstract class PreferencesRepo(context: Context) {

	init {
		// The master key is built, but the preferences below are plain ones
		MasterKey
			.Builder(context)
			.setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
			.build()
	}

	/**
	 * Shared by all subclasses; edit() and the subclasses' clear() act on this file only.
	 */
	val prefs: SharedPreferences = context.getSharedPreferences(
		"GAME_PREFERENCES",
		Context.MODE_PRIVATE
	)

	/**
	 * Each call returns a new editor, and changes take effect only on apply or commit.
	 */
	fun edit(): SharedPreferences.Editor = prefs.edit()
}
