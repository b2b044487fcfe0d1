/*
 * Binds the defined-panel screen's views to a DefinedPanelActivity. It wires the top bar and the
 * confirm button to click callbacks and sets the top-bar title to the panel's one-based position
 * on the map. In dirtyFlags, bit 0x1 marks a new activity and bit 0x2 a full refresh. setVariable
 * and invalidateAll set bits and request a rebind, and executeBindings later reads and clears
 * them. Clicks come back through onClick with the source id given to each listener.
 */
package app.binding

import app.binding.callback.ClickHandler
import app.binding.callback.ClickListener
import app.binding.common.CommonBindingAdapters
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.NestedScrollView
import app.devconfig.DeveloperConfigViewModel
import cz.ixderen.argame.R
import cz.ixderen.argame.ui.content.defined.DefinedPanelActivity
import cz.ixderen.argame.ui.views.AuthorTextView
import cz.ixderen.argame.ui.views.TopBarView

/**
 * The array from mapBindings holds nine views at fixed indices 0–8, each cast to the type the base
 * constructor expects at that position.
 */
class DefinedPanelBinding private constructor(
    view: View,
    os: Array<Any?>
) :
    DefinedPanelBindingBase(view, os[3] as TextView, os[4] as TextView, os[2] as AppCompatButton, os[5] as ImageView, os[6] as AuthorTextView, os[7] as ImageView, os[8] as AuthorTextView, os[0] as NestedScrollView, os[1] as TopBarView),
    ClickHandler {
    /**
     * Starts with every bit set, but init replaces it with 0x2 before the first rebind is
     * requested.
     */
    var dirtyFlags: Long = -1

    constructor(view: View) : this(
        view,
        mapBindings(
            null, view,
            9,
            null, ID_MAP
        )
    )

    // OnClickListener
    val callback1: ClickListener
    // OnClickListener
    val callback2: ClickListener

    /**
     * Clears the tags of the three views at indices 0–2, which are the ones absent from ID_MAP.
     * The listeners are created before the first rebind so executeBindings has them to attach.
     */
    init {
        confirmButton.setTag(null)
        scrollView.setTag(null)
        topBar.setTag(null)
        setRootTag(view)
        callback1 = ClickListener(this, 1)
        callback2 = ClickListener(this, 2)
        synchronized(this) {
            // Bit 0x2 alone makes the first pass attach the listeners, and it also computes the
            // title because 0x2 falls inside the 0x3 mask.
            dirtyFlags = 0x2
        }
        requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        // No observable fields are registered in this binding, so every change reports false.
        return false
    }

    override fun setVariable(
        variableId: Int,
        variable: Any?
    ): Boolean {
        // Id 1 is the only variable accepted; any other id returns false and leaves the flags
        // untouched.
        if (1 == variableId) {
            activity = variable as DefinedPanelActivity?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1
            }
            notifyPropertyChanged(1)
            requestRebind()
            return true
        }
        return false
    }

    override fun onClick(sourceId: Int) {
        when (sourceId) {
            1 -> {
                // activity
                val Activity = activity
                // activity callbacks
                Activity?.openMap()
            }

            2 -> {
                // activity
                val Activity = activity
                // activity callbacks
                if (Activity != null) {
                    // -1 is Activity.RESULT_OK. The panel is marked successful only when it exists
                    // and its id converts to an Int, and viewModel() must return a
                    // DeveloperConfigViewModel or the cast throws.
                    Activity.setResult(-1)
                    val data = Activity.gamePanel
                    if (data != null) {
                        data.id?.let { it.toInt() }?.also { idInt ->
                            (Activity.viewModel() as DeveloperConfigViewModel).markPanelSuccessful(idInt)
                        }
                    }
                    // A null panel also finishes, since null is not true; only a panel flagged as
                    // the last game keeps the activity open.
                    if (Activity.gamePanel?.lastGame != true) {
                        Activity.finish()
                    }
                }
            }
        }
    }

    override fun executeBindings() {
        // Reading and clearing under the lock means a change arriving mid-pass sets fresh bits
        // that are bound on the next pass.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        // activity
        val Activity = activity
        // Either a new activity or a full refresh recomputes the title. Example: panelIndexOnMap 2
        // formats R.string.kmg_position with 3, and a missing panel formats it with 1.
        val activityLocalizedPanelPosition: Long = dirtyFlags and 0x3L
        var activityGetStringKmgPositionString: String? = null
        if (activityLocalizedPanelPosition != 0L && Activity != null) {
            // activity.panelData
            val activityPanelDataPanelIndexOnMap = Activity.gamePanel?.panelIndexOnMap ?: 0
            // activity.getString(R.string.kmg_position)
            activityGetStringKmgPositionString = Activity.getString(
                R.string.kmg_position,
                activityPanelDataPanelIndexOnMap + 1
            )
        }
        // Listeners are attached only on a full refresh; a later setVariable sets just 0x1, which
        // updates the title without reattaching them.
        if (dirtyFlags and 0x2L != 0L) {
            confirmButton.setOnClickListener(callback2)
            CommonBindingAdapters.setTopBarClickListener(topBar, callback1)
        }
        if (activityLocalizedPanelPosition != 0L) {
            CommonBindingAdapters.setTopBarTitle(topBar, activityGetStringKmgPositionString)
        }
    }

    /**
     * Indices 3–8 are located through this map by view id; indices 0–2 are not listed.
     */
    companion object {
        // Maps view ids to their index in the bound views array
        val ID_MAP: SparseIntArray

        init {
            ID_MAP = SparseIntArray()
            ID_MAP.put(R.id.defined_panel_header_text, 3)
            ID_MAP.put(R.id.defined_panel_map_hint_text, 4)
            ID_MAP.put(R.id.defined_panel_image_1, 5)
            ID_MAP.put(R.id.defined_panel_image_1_info, 6)
            ID_MAP.put(R.id.defined_panel_image_2, 7)
            ID_MAP.put(R.id.defined_panel_image_2_info, 8)
        }
    }
}
