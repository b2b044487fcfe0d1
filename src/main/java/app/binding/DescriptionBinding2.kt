/*
 * Binds a quest description screen to the DescriptionActivity and to eight StateFlows of
 * DescriptionViewModel, and turns two click ids into map navigation or a completion request. Each
 * input owns a bit in mDirtyFlags. Setters and flow callbacks OR their bit in under the instance
 * lock and call requestRebind. executeBindings then takes and clears the whole mask and updates
 * only the views whose mask meets it. Bit 0x400 means a full rebind and is part of every mask, so
 * one full pass refreshes every view.
 */
package app.binding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.adapters.TextViewBindingAdapter
import app.binding.callback.ClickHandler
import app.binding.callback.ClickListener
import app.binding.common.CommonBindingAdapters
import app.location3.DebugFlags
import app.quest.DescriptionViewModel
import app.quest.GameResponseHandler
import cz.ixderen.argame.R
import cz.ixderen.argame.data.model.QuestOutput
import cz.ixderen.argame.data.model.request.GameActivityRequest
import cz.ixderen.argame.ui.content.description.DescriptionActivity
import cz.ixderen.argame.ui.views.AuthorTextView
import cz.ixderen.argame.ui.views.TopBarView

/**
 * Slots 12, 11, 10, 0 and 1 of the mapped view array go to the base class as the layout, action
 * button, description text, scroll view and top bar; slots 2 to 9 are held here.
 */
class DescriptionBinding2 private constructor(view: View, os: Array<Any?>) : DescriptionBinding(view, os[12] as androidx.appcompat.widget.LinearLayoutCompat, os[11] as androidx.appcompat.widget.AppCompatButton, os[10] as TextView, os[0] as NestedScrollView, os[1] as TopBarView) , ClickHandler {

    /**
     * Bits 0x1 to 0x80 belong to the eight flows in local field order 0 to 7; 0x100 is the
     * activity, 0x200 the view model and 0x400 a full rebind. The -1 start value is overwritten
     * with 0x400 at the end of init.
     */
    var mDirtyFlags : Long = -1
    val imageView : ImageView
    val authorView : AuthorTextView
    val titleView : TextView
    val subtitleView : TextView
    val countView : TextView
    val iconView : ImageView
    val footerAuthorView : AuthorTextView
    val progressBar : ProgressBar
    val clickListener1 : ClickListener
    val clickListener2 : ClickListener

    /**
     * mapBindings fills a 13-slot array: tagged views land at their tag index, and map_fab lands
     * at 12 through sViewsWithIds.
     */
    constructor(view: View) : this(view, mapBindings(null, view, 13, null, sViewsWithIds))
    init  {
        // The tags mapBindings used to locate each view are cleared once the view is held.
        this.actionButton.setTag(null)
        this.descriptionText.setTag(null)
        this.imageView = os[2] as ImageView
        this.imageView.tag = null
        this.authorView = os[3] as AuthorTextView
        this.authorView.tag = null
        this.titleView = os[4] as TextView
        this.titleView.tag = null
        this.subtitleView = os[5] as TextView
        this.subtitleView.tag = null
        this.countView = os[6] as TextView
        this.countView.tag = null
        this.iconView = os[7] as ImageView
        this.iconView.tag = null
        this.footerAuthorView = os[8] as AuthorTextView
        this.footerAuthorView.tag = null
        this.progressBar = os[9] as ProgressBar
        this.progressBar.tag = null
        this.scrollView.setTag(null)
        this.topBar.setTag(null)
        setRootTag(view)
        // These ids are the values onClick receives: executeBindings puts 1 on the top bar and 2
        // on the action button.
        this.clickListener1 = ClickListener(this, 1)
        this.clickListener2 = ClickListener(this, 2)
        synchronized(this) {
            // Only the full-rebind bit is set, so the first pass takes every branch, including
            // attaching the click listeners, which no other bit does.
            mDirtyFlags = 0x400L
        }
        requestRebind()
    }

