/*
 * Binding for a layout whose root is a bare FrameLayout, with no variables and no observed fields.
 * It clears the root's binding tag and tracks a single invalidation bit, so executeBindings has no
 * views to update.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public final class EmptyFrameBindingImpl extends ViewDataBinding {
    public long dirtyFlags;

    public EmptyFrameBindingImpl(View view) {
        this(view, mapBindings(null, view, 1, null, null));
    }

    private EmptyFrameBindingImpl(View view, Object[] bindings) {
        super(null, view, 0);
        this.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Bit 0x1 exists so that hasPendingBindings reports true until the first
            // executeBindings clears it.
            this.dirtyFlags = 0x01L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x01L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variableValue) {
        // Every variable id is reported as accepted, though nothing is stored.
        return true;
    }
}
