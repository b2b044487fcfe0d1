/*
 * Builds Crashlytics process-detail records, either for one given process or for every running
 * process sharing this app's UID, and gates log calls under the FirebaseCrashlytics tag. The
 * logging helpers all route through isLoggable, which lets warnings through unconditionally and
 * asks the platform about lower levels.
 */
package app.process

import android.app.ActivityManager
import android.content.Context
import android.util.Log
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport

object ProcessLogger {
    /**
     * Builds the details of a process that is not the default process;
     * when bit 4 of [mask] is set the importance is reset to 0.
     */
    fun createProcessInfo(
        pid: Int,
        importance: Int,
        mask: Int,
        processName: String,
    ): CrashlyticsReport.Session.Event.Application.ProcessDetails {
        // Tests the value-4 flag; for example mask 6 gives importance 0, while mask 3 keeps the
        // given importance.
        val adjustedImportance = if (mask and 4 != 0) {
            0
        } else {
            importance
        }

        val builder = CrashlyticsReport.Session.Event.Application.ProcessDetails.builder()
        builder.setProcessName(processName)
        builder.setPid(pid)
        builder.setImportance(adjustedImportance)
        builder.setDefaultProcess(false)
        return builder.build()
    }

    /**
     * Gets all processes with the same UID as the current process
     */
    fun getSameUidProcesses(context: Context): ArrayList<CrashlyticsReport.Session.Event.Application.ProcessDetails> {
        val uid = context.applicationInfo.uid
        val processName = context.applicationInfo.processName

        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // A missing ActivityManager or a null process list both become an empty list, giving an
        // empty result.
        val processes = (activityManager?.runningAppProcesses ?: emptyList()).toMutableList()
        val sameUid = processes.filter { it.uid == uid }
        return sameUid.mapTo(ArrayList(sameUid.size)) {
            val builder = CrashlyticsReport.Session.Event.Application.ProcessDetails.builder()
            // A process entry without a name throws, so no list is returned at all.
            builder.setProcessName(it.processName ?: throw NullPointerException("Null processName"))
            builder.setPid(it.pid)
            builder.setImportance(it.importance)
            // Marks the entry whose name equals the app's configured process name as the default.
            builder.setDefaultProcess(it.processName == processName)
            builder.build()
        }
    }

    fun logWarning(s: String, e: Exception?) {
        if (isLoggable(Log.WARN)) {
            Log.w("FirebaseCrashlytics", s, e)
        }
    }

    fun logVerbose(s: String) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", s, null)
        }
    }

    fun logDebug(s: String) {
        if (isLoggable(Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", s, null)
        }
    }

    fun isLoggable(level: Int): Boolean {
        var runHelper = false
        // Level 4 and above always passes; for example Log.DEBUG, value 3, falls through to
        // Log.isLoggable for the tag.
        if (4 <= level) {
            return true
        } else {
            val userAppTags: Boolean = Log.isLoggable("FirebaseCrashlytics", level)
            if (userAppTags) {
                runHelper = true
            }
            return runHelper
        }
    }
}
