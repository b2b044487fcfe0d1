package cz.ixderen.argame

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.binding.ArFindPinBinding
import app.binding.ArUploadBindingBase
import app.binding.GameMapBinding
import app.cache.AppData
import app.game.GamePlay
import app.groupgame.ui.joinNewSession
import app.player2.PlayerInfoView
import com.google.gson.JsonParser
import cz.ixderen.argame.data.GameFilesHelper
import cz.ixderen.argame.data.model.DeveloperConfig
import cz.ixderen.argame.data.model.ar.ArWallCell
import cz.ixderen.argame.data.model.request.GameActivityRequest
import cz.ixderen.argame.service.ArGameService
import cz.ixderen.argame.ui.content.ar.find.FindPinActivity
import cz.ixderen.argame.ui.content.ar.upload.UploadPinActivity
import cz.ixderen.argame.ui.content.developer.DeveloperOptionsActivity
import cz.ixderen.argame.ui.content.end.GameEndedActivity
import cz.ixderen.argame.ui.content.launcher.ArGameLauncherActivity
import cz.ixderen.argame.ui.content.map.GameMapActivity
import cz.ixderen.argame.ui.content.question.radiobuttons.RadioButtonsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import stubs.gameserver.GameServer
import java.net.URL
import java.time.Duration
import java.util.concurrent.TimeUnit

/** The AR game's camera, notice, results and developer screens, as the player reaches them (G3, G5, G6, G8, G9). */
@RunWith(RobolectricTestRunner::class)
class GameScreensTest {
    private val play = GamePlay()
    private val game = sampleGame(play.repo)
    private val sensors = play.app.getSystemService(SensorManager::class.java)!!

    @After
    fun stopServer() = play.close()

    private fun panel(kind: String) = game.gamePanels.first { it.kind == kind }

    /** The game as its loading leaves it on the device. */
    private fun loaded() = play.repo.gameFilesHelper.saveConfig(GameServer.SAMPLE_GAME_ID, game)

