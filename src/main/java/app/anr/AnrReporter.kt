package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import app.crash.CrashShield
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import org.json.JSONArray

object AnrReporter {

    /** Last reported main-thread stack, compared by string to avoid reporting the same stall twice. */
    @JvmField
    var lastStackTrace = ""

    /**
     * Looks for this process among the processes that are not responding and, if found,
     * reports the main thread's stack when it differs from the last one reported.
     */
    @JvmStatic
    fun reportAnr(activityManager: ActivityManager) {
        // Nothing runs while CrashShield reports this class as shielded.
        if (CrashShield.isShielded(AnrReporter::class.java)) return

        try {
            // A null list means no process is in an error state, so there is nothing to report.
            val processes = activityManager.processesInErrorState ?: return

            // Only not-responding entries with this app's uid count.
            processes.forEach { process ->
                if (process.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && process.uid == uid) {
                    val thread = Looper.getMainLooper().thread
                    val array = JSONArray()
                    // Each frame becomes one JSON string, so whole stacks can be compared as text.
                    for (element in thread.stackTrace) {
                        array.put(element.toString())
                    }
                    val stackTrace = array.toString()

                    if (stackTrace != lastStackTrace && InstrumentUtility.isSDKRelatedThread(thread)) {
                        // This is stored before submitting, so repeated checks during the same
                        // stall produce one report.
                        lastStackTrace = stackTrace

                        InstrumentData.Builder.build(process.shortMsg, stackTrace).save()
                    }
                }
            }

        } catch (e: Throwable) {
            // Any failure, including one from submit, goes to CrashShield instead of the caller.
            CrashShield.handleCrash(e, AnrReporter::class.java)
        }
    }

    @JvmField
    val uid = android.os.Process.myUid()

    @JvmField
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    @JvmField
    val detectorTask = Runnable {
        // One check of this app's process; without the SDK's context there is nothing to check.
        try {
            reportAnr(FacebookSdk.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
        } catch (e: Exception) {
        }
    }
}
