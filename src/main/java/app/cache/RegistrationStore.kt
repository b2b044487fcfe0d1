/*
 * Provides the preferences DataStore named registration_storage and the keys under which
 * registration fields are stored. Its data flow is wrapped in a SettingsFlow with case 0.
 */
package app.cache

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

class RegistrationStore(val context: Context) {
    val repo: SettingsFlow

    init {
        val dataStore = getDataStore().data
        repo = SettingsFlow(0, dataStore)
    }

    fun getDataStore(): DataStore<Preferences> {
       return this.context.registrationStorage
    }

    companion object {
        /**
         * The preferencesDataStore delegate yields a single DataStore for this name, so every
         * RegistrationStore reads and writes the same preferences.
         */
        private val Context.registrationStorage: DataStore<Preferences> by
            preferencesDataStore(name = "registration_storage")
        val emailKey = stringPreferencesKey("email")
        val passwordKey = stringPreferencesKey("password")
        val firstNameKey = stringPreferencesKey("firstname")
        val lastNameKey = stringPreferencesKey("lastname")
        /**
         * Gender is stored as an int, and FlowMapper substitutes 2 when it is absent.
         */
        val genderKey = intPreferencesKey("gender")
        val avatarPathKey = stringPreferencesKey("avatar_path")
    }
}
