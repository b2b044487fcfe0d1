/*
 * Holds the five views of an alert sheet built from several root views and keeps one long of
 * rebind flags. The constructor fills the view fields from mapBindings, clears their tags, tags
 * the roots, marks the binding dirty and asks for a rebind. executeBindings only clears the flags
 * and writes to no view. setVariable accepts id 4 as an AlertSheet and returns false for every
 * other id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import cz.ixderen.argame.ui.content.map.AlertSheet;
import androidx.databinding.ViewDataBinding;

public final class AlertSheetBinding extends ViewDataBinding {

    public final AppCompatButton firstButton;
    public final TextView titleView;
    public final TextView messageView;
    public final ImageView iconView;
    public final AppCompatButton secondButton;

    public long dirtyFlags;


    public AlertSheetBinding(View[] views) {
        super(null, views[0], 0);
        // mapBindings walks all the root views and returns five slots; the slot index, not the
        // field order, decides which view each field gets, so slot 3 is firstButton and slot 0 is
        // iconView.
        Object[] bindings = mapBindings(null, views, 5, null, null);
        firstButton = (AppCompatButton) bindings[3];
        titleView = (TextView) bindings[2];
        messageView = (TextView) bindings[1];
        iconView = (ImageView) bindings[0];
        secondButton = (AppCompatButton) bindings[4];
        dirtyFlags = -1L;
        firstButton.setTag(null);
        titleView.setTag(null);
        messageView.setTag(null);
        iconView.setTag(null);
        secondButton.setTag(null);
        // setRootTag tags each root view with this binding, after each child's tag has been
        // cleared above.
        setRootTag(views);
        synchronized (this) {
            // 2 overwrites the -1 set above, so hasPendingBindings reports true until the first
            // executeBindings resets it to 0.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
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
    protected boolean onFieldChange(final int localFieldId, final Object worker, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            // Only type-checked; the sheet is not bound in this layout.
            AlertSheet container = (AlertSheet) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }


}
