/*
 * Binds the survey screen's views to a SurveyViewModel and a SurveyActivity, and turns taps on the
 * send button and the top bar into a survey submission or a back press. Each input owns one bit in
 * mDirtyFlags: the two variables and the four StateFlows the binding observes. Setters and flow
 * callbacks set that bit and request a rebind. executeBindings then takes and clears the bits and
 * refreshes only the views whose inputs changed. The send path merges the answers adapter's three
 * maps into one request and launches SubmitSurveyJob in the view model's scope.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.callback.ClickHandler
import app.binding.callback.ClickListener
import app.binding.common.CommonBindingAdapters
import androidx.databinding.adapters.TextViewBindingAdapter
import app.survey.SubmitSurveyJob
import app.survey.SurveyViewModel
import app.ui.actions.ActionDispatcher
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import cz.ixderen.argame.data.model.request.SurveyAnswersRequest
import cz.ixderen.argame.data.model.response.SurveyResponse
import cz.ixderen.argame.ui.content.survey.SurveyActivity
import cz.ixderen.argame.ui.views.TopBarView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * mapBindings fills seven slots: 0 is the container, 1 the top bar, 2 to 5 the description, title,
 * send button and progress indicator, and 6 the answers list, found through sViewsWithIds.
 */
class SurveyScreenBinding private constructor(v: View, 
    bindings: Array<Any?>
) : SurveyBindingBase(v, bindings[0] as LinearLayoutCompat, bindings[6] as RecyclerView, bindings[1] as TopBarView), ClickHandler {
    /**
     * Bits 1, 2, 4 and 8 mark changes in the flows registered in slots 0 to 3. Bit 0x10 marks the
     * activity, 0x20 the view model, and 0x40 a full refresh. Past its initializer, every read and
     * write in this class holds synchronized(this).
     */
    var mDirtyFlags: Long = -1L
    
    val descriptionView: MaterialTextView
    
    val titleView: AppCompatTextView
    
    val sendButton: AppCompatButton
    
    val loadingIndicator: CircularProgressIndicator
    
    val sendClickListener: ClickListener
    
    val backClickListener: ClickListener
    
    constructor(v: View) : 
            this(v, mapBindings(null, v, 7, null, sViewsWithIds))
    
    init {
        container.setTag(null)
        descriptionView = bindings[2] as MaterialTextView
        descriptionView.setTag(null)
        titleView = bindings[3] as AppCompatTextView
        titleView.setTag(null)
        sendButton = bindings[4] as AppCompatButton
        sendButton.setTag(null)
        loadingIndicator = bindings[5] as CircularProgressIndicator
        loadingIndicator.setTag(null)
        topBar.setTag(null)
        setRootTag(v)
        sendClickListener = ClickListener(this, 2)
        backClickListener = ClickListener(this, 1)
        // This leaves mDirtyFlags at 0x40, so the first executeBindings sets the click listeners
        // and refreshes every bound view.
        invalidateAll()
    }
    
    /**
     * The source ids are those given to the two ClickListeners: 1 goes back, 2 submits, and any
     * other id does nothing. Neither path acts while no activity is set.
     */
    @Override
    override fun onClick(sourceId: Int) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                val activity = this.activity
                if (activity != null) {
                    val viewModel = activity.state
                    val answersAdapter = activity.answersAdapter
                    val textAnswers = answersAdapter.textAnswers
                    val textList = ArrayList<SurveyAnswersRequest.SurveyEvent.Answer>(textAnswers.size)
                    for ((questionId, text) in textAnswers) {
                        textList.add(SurveyAnswersRequest.SurveyEvent.Answer(text as String?, questionId as Int, null))
                    }
                    val valueAnswers = answersAdapter.choiceAnswers
                    val valueList = ArrayList<SurveyAnswersRequest.SurveyEvent.Answer>(valueAnswers.size)
                    for ((questionId, value) in valueAnswers) {
                        valueList.add(SurveyAnswersRequest.SurveyEvent.Answer(null, questionId as Int, value as Int?))
                    }
                    val checkedAnswers = answersAdapter.booleanAnswers
                    val checkedList = ArrayList<SurveyAnswersRequest.SurveyEvent.Answer>(checkedAnswers.size)
                    for ((questionId, checked) in checkedAnswers) {
                        // checked answers are sent as 1 / 0
                        val value = if (checked == true) 1 else 0
                        checkedList.add(SurveyAnswersRequest.SurveyEvent.Answer(null, questionId as Int, value))
                    }
                    // Text answers come first, then choice answers, then checked ones. For
                    // example, text {3: "hi"}, choice {4: 2} and checked {5: true, 6: null} give
                    // Answer("hi", 3, null), Answer(null, 4, 2), Answer(null, 5, 1) and
                    // Answer(null, 6, 0).
                    val answers = textList + valueList + checkedList
                    val onSent = ActionDispatcher(activity, 10)
                    // The game's id is the event the answers belong to; the survey's own id is the
                    // one the screen was opened with.
                    val eventId = viewModel.gameId.toIntOrNull()
                    val surveyId = viewModel.surveyId
                    // Sending is skipped silently when there is no survey (-1) or the game id is
                    // not an integer. For example, "12" goes through but "abc" does not.
                    if (surveyId != -1 && eventId != null) {
                        // The time the game ended, as the survey reports it.
                        val finishedAt = viewModel.startedAt
                        val event = SurveyAnswersRequest.SurveyEvent(eventId, finishedAt, answers, surveyId)
                        val request = SurveyAnswersRequest(event)
                        // The job runs in viewModelScope, so it is tied to the view model's life
                        // rather than to this binding's views.
                        viewModel.viewModelScope.launch { SubmitSurveyJob(viewModel, request, onSent)(this) }
                    }
                }
            }
        } else {
            activity?.onBackPressed()
        }
    }
    
    @Override
    override fun executeBindings() {
        // The pending bits are read and cleared in one locked step. A change signalled while the
        // views are updating sets a fresh bit and causes another pass instead of being lost.
        val j5: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel: SurveyViewModel? = this.viewModel
        var description: String? = null
        var isSending = false
        var notSending = false
        var isLoadingGetSurvey = false
        var sendError: String? = null
        // 0x6f covers every bit except the activity's 0x10, which executeBindings never reads,
        // since onClick fetches the activity when tapped. Each mask below joins a flow's own bit
        // with 0x20 and 0x40. For example, a new view model (0x20) re-registers all four flows.
        if ((j5 and 0x6fL) != 0L) {
            if ((j5 and 0x61L) != 0L) {
                val loadingFlow = viewModel?.hasErrors
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, loadingFlow)
                // With no view model the flow is null, and safeUnbox turns the missing value into
                // false.
                isLoadingGetSurvey = safeUnbox(loadingFlow?.value)
            }
            if ((j5 and 0x62L) != 0L) {
                val surveyFlow = viewModel?.uiState
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, surveyFlow)
                val survey: SurveyResponse? = surveyFlow?.value?.survey
                description = survey?.description
            }
            if ((j5 and 0x64L) != 0L) {
                // The error flow is created on first use, seeded from fieldErrors and stored in
                // fieldFlows. Later passes then find and stay registered to that same instance.
                val errorFlow: StateFlow<String?>?
                if (viewModel != null) {
                    val hasErrorFlow = viewModel.fieldFlows.containsKey("send_survey")
                    val errorStates = viewModel.fieldFlows
                    if (hasErrorFlow) {
                        errorFlow = errorStates["send_survey"]!!
                    } else {
                        val newFlow = MutableStateFlow(viewModel.fieldErrors["send_survey"])
                        errorStates["send_survey"] = newFlow
                        errorFlow = newFlow
                    }
                } else {
                    errorFlow = null
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, errorFlow)
                sendError = errorFlow?.value
            }
            if ((j5 and 0x68L) != 0L) {
                val sendingFlow: StateFlow<Boolean>?
                if (viewModel != null) {
                    // The sending state follows the same lazy pattern. A new flow in
                    // pendingPartners starts from whether pendingFields holds "send_survey"; an
                    // existing flow is reused as is.
                    val isRunning = viewModel.pendingFields.contains("send_survey")
                    val loadingStates = viewModel.pendingPartners
                    if (loadingStates.containsKey("send_survey")) {
                        sendingFlow = loadingStates["send_survey"]!!
                    } else {
                        val newFlow = MutableStateFlow(isRunning)
                        loadingStates["send_survey"] = newFlow
                        sendingFlow = newFlow
                    }
                } else {
                    sendingFlow = null
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, sendingFlow)
                isSending = safeUnbox(sendingFlow?.value)
                notSending = !isSending
            }
        }
        if ((j5 and 0x62L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionView, description)
        }
        if ((j5 and 0x64L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, sendError)
        }
        if ((j5 and 0x61L) != 0L) {
            CommonBindingAdapters.setVisible(this.titleView, isLoadingGetSurvey)
        }
        // Listeners are set only on a full refresh, which init guarantees for the first pass.
        if ((j5 and 0x40L) != 0L) {
            this.sendButton.setOnClickListener(sendClickListener)
            CommonBindingAdapters.setTopBarClickListener(this.topBar, this.backClickListener)
        }
        // Both views read the same flow value, so exactly one of the button and the indicator
        // shows.
        if ((j5 and 0x68L) != 0L) {
            CommonBindingAdapters.setVisible(this.sendButton, notSending)
            CommonBindingAdapters.setVisible(this.loadingIndicator, isSending)
        }
    }
    
    @Override
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }
    
    @Override
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }
    
    @Override
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelIsLoadingGetSurvey(fieldId)
            1 -> return onChangeViewModelSurvey(fieldId)
            2 -> return onChangeSendSurveyError(fieldId)
            3 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 8L
                    }
                    return true
                }
                return false
            }
            else -> return false
        }
    }
    
    @Override
    override fun setVariable(k1: Int, value: Any?): Boolean {
        var v2: Boolean
        v2 = true
        if (1 == k1) {
            activity = value as SurveyActivity?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            notifyPropertyChanged(1)
            requestRebind()
        } else if (5 == k1) {
            setViewModel(value as SurveyViewModel?)
        } else {
            v2 = false
        }
        return v2
    }
    
    fun onChangeSendSurveyError(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
                return true
            }
        }
        return false
    }
    
    fun onChangeViewModelIsLoadingGetSurvey(errorID: Int): Boolean {
        if (errorID == 0) {
            synchronized(this) {
                mDirtyFlags = this.mDirtyFlags or 1L
                return true
            }
        }
        return false
    }
    
    fun onChangeViewModelSurvey(no: Int): Boolean {
        if (no == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
                return true
            }
        }
        return false
    }
    
    /**
     * 0x20 is in every flow mask but not the listener mask. The next pass therefore re-registers
     * the flows against the new model, or clears them when it is null, without resetting the
     * listeners.
     */
    fun setViewModel(ViewModel: SurveyViewModel?) {
        this.viewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(5)
        requestRebind()
    }

    companion object {
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        
        init {
            // the answers list is looked up by view id at binding index 6
            sViewsWithIds.put(2131362361, 6)
        }
    }
}
