/*
 * Binds a layout whose only mapped view is a FrameLayout, and binds no data to it. The constructor
 * maps one slot, clears that view's tag, tags the root with this binding, sets the flags to 8 and
 * requests a rebind. executeBindings only resets the flags. setVariable accepts id 4 as a
 * BottomSheetContainer, id 1 as a BaseBindingActivity and id 5 as a FormViewModel.
 */
package app.binding;

import androidx.databinding.ViewDataBindingKtx;
import kotlinx.coroutines.flow.StateFlow;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.form.BaseBindingActivity;
import app.form.FormViewModel;
import ui.sheet.BottomSheetContainer;

public final class ContainerBinding extends ViewDataBinding {

    public long dirtyFlags = -1L;


    public ContainerBinding(View view) {
        super(null, view, 0);
        final Object[] bindings = mapBindings(null, view, 1, null, null);
        // Kept only in this local, so no field refers to the FrameLayout once the constructor
        // returns.
        FrameLayout field0 = (FrameLayout) bindings[0];
        field0.setTag(null);
        setRootTag(view);
        synchronized (this) {
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // True only for ids 4, 1 and 5; a value of the wrong type for one of them throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        // The variables are only type-checked; this layout does not bind them.
        if (4 == variableId) {
            BottomSheetContainer container = (BottomSheetContainer) variable;
        } else if (1 == variableId) {
            BaseBindingActivity activity = (BaseBindingActivity) variable;
        } else if (5 == variableId) {
            FormViewModel viewModel = (FormViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }


}
