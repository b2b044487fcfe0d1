package app.quest

import cz.ixderen.argame.data.model.response.GameActivityResponse
import cz.ixderen.argame.ui.content.description.MainDescriptionActivity

/**
 * The answer to the intro's start request: the intro counts as seen and the game goes on to the
 * map.
 */
class DescriptionCallback(private val activity: MainDescriptionActivity) : (GameActivityResponse?) -> Unit {

    override fun invoke(response: GameActivityResponse?) {
        val viewModel = activity.viewModel()
        viewModel.savedState?.let {
            it.descriptionSeen = true
            viewModel.saveState(it)
        }
        activity.openMap()
        activity.finish()
    }
}
