@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalMaterialApi::class)

package app.dispatch

import android.app.Activity
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.mutableStateOf
import androidx.core.view.WindowInsetsControllerCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The branches of the app's multi-purpose callbacks in app/dispatch. */
@RunWith(RobolectricTestRunner::class)
class DispatchTest {
    // The indicator's animations are not followed here.
    private val idleScope = CoroutineScope(Job().apply { cancel() })

    @Test
    fun controlCallbacksActOnTheirTargets() {
        // Kind 5 hands the callback the inverse of the value.
        val received = mutableListOf<Boolean>()
        ControlCallbackLambda({ it: Boolean -> received += it }, true, 5).invoke()
        assertEquals(listOf(false), received)

        // Kind 3 enables or disables a back callback, which the dispatcher then honours.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var backs = 0
        val callback = object : OnBackPressedCallback(true) { override fun handleOnBackPressed() { backs++ } }
        activity.onBackPressedDispatcher.addCallback(callback)
        ControlCallbackLambda(callback, false, 3).invoke()
        assertFalse(activity.onBackPressedDispatcher.hasEnabledCallbacks())
        ControlCallbackLambda(callback, true, 3).invoke()
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, backs)

        // Kind 2 sets light status bar icons on the view's window.
        val view = View(activity).also { activity.setContentView(it) }
        ControlCallbackLambda(view, true, 2).invoke()
        assertTrue(WindowInsetsControllerCompat((view.context as Activity).window, view).isAppearanceLightStatusBars)
        ControlCallbackLambda(view, false, 2).invoke()
        assertFalse(WindowInsetsControllerCompat(activity.window, view).isAppearanceLightStatusBars)
    }

    @Test
    fun pullRefreshIndicatorRisesWhenRefreshingOrPastHalfway() {
        val state = PullRefreshState(idleScope, mutableStateOf({}), 0f, 100f)
        assertFalse(ControlCallbackLambda(false, state, 0).invoke() as Boolean)
        assertTrue(ControlCallbackLambda(true, state, 0).invoke() as Boolean)
    }

    @Test
    fun releasingAPullRefreshesOnlyPastTheThreshold() {
        var refreshes = 0
        val state = PullRefreshState(idleScope, mutableStateOf({ refreshes++ }), 0f, 100f)
        val release = PairDispatcher(1, state, PullRefreshState::class.java, "onRelease", "onRelease(F)F", 0, 0)
        state.onPull(100f)
        // Half the pull counts, so 100 px stays short of the threshold; the fling is consumed.
        assertEquals(800f, release.invoke(800f, null))
        assertEquals(0, refreshes)
        state.onPull(400f)
        release.invoke(0f, null)
        assertEquals(1, refreshes)
        // With nothing pulled no velocity is consumed.
        assertEquals(0f, release.invoke(800f, null))
    }
}
