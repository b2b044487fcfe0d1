package app.ui.callbacks

// Kinds 0 to 8 and 16 to 18 of ViewClickListener, kept out of the build (see README): merged click
// listeners of libraries' own views (media3-ui's player controls and their settings sheet, a
// Material date picker, the Maps SDK's compass, Material's clear-text, dropdown and
// password-toggle end icons, side-sheet dialog and search view), whose targets are private to
// those libraries: 2 and 4 media3-ui's Audio- and TextTrackSelectionAdapter
// lambda$onBindViewHolderAtZeroPosition$0, 3 its SettingViewHolder's lambda$new$0, 5
// PlayerControlViewLayoutManager.onOverflowButtonClick, 16 and 18 Material's ClearText- and
// PasswordToggleEndIconDelegate lambda$new$0. javap of media3-ui 1.4.1: 1 is
// PlayerControlView's private onFullScreenButtonClicked (its unused View dropped; the same class as
// LayoutChangeHandler's kind 0, onLayoutChange). javap of material 1.9.0: 17 is
// DropdownMenuEndIconDelegate's lambda$new$0 (private showHideDropdown), 0 SheetDialog's
// lambda$wrapInSheet$0 (Dialog.cancel, kept by name, behind the private
// shouldWindowCloseOnTouchOutside), 6 SearchView's lambda$setUpBackButton$1 (hide); each captures
// only its owner and is set by the owner's own private setup.

import android.view.View
import android.text.method.PasswordTransformationMethod
import app.audio.ControlsAnimator
import app.audio.ControlsHolder
import app.audio.ControlsItemHolder
import app.audio.PlayerControlsView
import app.media.base.BaseMediaPlayer
import app.media.impl.MediaPlayerImpl
import app.media.tracks.TrackParameters
import app.media.tracks.TrackParametersBuilder
import app.textfield.ClearableField
import app.textfield.PasswordField
import app.textfield.Resettable
import app.ui.dialogs.CloseableDialog
import com.google.android.material.datepicker.l_2
import com.mapbox.maps.plugin.compass.CompassViewImpl

internal fun ViewClickListener.onLibraryClick(view: View) {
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
        }
}
