/*
 * Tests rules of AppUtils and R.CodecComparator directly under Robolectric. The file-level
 * suppression lets the test reach members that are otherwise not visible to it. minLogLevel is
 * static, so it is restored after each test. The blocking task waits run on a pool thread, because
 * on the main thread they refuse to wait. Other tests cover Play services task helpers, ASCII case
 * rules, precondition messages, URI and resource lookups, notification delegation, vector parsing
 * and codec ordering.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.resultutil

import android.app.NotificationManager
import android.content.Context
import android.media.MediaCodec
import android.net.Uri
import android.os.Looper
import android.util.Log
import androidx.test.core.app.ApplicationProvider
import codecs.CodecInfo
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.xmlpull.v1.XmlPullParser
import androidx.compose.ui.graphics.vector.VectorPath
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/** The rules of the AppUtils hub and of R.CodecComparator that the app's jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {

    @After
    fun resetLogLevel() {
        // minLogLevel outlives a test, so it goes back to DEBUG; a raised level would otherwise
        // hide later tests' logs.
        AppUtils.minLogLevel = Log.DEBUG
    }

    @Test
    fun logsBelowTheMinimumLevelOnlyWhereTheTagAllowsIt() {
        AppUtils.logDebug("AppUtilsTest", "shown")
        AppUtils.minLogLevel = Log.ERROR
        // With ERROR as the minimum, this debug line is dropped.
        AppUtils.logDebug("AppUtilsTest", "hidden")
        // Robolectric's Log.isLoggable allows INFO and up, so a warning still passes.
        AppUtils.logWarning("AppUtilsTest", "warned")
        assertEquals(listOf("shown", "warned"), ShadowLog.getLogsForTag("AppUtilsTest").map { it.msg })
        // On API 26 and up tags keep their full length.
        val longTag = "ThirtyCharacterLogTagForTests"
        // assertSame checks that the same instance comes back, so this 29-character tag is not
        // shortened into a copy.
        assertSame(longTag, AppUtils.truncateTag(longTag))
    }

    @Test
    fun aWrappedErrorIsRethrownAndOtherResultsPass() {
        val error = IllegalStateException("boom")
        try {
            // wrapError packs the exception into a value, and throwIfError rethrows that same
            // instance. A plain value or null passes through without throwing.
            AppUtils.throwIfError(AppUtils.wrapError(error))
            fail()
        } catch (e: IllegalStateException) {
            assertSame(error, e)
        }
        AppUtils.throwIfError("value")
        AppUtils.throwIfError(null)
    }

    @Test
    fun whenAllTasksEndsOnceEveryTaskHasEnded() {
        // A null list gives a task that has already succeeded.
        assertTrue(AppUtils.whenAllTasks(null).isSuccessful)
        val first = TaskCompletionSource<Any?>()
        val second = TaskCompletionSource<Any?>()
        val all = AppUtils.whenAllTasks(listOf(first.task, second.task))
        first.setResult(1)
        // With one of the two tasks done, the combined task is not yet complete.
        assertFalse(all.isComplete)
        second.setResult(2)
        assertTrue(all.isSuccessful)

        val failing = TaskCompletionSource<Any?>()
        val failed = AppUtils.whenAllTasks(listOf(Tasks.forResult(1), failing.task))
        failing.setException(IllegalStateException("down"))
        // The message counts failed tasks against all of them, and the failure becomes the cause.
        assertEquals("1 out of 2 underlying tasks failed", failed.exception!!.message)
        assertTrue(failed.exception!!.cause is IllegalStateException)

        val cancellation = CancellationTokenSource()
        val canceling = TaskCompletionSource<Any?>(cancellation.token)
        val canceled = AppUtils.whenAllTasks(listOf(canceling.task, Tasks.forResult(1)))
        cancellation.cancel()
        // Cancellation reaches a task through the main thread.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(canceled.isCanceled)

        try {
            // A null entry is rejected when the call is made, with NullPointerException.
            AppUtils.whenAllTasks(listOf(first.task, null))
            fail()
        } catch (e: NullPointerException) {
            assertEquals("null tasks are not accepted", e.message)
        }
    }

    @Test
    fun awaitingATaskGivesItsResultOrItsEnd() {
        // A completed task gives its value. A failed one raises ExecutionException with the
        // failure as its cause, and a canceled one raises CancellationException.
        assertEquals(5, AppUtils.awaitTask(AppUtils.completedTask(5)))
        try {
            AppUtils.awaitTask(AppUtils.failedTask(IllegalArgumentException("bad")))
            fail()
        } catch (e: ExecutionException) {
            assertTrue(e.cause is IllegalArgumentException)
        }
        try {
            AppUtils.awaitTask(Tasks.forCanceled<Any>())
            fail()
        } catch (e: CancellationException) {
            assertEquals("Task is already canceled", e.message)
        }
        // The blocking waits refuse the main thread.
        assertSame(Looper.getMainLooper(), Looper.myLooper())
        try {
            // The test body runs on the main looper, as asserted above, so this wait is refused
            // even though the task is already done.
            AppUtils.awaitTaskWithTimeout(Tasks.forResult(1))
            fail()
        } catch (e: IllegalStateException) {
            assertEquals("Must not be called on the main application thread", e.message)
        }
    }

    @Test
    fun blockingWaitsEndWithTheTaskOrTheTimeout() {
        val pool = Executors.newSingleThreadExecutor()
        try {
            val pending = TaskCompletionSource<Any?>()
            // The wait runs on the pool thread. The 50 ms sleep lets it block before the result
            // arrives, so waking from a wait is covered.
            val waited = pool.submit<Any?> { AppUtils.awaitTaskWithTimeout(pending.task) }
            Thread.sleep(50)
            pending.setResult("done")
            assertEquals("done", waited.get(5, TimeUnit.SECONDS))

            val never = TaskCompletionSource<Any?>()
            // 20 ms pass with no result, so the wait ends in TimeoutException, which the future
            // wraps in ExecutionException.
            val timed = pool.submit<Any?> { AppUtils.awaitTaskOrTimeout(never.task, 20, TimeUnit.MILLISECONDS) }
            try {
                timed.get(5, TimeUnit.SECONDS)
                fail()
            } catch (e: ExecutionException) {
                assertTrue(e.cause is TimeoutException)
            }

            // The pool has one thread and runs jobs in order, so the callable finishes before the
            // await job queued after it starts. Queued the other way round, the await would block
            // the only thread.
            val called = AppUtils.submitCallable(pool) { "called" }
            assertEquals("called", pool.submit<Any?> { AppUtils.awaitTaskWithTimeout(called) }.get(5, TimeUnit.SECONDS))
            val throwing = AppUtils.submitCallable(pool) { throw IllegalStateException("no") }
            try {
                pool.submit<Any?> { AppUtils.awaitTaskWithTimeout(throwing) }.get(5, TimeUnit.SECONDS)
                fail()
            } catch (e: ExecutionException) {
                // There are two layers: the future's ExecutionException wraps the await's
                // ExecutionException, which wraps the callable's exception.
                assertTrue(e.cause!!.cause is IllegalStateException)
            }
        } finally {
            pool.shutdownNow()
        }
    }

    @Test
    fun aStatusCompletesOrFailsItsTask() {
        val succeeded = TaskCompletionSource<Any?>()
        // Status code 0 sets the given value as the task's result. A nonzero code, here 13, fails
        // the task with an ApiException that carries that code.
        AppUtils.getOrientationFromStream(Status(0), "ok", succeeded)
        assertEquals("ok", succeeded.task.result)
        val failed = TaskCompletionSource<Any?>()
        AppUtils.getOrientationFromStream(Status(13), "ok", failed)
        assertEquals(13, (failed.task.exception as ApiException).statusCode)
    }

    @Test
    fun asciiCaseRulesTouchOnlyAsciiLetters() {
        assertTrue(AppUtils.equalsIgnoreCase("Hello", "hELLO"))
        // '@' and '`' differ only in the case bit, but are no letters.
        assertFalse(AppUtils.equalsIgnoreCase("a@", "a`"))
        assertFalse(AppUtils.equalsIgnoreCase("[", "{"))
        // Strings of different lengths compare unequal.
        assertFalse(AppUtils.equalsIgnoreCase("ab", "abc"))
        val lower = "already lower"
        // A string with nothing to change comes back as the same instance.
        assertSame(lower, AppUtils.toLowerAscii(lower))
        // Ä lies outside ASCII, so it keeps its case in both directions.
        assertEquals("Ämixed case", AppUtils.toLowerAscii("ÄMixed CASE"))
        assertEquals("ÄMIXED CASE", AppUtils.toUpperAscii("Ämixed case"))
    }

    @Test
    fun preconditionsFailWithTheirMessages() {
        // Both bounds are inclusive: 10 passes in [0, 10], 11 is too high and -1 is too low.
        AppUtils.checkInRange(10, 0, 10, "count")
        AppUtils.checkNonNegative(0)
        try {
            AppUtils.checkInRange(11, 0, 10, "count")
            fail()
        } catch (e: IllegalArgumentException) {
            assertEquals("count is out of range of [0, 10] (too high)", e.message)
        }
        try {
            AppUtils.checkInRange(-1, 0, 10, "count")
            fail()
        } catch (e: IllegalArgumentException) {
            assertEquals("count is out of range of [0, 10] (too low)", e.message)
        }
        try {
            AppUtils.checkNotNull(null, null)
            fail()
        } catch (e: NullPointerException) {
            // A null message becomes the text null, while checkState with no message leaves the
            // exception's message null.
            assertEquals("null", e.message)
        }
        try {
            AppUtils.checkState(null, false)
            fail()
        } catch (e: IllegalStateException) {
            assertEquals(null, e.message)
        }
    }

    @Test
    fun onlyContentUrisOfTheMediaStoreAreMediaStoreUris() {
        // Only the content scheme with the media authority counts. Another authority, the file
        // scheme or null gives false.
        assertTrue(AppUtils.isMediaStoreUri(Uri.parse("content://media/external/images/media/7")))
        assertFalse(AppUtils.isMediaStoreUri(Uri.parse("content://downloads/7")))
        assertFalse(AppUtils.isMediaStoreUri(Uri.parse("file://media/7")))
        assertFalse(AppUtils.isMediaStoreUri(null))
    }

    @Test
    fun resourceIdsComeFromTheActivityAnimationStyle() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // activityOpenEnterAnimation resolves to a resource id, while textColor gives -1.
        assertTrue(AppUtils.resolveResourceId(context, android.R.attr.activityOpenEnterAnimation) > 0)
        assertEquals(-1, AppUtils.resolveResourceId(context, android.R.attr.textColor))
    }

    @Test
    fun notificationDelegationIsSetUpOnce() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The flag in this preferences file marks delegation as already set up.
        val prefs = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
        AppUtils.initNotificationDelegation(context)
        val notifications = context.getSystemService(NotificationManager::class.java)!!
        // The first call makes the Google Play services package the notification delegate.
        assertEquals("com.google.android.gms", notifications.notificationDelegate)
        assertTrue(prefs.getBoolean("proxy_notification_initialized", false))
        // Once initialized, a second call leaves a changed delegate alone.
        notifications.notificationDelegate = null
        AppUtils.initNotificationDelegation(context)
        assertEquals(null, notifications.notificationDelegate)
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    fun vectorDrawablesParseToDensityIndependentImageVectors() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val parser = context.resources.getXml(android.R.drawable.ic_lock_power_off)
        while (parser.eventType != XmlPullParser.START_TAG) parser.next()
        // The final 7 comes back unchanged as the entry's configFlags.
        val entry = AppUtils.parseVectorDrawable(context.theme, context.resources, parser, 7)
        val vector = entry.imageVector
        assertEquals(7, entry.configFlags)
        // 72 px at density 3 are 24 dp.
        assertEquals(24f, vector.defaultWidth.value, 0.01f)
        assertEquals(24f, vector.viewportWidth, 0.01f)
        assertTrue(vector.root.size > 0)
        // Every child of the root is a path with data, so this drawable parses into paths only.
        assertTrue(vector.root.all { it is VectorPath && it.pathData.isNotEmpty() })
        // Repeated calls return the same instance.
        assertSame(AppUtils.getKeyboardArrowLeft(), AppUtils.getKeyboardArrowLeft())
    }

    @Test
    fun codecsSortSoftwareFirstAndScoresHighestFirst() {
        // By codec class, SoftwareCodec sorts first, String next and MediaCodec last.
        val media = CodecInfo(CodecInfo.Codec(MediaCodec::class.java))
        val software = CodecInfo(CodecInfo.Codec(SoftwareCodec::class.java))
        val other = CodecInfo(CodecInfo.Codec(String::class.java))
        val codecs = mutableListOf(media, other, software)
        @Suppress("UNCHECKED_CAST")
        codecs.sortWith(R.CodecComparator(null, 0) as Comparator<CodecInfo>)
        assertEquals(listOf(software, other, media), codecs)

        val scores = mutableListOf(3, 5, 1)
        @Suppress("UNCHECKED_CAST")
        scores.sortWith(R.CodecComparator(scoring.ScoreProvider { it as Int }, 1) as Comparator<Int>)
        assertEquals(listOf(5, 3, 1), scores)
    }
}
