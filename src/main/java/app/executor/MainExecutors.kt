// Maps the compiled build's app.executor.MainExecutors, androidx.core's ContextCompat main-thread
// executor, onto the library's public API.
package app.executor

import android.content.Context
import androidx.core.content.ContextCompat
import java.util.concurrent.Executor

object MainExecutors {
    /** ContextCompat.getMainExecutor(context) */
    @JvmStatic
    fun getMainExecutor(context: Context): Executor = ContextCompat.getMainExecutor(context)
}
