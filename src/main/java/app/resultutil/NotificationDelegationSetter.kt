package app.resultutil

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Hands the app's notifications to Google Play services as their delegate when [enabled] (API 29
 * and up), or takes that delegation back, then stores "proxy_notification_initialized" in the
 * Firebase Messaging preferences so that AppUtils.initNotificationDelegation does this only once,
 * and completes [completion].
 */
@RequiresApi(Build.VERSION_CODES.Q)
class NotificationDelegationSetter(
    private val context: Context,
    private val enabled: Boolean,
    private val completion: TaskCompletionSource<Void?>
) : Runnable {

    override fun run() {
        try {
            val notificationManager = context.getSystemService(NotificationManager::class.java)!!
            if (enabled) {
                notificationManager.notificationDelegate = GMS_PACKAGE
            } else if (GMS_PACKAGE == notificationManager.notificationDelegate) {
                notificationManager.notificationDelegate = null
            }
            (context.applicationContext ?: context).getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
                .edit().putBoolean("proxy_notification_initialized", true).apply()
        } finally {
            completion.trySetResult(null)
        }
    }

    private companion object {
        const val GMS_PACKAGE = "com.google.android.gms"
    }
}
