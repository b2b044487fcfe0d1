// Stand-in for CameraX (androidx.camera core, lifecycle and view), which is not served: the camera
// is a device. Only what the app calls: a provider that binds use cases to a lifecycle owner with
// a camera selector and unbinds them when the owner is destroyed, a preview use case that hands
// itself to its surface provider while bound, and a preview view that provides that surface. No
// frames are captured or drawn.
package androidx.camera.core

/** Which camera to open, by lens facing. */
class CameraSelector private constructor(val lensFacing: Int) {
    companion object {
        const val LENS_FACING_FRONT = 0
        const val LENS_FACING_BACK = 1

        @JvmField
        val DEFAULT_BACK_CAMERA = CameraSelector(LENS_FACING_BACK)

        @JvmField
        val DEFAULT_FRONT_CAMERA = CameraSelector(LENS_FACING_FRONT)
    }
}

/** A use case bound to a camera. */
abstract class UseCase {
    /** The camera this use case is bound to, or null while unbound. */
    var camera: Camera? = null
        internal set

    internal open fun onBound() {}
    internal open fun onUnbound() {}

    /** Marks this use case bound to [camera] or unbound (null). */
    fun attach(camera: Camera?) {
        this.camera = camera
        if (camera != null) onBound() else onUnbound()
    }
}

/** A camera opened for the use cases bound to it. */
class Camera(val cameraSelector: CameraSelector, val useCases: List<UseCase>)

/** Streams the camera's frames to a surface that a [SurfaceProvider] gives. */
class Preview private constructor() : UseCase() {

    fun interface SurfaceProvider {
        /** Called when the bound preview needs a surface; null when it no longer does. */
        fun onSurfaceRequested(preview: Preview?)
    }

    var surfaceProvider: SurfaceProvider? = null
        private set

    fun setSurfaceProvider(provider: SurfaceProvider?) {
        surfaceProvider?.onSurfaceRequested(null)
        surfaceProvider = provider
        if (camera != null) provider?.onSurfaceRequested(this)
    }

    override fun onBound() {
        surfaceProvider?.onSurfaceRequested(this)
    }

    override fun onUnbound() {
        surfaceProvider?.onSurfaceRequested(null)
    }

    class Builder {
        fun build() = Preview()
    }
}
