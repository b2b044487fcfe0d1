package cz.ixderen.arthur

import android.content.pm.PackageManager
import app.player.GamePlayer
import org.robolectric.TestLifecycleApplication
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Method

/**
 * The application the tests run under: the app's own ArthurApplication, started as the manifest
 * names it, with test hooks. After each test it runs what the test left queued on the main looper
 * (state written outside composition is handed to Compose's snapshot manager there, and a
 * hand-over dropped by the looper's reset would stall every later Compose test), then drops the
 * game's process-wide narration player, which the next test's application builds anew. Before the
 * app starts it gives the process a default uncaught-exception handler, as Android's runtime does:
 * Crashlytics hands each crash on to that handler and, with none, exits the test JVM. It names the
 * process and starts the manifest's content providers before the app, as Android does.
 */
class TestApplication : ArthurApplication(), TestLifecycleApplication {
    override fun onCreate() {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, error ->
                System.err.print("Exception in thread \"" + thread.name + "\" ")
                error.printStackTrace()
            }
        }
        // Android names the process after the package where the manifest names none; Robolectric
        // gives that name to its package manager's copy of the app's info, a copy apart from this
        // once the application has meta-data of its own (facebook-core's settings).
        if (applicationInfo.processName == null) applicationInfo.processName = packageName
        // Android's runtime starts the manifest's content providers as the process starts (so
        // facebook-core's init provider starts the SDK); Robolectric starts one when it is first asked for.
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .forEach { contentResolver.acquireContentProviderClient(it.authority)?.close() }
        super.onCreate()
    }

    override fun beforeTest(method: Method) {}

    override fun prepareTest(test: Any) {}

    override fun afterTest(method: Method) {
        ShadowLooper.idleMainLooper()
        // The game's narration player is process-wide; the next test's application builds its own.
        GamePlayer.player = null
        GamePlayer.sessionHolder = null
        GamePlayer.audioManager = null
    }
}
