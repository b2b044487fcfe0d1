/*
 * End-of-game screen in a sheet layout. It sets up a Mapbox map at zoom 16 with a day or night
 * style, feeds every emitted game configuration to mapSetupCoroutine, and loads results into the
 * views through GameResultsBinder in lifecycleScope. The share button delegates to the view model.
 * The survey id read at creation decides in onDestroy whether the view model releases its
 * resources.
 */
package cz.ixderen.argame.ui.content.end

import android.content.res.Configuration
import android.os.Bundle
import app.ui.callbacks.ViewClickListener
import app.util.dpToPx
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import cz.ixderen.argame.R
import app.binding.GameEndedBinding
import app.ui.base2.GameEndedViewModel
import app.ui.base2.GameResultsBinder
import app.ui.base2.mapSetupCoroutine
import app.ui.base2.SheetActivity
import androidx.core.graphics.Insets
import kotlinx.coroutines.launch
import app.audio.LayoutChangeHandler
import app.views.margin
import app.game2.RouteTrackRenderer
import androidx.core.view.WindowInsetsCompat

    class GameEndedActivity : SheetActivity<GameEndedViewModel, GameEndedBinding>(GameEndedViewModel::class, 0) {

        /**
         * Read once in onCreate; onDestroy uses it to decide whether view-model resources are
         * released.
         */
        private var surveyId: Int? = null
        /**
         * These three are assigned in onCreate; reading them earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mapMarkers: RouteTrackRenderer
        lateinit var map: MapboxMap
        lateinit var pointAnnotationManager: PointAnnotationManager

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            viewModel().show()

            map = binding().mapView.getMapboxMap()
            mapMarkers = RouteTrackRenderer(binding().mapView)

            surveyId = viewModel().localGameDataRepo.getSurveyId()
            pointAnnotationManager = binding().mapView.annotations.createPointAnnotationManager()

            // Only the zoom level is set here; no centre is given.
            val cameraPosition = CameraOptions.Builder()
                    .zoom(16.0)
                    .build()

            map.setCamera(cameraPosition)

            // Masking uiMode leaves just the night bits: NIGHT_YES selects the dark style, while
            // NIGHT_NO and an undefined mode both fall back to outdoors.
            val nightModeFlags = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

            map.loadStyleUri(
                    when (nightModeFlags) {
                        Configuration.UI_MODE_NIGHT_NO -> "mapbox://styles/mapbox/outdoors-v11"
                        Configuration.UI_MODE_NIGHT_YES -> "mapbox://styles/mapbox/dark-v10"
                        else -> "mapbox://styles/mapbox/outdoors-v11"
                    }
            )

            binding().shareButton.setOnClickListener { viewModel().share() }
            // Each emitted game configuration is passed to mapSetupCoroutine together with this
            // activity.
            viewModel().gameConfigFlow.launchCollecting { mapSetupCoroutine(this, it) }

            binding().scrollView.addOnLayoutChangeListener(LayoutChangeHandler(this, 4))

            val endedViewModel = viewModel()
            val resultsBinder = GameResultsBinder(this)
            // Runs in lifecycleScope, so it is cancelled when this activity is destroyed.
            lifecycleScope.launch { endedViewModel.load(resultsBinder) }
            // The results e-mail form opens over the results, with the player's saved address
            // (ViewClickListener kind 12).
            ViewClickListener(this, 12).onClick(binding().root)
        }

        override fun onDestroy() {
            // Resources are released only when no survey id was found at creation; the call comes
            // before super.onDestroy, while the activity is still intact.
            if (surveyId == null) viewModel().releaseResources()
            super.onDestroy()
        }

        override fun onApplyInsets(systemInsets: Insets, imeInsets: Insets, original: WindowInsetsCompat) {
            // The sheet base applies its own insets first; this override then adds scroll view
            // padding and image margins.
            super.onApplyInsets(systemInsets, imeInsets, original)

            with(binding().scrollView) {
                updatePadding(bottom = systemInsets.bottom + 4.dpToPx)
            }

            // getDimension returns pixels as a float and toInt truncates, so 42.7 becomes 42; the
            // top margin sits 2dp below the status bar.
            binding().backgroundImage.margin(
                    top = systemInsets.top + 2.dpToPx,
                    start = resources.getDimension(R.dimen.keyline).toInt(),
                    end = resources.getDimension(R.dimen.keyline).toInt()
            )
        }
    }
