/*
 * Stores nine values and, when invoked with a p_2 and an Int, passes them in constructor order to
 * AppHelpers.showProfileContent, followed by the composer and a value that q_2.W derives from a
 * fixed constant.
 */
package profile.avatar

import E0.p_2
import E0.q_2
import V3.B_2
import cz.ixderen.arthur.data.model.local.Data
import app.dispatch.ReferenceDispatcher
import java.io.File
import kotlin.jvm.internal.Lambda
import app.util2.AppHelpers
import app.util2.showProfileContent

class ProfileScreenLambda(
    private val repository: B_2,
    private val onSelectAvatar: Data<*>,
    private val onSelectPlate: Function0<Unit>,
    private val mainContent: ReferenceDispatcher,
    private val bottomContent: Data<*>,
    private val topContent: ReferenceDispatcher,
    private val isTablet: File,
    private val isKeyboardOpen: Data<*>,
    private val uiState: Data<*>,
    changedFlags: Int,
    private val mode: Int
) : Lambda<Unit>(2), (p_2, Int) -> Unit {

    override fun invoke(composer: p_2, changed: Int) {
        // Both values of mode lead to the identical call with identical arguments; changed and
        // changedFlags are never read.
        if (mode == 0) {
            val i = q_2.W(153125321)
            AppHelpers.showProfileContent(repository, onSelectAvatar, onSelectPlate, mainContent, bottomContent, topContent, isTablet, isKeyboardOpen, uiState, composer, i)
        } else {
            val i = q_2.W(153125321)
            AppHelpers.showProfileContent(repository, onSelectAvatar, onSelectPlate, mainContent, bottomContent, topContent, isTablet, isKeyboardOpen, uiState, composer, i)
        }
    }
}
