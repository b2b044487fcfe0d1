/*
 * Checks the process details gathered for crash reports by calling ProcessLogger directly under
 * Robolectric. One test feeds createProcessInfo a mask with and without the 4 bit. Another seeds
 * the shadowed ActivityManager with processes under two uids and reads back the filtered list. The
 * last checks which log levels always pass.
 */
package app.process

import android.app.ActivityManager
import android.content.Context
import android.util.Log
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Process details for crash reports: the importance mask, the same-uid filter and the default process. */
@RunWith(RobolectricTestRunner::class)
class ProcessLoggerTest {

    @Test
    fun maskBitFourResetsImportanceAndTheProcessIsNeverDefault() {
        // 4 or 1 is 5, which has the 4 bit set, so the given 300 drops to 0. The mask 3 on the
        // line below lacks that bit and keeps 300.
        val reset = ProcessLogger.createProcessInfo(12, 300, 4 or 1, "app:worker")
        assertEquals(0, reset.importance)
        assertFalse(reset.isDefaultProcess)
        assertEquals(300, ProcessLogger.createProcessInfo(12, 300, 3, "app:worker").importance)
    }

    @Test
    fun sameUidProcessesMarkOnlyThisAppsProcessAsDefault() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val uid = context.applicationInfo.uid
        fun process(name: String, pid: Int, owner: Int) = ActivityManager.RunningAppProcessInfo(name, pid, null).apply { this.uid = owner }
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The result keeps this list's order, so pids 1 and 3 come back in that sequence. Pid 2
        // runs under another uid and is left out.
        shadowOf(am).setProcesses(listOf(
            process(context.applicationInfo.processName, 1, uid),
            process("other.app", 2, uid + 1),
            process("${context.applicationInfo.processName}:sync", 3, uid),
        ))
        val details = ProcessLogger.getSameUidProcesses(context)
        assertEquals(listOf(1, 3), details.map { it.pid })
        // Only the process whose name equals the application's processName is marked default; the
        // one with the ":sync" suffix is not.
        assertEquals(listOf(true, false), details.map { it.isDefaultProcess })
    }

    @Test
    fun infoAndAboveAreAlwaysLoggable() {
        assertTrue(ProcessLogger.isLoggable(Log.INFO))
        assertTrue(ProcessLogger.isLoggable(Log.WARN))
    }
}
