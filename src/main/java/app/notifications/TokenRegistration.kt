package app.notifications

import app.location.AuthPreferences
import app.share.uploadToken
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import cz.ixderen.arthur.utils.NotificationService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.UnauthenticatedApi

/**
 * Uploads the device's messaging token (Firebase Messaging's), with the session that [settings]
 * holds, or anonymously without one.
 */
suspend fun NotificationService.registerToken(settings: AuthPreferences, api: UnauthenticatedApi) {
    val token = withContext(Dispatchers.IO) { Tasks.await(FirebaseMessaging.getInstance().token) }
    uploadToken(token, settings, api)
}
