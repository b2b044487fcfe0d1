/*
 * Moves the user's avatar pin on the AR wall view to the wall cell just selected and submits that
 * position. onCellChanged swaps the activity's current pin for a new one built from the cell and
 * redraws the view. It then launches the upload in the game host's view model scope, wrapped in a
 * PIN_UPLOAD pending mark. onCleared only shows a location error toast.
 */
package app.game.panels

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import androidx.lifecycle.viewModelScope
import app.binding.ArUploadBindingBase
import app.cache.SubmitSuspend
import app.request.handleRequest
import cz.ixderen.argame.data.Data
import app.ui.compose.ActionLambda
import android.widget.Toast
import cz.ixderen.argame.R
import cz.ixderen.argame.data.GameFilesHelper
import cz.ixderen.argame.data.model.ar.ArWallCell
import cz.ixderen.argame.data.model.ar.AvatarPin
import cz.ixderen.argame.ui.content.ar.upload.UploadPinActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Listener for wall cell selection. Places the avatar pin on the selected cell and uploads it.
 */
class WallCellPinListener(val activity: UploadPinActivity) : WallCellListener {
    override fun onCellChanged(cell: ArWallCell) {
        // Without an avatar image path nothing changes: the old pin stays and no upload starts.
        val avatarPath = activity.state.gameFilesHelper.getAvatarPath() ?: return

        val pinId = activity.gamePanel?.id?.toInt() ?: return
        val binding = activity.binding as ArUploadBindingBase

        // Remove old pin
        activity.avatarPin?.let {
            // Dropping the previous pin first leaves a single pin for this activity on the wall.
            binding.wallView.avatarPins.remove(it)
        }

        // Create new pin from selected cell
        val location = cell.location.let { srcLocation ->
            Location("").apply {
                // Only latitude, longitude and altitude are copied from the cell into a new
                // Location with an empty provider; this copy is both the pin's origin and the
                // submitted position.
                latitude = srcLocation.latitude
                longitude = srcLocation.longitude
                altitude = srcLocation.altitude
            }
        }

        val pin = binding.wallView.run {
            AvatarPin(
                where = lastLocation,
                userECEF = rotations,
                origin = location,
                name = avatarPath,
                wallCell = cell
            ).apply {
                // The bitmap is decoded and scaled to a pinSize square only if the pin has none;
                // if decoding fails, it stays null.
                if (bitmap == null)
                    bitmap = BitmapFactory.decodeFile(avatarPath)
                        ?.let { Bitmap.createScaledBitmap(it, AvatarPin.pinSize, AvatarPin.pinSize, false) }
            }
        }.also {
            binding.wallView.run {
                avatarPins.add(it)
                invalidate()
            }
        }

        activity.avatarPin = pin

        // Upload the new pin position
        val gameHost = activity.state as GameHost
        val callback = ActionLambda(activity, pinId, 2)

        gameHost.viewModelScope.launch {
            // The pending mark is set before handleRequest and cleared after it returns, so the
            // host sees the upload as in flight while the request runs.
            gameHost.markPending("PIN_UPLOAD")
            val submitSuspend = SubmitSuspend(gameHost, pinId, location, 4)
            val coroutine = AchievePanelCoroutine(gameHost, pinId, callback, null)
            // The compiled step takes a success's data (the upload's Unit): it adds the panel to
            // the achieved ones, saves the state, then sends the activity.
            @Suppress("UNCHECKED_CAST")
            handleRequest(gameHost, submitSuspend::invoke as suspend () -> Flow<Data<Any>>, coroutine as suspend (Any?) -> Unit)
            gameHost.clearPending("PIN_UPLOAD")
        }
    }

    override fun onCleared() {
        val message = activity.getString(R.string.error_location)
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}
