// Stand-in for CameraX's view artifact (androidx.camera.view), which is not served; see
// androidx/camera/Camera.kt.
package androidx.camera.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.core.Preview

/** The view a camera preview shows in; [streamingPreview] is the preview it serves now. */
class PreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var streamingPreview: Preview? = null
        private set

    val surfaceProvider = Preview.SurfaceProvider { preview -> streamingPreview = preview }
}
