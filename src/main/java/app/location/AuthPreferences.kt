/*
 * Stores the login session in private shared preferences: saveSession writes the token and profile
 * id, and loggedIn starts true only if a token was already stored.
 */
package app.location

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow

class AuthPreferences(context: Context) {

    val prefs =
        context.getSharedPreferences("ARTHUR_V3_PREFERENCES", Context.MODE_PRIVATE)
    val persistentPrefs =
        context.getSharedPreferences("ARTUR_V3_PERSISTENT", Context.MODE_PRIVATE)

    val loggedIn = MutableStateFlow(prefs.contains("ACCESS_TOKEN"))
    val accessToken: String?
        get() {
            return prefs.getString("ACCESS_TOKEN", null)
        }

    fun saveSession(profileId: Int, accessToken: String?) {
        prefs.edit().putString("ACCESS_TOKEN", accessToken).apply()
        // Each edit is applied on its own, so the token and the id are written as two separate
        // asynchronous commits.
        prefs.edit().putInt("PROFILE_ID", profileId).apply()
        loggedIn.value = true
    }
}
