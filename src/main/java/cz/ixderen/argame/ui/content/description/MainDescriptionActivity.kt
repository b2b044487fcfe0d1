/*
 * Pages through the view model's description list with a ViewPager2. Its action button opens the
 * activity matching the selected panel, passing the session id and the panel, then closes this
 * screen. Files fetched in the background are passed to the pager adapter. With an empty list
 * nothing is paged; startGame sends a start request instead.
 */
package cz.ixderen.argame.ui.content.description

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import app.util.dpToPx
import androidx.core.view.updatePadding
import cz.ixderen.argame.R
import cz.ixderen.argame.data.model.request.GameActivityRequest
import cz.ixderen.argame.data.model.response.GameConfigurationData.GamePanel
import cz.ixderen.argame.ui.views.TopBarView
import app.binding.MainDescriptionBinding
import androidx.core.graphics.Insets
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.location3.DebugFlags
import app.devconfig.ActivityComponentBase
import app.quest.DescriptionCallback
import app.quest.DescriptionTextUpdater
import app.quest.DescriptionViewModel2
import androidx.core.view.WindowInsetsCompat

class MainDescriptionActivity : ActivityComponentBase<DescriptionViewModel2, MainDescriptionBinding>(
        DescriptionViewModel2::class,
        2
) {

    /**
     * Set only when the description list is non-empty; on the startGame path it stays
     * uninitialized, so any later use throws UninitializedPropertyAccessException.
     */
    private lateinit var descriptionAdapter: DescriptionPagerAdapter

    override fun onApplyInsets(systemInsets: Insets, imeInsets: Insets, original: WindowInsetsCompat) {
        with(binding().container) {
            updatePadding(top = systemInsets.top, bottom = systemInsets.bottom + 4.dpToPx)
        }
    }

    override fun getTopBar(): TopBarView {
        return binding().topBar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An empty list leaves nothing to page through, so the start request is tried and the rest
        // of setup, including the adapter, is skipped.
        if (viewModel().descriptionList.value.isEmpty()) {
            startGame()
            return
        }

        descriptionAdapter = DescriptionPagerAdapter(this, viewModel().descriptionList.value)
        // Keeps one page on each side of the current one created, so neighbouring descriptions are
        // ready before a swipe.
        binding().pager.offscreenPageLimit = 1
        binding().pager.adapter = descriptionAdapter
        binding().pager.registerOnPageChangeCallback(DescriptionTextUpdater(this))

        binding().actionButton.setOnClickListener {
            // Panel and session id travel as extras, with the panel stored under the GamePanel
            // class's simple name as key; finish afterwards removes this screen from the back
            // stack.
            Intent(this, viewModel().getPanelActivityClass(viewModel().selectedPanel)).apply {
                putExtra(INTENT_SESSION_ID, viewModel().sessionId)
                putExtra(GamePanel::class.java.simpleName, viewModel().selectedPanel)
                startActivity(this)
            }

            finish()
        }

        // Runs on the main dispatcher in lifecycleScope, so it stops with the activity; whatever
        // fetchFiles yields is handed to the adapter.
        lifecycleScope.launch(Dispatchers.Main) { descriptionAdapter.processEvent(viewModel().fetchFiles()) }
    }

    fun startGame() {
        // The start request needs a panel with firstGame true and a non-null position; otherwise an
        // error message is shown. The latitude and longitude sent are null whenever
        // DebugFlags.lastLocation returns null.
        val position = viewModel().gameConfigFlow.value?.gamePanels?.firstOrNull { it.firstGame == true }?.getLatLng()
        if (position != null) viewModel().startRequest(

                GameActivityRequest(
                        DebugFlags.lastLocation?.latitude,
                        DebugFlags.lastLocation?.longitude,
                        viewModel().selectedPanel?.id,
                        "start",
                        null,
                        null,
                        gameSessionId = viewModel().sessionId
                ), DescriptionCallback(this)
        ) else Toast.makeText(this, getString(R.string.vt_err_no_first_point), Toast.LENGTH_SHORT).show()
    }
}
