/*
 * Hosts the game map. onCreate binds a Mapbox map, a location puck and a point-annotation manager,
 * starts the AR game service once notification permission allows it, and collects the view model's
 * game configuration flow. updateMarkers rebuilds every marker from the configuration and the
 * saved progress, works out which panel is next, stores the current stop in saved state, and
 * launches the end-of-game delay once every on-map panel is completed. openPanel sends each panel
 * kind to one of five activity-result launchers, and each launcher's result goes to its registered
 * callback object. showQuestOutput handles a finished quest: it saves the panel location and shows
 * a success or failure sheet unless the game is already complete.
 */
package cz.ixderen.argame.ui.content.map

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.adapters.loadImage
import app.ar.game.GamePanelContract
import app.binding.GameMapBindingBase
import app.binding.QuestUnsuccessfulSheetBinding
import app.bootstrap.PinInput
import app.bootstrap.PinResultContract
import app.game.panels.PinInput as SignaturePanelInput
import app.game.panels.UploadPinContract
import app.game2.CameraEaseAction
import app.game2.CameraStateListener
import app.game2.FakeArClosedFunctionAdapter
import app.game2.FinishActivityLambda
import app.game2.finishGameDelay
import app.game2.GameInfoAction
import app.game2.GameMapRouteCoroutine
import app.game2.GameMapViewModel
import app.game2.GameMarkerData
import app.game2.loadGamePanel
import app.game2.LocationDebugListener
import app.game2.OpenGamePanelAction
import app.game2.PendingPanelCountCoroutine
import app.game2.QuestOutputCoroutine
import app.game2.RefreshPanelsFunctionAdapter
import app.game2.RouteTrackRenderer
import app.game2.showMapCoroutine
import app.map2.AnnotationClickListener
import app.quest.QuestOutputContract
import game.quest.QuestInput
import game.quest.QuestResultContract
import app.ui.base2.SheetActivity
import app.ui.base2.SheetClickListener
import app.ui.callbacks.ViewClickListener
import app.util.dpToPx
import app.views.margin
import cz.ixderen.argame.R
import cz.ixderen.argame.data.model.GameSavedStateData
import cz.ixderen.argame.data.model.QuestOutput
import cz.ixderen.argame.data.model.response.GameConfigurationData
import cz.ixderen.argame.service.ArGameService
import cz.ixderen.argame.ui.content.end.GameEndedActivity
import cz.ixderen.argame.ui.content.question.onebutton.OneButtonActivity
import cz.ixderen.argame.ui.content.question.radiobuttons.RadioButtonsActivity
import cz.ixderen.argame.ui.content.question.text.TextActivity
import cz.ixderen.argame.ui.content.question.twobuttons.TwoButtonsActivity
import cz.ixderen.argame.ui.content.survey.SurveyActivity
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.TextAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.TextJustify
import com.mapbox.maps.plugin.PuckBearingSource
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.locationcomponent.createDefault2DPuck
import com.mapbox.maps.plugin.locationcomponent.location2
import com.bumptech.glide.x
import kotlinx.coroutines.launch

class GameMapActivity : SheetActivity<GameMapViewModel, GameMapBindingBase>(GameMapViewModel::class, 1) {

    /**
     * Assigned right after super.onCreate; because it is lateinit, any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var map: MapboxMap
    /**
     * Holds every marker on the map; updateMarkers empties it with deleteAll and recreates all
     * markers on each call, and clicks on markers go to the AnnotationClickListener added in
     * onCreate.
     */
    lateinit var pointAnnotationManager: PointAnnotationManager
    lateinit var mapController: RouteTrackRenderer

    /**
     * When true, the next puck position update centers the camera on that point and clears the
     * flag, so one request causes exactly one recenter.
     */
    var recenterPending: Boolean = false

    /**
     * Registered in onCreate; a granted result starts the AR service, and a denied result leaves
     * it unstarted.
     */
    private lateinit var notificationPermissionLauncher: ActivityResultLauncher<String>

