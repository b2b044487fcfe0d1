/*
 * Shows a description panel. It first insists that the inherited gamePanel has kind
 * description_panel, then copies the panel's texts and media fields into DescriptionViewModel
 * holders. It then marks the panel visited and, if the panel carries definedPanelsBefore, launches
 * mapResultLauncher with them.
 */
package cz.ixderen.argame.ui.content.description

import android.os.Bundle
import app.util.dpToPx
import androidx.core.view.updatePadding
import cz.ixderen.argame.ui.views.TopBarView
import app.binding.DescriptionBinding
import androidx.core.graphics.Insets
import app.devconfig.ActivityComponentBase
import app.quest.DescriptionViewModel
import app.quest.ScreenTexts
import androidx.core.view.WindowInsetsCompat

class DescriptionActivity : ActivityComponentBase<DescriptionViewModel, DescriptionBinding>(DescriptionViewModel::class, 1) {

    override fun onApplyInsets(systemInsets: Insets, imeInsets: Insets, original: WindowInsetsCompat) {
        with(binding().container) {
            // Left and right padding stay as they are; the bottom gets an extra 4dp above the
            // navigation bar.
            updatePadding(top = systemInsets.top, bottom = systemInsets.bottom + 4.dpToPx)
        }
    }

    override fun getTopBar(): TopBarView {
        return binding().topBar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val panel = gamePanel
        // A null panel also fails here, since null?.kind never equals the string, so check throws
        // IllegalStateException and nothing below runs.
        check(panel?.kind == "description_panel") { "" }

        panel?.apply {
            viewModel().screenTexts.value = ScreenTexts(
                    panel.name,
                    panel.content1,
                    panel.content2,
                    panel.content3,
                    panel.button1Title
            )

            viewModel().headerText.value = viewModel().resolveFilePath(media1Url)
            viewModel().contentText.value = media1Source
            viewModel().footerText.value = viewModel().resolveFilePath(media2Url)
            viewModel().anotherText.value = panel.media2Source
        }

        // Runs after the texts are set; -1 is passed only when the panel's id is null.
        viewModel().markPanelVisited(gamePanel?.id ?: -1)
        gamePanel?.run { definedPanelsBefore?.let { mapResultLauncher.launch(it) } }
    }

}
