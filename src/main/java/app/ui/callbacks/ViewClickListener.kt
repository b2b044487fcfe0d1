/*
 * Handles clicks with one listener class that picks its action by the integer `kind` and casts
 * `target` to whatever type that kind expects. The actions dismiss dialogs or sheets, step through
 * or finish a description pager, prefill and open an email sheet, open the game-ended screen, move
 * the map camera, fire an audio callback or replay through `GamePlayer`. If `kind` and `target`
 * don't match, the cast fails with a ClassCastException when the view is clicked, not when the
 * listener is built.
 */
package app.ui.callbacks

import android.content.Context
import android.content.Intent
import android.view.View
import app.arview.LoadingDialog
import app.binding.EmailFormBindingBase
import app.binding.GameEndedBinding
import app.binding.MainDescriptionBinding
import app.game2.EaseToLambda
import app.location3.DebugFlags
import app.player.GamePlayer
import app.player.PlayerAction
import app.quest.DescriptionViewModel2
import app.ui.base2.GameEndedViewModel
import app.ui.base2.SheetClickListener
import app.ui.callbacks2.SwitchLambda
import app.dialog.MessageDialog
import ui.sheet.BottomSheetContainer
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import cz.ixderen.argame.ui.content.description.MainDescriptionActivity
import cz.ixderen.argame.ui.content.end.GameEndedActivity
import cz.ixderen.argame.ui.content.map.GameEndSheet
import cz.ixderen.argame.ui.content.map.GameMapActivity
import cz.ixderen.argame.ui.views.TopBarView

class ViewClickListener(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            9 -> (target as LoadingDialog).dismiss()
            10 -> (target as MessageDialog).dismiss()
            11 -> {
                val activity2 = target as MainDescriptionActivity
                // The current page is compared with the last index of the description list. With 4
                // items, page 3 starts the game and pages 0 to 2 move one page forward.
                if ((activity2.binding as MainDescriptionBinding).pager.currentItem == ((activity2.state as DescriptionViewModel2).listFlow.value as List<*>).size - 1) {
                    activity2.startGame()
                } else {
                    val viewPager = (activity2.binding as MainDescriptionBinding).pager
                    viewPager.setCurrentItem(viewPager.currentItem + 1)
                }
            }
            12 -> {
                val activity3 = target as GameEndedActivity
                val emailSheet = (activity3.binding as GameEndedBinding).emailSheet
                val string = (activity3.state as GameEndedViewModel).prefs.prefs.getString("user_email", null)
                // The send button gets this kind-21 `SwitchLambda`, wrapped in a
                // `SheetClickListener`, so sending goes through the activity together with the
                // email sheet.
                val listener = SwitchLambda(activity3, 21, emailSheet)
                val editable = (emailSheet.getViews() as EmailFormBindingBase).emailLayout.editText?.text
                // The saved `user_email` preference is copied in only when the field is empty or
                // blank, so text the user already typed is kept.
                if (editable == null || editable.isBlank()) {
                    (emailSheet.getViews() as EmailFormBindingBase).emailLayout.editText?.setText(string)
                }
                (emailSheet.getViews() as EmailFormBindingBase).sendEmail.setOnClickListener(SheetClickListener(emailSheet, 0, listener))
                emailSheet.setExpanded(true)
            }
            13 -> (target as () -> Unit).invoke()
            14 -> {
                val gameEndSheet = target as GameEndSheet
                gameEndSheet.setExpanded(false)
                gameEndSheet.context.startActivity(Intent(gameEndSheet.context, GameEndedActivity::class.java).setFlags(268468224))
            }
            15 -> {
                val gameMapActivity = target as GameMapActivity
                // When no last location is recorded, the click does nothing.
                DebugFlags.lastLocation?.let { location ->
                    gameMapActivity.map.cameraAnimationsPlugin(EaseToLambda(CameraOptions.Builder().center(Point.fromLngLat(location.getLongitude(), location.getLatitude())).build()))
                }
            }
            19 -> (target as BottomSheetContainer).setExpanded(false)
            20 -> (target as TopBarView).onAudioIcon?.invoke()
            21 -> GamePlayer.withPlayer(target as Context, PlayerAction.REPLAY)
            else -> (target as (() -> Unit)?)?.invoke()
        }
    }

    /**
     * Wraps a plain lambda as kind 13, which just invokes it on click.
     */
    constructor(callback: () -> Unit) : this(callback, 13)
}