    /**
     * A zoom of 0.0 means no zoom has been recorded; onResume restores the camera only when the
     * zoom is above zero and currentCenter is non-null.
     */
    var currentZoom: Double = 0.0
    var currentCenter: Point? = null
    /**
     * Serializes each marker's GameMarkerData into the annotation's JSON data in updateMarkers.
     */
    val gson = Gson()

    /**
     * The launchers are registered as property initializers, during construction, because the
     * Activity Result API requires registration before the activity reaches STARTED; each result
     * is passed to the callback object paired with it here.
     */
    private val questionLauncher: ActivityResultLauncher<QuestInput> = registerForActivityResult(QuestResultContract(), RefreshPanelsFunctionAdapter(this, 2))
    /**
     * Shared by room_searching and room_big2d_image; the two kinds differ only in the boolean
     * passed in PinInput.
     */
    private val roomLauncher: ActivityResultLauncher<PinInput> = registerForActivityResult(PinResultContract(), RefreshPanelsFunctionAdapter(this, 1))
    private val signatureLauncher: ActivityResultLauncher<SignaturePanelInput> = registerForActivityResult(UploadPinContract(), RefreshPanelsFunctionAdapter(this, 3))
    private val descriptionLauncher: ActivityResultLauncher<GameConfigurationData.GamePanel> = registerForActivityResult(QuestOutputContract(), RefreshPanelsFunctionAdapter(this, 0))
    /**
     * Results for noar panels go to FakeArClosedFunctionAdapter rather than to a
     * RefreshPanelsFunctionAdapter like the other launchers.
     */
    private val noArLauncher: ActivityResultLauncher<GameConfigurationData.GamePanel> = registerForActivityResult(GamePanelContract(), FakeArClosedFunctionAdapter(this))
    val panelObserver = LocationDebugListener(this)

