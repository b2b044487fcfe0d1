package dataeffects

import com.bumptech.glide.c.PhotoPicker

/** The photos screen's add button: opens the photo picker. */
class LauncherLambda(private val picker: PhotoPicker, private val kind: Int) : () -> Unit {
    override fun invoke() = picker.show()
}
