/*
 * Declares the ARTHUR_SETTINGS preferences DataStore as a Context extension property.
 */
package app.location

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

val Context.settingsPreferences by preferencesDataStore("ARTHUR_SETTINGS")