    /**
     * Skips startService while ArGameService reports itself running, so the direct start and the
     * permission callback don't both issue a start.
     */
    private fun startArService() {
        if (ArGameService.isRunning.not()) {
            startService(Intent(this, ArGameService::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        map = binding().mapView.getMapboxMap()
        mapController = RouteTrackRenderer(binding().mapView)
        pointAnnotationManager = binding().mapView.annotations.createPointAnnotationManager()

        notificationPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            { granted -> if (granted) startArService() }
        )

        // POST_NOTIFICATIONS is a runtime permission only from API 33; below that the service
        // starts at once. On API 33 and later without the grant, the start waits for the
        // permission result and never happens if the user denies it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                startArService()
            } else {
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        } else {
            startArService()
        }

        // Dark style only in night mode, outdoors style otherwise
        val uiMode = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        // The night bits are masked out first, so for example UI_MODE_NIGHT_UNDEFINED falls into
        // the else branch and gets the outdoors style.
        val styleUri = when (uiMode) {
            Configuration.UI_MODE_NIGHT_NO -> "mapbox://styles/mapbox/outdoors-v11"
            Configuration.UI_MODE_NIGHT_YES -> "mapbox://styles/mapbox/dark-v10"
            else -> "mapbox://styles/mapbox/outdoors-v11"
        }

        map.loadStyleUri(styleUri)

        // Shows the user's location as a 2D puck that rotates with the device heading.
        binding().mapView.location2.apply {
            enabled = true
            locationPuck = createDefault2DPuck(this@GameMapActivity, true)
            puckBearingEnabled = true
            puckBearingSource = PuckBearingSource.HEADING

            // Each puck move checks recenterPending; a pending request moves only the camera
            // center, leaving the zoom as it is, and clearing the flag stops later moves from
            // dragging the camera along.
            addOnIndicatorPositionChangedListener { point -> if (recenterPending) { recenterPending = false; map.setCamera(CameraOptions.Builder().center(point).build()) } }
        }

        // Camera changes and marker clicks are handed to listener objects that hold this activity.
        map.addOnCameraChangeListener(CameraStateListener(this))
        pointAnnotationManager.addClickListener(AnnotationClickListener(this, 1))

        // Each emitted game configuration is passed, together with this activity, to
        // GameMapRouteCoroutine.
        viewModel.gameConfigFlow.launchCollecting { GameMapRouteCoroutine(this, it) }
        binding().leaveGameSheet.leaveGameCallback = FinishActivityLambda(this, 0)
        binding().leaveGameSheet.quitGameCallback = FinishActivityLambda(this, 1)
        findViewById<View>(R.id.center)!!.setOnClickListener(ViewClickListener(this, 15))
        // Back never finishes the activity directly; it expands the leave-game sheet, and the two
        // callbacks set above decide what happens next.
        onBackPressedDispatcher.addCallback(this) { binding().leaveGameSheet.setExpanded(true) }
    }

    /**
     * Acts only when the new intent carries a GAME_PANEL extra: it records the panel id as a seen
     * notification, saves the state, and opens the panel.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val panel = intent.getParcelableExtra<GameConfigurationData.GamePanel>("GAME_PANEL")
        if (panel != null) {
            // Falls back to "Not provided" when the panel has no name.
            viewModel.introPanelState.value.panelName = panel.name ?: "Not provided"
            val current = viewModel.savedStateFlow.value
            // With no saved state yet, the add and the save are skipped, but the panel is still
            // opened.
            current?.seenNotifications?.add(panel.getIdValue())
            current?.let { viewModel.saveState(it) }
            openPanel(panel)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadGame()
        // The binding reads the user's settings of the loaded game (the developer options button).
        binding().invalidateAll()

        // saved and current read the same flow value. When it is null, firstPanelSeen cannot be
        // set or saved, so the pending-count coroutine runs again on every resume until a saved
        // state exists.
        val saved = viewModel.savedStateFlow.value
        if (saved == null || !saved.firstPanelSeen) {
            val current = viewModel.savedStateFlow.value
            current?.firstPanelSeen = true
            current?.let { viewModel.saveState(it) }
            lifecycleScope.launch { PendingPanelCountCoroutine(this@GameMapActivity) }
        }

        // Restore the position and zoom
        currentCenter?.let { point ->
            if (currentZoom > 0.0) {
                // Example: a recorded zoom of 14.5 at a stored center eases the camera back to
                // that view, while a zoom still at 0.0 skips the restore.
                val cameraOptions = CameraOptions.Builder()
                    .center(point)
                    .zoom(currentZoom)
                    .build()

                map.cameraAnimationsPlugin(CameraEaseAction(cameraOptions))
            }
        }

        lifecycleScope.launch { showMapCoroutine() }
    }

    /**
     * Returns false while either the config or the saved state is missing, so an unloaded game
     * never counts as finished. With no on-map panels, firstOrNull finds nothing and the result is
     * true.
     */
    private fun allPanelsCompleted(): Boolean {
        val config = viewModel.gameConfigFlow.value ?: return false
        val savedState = viewModel.savedStateFlow.value ?: return false

        // Only panels with isOnMap() are checked, so panels off the map never block completion.
        val mapPanels = config.gamePanels.filter { it.isOnMap() }

        // Find any panel that isn't fully marked as completed
        val anyUncompleted = mapPanels.firstOrNull { panel ->
            !savedState.isCompletedPanel(panel.id)
        }

        return anyUncompleted == null
    }

    /**
     * Starts loading the panel in the view model's scope and, without waiting for that to finish,
     * launches the screen for the panel's kind. For question panels the answer type picks the
     * activity.
     */
    fun openPanel(panelKind: GameConfigurationData.GamePanel) {
        viewModel.viewModelScope.launch { viewModel.loadGamePanel(panelKind) }
        when (panelKind.kind) {
            "question_panel" -> {
                when (panelKind.answerType) {
                    "text" -> questionLauncher.launch(QuestInput(panelKind, TextActivity::class))
                    "radio" -> questionLauncher.launch(QuestInput(panelKind, RadioButtonsActivity::class))
                    "2_buttons" -> questionLauncher.launch(QuestInput(panelKind, TwoButtonsActivity::class))
                    "1_button" -> questionLauncher.launch(QuestInput(panelKind, OneButtonActivity::class))
                    else -> {
                        // An unsupported answer type shows only a toast and opens nothing.
                        Toast.makeText(this, "Not supported", Toast.LENGTH_SHORT).show()
                    }
                }

            }
            "room_searching" -> {
                roomLauncher.launch(PinInput(panelKind, true))
            }
            "room_signatures" -> {
                signatureLauncher.launch(SignaturePanelInput(panelKind))
            }
            "description_panel" -> {
                descriptionLauncher.launch(panelKind)
            }
            "room_big2d_image" -> {
                roomLauncher.launch(PinInput(panelKind, false))
            }
            "noar" -> {
                noArLauncher.launch(panelKind)
            }
            else -> {
                // An unknown kind throws IllegalStateException through error(), which ends the
                // caller's flow.
                error("Unknown kind: ${panelKind.kind}")
            }
        }
    }

    /**
     * Must be given the config and saved state of the same game, because each marker's look comes
     * from the saved state's completed, successful and unsuccessful panel sets. On-map panels are
     * ordered by sortOrder, and their position in that order is their map index.
     */
    fun updateMarkers(config: GameConfigurationData, savedState: GameSavedStateData) {
        pointAnnotationManager.deleteAll()
        val mapPanels = config.gamePanels.filter { it.isOnMap() }.sortedBy { it.sortOrder }
        var nextStop: Int? = null
        // panelIndexOnMap is written on the panel and on every panel chained after or before it,
        // so chained panels share the map index of the panel they hang from.
        mapPanels.forEachIndexed { index, panel ->
            panel.panelIndexOnMap = index
            var defPanels = panel.definedPanelsAfter
            while (defPanels != null) {
                defPanels.panelIndexOnMap = index
                defPanels = defPanels.definedPanelsAfter
            }
            var defPanelsbeform = panel.definedPanelsBefore
            while (defPanelsbeform != null) {
                defPanelsbeform.panelIndexOnMap = index
                defPanelsbeform = defPanelsbeform.definedPanelsBefore
            }
            val beforeCheck = mapPanels.getOrNull(index - 1)
            val beforeCheckId = beforeCheck?.id
            // A panel is next when it isn't completed and either the panel before it in sort order
            // is completed or it is the first panel. Example: with panels A, B and C and only A
            // completed, B is next; with nothing completed, A is next. Each panel is checked only
            // against its own predecessor.
            val isNextPanel = savedState.isCompletedPanel(panel.id).not() && (savedState.isCompletedPanel(beforeCheckId) || beforeCheckId == null)
            val isAchieved = savedState.successfulPanels.contains(panel.id)
            val isFailed = savedState.unsuccessfulPanels.contains(panel.id)
            val isVisited = (isAchieved || isFailed)
            val isFirstGame = (panel.firstGame == true)
            // Icons are chosen in this order: an unvisited firstGame panel gets the final marker,
            // then a successful panel the success marker, then a failed panel the failed marker,
            // and anything else the default marker tinted dark red. A visited firstGame panel
            // falls through to the success or failed icon.
            val imageRes = if (isFirstGame && !isVisited) {
                val vector = getDrawable(R.drawable.icon_marker_final)!!
                vector.toBitmap(vector.intrinsicWidth, vector.intrinsicHeight)
            } else if (isAchieved) {
                val vector = getDrawable(R.drawable.icon_marker_success)!!
                vector.toBitmap(vector.intrinsicWidth, vector.intrinsicHeight)
            } else if (isFailed) {
                val vector = getDrawable(R.drawable.icon_marker_failed)!!
                vector.toBitmap(vector.intrinsicWidth, vector.intrinsicHeight)
            } else {
                val vector = getDrawable(R.drawable.icon_marker)!!
                vector.setTint(ContextCompat.getColor(this, R.color.dark_red_variant))
                vector.toBitmap(vector.intrinsicWidth, vector.intrinsicHeight)
            }

            // Set options for the resulting symbol layer.
            val pointAnnotationOptions: PointAnnotationOptions = PointAnnotationOptions()
                // Define a geographic coordinate.
                .withPoint(Point.fromLngLat(panel.lng ?: 0.0, panel.lat ?: 0.0))
                // Specify the bitmap you assigned to the point annotation
                .withIconImage(imageRes)
                .withIconAnchor(IconAnchor.BOTTOM)
                .withData(gson.toJsonTree(GameMarkerData(index, isNextPanel, panel, savedState.successfulPanels.contains(panel.id), mapPanels.subList(0, index).mapNotNull { it.id })))
                .withIconSize(if (isFirstGame && !isVisited) 1.0 else if (isNextPanel) 2.5 else 2.0)

            // Numbered labels appear only on uncompleted panels that aren't firstGame. The label
            // is the 1-based position, so index 2 shows "3", and on the next panel it sits higher
            // (-1.5 instead of -1.0) because that icon is drawn at size 2.5 instead of 2.0.
            if (savedState.isCompletedPanel(panel.id).not() && !isFirstGame) {
                pointAnnotationOptions
                    .withTextSize(16.0)
                    .withTextField("${index+1}")
                    .withTextAnchor(TextAnchor.BOTTOM)
                    .withTextOffset(listOf(0.0, if (isNextPanel) -1.5 else -1.0))
                    .withTextJustify(TextJustify.CENTER)
                    .withTextColor(ContextCompat.getColor(this, R.color.white_in_disguise))
            }

            if (isNextPanel) {
                // panelIndexOnMap was just set to index, so nextStop becomes index + 1; for
                // example, a next panel at index 1 gives stop 2. If several panels count as next,
                // the last one wins.
                nextStop = (panel.panelIndexOnMap ?: 0) + 1
            }

            // Each annotation carries its GameMarkerData as JSON: the index, the next flag, the
            // panel, the success flag, and the ids of all panels before it, which is an empty list
            // for index 0.
            pointAnnotationManager.create(pointAnnotationOptions)
        }

        // Saves only when the stop has changed, so unchanged rebuilds write nothing. When no panel
        // is next, currentStop keeps its old value.
        if (nextStop != null) {
            if (nextStop != savedState.currentStop) {
                savedState.currentStop = nextStop!!
                viewModel.saveState(savedState)
            }
        }

        // Runs in lifecycleScope, so the coroutine is cancelled when the activity is destroyed.
        if (allPanelsCompleted()) {
            // allPanelsCompleted reads the view model's flows, not the config and saved state
            // passed to this method, so the finish check uses whatever those flows currently hold.
            lifecycleScope.launch { finishGameDelay(config) }
        }
    }

    /**
     * Places the top bar below the status bar. Its top padding becomes 4dp plus the top inset
     * while the other sides keep their current padding, so repeated inset passes replace the value
     * rather than add to it. The close icon gets the same top offset, and the center button sits
     * 8dp above the bottom inset.
     */
    override fun onApplyInsets(allInsets: Insets, animatedInsets: Insets, original: WindowInsetsCompat) {
        super.onApplyInsets(allInsets, animatedInsets, original)
        val view = binding().topLayout
        val x = view.paddingLeft
        val y = 4.dpToPx + allInsets.top
        val z = view.paddingRight
        val q = view.paddingBottom
        view.setPadding(x, y, z, q)

        binding().closeIcon.margin(
            start = resources.getDimension(R.dimen.space_xsmall).toInt(),
            top = 4.dpToPx + allInsets.top
        )

        findViewById<View>(R.id.center)!!.margin(
            end = resources.getDimension(R.dimen.space_xsmall).toInt(),
            bottom = 8.dpToPx + allInsets.bottom
        )

    }



    /** Leaves the map screen. */
    fun closeMap() {
        finish()
    }

    /**
     * Without a survey id, only the ended screen opens. Both screens are started before finish(),
     * so the map leaves the stack in either case.
     */
    fun onFinishGame() {
        val surveyId = viewModel.localGameDataRepo.getSurveyId()

        if (surveyId != null) {
            val intent = Intent(this, SurveyActivity::class.java)
            intent.putExtra("id", surveyId)
            startActivity(intent)
        }
        startActivity(Intent(this, GameEndedActivity::class.java))
        finish()
    }

    companion object {

        /**
         * Reloads the game first. For non-null data it stores the panel's location as the last
         * completed location and shows a success or failure sheet. QuestOutputCoroutine is
         * launched even when data is null.
         */
        fun showQuestOutput(data: QuestOutput?, activity: GameMapActivity) {
            activity.viewModel.loadGame()

            if (data != null) {
                val viewModel = activity.viewModel
                val isAchieved = data.isAchieved
                val texter = data.panel
                // Success uses resultAvatarUrl and failure uses unsuccessfulResultAvatarUrl; with
                // no panel the photo is null, and the path is then passed through resolveFilePath.
                val photo = if (isAchieved) texter?.resultAvatarUrl else texter?.unsuccessfulResultAvatarUrl
                val image = viewModel.resolveFilePath(photo)
                if (texter != null) {
                    val location = texter.getLocation()
                    val saved = activity.viewModel.savedStateFlow.value
                    if (saved != null) {
                        // copy builds a new saved state with only the location replaced and saves
                        // that object; unlike the field writes in onResume and updateMarkers, it
                        // doesn't change the flow's current object in place.
                        saved.copy(locationOfLastCompletedPanel = LatLng(location.latitude, location.longitude)).also(activity.viewModel::saveState)
                    }
                }
                // The description comes from the quest's message first, then the won text for a
                // lastGame panel, and otherwise the accomplished or missed default chosen below.
                var desc = data.message
                if (desc == null) {
                    desc = if (texter?.lastGame == true) activity.getString(R.string.challenge_won_desc) else null
                }
                // Sheets appear only when allPanelsCompleted() returns false.
                if (!activity.allPanelsCompleted()) {
                    // On the success sheet, the secondary button and its onFinishGame action exist
                    // only for a lastGame panel; for other panels both are passed as null.
                    if (isAchieved) {
                        val content = activity.binding().alertSheet
                        val btn1 = activity.getString(R.string.btn_close_achieved)
                        if (desc == null) {
                            desc = activity.getString(R.string.challenge_accomplished_desc)
                        }
                        val btn2 = activity.getString(R.string.left_game_dialog_left_btn)
                        val btnSecondary = if (texter?.lastGame == true) activity.getString(R.string.btn_sign_victory) else null
                        val btnSecondaryClickListener = if (texter?.lastGame == true) activity::onFinishGame else null
                        content.showSheet(image, btn1, desc, btn2, btnSecondary, null, btnSecondaryClickListener)
                    } else {

                        // On the failure sheet, the sheet's binding is set to an
                        // OpenGamePanelAction for this result. The secondary button is visible
                        // only for a lastGame panel, where GameInfoAction handles its click.
                        val content = activity.binding().questUnsuccessfulSheet
                        if (desc == null) {
                            desc = activity.getString(R.string.challenge_missed_desc)
                        }
                        val primaryAction = OpenGamePanelAction(data, activity)
                        val tertiaryAction = if (texter?.lastGame == true) GameInfoAction(activity) else null
                        content.binding = primaryAction
                        val v = content.views as QuestUnsuccessfulSheetBinding
                        v.titleView.text = desc
                        v.primaryButton.visibility = View.VISIBLE
                        v.tertiaryButton.text = content.x(R.string.btn_understand)
                        v.secondaryButton.visibility = if (tertiaryAction == null) View.GONE else View.VISIBLE
                        v.secondaryButton.setOnClickListener(SheetClickListener(tertiaryAction, 3, content))
                        // Without an image, loadImage isn't called and the icon view keeps
                        // whatever it showed before.
                        if (image != null)
                            v.iconView.loadImage(image)
                        content.setExpanded(true)
                    }
                }
            }
            activity.lifecycleScope.launch { QuestOutputCoroutine(activity) }

        }
    }

}
