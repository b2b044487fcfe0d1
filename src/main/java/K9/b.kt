package K9

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.bumptech.glide.ComposeUiUtils
import cz.ixderen.arthur.data.model.local.Data

/**
 * The compiled build's restart lambda K9.b in the form that ComposeUiUtils.showGalleryItem sets: it
 * composes the comment field again with its arguments.
 */
class b(
    private val modifier: Modifier,
    private val data: Data<*>,
    private val onAction: O0.s_2,
    private val text: String,
    private val onTextChange: (Any?) -> Any?,
    private val changed: Int,
) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, ignored: Int): Any? {
        ComposeUiUtils.showGalleryItem(modifier, data, onAction, text, onTextChange, composer, E0.q_2.W(changed or 1))
        return Unit
    }

    companion object {
        /** Kind 2: app.resultutil.AppScreens' missing-profile-data form, composed again with its arguments. */
        operator fun invoke(
            navController: V3.B_2, user: cz.ixderen.arthur.data.model.oldv2app.UserMeV2, keyboard: A0.k_2, contentPadding: n0.S_2,
            data: Data<*>, changed: Int, kind: Int,
        ): (Composer, Int) -> Any? = { composer, _ ->
            app.resultutil.AppScreens.userProfileForm(navController, user, keyboard, contentPadding, data, composer, E0.q_2.W(changed or 1))
        }
    }
}
