/*
 * Holds a title and two buttons from a layout built from several root views, and binds no
 * variables. The constructor maps three slots (0 title, 1 secondButton, 2 firstButton), clears
 * their tags, tags the roots, sets the flag to 1 and requests a rebind; executeBindings resets the
 * flag without writing to any view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.databinding.ViewDataBinding;

public final class TwoButtonsBinding2 extends ViewDataBinding {

    public final TextView titleView;
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;

    public long dirtyFlags;


    public TwoButtonsBinding2(View[] views) {
        super(null, views[0], 0);
        Object[] bindings = mapBindings(null, views, 3, null, null);
        titleView = (TextView) bindings[0];
        firstButton = (AppCompatButton) bindings[2];
        secondButton = (AppCompatButton) bindings[1];
        dirtyFlags = -1L;
        titleView.setTag(null);
        firstButton.setTag(null);
        secondButton.setTag(null);
        setRootTag(views);
        synchronized (this) {
            // 1 is the only bit this class sets; any nonzero value keeps hasPendingBindings true
            // until executeBindings runs.
            dirtyFlags = 1;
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
            dirtyFlags = 1;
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
    public boolean onFieldChange(final int localFieldId, final Object worker, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

}
