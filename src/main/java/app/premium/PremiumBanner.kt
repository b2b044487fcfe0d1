package app.premium

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.theme.AppSpacing

/**
 * The call to action under a premium item of a home list: a button with the item's text that
 * opens its link. Other items, and premium ones without a text or link, show nothing.
 */
@Composable
fun PremiumBanner(modifier: Modifier?, isPremium: Boolean?, buttonText: String?, link: String?) {
    if (isPremium != true || buttonText == null || link == null) return
    val context = LocalContext.current
    Button(
        onClick = { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) },
        modifier = (modifier ?: Modifier).fillMaxWidth().padding(horizontal = AppSpacing.horizontal),
    ) {
        Text(buttonText)
    }
}
