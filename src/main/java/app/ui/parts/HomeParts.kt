@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.parts

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.common.util.AppUtils
import app.panel.PanelState

/** Hears the home tab's page tab that was tapped. */
typealias TabsHandler = (Int) -> Unit

/** Reruns AppUtils.AnimatedPanel when its restart scope is invalidated. */
class AnimatedPanelRestart(private val modifier: Modifier, private val panelState: PanelState, private val visible: Boolean, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedArg: Int) =
        AppUtils.AnimatedPanel(modifier, panelState, visible, composer, updateChangedFlags(changed or 1))
}
