package cz.ixderen.argame.ui.content.defined

import android.os.Bundle
import androidx.core.view.updatePadding
import cz.ixderen.argame.R
import cz.ixderen.argame.ui.views.TopBarView
import databinding.DefinedPanelBinding
import extensions.loadImage
import extensions.setTextOrHide
import insets.ModifierNode
import app.devconfig.ActivityComponentBase
import app.devconfig.DeveloperConfigViewModel
import windowinsets.InsetsSnapshot

class DefinedPanelActivity : ActivityComponentBase<DeveloperConfigViewModel, DefinedPanelBinding>(DeveloperConfigViewModel::class, 0) {

    override fun onApplyInsets(systemInsets: ModifierNode, imeInsets: ModifierNode, original: InsetsSnapshot) {
        with(binding().nestedScrollView) {
            // Only top and bottom follow the system bars; left and right keep the layout's own
            // padding.
            updatePadding(left = paddingLeft, top = systemInsets.top, right = paddingRight, bottom = systemInsets.bottom)
        }
    }

    override fun getTopBar(): TopBarView {
        return binding().topBar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val panel = gamePanel
        // A missing panel or text passes an empty string, never null, to setTextOrHide.
        setTextOrHide(binding().content, panel?.content1 ?: "")
        setTextOrHide(binding().content2, gamePanel?.content2 ?: "")
        loadImage(binding().image1, viewModel().resolveFilePath(gamePanel?.media1Url))
        loadImage(binding().image2, viewModel().resolveFilePath(gamePanel?.media2Url))
        binding().title.setText(gamePanel?.media1Source)
        binding().subtitle.setText(gamePanel?.media2Source)
        // lastGame is nullable; only an explicit true shows the OK label, while null or false
        // shows the continue label.
        binding().button.setText(if (gamePanel?.lastGame == true) R.string.dialog_ok else R.string.panel_continue)
    }

}
