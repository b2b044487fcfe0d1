package cz.ixderen.argame

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import app.game.GamePlay
import cz.ixderen.argame.ui.content.description.DescriptionActivity
import cz.ixderen.argame.ui.content.description.MainDescriptionActivity
import cz.ixderen.argame.ui.content.launcher.ArGameLauncherActivity
import cz.ixderen.argame.ui.content.map.GameMapActivity
import cz.ixderen.argame.service.ArGameService
import android.app.NotificationManager
import app.binding.OneButtonBinding
import app.binding.RadioButtonsBindingBase
import app.binding.TextBindingBase
import app.binding.TwoButtonsBindingBase
import cz.ixderen.argame.data.model.QuestOutput
import cz.ixderen.argame.ui.content.question.onebutton.OneButtonActivity
import cz.ixderen.argame.ui.content.question.radiobuttons.RadioButtonsActivity
import cz.ixderen.argame.ui.content.question.text.TextActivity
import cz.ixderen.argame.ui.content.question.twobuttons.TwoButtonsActivity
import android.os.SystemClock
import android.view.MotionEvent
import app.binding.ArFindPinBinding
import app.binding.ArUploadBindingBase
import cz.ixderen.argame.data.model.ar.ArWallCell
import cz.ixderen.argame.ui.content.ar.find.FindPinActivity
import cz.ixderen.argame.ui.content.ar.upload.UploadPinActivity
import android.view.View
import app.binding.EmailFormBindingBase
import app.binding.GameEndSheetBinding
import app.binding.GameMapBinding
import app.binding.SurveyBindingBase
import cz.ixderen.argame.data.model.DeveloperConfig
import cz.ixderen.argame.ui.content.defined.DefinedPanelActivity
import cz.ixderen.argame.ui.content.developer.DeveloperOptionsActivity
import cz.ixderen.argame.ui.content.end.GameEndedActivity
import cz.ixderen.argame.ui.content.survey.SurveyActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import cz.ixderen.argame.R
import app.binding.SurveyScreenBinding
import app.survey.RadioViewHolder
import app.survey.TextViewHolder
import androidx.media3.common.Player
import app.player.GamePlayer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.android.controller.ActivityController
import stubs.gameserver.GameServer
import java.time.Duration
import java.util.concurrent.TimeUnit

/** G1-G10: the AR game walked as a player plays it, its screens joined as the game joins them. */
@RunWith(RobolectricTestRunner::class)
class GameWalkTest {
    private val play = GamePlay()

    @After
    fun stopServer() = play.close()

    /** The screen [from] started last, as the system starts it; its type is checked. */
    private fun <A : Activity> next(from: Activity, type: Class<A>): ActivityController<A> {
        play.awaitOnMain { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().visible()
    }

    /** The file of the narration the player was handed to play, while it is not stopped. */
    private fun narrated(): String? = GamePlayer.player?.takeIf { it.playWhenReady && it.playbackState != Player.STATE_IDLE }
        ?.currentMediaItem?.localConfiguration?.uri?.lastPathSegment

    @Test
    fun theGameIsPlayedFromItsLauncherToItsEnd() {
        shadowOf(play.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS)
        val token = play.server.addPlayer(8, "Jan Dvorak")
        // G1: the launch, as the main app's game detail starts it.
        val launcher = Robolectric.buildActivity(ArGameLauncherActivity::class.java, Intent(play.app, ArGameLauncherActivity::class.java)
            .putExtra("user_id", 8).putExtra("user_email", "jan@example.org").putExtra("game_id", GameServer.SAMPLE_GAME_ID)
            .putExtra("access_token", token).putExtra("api_url", play.server.baseUrl).putExtra("survey_id", GameServer.SAMPLE_SURVEY_ID)).setup().get()
        // G2: the intro pages, then the map. The first page is narrated; its audio icon stops the narration and
        // keeps it off for the next screens, and plays it again.
        val intro = next(launcher, MainDescriptionActivity::class.java).get()
        val introAudio = intro.binding().topBar.findViewById<View>(R.id.audioIcon)!!
        assertEquals("speech-11.wav", narrated())
        introAudio.performClick()
        assertEquals(listOf(false, null), listOf(play.local.isAudioEnabled(), narrated()))
        introAudio.performClick()
        assertEquals(listOf(true, "speech-11.wav"), listOf(play.local.isAudioEnabled(), narrated()))
        introAudio.performClick()
        intro.binding().actionButton.performClick()
        val mapController = next(intro, GameMapActivity::class.java)
        val map = mapController.get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val serviceIntent = generateSequence { shadowOf(play.app).nextStartedService }.first { it.component?.className == ArGameService::class.java.name }
        Robolectric.buildService(ArGameService::class.java, serviceIntent).create().startCommand(0, 1)
        play.awaitOnMain { Thread.sleep(50); shadowOf(play.app.getSystemService(LocationManager::class.java)).getRequestLocationUpdateListeners().isNotEmpty() }
        val game = sampleGame(play.repo)
        fun panel(id: Int) = game.gamePanels.single { it.id == id }
        val locations = shadowOf(play.app.getSystemService(LocationManager::class.java))
        val notified = mutableMapOf<Int, Intent>()
        var fixes = 0L

        // G3: the player walks to a panel; the game service's notice opens it on the map.
        fun reach(panelId: Int): Intent {
            val target = panel(panelId)
            locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = target.lat!!; longitude = target.lng!!; time = ++fixes * 10_000; elapsedRealtimeNanos = fixes * 10_000_000_000 })
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
            return notified.getOrPut(panelId) {
                val notice = shadowOf(play.app.getSystemService(NotificationManager::class.java)).allNotifications
                    .single { it.extras.getString("android.title") == "You are near ${target.name}" }
                shadowOf(notice.contentIntent).savedIntent
            }
        }

