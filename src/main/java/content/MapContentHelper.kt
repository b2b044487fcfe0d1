package content

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.common.Avatar
import app.compose.runComposable
import profile.avatar.AvatarFieldLambda
import java.io.File

/** The avatar field of a form, in compiled form (its restart block is profile.avatar's AvatarFieldLambda). */
object MapContentHelper {
    /**
     * A round avatar, [scale] times 64 dp: [file] once it holds a picked photo, else the picture at
     * [fileName]; a tap, while [enabled], hands [file] to [callback], which fills it.
     */
    fun AvatarField(fileName: String, file: File, callback: (File) -> Unit, scale: Float, enabled: Boolean, composer: Composer, changed: Int) {
        composer.startRestartGroup(1609380347)
        runComposable(composer, 0) {
            val url = if (file.exists()) file.toURI().toString() else fileName
            Avatar(Modifier.size((64 * scale).dp).clip(CircleShape).clickable(enabled) { callback(file) }, url)
        }
        composer.endRestartGroup()?.updateScope(AvatarFieldLambda(fileName, file, callback, scale, enabled, changed))
    }
}
