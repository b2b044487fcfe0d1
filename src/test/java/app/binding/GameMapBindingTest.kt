/*
 * Checks under Robolectric that the game map layout's generated binding hides its location text
 * and developer-tools container while no view model is bound. It then checks that binding a view
 * model whose developer config has the location flag set shows the text. The config is written
 * before setViewModel, and each stage is flushed with executePendingBindings so the asserted
 * visibilities are the bound ones.
 */
package app.binding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.game2.GameMapViewModel
import cz.ixderen.argame.R
import cz.ixderen.argame.data.DeveloperConfigRepo
import cz.ixderen.argame.data.model.DeveloperConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameMapBindingTest {

    @Test
    fun theLocationTextFollowsTheViewModelsDeveloperConfig() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The layout is inflated through a Material Components theme wrapper rather than the bare
        // application context.
        val context = ContextThemeWrapper(app, com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val binding = GameMapBinding(LayoutInflater.from(context).inflate(R.layout.activity_game_map, null))
        binding.executePendingBindings()
        // no view model yet: the location text and the developer tools are hidden
        assertEquals(View.GONE, binding.titleText.visibility)
        assertEquals(View.GONE, binding.container.visibility)

        // The view model gets a fresh DeveloperConfigRepo, and its config value is what the
        // binding reads.
        val viewModel = GameMapViewModel(app, DeveloperConfigRepo(app))
        // showLocationOnMap is the sixth flag
        viewModel.developerConfigRepo.config.value = DeveloperConfig(false, false, false, false, true, true, false, false)
        binding.setViewModel(viewModel)
        // Without this flush the new view model's values would not yet be applied to the views.
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.titleText.visibility)
        // no game loaded, so no user configuration grants the developer tools
        assertEquals(View.GONE, binding.container.visibility)
    }
}
