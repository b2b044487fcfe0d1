package app.support

import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.share.loadBitmap
import app.share.writeShareImage
import cz.ixderen.arthur.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShareImageCoroutine(
    private val context: Context,
    private val imageUrl: String,
    private val caption: String,
) {
    /**
     * Loading and writing run on the IO dispatcher, and the chooser starts on the caller's
     * dispatcher. If either step returns null, the failure message is shown as a toast and no chooser opens.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val bitmap =
            withContext(Dispatchers.IO) { loadBitmap(context, imageUrl) }
        if (bitmap == null) {
            Toast.makeText(context, context.getString(R.string.share_image_failed), Toast.LENGTH_SHORT).show()
            return
        }
        val uri = withContext(Dispatchers.IO) { writeShareImage(context, bitmap, caption) }
        if (uri == null) {
            Toast.makeText(context, context.getString(R.string.share_image_failed), Toast.LENGTH_SHORT).show()
            return
        }

        context.startActivity(
            Intent.createChooser(
                Intent(Intent.ACTION_SEND).apply {
                    type = "image/png"
                    // The receiving app can read the content URI only with this grant.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    putExtra(Intent.EXTRA_STREAM, uri)
                },
                context.getString(R.string.share_image_title),
            ),
        )
    }
}
