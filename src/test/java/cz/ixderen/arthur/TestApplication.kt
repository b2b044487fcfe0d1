package cz.ixderen.arthur

import android.app.Application
import org.robolectric.TestLifecycleApplication
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Method

/**
 * The application the tests run under. After each test it runs what the test left queued on the
 * main looper: state written outside composition is handed to Compose's snapshot manager there,
 * and a hand-over dropped by the looper's reset would stall every later Compose test.
 */
class TestApplication : Application(), TestLifecycleApplication {
    override fun beforeTest(method: Method) {}

    override fun prepareTest(test: Any) {}

    override fun afterTest(method: Method) = ShadowLooper.idleMainLooper()
}