        /** Opens the panel as its notice does, runs [answer] on its screen, and hands the outcome back to the map. */
        fun <A : Activity> solve(panelId: Int, type: Class<A>, answer: (A) -> Any?): QuestOutput? {
            mapController.newIntent(reach(panelId))
            val opened = next(map, type)
            answer(opened.get())
            play.awaitOnMain { opened.get().isFinishing }
            val result = shadowOf(opened.get()).resultIntent
            shadowOf(map).receiveResult(opened.intent, Activity.RESULT_OK, result)
            return result?.getParcelableExtra("quest_output")
        }
        fun outcome(panelId: Int) = play.server.activities.last { it.panelId == panelId }.correct

        // G4: each kind of question answered wrong, then right.
        val radio = RadioButtonsActivity::class.java
        fun choose(index: Int) = { screen: RadioButtonsActivity ->
            with(screen.binding as RadioButtonsBindingBase) { optionsGroup.getChildAt(index).performClick(); submitButton.performClick() }
        }
        // The river's stop opens silent, as the intro left the narration; turned on, its own speech plays.
        assertEquals(false, solve(12, radio) { screen ->
            assertEquals(null, narrated())
            screen.findViewById<View>(R.id.audioIcon)!!.performClick()
            assertEquals("speech-12.wav", narrated())
            choose(1)(screen)
        }!!.isAchieved)
        assertEquals(false, outcome(12))
        assertEquals(true, solve(12, radio, choose(0))!!.isAchieved)
        assertEquals(true, outcome(12))

        val buttons = TwoButtonsActivity::class.java
        assertEquals(false, solve(13, buttons) { (it.binding as TwoButtonsBindingBase).secondButton.performClick() }!!.isAchieved)
        assertEquals(true, solve(13, buttons) { (it.binding as TwoButtonsBindingBase).firstButton.performClick() }!!.isAchieved)

        val text = TextActivity::class.java
        fun type(words: String) = { screen: TextActivity ->
            with(screen.binding as TextBindingBase) { inputLayout.editText!!.setText(words); submitButton.performClick() }
        }
        assertEquals(false, solve(14, text, type("Prague"))!!.isAchieved)
        assertEquals(true, solve(14, text, type(" orloj "))!!.isAchieved)

        // A one-button panel has only its confirmation.
        assertEquals(true, solve(18, OneButtonActivity::class.java) { (it.binding as OneButtonBinding).submitButton.performClick() }!!.isAchieved)
        assertEquals(listOf(12, 13, 14, 18), map.viewModel.savedStateFlow.value!!.successfulPanels.sorted())

