/*
 * Fills the game-ended screen from a game-result response. The character image goes into the logo
 * and the email-form avatar, the message goes into the title, and each shown user gets a
 * PlayerInfoView in the info container. Whether a group config exists for the game id decides
 * between a single-player view and a numbered list of all players.
 */
package app.ui.base2

import android.view.View
import app.binding.common.CommonBindingAdapters
import app.binding.EmailFormBindingBase
import app.player2.PlayerInfoView
import app.util.dpToPx
import cz.ixderen.argame.data.GameFilesHelper
import cz.ixderen.argame.data.model.response.GameResultResponse
import cz.ixderen.argame.ui.content.end.GameEndedActivity

class GameResultsBinder(private val activity: GameEndedActivity) : (GameResultResponse?) -> Unit {
    override fun invoke(response: GameResultResponse?) {
        // The image is loaded only when both the response and characterUrl are non-null. The same
        // URL feeds the email sheet avatar, which casts the sheet's views to EmailFormBindingBase
        // and throws if they are another type.
        if (response != null) {
            val logoUrl = response.characterUrl
            if (logoUrl != null) {
                val binding = activity.binding()
                CommonBindingAdapters.loadImage(binding.logoImage, logoUrl)
                val avatar = (activity.binding().emailSheet.getViews() as EmailFormBindingBase).avatar
                CommonBindingAdapters.loadImage(avatar, logoUrl)
            }
        }
        if (response != null) {
            val message = response.message
            if (message != null) {
                val binding = activity.binding()
                binding.titleText.text = message
            }
        }
        val helper = activity.viewModel.gameFilesHelper
        // The group config is read even when the response is null. Its presence picks the layout
        // below.
        val groupConfig = helper.getGroupConfig(activity.viewModel.gameId)
        if (response != null) {
            val ls = response.users
            if (ls != null) {
                // Without a group config, only the first user is shown, with a start–end time pair
                // formatted as HH:mm. Later users are ignored, and an empty list adds no view.
                if (groupConfig == null) {
                    val last = ls.firstOrNull()
                    if (last != null) {
                        val infoView = activity.binding()
                        PlayerInfoView(activity).apply {
                            val time = activity.getString(2131886481, last.startTime.toString("HH:mm"), last.endTime.toString("HH:mm"))
                            bindPlayer(last.userName, last.profileImageUrl, time, last.totalAnswers, last.correctAnswers, last.totalTimeFormatted)
                            infoView.infoContainer.addView(this)
                        }
                    }
                } else {
                    // In the group layout, the footer and card become visible before the loop, so
                    // they show even for an empty user list.
                    val playersTitle = activity.binding().footerText
                    playersTitle.visibility = View.VISIBLE
                    val matchInfo = activity.binding().card
                    matchInfo.visibility = View.VISIBLE
                    for ((index, user) in ls.withIndex()) {
                        val binding = activity.binding()
                        PlayerInfoView(activity).apply {
                            // Positions are 1-based: the user at index 0 is shown as position 1,
                            // and the one at index 2 as position 3.
                            val position = activity.getString(2131886480, index + 1)
                            bindPlayer(user.userName, user.profileImageUrl, position, user.totalAnswers, user.correctAnswers, user.totalTimeFormatted)
                            // Every player after the first gets a gap above it
                            val paddingTop = if (index != 0) 15.dpToPx else 0.dpToPx
                            val paddingBottom: Int = 0.dpToPx
                            setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom)
                            // Views are appended in list order, so the container shows users in
                            // the order the response lists them.
                            binding.infoContainer.addView(this)
                        }
                    }
                }
            }
        }
    }
}
