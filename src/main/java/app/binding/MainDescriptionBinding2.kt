/*
 * Binds the main description screen to a MainDescriptionActivity and a DescriptionViewModel2. The
 * activity supplies the top-bar title. Three StateFlows of the view model drive the status text,
 * its visibility, and whether the action button or the progress bar shows. Bits in dirtyFlags
 * record what changed: 0x1 loading, 0x2 errors, 0x4 status text, 0x8 activity, 0x10 view model,
 * 0x20 full refresh. setVariable, setViewModel and onFieldChange set bits and request a rebind;
 * executeBindings reads and clears them, re-registers the flows it touches and updates only the
 * views whose masks match.
 */
package app.binding

import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.adapters.TextViewBindingAdapter
import app.binding.common.CommonBindingAdapters
import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewpager2.widget.ViewPager2
import app.quest.DescriptionViewModel2
import cz.ixderen.argame.BR
import cz.ixderen.argame.R
import cz.ixderen.argame.ui.content.description.MainDescriptionActivity
import cz.ixderen.argame.ui.views.TopBarView

class MainDescriptionBinding2 private constructor(
    view: View,
    os: Array<Any?>
) :
    MainDescriptionBinding(
        view,
        os[0] as LinearLayoutCompat,
        os[3] as TextView,
        os[4] as AppCompatButton,
        os[1] as TopBarView,
        os[5] as ViewPager2
    ) {
    var dirtyFlags: Long = -1

    constructor(view: View) : this(
        view,
        mapBindings(
            null, view,
            6,
            null, ID_MAP
        )
    )

    /**
     * Held here rather than in the base binding; it comes from index 2 of the mapped views.
     */
    val progressBar: ProgressBar

    /**
     * Indices 0–4 are absent from ID_MAP, and these are the five views whose tags are cleared
     * here.
     */
    init {
        container.setTag(null)
        titleText.setTag(null)
        actionButton.setTag(null)
        progressBar = os[2] as ProgressBar
        progressBar.setTag(null)
        topBar.setTag(null)
        setRootTag(view)
        synchronized(this) {
            dirtyFlags = 0x20
        }
        requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20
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
        // Local ids 0, 1 and 2 match the registrations made in executeBindings for isBusy,
        // hasErrors and errorText. Each returns true and sets its bit only when fieldId is
        // BR._all, meaning the whole flow value changed; any other field id is ignored.
        return when (localFieldId) {
            0 -> {
                onChangeViewModelIsLoading(fieldId)
            }

            1 -> {
                onChangeViewModelHasErrors(fieldId)
            }

            2 -> {
                // viewModel.statusText
                if (fieldId == BR._all) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x4
                    }
                    true
                } else {
                    false
                }
            }

            else -> false
        }
    }

    fun onChangeViewModelIsLoading(
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1
            }
            return true
        }
        return false
    }

    fun onChangeViewModelHasErrors(
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2
            }
            return true
        }
        return false
    }

    override fun setVariable(
        variableId: Int,
        variable: Any?
    ): Boolean {
        when (variableId) {
            1 -> {
                activity = (variable as MainDescriptionActivity?)
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8
                }
                notifyPropertyChanged(1)
                requestRebind()
                return true
            }
            5 -> {
                // This branch delegates so that setViewModel, used as a direct setter, sets the
                // same flag and sends the same notification.
                setViewModel(variable as DescriptionViewModel2?)
                return true
            }
        }
        return false
    }

    /**
     * Setting 0x10 makes the next pass re-register all three flows, so the new view model's flows
     * replace the old ones and a null view model drops the registrations.
     */
    fun setViewModel(viewModel: DescriptionViewModel2?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10
        }
        notifyPropertyChanged(5)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Copied and cleared under the lock so bits set during the pass survive for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        // activity
        val activity = this.activity
        // viewModel
        val viewModel = this.viewModel
        var viewModelIsLoadingGet = false
        var viewModelIsLoadingReversed = false
        var viewModelHasErrorsGet = false
        var activityGetStringTITLEString: String? = null
        var viewModelStatusTextGet: String? = null
        // 0x28 is the activity bit or a full refresh; a view-model change alone does not rebuild
        // the title.
        if (dirtyFlags and 0x28L != 0L && activity != null) {
            // activity.getString(R.string.TITLE)
            activityGetStringTITLEString = activity.getString(R.string.TITLE)
        }
        // 0x37 covers the three flow bits, a new view model and a full refresh, so the flow reads
        // are skipped when only the activity changed.
        if (dirtyFlags and 0x37L != 0L) {
            // Each sub-mask is one flow's bit plus 0x10 and 0x20. Example: isBusy emitting sets
            // 0x1, so 0x1 and 0x31 is nonzero while 0x32 and 0x34 give zero, and only the loading
            // views update.
            if (dirtyFlags and 0x31L != 0L) {
                // viewModel.isLoading
                val viewModelIsLoading = viewModel?.isBusy
                // Registering under local id 0 is what routes this flow's later emissions to
                // onFieldChange with localFieldId 0.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelIsLoading)
                // viewModel.isLoading.getValue()
                viewModelIsLoadingGet = safeUnbox(viewModelIsLoading?.value)
                // !viewModel.isLoading.getValue()
                viewModelIsLoadingReversed = !viewModelIsLoadingGet
            }
            // With no view model, safeUnbox turns the missing values into false, so the action
            // button shows, the progress bar hides and the status text is hidden.
            if (dirtyFlags and 0x32L != 0L) {
                // viewModel.hasErrors
                val viewModelHasErrors = viewModel?.hasErrors
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelHasErrors)
                // viewModel.hasErrors.getValue()
                viewModelHasErrorsGet = safeUnbox(viewModelHasErrors?.value)
            }
            if (dirtyFlags and 0x34L != 0L) {
                // viewModel.statusText
                val viewModelStatusText = viewModel?.errorText
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelStatusText)
                // viewModel.statusText.getValue()
                viewModelStatusTextGet = viewModelStatusText?.value
            }
        }
        if (dirtyFlags and 0x34L != 0L) {
            // The status text comes from the view model's errorText flow and is set to null when
            // there is no view model.
            TextViewBindingAdapter.setText(titleText, viewModelStatusTextGet)
        }
        if (dirtyFlags and 0x32L != 0L) {
            // The text view is shown only while hasErrors is true.
            CommonBindingAdapters.setVisible(titleText, viewModelHasErrorsGet)
        }
        if (dirtyFlags and 0x31L != 0L) {
            // Both views come from one flag and its negation, so loading always shows the progress
            // bar in place of the action button.
            CommonBindingAdapters.setVisible(actionButton, viewModelIsLoadingReversed)
            CommonBindingAdapters.setVisible(progressBar, viewModelIsLoadingGet)
        }
        if (dirtyFlags and 0x28L != 0L) {
            CommonBindingAdapters.setTopBarTitle(topBar, activityGetStringTITLEString)
        }
    }

    companion object {
        // Maps view ids to their index in the bound views array
        val ID_MAP: SparseIntArray

        init {
            ID_MAP = SparseIntArray()
            // Only the view pager is located by id, landing at index 5.
            ID_MAP.put(R.id.main_description_view_pager, 5)
        }
    }
}
