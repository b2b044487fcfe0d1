package app.quest

import cz.ixderen.argame.ui.content.description.MainDescriptionActivity

/**
 * The answer to the intro's start request: the intro counts as seen and the game goes on to the
 * map.
 */
class DescriptionCallback(private val activity: MainDescriptionActivity) : (String?) -> Unit {

    override fun invoke(message: String?) {
        val viewModel = activity.viewModel()
        viewModel.savedState?.let {
            it.descriptionSeen = true
            viewModel.saveState(it)
        }
        activity.openMap()
        activity.finish()
    }
}
