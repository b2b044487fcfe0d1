package app.home5

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import cz.ixderen.arthur.R

/** Placeholder content shown inside a photo slot. */
val PhotoPlaceholderContent: @Composable BoxScope.() -> Unit = {
    Icon(
        painterResource(R.drawable.avatar_blank),
        null,
        Modifier
            .size(72.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(AppTheme.current.backgroundGray, RoundedCornerShape(12.dp))
            .padding(16.dp),
        AppTheme.current.onSurface
    )
}
