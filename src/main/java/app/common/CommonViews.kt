package app.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.appColors
import coil.compose.AsyncImage
import cz.ixderen.arthur.R

/** A round 40 dp picture of a person; the blank avatar while [url] is missing or loading. */
@Composable
fun Avatar(modifier: Modifier = Modifier, url: String?) {
    val blank = painterResource(R.drawable.avatar_blank)
    AsyncImage(
        url, null,
        modifier.size(40.dp).clip(CircleShape).background(appColors.foregroundAvatar),
        placeholder = blank, error = blank, fallback = blank,
        contentScale = ContentScale.Crop
    )
}

/** The thin line between sections of a screen. */
@Composable
fun SectionDivider() = HorizontalDivider(color = appColors.backgroundDivider)
