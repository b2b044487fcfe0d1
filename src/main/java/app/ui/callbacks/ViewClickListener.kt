package app.ui.callbacks

import android.content.Context
import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import app.arview.LoadingDialog
import app.audio.ControlsAnimator
import app.audio.ControlsHolder
import app.audio.ControlsItemHolder
import app.audio.PlayerControlsView
import app.binding.EmailFormBindingBase
import app.binding.GameEndedBinding
import app.binding.MainDescriptionBinding
import app.game2.EaseToLambda
import app.location3.DebugFlags
import app.media.base.BaseMediaPlayer
import app.media.impl.MediaPlayerImpl
import app.media.tracks.TrackParameters
import app.media.tracks.TrackParametersBuilder
import app.player.GamePlayer
import app.player.PlayerAction
import app.quest.DescriptionViewModel2
import app.textfield.ClearableField
import app.textfield.PasswordField
import app.textfield.Resettable
import app.ui.base2.GameEndedViewModel
import app.ui.base2.SheetClickListener
import app.ui.callbacks2.SwitchLambda
import app.ui.dialogs.CloseableDialog
import app.ui.dialogs.MessageDialog
import ui.sheet.BottomSheetContainer
import com.google.android.material.datepicker.l_2
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.plugin.compass.CompassViewImpl
import cz.ixderen.argame.ui.content.description.MainDescriptionActivity
import cz.ixderen.argame.ui.content.end.GameEndedActivity
import cz.ixderen.argame.ui.content.map.GameEndSheet
import cz.ixderen.argame.ui.content.map.GameMapActivity
import cz.ixderen.argame.ui.views.TopBarView

/**
 * Dispatches a click to the handler picked by kind. The target must have the type that kind casts
 * it to, or the click throws ClassCastException.
 */
