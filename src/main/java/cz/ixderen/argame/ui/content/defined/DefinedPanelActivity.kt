/*
 * Shows one game panel from the inherited gamePanel: two text blocks, two images loaded from paths
 * the view model resolves, a title and subtitle taken from the media source fields, and a confirm
 * button labelled by whether the panel ends the game. Only window insets and onCreate are handled
 * here.
 */
package cz.ixderen.argame.ui.content.defined

import android.os.Bundle
import androidx.core.view.updatePadding
import cz.ixderen.argame.R
import cz.ixderen.argame.ui.views.TopBarView
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import app.adapters.loadImage
import app.adapters.setTextOrHide
import app.binding.DefinedPanelBindingBase
import app.devconfig.ActivityComponentBase
import app.devconfig.DeveloperConfigViewModel

class DefinedPanelActivity : ActivityComponentBase<DeveloperConfigViewModel, DefinedPanelBindingBase>(DeveloperConfigViewModel::class, 0) {

    override fun onApplyInsets(systemInsets: Insets, imeInsets: Insets, original: WindowInsetsCompat) {
        with(binding().scrollView) {
            // Keeps the scroll view's own left and right padding and replaces top and bottom with
            // the system bar insets, so content scrolls clear of the status and navigation bars.
            updatePadding(left = paddingLeft, top = systemInsets.top, right = paddingRight, bottom = systemInsets.bottom)
        }
    }

    override fun getTopBar(): TopBarView {
        return binding().topBar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val panel = gamePanel
        binding().content.setTextOrHide(panel?.content1 ?: "")
        binding().content2.setTextOrHide(gamePanel?.content2 ?: "")
        binding().image1.loadImage(viewModel().resolveFilePath(gamePanel?.media1Url))
        binding().image2.loadImage(viewModel().resolveFilePath(gamePanel?.media2Url))
        binding().title.setText(gamePanel?.media1Source)
        binding().subtitle.setText(gamePanel?.media2Source)
        // Only lastGame == true picks dialog_ok; false, null or a missing panel all give
        // panel_continue.
        binding().confirmButton.setText(if (gamePanel?.lastGame == true) R.string.dialog_ok else R.string.panel_continue)
    }

}
