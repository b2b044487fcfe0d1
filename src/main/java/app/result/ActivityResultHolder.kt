package app.result

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher

/** The camera's launcher, which takes the photo into the file at a uri (the compiled build's made-up name). */
typealias ActivityResultHolder = ActivityResultLauncher<Uri>
