/*
 * Binds the email form of a results sheet, whose views are held by EmailFormBindingBase, for a
 * layout built from several root views. The constructor maps eight slots and passes seven of them
 * to the base: the image from slot 7, then title, message, input layout, error text, progress bar
 * and send button. It clears the tags, tags the roots, sets the flags to 2 and requests a rebind.
 * It binds no data: executeBindings only clears the flags, and setVariable accepts id 4 as a
 * ResultsEmailSheet.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputLayout;

import cz.ixderen.argame.ui.content.end.ResultsEmailSheet;

public final class ResultsEmailBinding extends EmailFormBindingBase {

    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // The ImageView is found by this id and stored in slot 7, the one slot whose tag the
        // constructor does not clear.
        viewIndexes.put(2131361892, 7);
    }

    public long dirtyFlags = -1L;


    public ResultsEmailBinding(View[] views) {
        // mapBindings runs first, and its result is handed to the private constructor so the base
        // class's final fields can be set in one super call.
        this(views, mapBindings(null, views, 8, null, viewIndexes));
    }

    private ResultsEmailBinding(View[] views, Object[] bindings) {
        super(views[0], (ImageView) bindings[7], (TextView) bindings[2],
                (TextView) bindings[1], (TextInputLayout) bindings[3], (TextView) bindings[4],
                (ProgressBar) bindings[6], (AppCompatButton) bindings[5]);

        titleView.setTag(null);
        messageView.setTag(null);
        emailLayout.setTag(null);
        errorText.setTag(null);

        ((CardView) bindings[0]).setTag(null);
        progressIndicator.setTag(null);
        sendEmail.setTag(null);
        setRootTag(views);
        synchronized (this) {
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
            ResultsEmailSheet container = (ResultsEmailSheet) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
