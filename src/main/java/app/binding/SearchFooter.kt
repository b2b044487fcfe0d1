/*
 * Binds the text question screen's views to a ScreenDataViewModel and sends its clicks to the
 * TextActivity. setVariable stores the activity or view model and calls invalidateAll, which marks
 * the binding dirty and asks for a rebind. executeBindings then registers the model's four state
 * flows as local fields, so that a later change reaches onFieldChange and marks the binding dirty
 * again, and it copies their current values into the views. Each click goes through a
 * ClickListener that carries its id to onClick, which either opens the map or sends the typed
 * answer.
 */
package app.binding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.adapters.TextViewBindingAdapter
import app.binding.callback.ClickHandler
import app.binding.callback.ClickListener
import app.binding.common.CommonBindingAdapters
import app.location3.DebugFlags
import app.screen.ScreenDataViewModel
import com.google.android.material.textfield.TextInputLayout
import cz.ixderen.argame.data.model.request.GameActivityRequest
import cz.ixderen.argame.ui.content.question.text.TextActivity
import cz.ixderen.argame.ui.views.TopBarView

/**
 * The binding of activity_text, the text question screen, as the other question screens' bindings
 * are: slots 0 scroll view, 1 top bar, 2 error text, 3 answer input, 4 submit button, 5 and 6 the
 * question's title and text. Local fields: 0 screenData, 1 errorText, 2 hasErrors, 3 isBusy.
 * Click ids: 1 the top bar (opens the map), 2 submit (sends the typed answer).
 */
class SearchFooter private constructor(view: View, os: Array<Any?>) :
    TextBindingBase(view, os[2] as TextView, os[3] as TextInputLayout, os[0] as NestedScrollView, os[4] as AppCompatButton, os[1] as TopBarView),
    ClickHandler {

    /**
     * Slots 5 and 6 are not handed to the base class, so the binding keeps them itself.
     */
    val questionTitle = os[5] as TextView
    val questionText = os[6] as TextView
    private val topBarListener = ClickListener(this, 1)
    private val submitListener = ClickListener(this, 2)
    /**
     * 0 means the views are up to date and 1 means the next pass rebinds everything; only one bit
     * is used, so any change redraws all views. It is read and written under synchronized(this).
     */
    private var dirtyFlags = 0L

    /**
     * mapBindings collects the 7 tagged views under view in the slot order that the private
     * constructor casts.
     */
    constructor(view: View) : this(view, mapBindings(null, view, 7, null, null))

    init {
        // Clears the tags that mapBindings used to find the views, ties the binding to the root,
        // and schedules the first pass.
        os.forEach { (it as View).tag = null }
        setRootTag(view)
        invalidateAll()
    }

    override fun onClick(sourceId: Int) {
        // Clicks that arrive before setVariable has set the activity are ignored.
        val activity = activity ?: return
        if (sourceId == 1) {
            activity.openMap()
            return
        }
        // A null last location sends null coordinates, and an input without an EditText sends a
        // null answer; the server's reply goes to activity.handleResponse.
        val model = activity.viewModel as ScreenDataViewModel
        val location = DebugFlags.lastLocation
        val panel = activity.questionPanel
        val answer = inputLayout.editText?.text?.toString()
        model.startRequest(
            GameActivityRequest(location?.latitude, location?.longitude, panel.id, "question_panel_text", null, null, null, answer, model.sessionId),
            activity::handleResponse
        )
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            // Only variable ids 1 and 5 are accepted. Any other id returns false so that the
            // runtime knows this binding does not take it, and an accepted id always causes a full
            // rebind.
            1 -> activity = variable as TextActivity?
            5 -> viewModel = variable as ScreenDataViewModel?
            else -> return false
        }
        invalidateAll()
        return true
    }

    override fun executeBindings() {
        // The flag is cleared before the values are read, so a flow that changes during this pass
        // marks the binding dirty again. A null model unregisters all four flows.
        synchronized(this) { dirtyFlags = 0L }
        val model = viewModel
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, model?.screenData)
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, model?.errorText)
        ViewDataBindingKtx.updateStateFlowRegistration(this, 2, model?.hasErrors)
        ViewDataBindingKtx.updateStateFlowRegistration(this, 3, model?.isBusy)
        val data = model?.screenData?.value
        TextViewBindingAdapter.setText(questionTitle, data?.questionTitle)
        CommonBindingAdapters.setHtmlText(questionText, data?.questionText)
        CommonBindingAdapters.setHtmlText(submitButton, data?.buttonText)
        CommonBindingAdapters.setHtmlText(titleText, model?.errorText?.value)
        // The error text shows only when hasErrors holds true; with a null model it stays hidden.
        CommonBindingAdapters.setVisible(titleText, model?.hasErrors?.value == true)
        // While the answer is on its way the button keeps its place but can't be pressed again.
        submitButton.visibility = if (model?.isBusy?.value == true) View.INVISIBLE else View.VISIBLE
        // The listeners are set again on every pass.
        submitButton.setOnClickListener(submitListener)
        CommonBindingAdapters.setTopBarClickListener(topBar, topBarListener)
        CommonBindingAdapters.setTopBarTitle(topBar, activity?.getAttemptsLabel())
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 1L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Returning true lets the data binding runtime schedule a rebind after the flag is set.
        synchronized(this) { dirtyFlags = 1L }
        return true
    }
}