    /**
     * Id 1 opens the map. Id 2 reports the description as done and leaves the screen. A null
     * activity, or any other id, does nothing.
     */
    override fun onClick(i: Int) {
        if (i != 1) {
            if (i == 2) {
                val activity = this.activity
                if (activity != null) {
                    val viewModel = activity.viewModel() as DescriptionViewModel
                    val panel = activity.gamePanel
                    val panelId = panel?.id
                    // Latitude and longitude are each null when no last location is stored; the
                    // request is still sent.
                    val location = DebugFlags.lastLocation
                    val latitude = location?.latitude
                    val location1 = DebugFlags.lastLocation
                    val longitude = location1?.longitude
                    val sessionId = (activity.viewModel() as DescriptionViewModel).sessionId
                    // The request kind is the literal description, with panel id and session id
                    // taken from the bound activity and its view model; a missing panel sends a
                    // null panel id.
                    viewModel.startRequest(GameActivityRequest(latitude, longitude, panelId, "description", null, null, null, null, sessionId), GameResponseHandler)
                    val resultPanel = activity.gamePanel
                    // Result code -1 is Activity.RESULT_OK. The QuestOutput carries the panel,
                    // true and the panel's replyOk; a null panel gives a null panel and a null
                    // replyOk.
                    activity.setResult(-1, Intent().putExtra("quest_output", QuestOutput(resultPanel, true, resultPanel?.replyOk)))
                    val panel2 = activity.gamePanel
                    if (panel2 != null) {
                        // The next panel is launched only when both the panel and its
                        // definedPanelsAfter are non-null. The success mark below runs either way,
                        // provided the panel has an id.
                        val nextPanel = panel2.definedPanelsAfter
                        if (nextPanel != null) {
                            activity.panelResultLauncher.launch(nextPanel)
                        }
                    }
                    val panel3 = activity.gamePanel
                    if (panel3 != null) {
                        val number = panel3.id
                        if (number != null) {
                            (activity.viewModel() as DescriptionViewModel).markPanelSuccessful(number)
                        }
                    }
                    // The activity finishes whether or not the request has answered. The response
                    // goes to GameResponseHandler, not to this activity.
                    activity.finish()
                }
            }
        }
        else {
            activity?.openMap()
        }
    }