        // G5: the hidden signs on the camera stand-in; the tapped one answers the panel.
        fun tapASign(screen: FindPinActivity) {
            val overlay = (screen.binding as ArFindPinBinding).overlayView
            overlay.layout(0, 0, 400, 800)
            // A projection that puts every pin in front of the camera at the screen's centre.
            overlay.updateProjection(FloatArray(16).apply { this[14] = -1f; this[15] = 1f },
                Location("gps").apply { latitude = 50.088; longitude = 14.42; altitude = 245.0 }, 0f)
            val now = SystemClock.uptimeMillis()
            overlay.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 200f, 400f, 0))
        }
        val found = solve(15, FindPinActivity::class.java, ::tapASign)
        assertEquals(true, found!!.isAchieved)
        assertEquals(202, play.server.activities.last().json["game_panel_pin_id"].asInt)

        // G6: the wall; a picked cell takes the player's picture (from the game server's profile).
        val signed = solve(16, UploadPinActivity::class.java) { screen ->
            (screen.binding as ArUploadBindingBase).wallView.wallClickListener!!
                .onCellChanged(ArWallCell(3, Location("").apply { latitude = 50.089; longitude = 14.419; altitude = 248.0 }))
        }
        assertEquals(true, signed!!.isAchieved)
        assertEquals("room_signatures", play.server.activities.last().kind)

        // The museum's description, read on; then the old map's drawn sign (the find screen's 2D-image mode), where
        // any sign found answers it.
        assertEquals(true, solve(19, DescriptionActivity::class.java) { it.binding().actionButton.performClick() }!!.isAchieved)
        assertEquals(true, solve(20, FindPinActivity::class.java, ::tapASign)!!.isAchieved)
        assertEquals(listOf("description", "room_big2d_image"), listOf(19, 20).map { id -> play.server.activities.last { it.panelId == id }.kind })

        // G9: the developer options, from the map: reset to the defaults and saved, they are in force.
        (map.binding() as GameMapBinding).developerButton.performClick()
        val options = next(map, DeveloperOptionsActivity::class.java).get()
        options.binding().resetButton.performClick()
        options.binding().saveButton.performClick()
        assertEquals(DeveloperConfig(0), options.viewModel().developerConfigRepo.config.value)

        // G10: the last panel, without AR: its narration is muted and unmuted, then it is confirmed and
        // the player goes back to the map, which offers the game's end.
        mapController.newIntent(reach(17))
        val last = next(map, DefinedPanelActivity::class.java).get()
        val narration = last.binding().topBar.findViewById<View>(R.id.audioIcon)!!
        narration.performClick()
        assertEquals(false, play.local.isAudioEnabled())
        narration.performClick()
        assertEquals(true, play.local.isAudioEnabled())
        last.binding().confirmButton.performClick()
        last.binding().topBar.findViewById<View>(R.id.navIcon)!!.performClick()
        mapController.pause().newIntent(shadowOf(last).nextStartedActivity).resume()
        val endSheet = map.binding().gameEndSheet
        play.awaitOnMain { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); endSheet.getBehavior()?.state == BottomSheetBehavior.STATE_EXPANDED }
        (endSheet.views as GameEndSheetBinding).actionButton.performClick()

        // G8: the game's end (on top of the survey): its results e-mailed to the player's address, and shared.
        val ended = next(map, GameEndedActivity::class.java).get()
        val email = ended.binding().emailSheet.getViews() as EmailFormBindingBase
        assertEquals("jan@example.org", email.emailLayout.editText!!.text.toString())
        email.sendEmail.performClick()
        play.awaitOnMain { play.server.emailRequests.isNotEmpty() }
        assertEquals("jan@example.org" to GameServer.SAMPLE_GAME_ID, play.server.emailRequests.single())
        ended.binding().shareButton.performClick()
        val shared = shadowOf(play.app).nextStartedActivity
        assertEquals("Old Town walk", shared.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        // G7: then the survey, answered and sent.
        val survey = next(map, SurveyActivity::class.java).get()
        val items = (survey.binding as SurveyBindingBase).recyclerView
        play.awaitOnMain { items.adapter!!.itemCount == 3 }
        items.measure(400, 3000); items.layout(0, 0, 400, 3000)
        fun <H> holder(position: Int) = @Suppress("UNCHECKED_CAST") (items.findViewHolderForAdapterPosition(position) as H)
        holder<RadioViewHolder>(0).binding.secondOption.performClick()
        holder<TextViewHolder>(2).binding.inputField.setText("More benches")
        (survey.binding as SurveyScreenBinding).sendButton.performClick()
        play.awaitOnMain { play.server.surveyEvents.isNotEmpty() }
        val sent = play.server.surveyEvents.single()
        assertEquals(listOf(GameServer.SAMPLE_SURVEY_ID, GameServer.SAMPLE_GAME_ID.toInt()), listOf(sent["survey_id"].asInt, sent["event_id"].asInt))
        assertEquals(setOf("More benches" to 33, null to 31), sent["responses"].asJsonArray.map { it.asJsonObject }
            .map { (if (it["response"].isJsonNull) null else it["response"].asString) to it["survey_question_id"].asInt }.toSet())
    }
}
