package app.users

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.Avatar
import app.profile.ui.ProfileUiHelpers
import app.theme.AppSpacing
import app.theme.AppTheme
import app.theme.Typography
import cz.ixderen.arthur.data.model.UserFromFollow
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.response.ProfileResponse

/**
 * A row of a follower list: [user]'s avatar and name, which open the profile, and the follow
 * button of [followStatus] (Follow, Following, or Requested while the user has still to accept),
 * a spinner while [followStateK], its request, loads.
 */
@Composable
fun FollowerItem(user: UserFromFollow, onFollowClick: () -> Unit, followStateK: Data<*>, followStatus: String, onAvatarImageClick: () -> Unit) {
    // Once a follow or unfollow is answered, the answer's status is the row's.
    val status = (followStateK.value as? ProfileResponse)?.followStatus?.takeIf { followStateK.isSuccess() } ?: followStatus
    Row(Modifier.fillMaxWidth().padding(horizontal = AppSpacing.screenHorizontal, vertical = AppSpacing.small), verticalAlignment = Alignment.CenterVertically) {
        Avatar(Modifier.clickable(onClick = onAvatarImageClick), user.profileImageUrl)
        Spacer(Modifier.width(AppSpacing.small))
        Text(user.fullName, Modifier.weight(1f).clickable(onClick = onAvatarImageClick), AppTheme.current.textDark, style = Typography.body)
        Box(contentAlignment = Alignment.Center) {
            when {
                followStateK.isLoading() -> CircularProgressIndicator(Modifier.size(24.dp))
                status == "yes" -> ProfileUiHelpers.renderActionButton(onClick = onFollowClick)
                status == "pending" -> ProfileUiHelpers.renderSectionHeader(Modifier.clickable(onClick = onFollowClick))
                else -> ProfileUiHelpers.renderSubmitButton(onClick = onFollowClick)
            }
        }
    }
}
