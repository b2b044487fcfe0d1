/*
 * Checks two navigation helpers without Robolectric. The NavArgumentConfig presets are checked by
 * building arguments with navArgument and reading each one's type, default and nullability.
 * LogoutSignalCoroutine is checked by watching whether it puts a snackbar on a SnackbarHostState.
 */
package app.navigation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavType
import androidx.navigation.navArgument
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class NavigationHelpersTest {

    @Test
    fun routeArgumentsGetTheirKindsTypeDefaultAndNullability() {
        val id = navArgument("id", NavArgumentConfig.intMinusOneArgB).argument
        assertEquals(NavType.IntType, id.type)
        assertEquals(-1, id.defaultValue)
        assertFalse(id.isNullable)
        assertEquals(0, navArgument("page", NavArgumentConfig.zeroIntArg).argument.defaultValue)
        val flag = navArgument("flag", NavArgumentConfig.booleanFalseArg).argument
        assertEquals(NavType.BoolType to false, flag.type to flag.defaultValue)
        val zoom = navArgument("zoom", NavArgumentConfig.floatZeroArg).argument
        assertEquals(NavType.FloatType to 0f, zoom.type to zoom.defaultValue)
        val name = navArgument("name", NavArgumentConfig.nullableStringArgC).argument
        assertEquals(NavType.StringType, name.type)
        assertTrue(name.isNullable)
        assertNull(name.defaultValue)
    }

    @Test
    fun logoutIsAnnouncedOnlyWhenCheckedAndTheSessionIsGone() = runBlocking {
        val host = SnackbarHostState()
        // Neither call shows anything: the first is checked but its session state is still true,
        // and the second is unchecked. Both return without suspending, or the test would stop
        // here.
        LogoutSignalCoroutine(true, host, mutableStateOf(true)).invoke(this)
        LogoutSignalCoroutine(false, host, mutableStateOf(false)).invoke(this)
        assertNull(host.currentSnackbarData)

        // UNDISPATCHED runs the call at once, up to where showing the snackbar suspends, so the
        // message is already up when the assert runs.
        val shown = launch(start = CoroutineStart.UNDISPATCHED) {
            LogoutSignalCoroutine(true, host, mutableStateOf(false)).invoke(this)
        }
        yield()
        assertEquals("Byli jste odhlášeni", host.currentSnackbarData?.visuals?.message)
        // Dismissing resumes the suspended call, so join can return.
        host.currentSnackbarData?.dismiss()
        shown.join()
    }
}
