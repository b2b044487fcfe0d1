package app.support

import android.content.Context
import android.content.Intent
import app.share.BitmapLoader
import app.share.ShareImageWriter
import app.util.showMessage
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
     * dispatcher. If either step returns null, the failure message is shown and no chooser opens.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val bitmap =
            withContext(Dispatchers.IO) { BitmapLoader.load(context, imageUrl) }
        if (bitmap == null) {
            scope.showMessage(context.getString(R.string.share_image_failed))
            return
        }
        val uri = withContext(Dispatchers.IO) { ShareImageWriter.write(context, bitmap, caption) }
        if (uri == null) {
            scope.showMessage(context.getString(R.string.share_image_failed))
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
