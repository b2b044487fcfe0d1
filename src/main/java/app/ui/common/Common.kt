package app.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.common.Avatar
import app.ui.input.ImagePicker
import java.io.File

@Composable
fun Gap(modifier: Modifier) = Spacer(modifier)

/** The round picture: the picked [file] once it exists, else [imageUrl]; [editable] lets a tap pick another. */
@Composable
fun ProfileAvatar(imageUrl: String?, file: File, imagePicker: ImagePicker, size: Int, editable: Boolean) {
    val url = if (file.exists()) file.toURI().toString() else imageUrl
    Avatar(Modifier.size(size.dp).clip(CircleShape).clickable(enabled = editable, onClick = imagePicker.pick), url)
}
