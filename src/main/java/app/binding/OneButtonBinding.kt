/*
 * Binds a one-button question screen to the OneButtonActivity and to four StateFlows of
 * OneButtonViewModel, and turns two click ids into map navigation or an answer submission. Bits
 * 0x1 to 0x8 belong to the flows in local field order, 0x10 to the activity, 0x20 to the view
 * model and 0x40 to a full rebind. Each bit is written under the instance lock before
 * requestRebind. executeBindings takes and clears the mask and updates only the views whose mask
 * meets it; 0x40 is part of every mask.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.adapters.TextViewBindingAdapter
import app.binding.callback.ClickHandler
import app.binding.callback.ClickListener
import app.binding.common.CommonBindingAdapters
import app.location3.DebugFlags
import cz.ixderen.argame.ui.content.question.onebutton.OneButtonViewModel
import cz.ixderen.argame.R
import cz.ixderen.argame.data.model.request.GameActivityRequest
import cz.ixderen.argame.ui.content.question.onebutton.OneButtonActivity
import cz.ixderen.argame.ui.views.AuthorTextView
import cz.ixderen.argame.ui.views.TopBarView

/**
 * Slots 9, 0 and 1 go to the base class as the title text, scroll view and top bar; slots 2 to 8
 * and slot 10 are held here.
 */
class OneButtonBinding private constructor(view: View, os: Array<Any?>) : OneButtonBindingBase(view, os[9] as TextView, os[0] as NestedScrollView, os[1] as TopBarView) , ClickHandler {

    var mDirtyFlags : Long = -1
    val submitButton : AppCompatButton
    val imageView : ImageView
    val authorView : AuthorTextView
    val titleView : TextView
    val subtitleView : TextView
    val iconView : ImageView
    val footerAuthorView : AuthorTextView
    val progressBar : ProgressBar
    val clickListener1 : ClickListener
    val clickListener2 : ClickListener

