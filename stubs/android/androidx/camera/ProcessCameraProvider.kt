// Stand-in for CameraX's lifecycle artifact (androidx.camera.lifecycle), which is not served; see
// androidx/camera/Camera.kt.
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

/** The process's camera provider: binds use cases to lifecycle owners. */
class ProcessCameraProvider private constructor() {

    private val bound = LinkedHashMap<UseCase, LifecycleOwner>()

    /** The use cases bound now. */
    val boundUseCases: Set<UseCase>
        get() = bound.keys

    fun isBound(useCase: UseCase) = useCase in bound

    /**
     * Opens the camera that [selector] picks for [useCases] while [owner] lives; the use cases are
     * unbound when it is destroyed. An owner already destroyed binds nothing.
     */
    fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: UseCase): Camera {
        val camera = Camera(selector, useCases.toList())
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return camera
        for (useCase in useCases) {
            bound[useCase] = owner
            useCase.attach(camera)
        }
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                unbind(*useCases)
            }
        })
        return camera
    }

    fun unbind(vararg useCases: UseCase) {
        for (useCase in useCases) {
            if (bound.remove(useCase) != null) useCase.attach(null)
        }
    }

    fun unbindAll() {
        unbind(*bound.keys.toTypedArray())
    }

    companion object {
        private val instance = ProcessCameraProvider()

        /** The provider, ready at once: there is no camera service to connect to. */
        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> = Futures.immediateFuture(instance)
    }
}
