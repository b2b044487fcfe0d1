package dialogcontent

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.compose.runComposable
import cz.ixderen.arthur.R

/**
 * Written from its caller (com.bumptech.glide.c.d): the photo picker's sheet content (kind 4), its
 * two choices: the device's photos ([first]) and the camera ([second]).
 */
class PickerDialogContent(private val first: () -> Unit, private val kind: Int, private val second: () -> Unit) :
    (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = runComposable(composer, 0) {
        TextButton(onClick = first) { Text(stringResource(R.string.photo_picker_gallery)) }
        TextButton(onClick = second) { Text(stringResource(R.string.photo_picker_camera)) }
    }
}