    /**
     * The 12-slot array from mapBindings holds map_fab at index 11 through sViewsWithIds.
     */
    constructor(view: View) : this(view, mapBindings(null, view, 12, null, sViewsWithIds))
    init  {
        // the bound root layout is only type-checked, not kept
        os[11] as LinearLayoutCompat
        this.titleText.setTag(null)
        this.submitButton = os[10] as AppCompatButton
        this.submitButton.setTag(null)
        this.imageView = os[2] as ImageView
        this.imageView.tag = null
        this.authorView = os[3] as AuthorTextView
        this.authorView.tag = null
        this.titleView = os[4] as TextView
        this.titleView.tag = null
        this.subtitleView = os[5] as TextView
        this.subtitleView.tag = null
        this.iconView = os[6] as ImageView
        this.iconView.tag = null
        this.footerAuthorView = os[7] as AuthorTextView
        this.footerAuthorView.tag = null
        this.progressBar = os[8] as ProgressBar
        this.progressBar.tag = null
        this.scrollView.setTag(null)
        this.topBar.setTag(null)
        setRootTag(view)
        this.clickListener1 = ClickListener(this, 1)
        this.clickListener2 = ClickListener(this, 2)
        synchronized(this) {
            // Only the full-rebind bit is set, and that bit alone attaches the click listeners on
            // the first pass.
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    /**
     * Id 1 opens the map. Id 2 sends the answer when allowsBack is true; otherwise it finishes
     * with a null result and false, with no request. A null activity ignores both ids.
     */
    override fun onClick(i: Int) {
        if (i != 1) {
            if (i == 2) {
                val activity = this.activity
                if (activity != null) {
                    if (activity.allowsBack) {
                        val viewModel = activity.viewModel as OneButtonViewModel
                        val location = DebugFlags.lastLocation
                        val latitude = location?.latitude
                        val location1 = DebugFlags.lastLocation
                        val longitude = location1?.longitude
                        // Event id and panel id come from the activity's questionPanel; the
                        // coordinates are null when no last location is stored.
                        val eventId = activity.questionPanel.eventId
                        val panelId = activity.questionPanel.id
                        val sessionId = (activity.viewModel as OneButtonViewModel).sessionId
                        // The activity is not finished here; the response is handed to
                        // activity::handleResponse.
                        viewModel.startRequest(GameActivityRequest(latitude, longitude, panelId, "question_panel_1_button", eventId, null, null, null, sessionId), activity::handleResponse)
                    }
                    else 
                        activity.finishWithResult(null, false)
                }
            }
        }
        else {
            activity?.openMap()
        }
    }

    override fun setVariable(variableId : Int, variable : Any?): Boolean  {
        var variableSet = true
        if (1 == variableId) {
            this.activity = variable as OneButtonActivity?
            synchronized(this) {
                // Bit 0x10 is only in the 0x50 mask, so an activity change reruns just the top bar
                // title, built from the attempts label.
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            notifyPropertyChanged(1)
            requestRebind()
        }
        else if (5 == variableId) {
            setViewModel(variable as OneButtonViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }
    fun setViewModel(ViewModel : OneButtonViewModel?)  {
        this.viewModel = ViewModel
        synchronized(this) {
            // Bit 0x20 is in every flow mask, so a new view model re-registers all four flows.
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(5)
        requestRebind()
    }

    override fun executeBindings() {
        // Copying and clearing under the setters' lock means a bit set during this pass survives
        // for the next one.
        val j = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val activity = this.activity
        val viewModel = this.viewModel
        val activityFlags = j and 0x50L
        // The label is read only when the activity or full-rebind bit is set; a null activity
        // gives a null title.
        val attemptsLabel : String? = if (activityFlags != 0L && activity != null) activity.getAttemptsLabel() else null
        var progressVisibility = false
        var enabled = false
        var footerAuthor : String? = null
        var headline : String? = null
        var buttonText : String? = null
        var iconUrl : String? = null
        var authorName : String? = null
        var imageUrl : String? = null
        var subtitle : String? = null
        var title : String? = null
        if ((j and 0x6fL) != 0L) {
            // Each block registers its flow under the local field id that onFieldChange later
            // receives, 0 to 3; a null view model clears that registration.
            if ((j and 0x61L) != 0L) {
                val isBusy = viewModel?.isBusy
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, isBusy)
                progressVisibility = safeUnbox(isBusy?.value)
            }
            if ((j and 0x62L) != 0L) {
                val subtitleVisible = viewModel?.hasErrors
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, subtitleVisible)
                // safeUnbox maps a missing view model or a null value to false, which hides
                // titleText.
                enabled = safeUnbox(subtitleVisible?.value)
            }
            if ((j and 0x64L) != 0L) {
                val stateFlow = viewModel?.state
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, stateFlow)
                val state = stateFlow?.value
                if (state != null) {
                    footerAuthor = state.footerAuthor
                    headline = state.headline
                    buttonText = state.buttonText
                    authorName = state.authorName
                    subtitle = state.subtitle
                    iconUrl = state.iconUrl
                    imageUrl = state.imageUrl
                }
            }
            if ((j and 0x68L) != 0L) {
                val titleFlow = viewModel?.errorText
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, titleFlow)
                if (titleFlow != null) {
                    title = titleFlow.value
                }
            }
        }
        if ((j and 0x68L) != 0L) {
            // The errorText value is shown as HTML in titleText, and hasErrors decides that view's
            // visibility just below.
            CommonBindingAdapters.setHtmlText(this.titleText, title)
        }
        if ((j and 0x62L) != 0L) {
            CommonBindingAdapters.setVisible(this.titleText, enabled)
        }
        if ((j and 0x40L) != 0L) {
            this.submitButton.setOnClickListener(clickListener2)
            CommonBindingAdapters.setTopBarClickListener(this.topBar, clickListener1)
        }
        if ((j and 0x64L) != 0L) {
            CommonBindingAdapters.setHtmlText(this.submitButton, buttonText)
            CommonBindingAdapters.loadImage(this.imageView, imageUrl)
            CommonBindingAdapters.setHtmlText(this.authorView, authorName)
            TextViewBindingAdapter.setText(this.titleView, headline)
            TextViewBindingAdapter.setText(this.subtitleView, subtitle)
            CommonBindingAdapters.loadImage(this.iconView, iconUrl)
            CommonBindingAdapters.setHtmlText(this.footerAuthorView, footerAuthor)
        }
        if ((j and 0x61L) != 0L) {
            // 0 is View.VISIBLE and 4 is View.INVISIBLE. While busy, the button is hidden but
            // keeps its space and the progress bar shows; when not busy the button returns.
            this.submitButton.visibility = if (progressVisibility == false) 0 else 4
            CommonBindingAdapters.setVisible(this.progressBar, progressVisibility)
        }
        if (activityFlags != 0L) {
            CommonBindingAdapters.setTopBarTitle(this.topBar, attemptsLabel)
        }
    }

    /**
     * The mask is replaced, not ORed. Every executeBindings mask contains 0x40, so the full pass
     * loses nothing.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L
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
     * Local ids 0 to 3 map to bits 1, 2, 4 and 8. Only fieldId 0 marks a bit, and returning true
     * lets the base class rebind. Unknown ids return false.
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
                var changed = true
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 8L
                    }
                }
                else {
                    changed = false
                }
                return changed
            }
        }
        return false
    }
    /**
     * These handlers follow one pattern: fieldId 0 ORs in the field's bit and returns true; any
     * other fieldId returns false.
     */
    fun onChangeTitleFlag(fieldId : Int) : Boolean  {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            return true
        }
        return false
    }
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
    companion object {
        val sViewsWithIds : SparseIntArray

        init  {
            sViewsWithIds = SparseIntArray()
            // map_fab is found by its id and stored at slot 11.
            sViewsWithIds.put(R.id.map_fab, 11)
        }
    }
}
