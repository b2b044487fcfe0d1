package app.resultutil

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.ExecutionException

/**
 * Counts the ends of [count] tasks (AppUtils.whenAllTasks registers it for success, failure and
 * cancellation) and, once all have ended, completes [task]: failed when any task failed, else
 * canceled when any was canceled, else successful with null.
 */
class WhenAllListener(private val count: Int) : OnSuccessListener<Any?>, OnFailureListener, OnCanceledListener {
    private val cancellation = CancellationTokenSource()
    private val source = TaskCompletionSource<Void?>(cancellation.token)
    private var ended = 0
    private var failed = 0
    private var canceled = false
    private var lastFailure: Exception? = null

    val task: Task<Void?> get() = source.task

    override fun onSuccess(result: Any?) = end()

    override fun onFailure(e: Exception) {
        synchronized(this) {
            failed++
            lastFailure = e
        }
        end()
    }

    override fun onCanceled() {
        synchronized(this) { canceled = true }
        end()
    }

    private fun end() {
        synchronized(this) {
            if (++ended != count) return
            if (failed != 0) {
                source.setException(ExecutionException("$failed out of $count underlying tasks failed", lastFailure))
            } else if (canceled) {
                cancellation.cancel()
            } else {
                source.setResult(null)
            }
        }
    }
}