    /**
     * Variable id 1 is the activity and id 5 the view model; any other id returns false and
     * changes nothing.
     */
    override fun setVariable(variableId : Int, variable : Any?): Boolean  {
        var variableSet = true
        if (1 == variableId) {
            this.activity = variable as DescriptionActivity?
            synchronized(this) {
                // Bit 0x100 is only in the 0x500 mask, so an activity change reruns just the top
                // bar title.
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            notifyPropertyChanged(1)
            requestRebind()
        }
        else if (5 == variableId) {
            setViewModel(variable as DescriptionViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }
    fun setViewModel(ViewModel : DescriptionViewModel?)  {
        this.viewModel = ViewModel
        synchronized(this) {
            // Bit 0x200 is in every flow mask, so a new view model re-registers all eight flows
            // and refreshes their views.
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        notifyPropertyChanged(5)
        requestRebind()
    }

    override fun executeBindings() {
        // The flags are copied and cleared under the lock the setters use. A change that lands
        // during this pass sets a fresh bit for the next pass and is not lost.
        val j = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val activity = this.activity
        val viewModel = this.viewModel
        val activityFlags = j and 0x500L
        var panelTitle : String? = null
        if (activityFlags != 0L && activity != null) {
            // The map index is zero-based and shown one-based: index 2 formats panel_number with
            // 3, and a missing panel counts as index 0 and shows 1.
            val panelIndex = activity.gamePanel?.panelIndexOnMap ?: 0
            panelTitle = activity.getString(R.string.panel_number, panelIndex + 1)
        }
        var progressBarVisible = false
        var actionButtonVisible = false
        var buttonLabel : String? = null
        var contentText : String? = null
        var buttonText : String? = null
        var content : String? = null
        var footer : String? = null
        var anotherText : String? = null
        var type = false
        var descriptionVisible = false
        var imageUrl : String? = null
        var iconUrl : String? = null
        var description : String? = null
        // 0x6ff covers every flow bit plus the view model and full-rebind bits; an activity-only
        // change (0x100) skips every flow read.
        if ((j and 0x6ffL) != 0L) {
            if ((j and 0x601L) != 0L) {
                val isBusy = viewModel?.isBusy
                // Registers this binding on the flow as local field 0 and replaces any earlier
                // flow in that slot; a null flow clears the slot. Later changes arrive through
                // onFieldChange with i equal to 0.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, isBusy)
                // safeUnbox turns a null flow or a null value into false, so with no view model
                // the progress bar is hidden and the action button shown.
                progressBarVisible = safeUnbox(isBusy?.value)
                actionButtonVisible = !progressBarVisible
            }
            if ((j and 0x602L) != 0L) {
                val buttonLabelFlow = viewModel?.anotherText
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, buttonLabelFlow)
                if (buttonLabelFlow != null) {
                    buttonLabel = buttonLabelFlow.value
                }
            }
            if ((j and 0x604L) != 0L) {
                val contentTextFlow = viewModel?.contentText
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, contentTextFlow)
                if (contentTextFlow != null) {
                    contentText = contentTextFlow.value
                }
            }
            if ((j and 0x608L) != 0L) {
                val screenTextsFlow = viewModel?.screenTexts
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, screenTextsFlow)
                val screenTexts = screenTextsFlow?.value
                if (screenTexts != null) {
                    footer = screenTexts.footer
                    buttonText = screenTexts.buttonText
                    content = screenTexts.content
                    anotherText = screenTexts.anotherText
                }
                // The title view is shown only for non-empty content: both null and an empty
                // string give false.
                type = (content?.length ?: 0) > 0
            }
            if ((j and 0x610L) != 0L) {
                val descriptionVisibleFlow = viewModel?.hasErrors
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, descriptionVisibleFlow)
                descriptionVisible = safeUnbox(descriptionVisibleFlow?.value)
            }
            if ((j and 0x620L) != 0L) {
                val imageUrlFlow = viewModel?.headerText
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, imageUrlFlow)
                if (imageUrlFlow != null) {
                    imageUrl = imageUrlFlow.value
                }
            }
            if ((j and 0x640L) != 0L) {
                val iconUrlFlow = viewModel?.footerText
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, iconUrlFlow)
                if (iconUrlFlow != null) {
                    iconUrl = iconUrlFlow.value
                }
            }
            if ((j and 0x680L) != 0L) {
                val descriptionFlow = viewModel?.errorText
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, descriptionFlow)
                if (descriptionFlow != null) {
                    description = descriptionFlow.value
                }
            }
        }
        // Listeners are attached only on a full rebind, which the constructor and invalidateAll
        // request.
        if ((j and 0x400L) != 0L) {
            this.actionButton.setOnClickListener(clickListener2)
            CommonBindingAdapters.setTopBarClickListener(this.topBar, clickListener1)
        }
        if ((j and 0x601L) != 0L) {
            CommonBindingAdapters.setVisible(this.actionButton, actionButtonVisible)
            CommonBindingAdapters.setVisible(this.progressBar, progressBarVisible)
        }
        if ((j and 0x608L) != 0L) {
            TextViewBindingAdapter.setText(this.actionButton, buttonText)
            CommonBindingAdapters.setVisible(this.titleView, type)
            TextViewBindingAdapter.setText(this.titleView, content)
            TextViewBindingAdapter.setText(this.subtitleView, footer)
            TextViewBindingAdapter.setText(this.countView, anotherText)
        }
        if ((j and 0x680L) != 0L) {
            CommonBindingAdapters.setHtmlText(this.descriptionText, description)
        }
        if ((j and 0x610L) != 0L) {
            CommonBindingAdapters.setVisible(this.descriptionText, descriptionVisible)
        }
        if ((j and 0x620L) != 0L) {
            // The headerText value goes to loadImage for imageView; the footerText value below
            // goes the same way to iconView.
            CommonBindingAdapters.loadImage(this.imageView, imageUrl)
        }
        if ((j and 0x604L) != 0L) {
            CommonBindingAdapters.setHtmlText(this.authorView, contentText)
        }
        if ((j and 0x640L) != 0L) {
            CommonBindingAdapters.loadImage(this.iconView, iconUrl)
        }
        if ((j and 0x602L) != 0L) {
            CommonBindingAdapters.setHtmlText(this.footerAuthorView, buttonLabel)
        }
        // Shares the 0x500 mask used to compute panelTitle above; when the activity is null the
        // title is set to null.
        if (activityFlags != 0L) {
            CommonBindingAdapters.setTopBarTitle(this.topBar, panelTitle)
        }
    }

    /**
     * The mask is replaced rather than ORed. Nothing is lost, because every mask in
     * executeBindings includes 0x400.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x400L
        }
        requestRebind()
    }

    override fun hasPendingBindings() : Boolean  {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }
    /**
     * i is the local field id given at registration, 0 to 7 in executeBindings order, and maps to
     * bit 1 shl i. Only fieldId 0, a change of the whole value, marks the bit. Returning true lets
     * the base class schedule a rebind.
     */
    override fun onFieldChange(i : Int, `object` : Any?, fieldId : Int) : Boolean  {
        when (i) {
            0 -> {
                return onChangeIsValid(fieldId)
            }
            1 -> {
                return onChangeSubtitleFlag(fieldId)
            }
            2 -> {
                return onChangeTitleFlag(fieldId)
            }
            3 -> {
                return onChangeCountFlag(fieldId)
            }
            4 -> {
                return onChangeLabelFlag(fieldId)
            }
            5 -> {
                return onChangeImageFlag(fieldId)
            }
            6 -> {
                return onChangeDescriptionFlag(fieldId)
            }
            // Field 7, the errorText flow, is handled inline and marks bit 0x80.
            7 -> {
                var changed = false
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x80L
                        changed = true
                    }
                }
                return changed
            }
        }
        return false
    }
    /**
     * Each of these handlers follows one pattern: fieldId 0 ORs in its field's bit (1, 2, 4, up to
     * 0x40) and returns true; any other fieldId returns false.
     */
    fun onChangeIsValid(fieldId : Int) : Boolean  {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }
    fun onChangeSubtitleFlag(fieldId : Int) : Boolean  {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            return true
        }
        return false
    }
    fun onChangeTitleFlag(fieldId : Int) : Boolean  {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            return true
        }
        return false
    }
    fun onChangeCountFlag(fieldId : Int) : Boolean  {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
            }
            return true
        }
        return false
    }
    fun onChangeLabelFlag(fieldId : Int) : Boolean  {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }
    fun onChangeImageFlag(fieldId : Int) : Boolean  {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }
    fun onChangeDescriptionFlag(fieldId : Int) : Boolean  {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }
    companion object {
        val sViewsWithIds : SparseIntArray

        init  {
            sViewsWithIds = SparseIntArray()
            // map_fab is found by its id and stored at slot 12, the layout that the constructor
            // passes to the base class.
            sViewsWithIds.put(R.id.map_fab, 12)
        }
    }
}
