package app.feed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.Typography
import coil.compose.AsyncImage
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.local.Data

// The pieces of an announcement (AnnouncementItem) that the compiled build drew through its rich
// text, gallery and reaction components.

/** The announcement's HTML body as styled text. */
@Composable
fun HtmlText(html: String) =
    Text(AnnotatedString.fromHtml(html), color = AppTheme.current.textDark, style = Typography.body)

/** The announcement's pictures, one under the other. */
@Composable
fun ImageGallery(modifier: Modifier, images: List<String>) = images.forEach { url ->
    AsyncImage(url, null, modifier.fillMaxWidth().height(220.dp).padding(top = 12.dp).clip(RoundedCornerShape(16.dp)), contentScale = ContentScale.Crop)
}

/**
 * Likes and comments: tapping the likes asks [onLike] to flip the like of item [id] (the tap is
 * off while [likeData] loads); tapping the comments calls [onComment].
 */
@Composable
fun LikeCommentRow(
    id: Int,
    isLiked: Boolean,
    likes: Int,
    comments: Int,
    onLike: (Int, Boolean) -> Unit,
    likeData: Data<*>,
    onComment: () -> Unit,
) = Row(Modifier.fillMaxWidth().padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
    Text(
        stringResource(if (isLiked) R.string.announcement_liked else R.string.announcement_like, likes),
        Modifier.clickable(enabled = !likeData.isLoading()) { onLike(id, !isLiked) },
        color = if (isLiked) AppTheme.current.primary else AppTheme.current.textDark, style = Typography.label
    )
    Spacer(Modifier.width(24.dp))
    Text(
        stringResource(R.string.announcement_comments, comments), Modifier.clickable(onClick = onComment),
        color = AppTheme.current.textDark, style = Typography.label
    )
}
