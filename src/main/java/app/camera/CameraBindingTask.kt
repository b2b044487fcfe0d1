package app.camera

import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture

/**
 * Binds the back camera's preview to [previewView] for [lifecycleOwner] once [cameraProvider], the
 * process camera provider's future, is done: the AR camera view's preview. [kind] is the one its
 * caller (app.ar.CameraStarter) passes.
 */
class CameraBindingTask(
    private val cameraProvider: ListenableFuture<*>,
    private val lifecycleOwner: LifecycleOwner,
    private val previewView: PreviewView,
    private val kind: Int,
) : Runnable {
    override fun run() {
        val provider = cameraProvider.get() as ProcessCameraProvider
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(previewView.surfaceProvider)
        // Unbinding first keeps a repeated start from leaving an earlier preview bound.
        provider.unbindAll()
        provider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview)
    }
}
