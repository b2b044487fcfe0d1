package app.resultutil

import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import java.util.concurrent.CountDownLatch

/**
 * Opens [latch] when the task it is registered on ends, whichever way: AppUtils.awaitTaskWithTimeout
 * and awaitTaskOrTimeout block on it.
 */
class AwaitListener : OnSuccessListener<Any?>, OnFailureListener, OnCanceledListener {
    val latch = CountDownLatch(1)

    override fun onSuccess(result: Any?) = latch.countDown()

    override fun onFailure(e: Exception) = latch.countDown()

    override fun onCanceled() = latch.countDown()
}