    /** The device's rotation sensor, which the camera screens listen to once they resume. */
    private fun withRotationSensor() = shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR))

    /** The device turned to the rotation quaternion (x, y, z, w): 90° about the east axis holds it upright facing north. */
    private fun turn(vararg rotation: Float) = shadowOf(sensors).sendSensorEventToListeners(
        SensorEventBuilder.newBuilder().setSensor(sensors.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)!!).setValues(rotation)
            .setTimestamp(SystemClock.elapsedRealtimeNanos()).build()
    )
    private val upright = 0.70710677f
    private val faceNorth = floatArrayOf(upright, 0f, 0f, upright)
    private val faceSouth = floatArrayOf(-upright, 0f, 0f, upright)

    private fun tap(view: View, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** A frame of [view], as the screen draws it; answers the centres of the images it draws on the screen. */
    private fun frame(view: View): List<Pair<Float, Float>> {
        val drawn = mutableListOf<Pair<Float, Float>>()
        view.draw(object : Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)) {
            override fun drawBitmap(bitmap: Bitmap, left: Float, top: Float, paint: Paint?) {
                drawn += left + bitmap.width / 2f to top + bitmap.height / 2f
            }
        })
        return drawn.filter { (x, y) -> x in 0f..view.width.toFloat() && y in 0f..view.height.toFloat() }
    }

    private fun <A : Activity> open(type: Class<A>, panelKind: String): A =
        Robolectric.buildActivity(type, Intent(play.app, type).putExtra("GAME_PANEL", panel(panelKind))).setup().visible().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }

    /** Starts the AR game's [launch] and waits until its launcher has loaded the game and opened its first screen. */
    private fun launched(launch: Intent) {
        val launcher = Robolectric.buildActivity(ArGameLauncherActivity::class.java, launch).setup().get()
        play.awaitOnMain { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); shadowOf(launcher).peekNextStartedActivity() != null }
    }

    /** Ann's game, as her Join of a new session of the group Hikers starts it against the backend stand-in (M21); [then] gets the session's id. */
    private fun inAGroupSession(then: (AppData, String) -> Unit) = AppData().use { data ->
        runBlocking { data.signUp("ann@example.org") }
        val launch = data.joinNewSession().second
        launched(launch)
        then(data, launch.getStringExtra("session_id")!!)
    }

    @Test
    fun g5APinIsFoundByTurningTowardsIt() {
        val panel = panel("room_searching")
        var downloaded = false
        @Suppress("OPT_IN_USAGE")
        GlobalScope.launch(Dispatchers.IO) {
            play.repo.downloadInternalPinsFromPanels(GameServer.SAMPLE_GAME_ID, play.app, arrayListOf(panel))
            downloaded = true
        }
        play.awaitOnMain { downloaded }
        withRotationSensor()
        val activity = open(FindPinActivity::class.java, "room_searching")
        val overlay = (activity.binding as ArFindPinBinding).overlayView
        val pin = panel.pins!!.single { it.id == 202 }
        // From 49 m south, near the edge of sight, both pins are drawn, at their smallest.
        activity.onLocationChanged(Location("gps").apply { latitude = pin.lat!! - 0.00044; longitude = pin.lng!!; altitude = pin.alt!! })
        turn(*faceNorth)
        assertEquals(2, frame(overlay).size)
        // The player stands 5 m south of the right pin (202), at its height; the other stands farther
        // north and east, out of the camera's view.
        activity.onLocationChanged(Location("gps").apply { latitude = pin.lat!! - 0.000045; longitude = pin.lng!!; altitude = pin.alt!! })

        // Facing away, the pin is behind the camera: it is not drawn.
        turn(*faceSouth)
        assertEquals(emptyList<Pair<Float, Float>>(), frame(overlay))
        // Turned towards it, it is drawn, and a tap on it finds it.
        turn(*faceNorth)
        val (x, y) = frame(overlay).single()
        tap(overlay, x, y)
        play.awaitOnMain { activity.isFinishing }
        assertEquals(202, play.server.activities.single().json["game_panel_pin_id"].asInt)
    }

    @Test
    fun g6AWallCellIsTapped() {
        loaded()
        GameFilesHelper(play.app).saveAvatar(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        withRotationSensor()
        val activity = open(UploadPinActivity::class.java, "room_signatures")
        val wall = (activity.binding as ArUploadBindingBase).wallView
        // The player stands 20 m south of the wall's top left corner (50.0891, 14.4189, 250 m), at its
        // height, and faces north with the phone on its side: the wall is laid out from that corner,
        // in the middle of the screen, in cells 1.1 × the view's height / 10 wide and 1.1 × its
        // width / 20 high, and drawn turned by -yawDegrees about its middle cell (row 10, column 5).
        activity.onLocationChanged(Location("gps").apply { latitude = 50.0891 - 0.00018; longitude = 14.4189; altitude = 250.0 })
        turn(0.5f, -0.5f, 0.5f, 0.5f)
        frame(wall)
        val (cellWidth, cellHeight) = wall.height * 1.1f / 10 to wall.width * 1.1f / 20
        val turned = Math.toRadians(-wall.yawDegrees.toDouble())
        // The top row's third cell, where it is drawn: 3 cells left of the middle one and 10 up.
        val (dx, dy) = -3 * cellWidth to -10 * cellHeight
        tap(wall, wall.width / 2f + 5 * cellWidth + (dx * Math.cos(turned) - dy * Math.sin(turned)).toFloat(),
            wall.height / 2f + 10 * cellHeight + (dx * Math.sin(turned) + dy * Math.cos(turned)).toFloat())
        assertNotNull(activity.avatarPin)
        play.awaitOnMain { activity.isFinishing }
        assertEquals("room_signatures", play.server.activities.single().kind)
        // Its place, a fifth of the way from the top left corner to the bottom right one (50.0889, 14.4191).
        val upload = JsonParser.parseString(
            URL(play.server.baseUrl + "v2/game_panels/16/uploads").openConnection()
                .apply { setRequestProperty("Authorization", play.local.prefs.getString("access_token", null)) }
                .getInputStream().reader().readText()
        ).asJsonObject["game_uploads"].asJsonArray.single().asJsonObject
        assertEquals(50.08906, upload["lat"].asDouble, 1e-7)
        assertEquals(14.41894, upload["lng"].asDouble, 1e-7)
    }

    @Test
    fun g6TheWallIsSignedInAGroupSession() = inAGroupSession { data, session ->
        val activity = open(UploadPinActivity::class.java, "room_signatures")
        (activity.binding as ArUploadBindingBase).wallView.wallClickListener!!
            .onCellChanged(ArWallCell(3, Location("").apply { latitude = 50.089; longitude = 14.419; altitude = 248.0 }))
        // The player's picture, which the game loaded into the session's files, is pinned and uploaded.
        assertNotNull(activity.avatarPin)
        play.awaitOnMain { activity.isFinishing }
        val signed = data.server!!.game.activities.single()
        assertEquals(listOf("room_signatures", session), listOf(signed.kind, signed.sessionId))
    }

    /** Delivers an activity intent as the system does: to the running [top] when its launch mode is single-top, else to a new activity. */
    private fun deliver(top: ActivityController<GameMapActivity>, intent: Intent): GameMapActivity =
        if (play.app.packageManager.getActivityInfo(intent.component!!, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TOP) top.newIntent(intent).get()
        else Robolectric.buildActivity(GameMapActivity::class.java, intent).setup().get()

    @Test
    fun g3ANoticeDeliveredToTheOpenMapOpensItsStop() {
        loaded()
        shadowOf(play.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        val mapController = Robolectric.buildActivity(GameMapActivity::class.java, Intent(play.app, GameMapActivity::class.java)).setup()
        val serviceIntent = generateSequence { shadowOf(play.app).nextStartedService }.first { it.component?.className == ArGameService::class.java.name }
        val service = Robolectric.buildService(ArGameService::class.java, serviceIntent).create().startCommand(0, 1)
        val locations = shadowOf(play.app.getSystemService(LocationManager::class.java))
        play.awaitOnMain { Thread.sleep(50); locations.getRequestLocationUpdateListeners().isNotEmpty() }

        // The player walks to the river's stop, and the game's notice tells of it.
        val river = game.gamePanels.single { it.id == 12 }
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = river.lat!!; longitude = river.lng!!; time = 10_000; elapsedRealtimeNanos = 10_000_000_000 })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        val notice = shadowOf(play.app.getSystemService(NotificationManager::class.java)).allNotifications
            .single { it.extras.getString("android.title") == "You are near The river" }

        // Tapped, it opens the stop's question from the map that is open.
        val map = deliver(mapController, shadowOf(notice.contentIntent).savedIntent)
        assertEquals(mapController.get(), map)
        assertEquals(RadioButtonsActivity::class.java.name, shadowOf(map).nextStartedActivity.component!!.className)
        // Stopped, as leaving the game stops it, so that a later map starts it again.
        service.destroy()
    }

    @Test
    fun g8TheResultsRowShowsTheRightAnswersOfAll() {
        loaded()
        // One question answered right, two wrong.
        val radio = game.gamePanels.first { it.answerType == "radio" }
        val twoButtons = game.gamePanels.first { it.answerType == "2_buttons" }
        val text = game.gamePanels.first { it.answerType == "text" }
        runBlocking {
            play.repo.sendActivity(GameActivityRequest(radio.lat, radio.lng, radio.id, "question_panel_radio", radio.answers!!.first { it.right == true }.id)).last()
            play.repo.sendActivity(GameActivityRequest(twoButtons.lat, twoButtons.lng, twoButtons.id, "question_panel", button = 2)).last()
            play.repo.sendActivity(GameActivityRequest(text.lat, text.lng, text.id, "question_panel", textAnswer = "Prague")).last()
        }

        val ended = Robolectric.buildActivity(GameEndedActivity::class.java, Intent(play.app, GameEndedActivity::class.java)).setup().get()
        val players = ended.binding().infoContainer
        play.awaitOnMain { players.childCount > 0 }
        assertEquals("1/3", (players.getChildAt(0) as PlayerInfoView).countText.text.toString())
    }

    @Test
    fun g8AGroupSessionsResultsRankItsPlayersUnderATitle() {
        AppData().use { data ->
            runBlocking { data.signUp("bob@example.org", "Bob") }
            val bob = data.prefs.accessToken
            runBlocking { data.signUp("ann@example.org") }
            val launch = data.joinNewSession().second
            // Bob answers the river's question wrong, then Ann right, in the session, each with their own token.
            fun answer(token: String?, answerId: Int) = runBlocking {
                play.local.edit().putString("used_api", data.server!!.url).putString("access_token", "Bearer $token").apply()
                play.repo.gameApi.dirty = true
                play.repo.sendActivity(GameActivityRequest(gamePanelId = 12, kind = "question_panel_radio", gamepanelAnswerId = answerId,
                    gameSessionId = launch.getStringExtra("session_id"))).last()
            }
            answer(bob, 102)
            launched(launch)
            answer(data.prefs.accessToken, 101)

            val ended = Robolectric.buildActivity(GameEndedActivity::class.java, Intent(play.app, GameEndedActivity::class.java)).setup().get()
            val players = ended.binding().infoContainer
            play.awaitOnMain { players.childCount > 0 }
            // Ranked under their title: Ann, who answered right, first.
            assertEquals(listOf("Ranking", "Ann Novak", "Bob Novak"), listOf(ended.binding().footerText.text.toString().takeIf { ended.binding().footerText.isShown })
                + (0 until players.childCount).map { (players.getChildAt(it) as PlayerInfoView).nameText.text.toString() })
        }
    }

    @Test
    fun g3AGroupSessionsRunningNoticeNamesTheGame() = inAGroupSession { _, _ ->
        shadowOf(play.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(ArGameService::class.java).create().startCommand(0, 1)
        val title = shadowOf(service.get()).lastForegroundNotification.extras.getString("android.title")
        // Stopped, as leaving the game stops it: a running service is not started again.
        service.destroy()
        assertEquals("Old Town walk is running", title)
    }

    @Test
    fun g9ATestersMapShowsTheDeveloperOptionsButton() {
        val token = play.server.addPlayer(8, "Jan Dvorak")
        launched(Intent(play.app, ArGameLauncherActivity::class.java)
            .putExtra("user_id", 8).putExtra("game_id", GameServer.SAMPLE_GAME_ID).putExtra("access_token", token)
            .putExtra("api_url", play.server.baseUrl).putExtra("has_rights_to_dev_options", true))

        val map = Robolectric.buildActivity(GameMapActivity::class.java, Intent(play.app, GameMapActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, (map.binding() as GameMapBinding).container.visibility)
    }

    @Test
    fun g9DeveloperOptionsSavedUnchangedKeepTheirValues() {
        fun options() = Robolectric.buildActivity(DeveloperOptionsActivity::class.java).setup().get()
        val repo = options().viewModel().developerConfigRepo
        // Notifications off and the AR debug layout on, the rest as by default.
        val mine = DeveloperConfig(false, false, false, false, false, false, true, false)
        repo.saveConfig(mine)
        // Saved as they are shown (the Save button).
        options().binding().saveButton.performClick()
        assertEquals(mine, repo.config.value)

        // Reset to the defaults and saved, the defaults are in force.
        options().apply { binding().resetButton.performClick(); binding().saveButton.performClick() }
        assertEquals(DeveloperConfig(0), repo.config.value)
    }
}