class ViewClickListener(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as DrawState).cancel()
            1 -> PlayerControlsView.refresh(target as PlayerControlsView)
            2 -> {
                val controls = (target as ControlsHolder).playerControls
                val player = controls.playerRef
                // Track parameters change only when a player is attached and supports(29) holds.
                // Otherwise the click does nothing and the sheet stays open.
                if (player != null && (player as BaseMediaPlayer).supports(29)) {
                    val params = (controls.playerRef as MediaPlayerImpl).currentParams()
                    val builder = TrackParametersBuilder(params)
                    builder.clearTrackType(1)
                    builder.enableTrackType(1)
                    (controls.playerRef as MediaPlayerImpl).applyParams(TrackParameters(builder))
                    val string = controls.resources.getString(2131886425)
                    // Slot 1 of the settings rows gets the new subtitle before the sheet closes.
                    controls.settingsAdapter.subTexts[1] = string
                    controls.sheetDialog.dismiss()
                }
            }
            3 -> {
                val holder = target as ControlsItemHolder
                // Position of the holder within its own adapter, or -1.
                var pos = -1
                if (holder.adapter != null) {
                    val recyclerView = holder.recyclerView
                    if (recyclerView != null) {
                        val adapter = recyclerView.adapter
                        if (adapter != null) {
                            val position = recyclerView.getAdapterPositionInRecyclerView(holder)
                            // A position counts only while the holder is still bound to the
                            // adapter its RecyclerView uses now. A stale or detached holder leaves
                            // pos at -1, and the click just dismisses the sheet.
                            if (position != -1 && holder.adapter === adapter) {
                                pos = position
                            }
                        }
                    }
                }
                val controls = holder.controls
                val anchor = controls.anchor
                // Rows 0 and 1 open a follow-up list at anchor, which must be non-null here or !!
                // throws.
                if (pos == 0) {
                    controls.show(controls.firstOption, anchor!!)
                } else if (pos == 1) {
                    controls.show(controls.secondOption, anchor!!)
                } else {
                    controls.sheetDialog.dismiss()
                }
            }
            4 -> {
                val controls = (target as ControlsHolder).playerControls
                val player = controls.playerRef
                if (player != null && (player as BaseMediaPlayer).supports(29)) {
                    val params = (controls.playerRef as MediaPlayerImpl).currentParams()
                    val builder = TrackParametersBuilder(params)
                    builder.clearTrackType(3)
                    builder.ignoredTextFlags = -3
                    (controls.playerRef as MediaPlayerImpl).applyParams(TrackParameters(builder))
                    controls.sheetDialog.dismiss()
                }
            }
            5 -> {
                val animator = target as ControlsAnimator
                // reset runs before either animator starts. A view with neither id is only reset.
                animator.reset()
                if (view.getId() == 2131362067) {
                    animator.showAnimator.start()
                } else if (view.getId() == 2131362066) {
                    animator.hideAnimator.start()
                }
            }
            6 -> (target as CloseableDialog).close()
            7 -> {
                (target as l_2).X()
                throw NullPointerException()
            }
            8 -> CompassViewImpl.c(target as CompassViewImpl, view)
            9 -> (target as LoadingDialog).dismiss()
            10 -> (target as MessageDialog).dismiss()
            11 -> {
                val activity2 = target as MainDescriptionActivity
                // On the last page the game starts, otherwise the pager moves one page on. With 4
                // pages and currentItem 3 the game starts. An empty list gives -1, which never
                // matches.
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
                val listener = SwitchLambda(activity3, 21, emailSheet)
                val editable = (emailSheet.views as EmailFormBindingBase).emailField.editText?.text
                // The saved email fills the field only when it is empty or blank, so typed text is
                // kept. With no saved email, setText(null) leaves the field empty.
                if (editable == null || editable.isBlank()) {
                    (emailSheet.views as EmailFormBindingBase).emailField.editText?.setText(string)
                }
                (emailSheet.views as EmailFormBindingBase).submitButton.setOnClickListener(SheetClickListener(emailSheet, 0, listener))
                emailSheet.isExpanded = true
            }
            13 -> (target as () -> Unit).invoke()
            14 -> {
                val gameEndSheet = target as GameEndSheet
                gameEndSheet.isExpanded = false
                gameEndSheet.context.startActivity(Intent(gameEndSheet.context, GameEndedActivity::class.java).setFlags(268468224))
            }
            15 -> {
                val gameMapActivity = target as GameMapActivity
                // The camera does not move when no last location is known.
                DebugFlags.lastLocation()?.let { location ->
                    gameMapActivity.mapboxMap.cameraAnimationsPlugin(EaseToLambda(CameraOptions.Builder().center(Point.fromLngLat(location.getLongitude(), location.getLatitude())).build()))
                }
            }
            16 -> {
                val clearableEditText = target as ClearableField
                val editText = clearableEditText.editText
                if (editText != null) {
                    editText.text?.clear()
                    clearableEditText.refresh()
                }
            }
            17 -> (target as Resettable).reset()
            18 -> {
                val passwordField = target as PasswordField
                passwordField.passwordView?.let {
                    // The cursor end is saved before the transformation method is swapped, since
                    // the swap can move the cursor. It is restored only when it is not negative.
                    val selectionEnd = it.getSelectionEnd()
                    if (passwordField.passwordView?.transformationMethod is PasswordTransformationMethod) {
                        it.setTransformationMethod(null)
                    } else {
                        it.setTransformationMethod(PasswordTransformationMethod.getInstance())
                    }
                    if (selectionEnd >= 0) {
                        it.setSelection(selectionEnd)
                    }
                    passwordField.refresh()
                }
            }
            19 -> (target as BottomSheetContainer).isExpanded = false
            20 -> (target as TopBarView).onAudioIcon?.invoke()
            21 -> GamePlayer.withPlayer(target as Context, PlayerAction.PREPARE)
            else -> (target as (() -> Unit)?)?.invoke()
        }
    }

    /**
     * Wraps a plain callback as kind 13, which invokes it.
     */
    constructor(callback: () -> Unit) : this(callback, 13)
}
