package cz.ixderen.arthur.ui.content.detail

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.category.CategoryChip
import app.support.DetailScreenParams
import app.theme.AppTypography
import app.theme.Dimens
import app.theme.appColors
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.local.CategoryData

/**
 * What the game detail's scaffold hands its content: the space its top bar takes
 * ([headerOffset]), the content's scroll ([headerState]), the game, whether the user's game of it is
 * in progress on this device ([inProgress]) and the screen's stop and refresh.
 */
class DetailScreenLayoutScope(
    val headerOffset: Dp,
    val headerState: ScrollState,
    val gameId: Int,
    val inProgress: State<Boolean>,
    val stop: () -> Unit,
    val refresh: () -> Unit,
)

/** The object's category; an id the app doesn't know shows as "other". */
@Composable
fun CategorySection(categoryId: Int, params: DetailScreenParams) {
    val data = CategoryData.entries.firstOrNull { it.id == categoryId } ?: CategoryData.OTHER
    Row(Modifier.fillMaxWidth().padding(horizontal = Dimens.horizontalPadding), verticalAlignment = Alignment.CenterVertically) {
        CategoryChip(data = data)
        Spacer(Modifier.width(12.dp))
        Text(stringResource(R.string.category), color = appColors.textPrimary, style = AppTypography.body)
    }
}

/** The organizer, then the contact buttons of app.support's section (no website). */
@Composable
fun ContactSection(organizer: String?, email: String?, phone: String?) {
    if (!organizer.isNullOrBlank()) {
        Text(organizer, Modifier.fillMaxWidth().padding(horizontal = Dimens.horizontalPadding, vertical = 8.dp), color = appColors.textSecondary, style = AppTypography.caption)
    }
    app.support.ContactSection(phone = phone, mail = email, website = null)
}
