package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import t2.e_2;

/**
 * This binding has no variables and no observed fields. Its single dirty bit 0x01 only marks the
 * initial bind, which d() clears without touching any view.
 */
public final class EmptyFrameBindingImpl extends e_2 {
    public long dirtyFlags;

    public EmptyFrameBindingImpl(View view) {
        // The array has one slot, index 0, which holds the root FrameLayout; no id map is passed.
        this(view, e_2.g(view, 1, null));
    }

    private EmptyFrameBindingImpl(View view, Object[] bindings) {
        super(null, view, 0);
        this.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        n(view);
        synchronized (this) {
            this.dirtyFlags = 0x01L;
        }
        k();
    }

    @Override
    public final boolean e() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void d() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean i(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean p(int variableId, Object variableValue) {
        return true;
    }
}
