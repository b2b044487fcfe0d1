/*
 * Opens the place in an external map app through a geo: intent and shows a toast when starting the
 * activity fails.
 */
package app.place.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.response.PlaceDetailResponse
import java.util.Locale

class OpenMapAction(
    private val detail: PlaceDetailResponse.PlaceDetail,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        try {
            val locale = Locale.ENGLISH
            // The name is percent-encoded for &, #, ( and ) so the label in parentheses stays
            // intact; for example, A&B (old) becomes A%26B %28old%29.
            val uri = "geo:${detail.latitude},${detail.longitude}?q=${detail.latitude},${detail.longitude}(${detail.name?.replace("&", "%26")?.replace("#", "%23")?.replace("(", "%28")?.replace(")", "%29")})"
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
        } catch (e: Exception) {
            // This also covers the case where no installed app handles the geo intent; the stack
            // trace is printed as well.
            Toast.makeText(context, context.getString(R.string.missing_map_app), Toast.LENGTH_LONG).show()
            e.printStackTrace()
        }
    }
}
