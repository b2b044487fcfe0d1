package app.arview

import android.content.Context
import app.dialog.MessageDialog
import cz.ixderen.argame.R

/**
 * Tells the player, once a game, that the AR view works with the phone held up in landscape.
 */
class LandscapeHintDialog(context: Context) : MessageDialog(context, context.getString(R.string.ar_landscape_hint))
