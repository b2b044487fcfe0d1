/*
 * Developer options screen backed by DeveloperOptionsPresenter. It pads the info text and scroll
 * view for the system bars and shows the test button only for a positive stored survey id.
 * bindConfig mirrors a DeveloperConfig in eight switches.
 */
package cz.ixderen.argame.ui.content.developer

import android.os.Bundle
import app.util.dpToPx
import android.view.View
import androidx.core.view.updatePadding
import cz.ixderen.argame.data.model.DeveloperConfig
import app.binding.DeveloperOptionsBinding
import app.ui.base.DeveloperOptionsPresenter
import app.ui.base.InjectedActivity
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

class DeveloperOptionsActivity : InjectedActivity<DeveloperOptionsPresenter, DeveloperOptionsBinding>(
        DeveloperOptionsPresenter::class,
        0
) {

    override fun onApplyInsets(systemInsets: Insets, imeInsets: Insets, original: WindowInsetsCompat) {
        // The top inset goes on the info text and the bottom inset on the scroll view, each with
        // 4dp extra.
        with(binding().infoText) {
            updatePadding(top = systemInsets.top + 4.dpToPx)
        }

        with(binding().scrollView) {
            updatePadding(bottom = systemInsets.bottom + 4.dpToPx)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val surveyCount = viewModel().localGameDataRepo.getSurveyId()
        // Null, zero and negative values all hide the button with GONE, so it takes no layout
        // space.
        binding().testButton.visibility = if (surveyCount != null && surveyCount > 0) View.VISIBLE else View.GONE
    }

    fun bindConfig(config: DeveloperConfig) {
        // Each switch shows the field assigned to it here, not the one its name suggests; for
        // example, adsSwitch reflects ignoreDistanceOnMap.
        binding().surveySwitch.isChecked = config.showArDebugLayout
        binding().adsSwitch.isChecked = config.ignoreDistanceOnMap
        binding().analyticsSwitch.isChecked = config.ignoreSequence
        binding().soundSwitch.isChecked = config.drawArWalls
        binding().vibrationSwitch.isChecked = config.ignoreDistanceInsideArRoom
        binding().arSwitch.isChecked = config.showNotifications
        binding().debugSwitch.isChecked = config.ignoreCompletedQuests
        binding().endScreenSwitch.isChecked = config.showLocationOnMap
    }
}
