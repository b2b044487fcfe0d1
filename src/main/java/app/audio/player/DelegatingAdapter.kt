/*
 * Forwards calls to a single target object, casting it to the type each method needs: a
 * MainActivity for theming, an UploadPinActivity for wall cell callbacks, and a Parcel for writes.
 * Target must be assigned before any of these calls, and must match that type, or the cast throws
 * ClassCastException.
 */
package app.audio.player

import android.content.Context
import android.content.res.Resources
import android.os.Parcel
import android.util.TypedValue
import cz.ixderen.argame.data.model.ar.ArWallCell
import cz.ixderen.argame.ui.content.ar.upload.UploadPinActivity
import cz.ixderen.arthur.ui.MainActivity
import app.game.panels.WallCellListener

/**
 * Bundle of callbacks and helpers; [kind] selects the variant and [target] holds the object it works on.
 */
class DelegatingAdapter(@JvmField val kind: Int, dummy: Boolean) :
    WallCellListener {

    /** The object the active variant operates on. */
    @JvmField
    var target: Any? = null

    /**
     * Runs the primary constructor first, so kind is set before target is assigned.
     */
    constructor(target: Any?, kind: Int) : this(kind, false) {
        this.target = target
    }

    fun getInterceptionType(): Int = 1

    fun installTheme() {
        val typedValue = TypedValue()
        val theme: Resources.Theme = (target as MainActivity).theme
        theme.resolveAttribute(2130970100, typedValue, true)
        if (theme.resolveAttribute(2130970098, typedValue, true)) {
            theme.getDrawable(typedValue.resourceId)
        }
        theme.resolveAttribute(2130969813, typedValue, true)
        // Reuses the same TypedValue, which applyThemeOverlay overwrites with its own attribute
        // lookup.
        applyThemeOverlay(theme, typedValue)
    }

    fun requiresSecureDecoder(mimeType: String): Boolean = false

    fun applyThemeOverlay(theme: Resources.Theme, typedValue: TypedValue) {
        if (theme.resolveAttribute(2130969687, typedValue, true)) {
            val resourceId = typedValue.resourceId
            // A resource id of 0 means nothing was found, so setTheme is skipped and the activity
            // keeps its current theme.
            if (resourceId != 0) {
                (target as MainActivity).setTheme(resourceId)
            }
        }
    }

    override fun onCellChanged(cell: ArWallCell) {
        val context: Context = target as UploadPinActivity
        val message = context.getString(2131886113)
        com.bumptech.glide.d_2.O(context, message)
    }

    /**
     * Behaves exactly like onCellChanged: the same string goes to the same call.
     */
    override fun onCleared() {
        val context: Context = target as UploadPinActivity
        val message = context.getString(2131886113)
        com.bumptech.glide.d_2.O(context, message)
    }

    /**
     * Each write appends at the Parcel's current position, so the reader must read values back in
     * the same order.
     */
    fun writeByteValue(b: Byte) { (target as Parcel).writeByte(b) }

    fun writeFloatValue(value: Float) { (target as Parcel).writeFloat(value) }
}
