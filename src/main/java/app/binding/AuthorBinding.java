/*
 * Adds rebind bookkeeping to an author page layout whose views are held by ControlsBindingBase,
 * and binds no data itself. A static table tells mapBindings which slot each of four views fills,
 * and mapViews passes that call through. invalidateAll sets the flags to 4 and requests a rebind;
 * executeBindings clears them without touching any view. setVariable accepts id 2 as a
 * DescriptionPageFragment and id 5 as a FormViewModel, and returns false for other ids.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import app.form.FormViewModel;
import ui.description.DescriptionPageFragment;
import cz.ixderen.argame.ui.views.AuthorTextView;

public final class AuthorBinding extends ControlsBindingBase {

    /**
     * Each key is matched against view ids by mapBindings; its value is the index in the returned
     * array that receives that view, here slots 1 to 4.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();


    static {
        viewIndexes.put(2131361964, 1);
        viewIndexes.put(2131362466, 2);
        viewIndexes.put(2131362159, 3);
        viewIndexes.put(2131362164, 4);
    }

    public long dirtyFlags;


    /** ViewDataBinding.mapBindings for the mapper, which builds this binding and can't reach it. */
    public static Object[] mapViews(DataBindingComponent component, View view, int count, IncludedLayouts includes, SparseIntArray ids) {
        return mapBindings(component, view, count, includes, ids);
    }

    /**
     * The constructor neither sets the flags nor requests a rebind; dirtyFlags starts at the Java
     * default of 0, so hasPendingBindings is false until invalidateAll runs.
     */
    public AuthorBinding(View view, ImageView closeButton, AuthorTextView aboutView, NestedScrollView contentScroll, TextView titleView) {
        super(view, closeButton, aboutView, contentScroll, titleView);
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
            dirtyFlags = 4L;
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

        boolean variableSet = true;
        // The variables are only type-checked; this layout does not bind them.
        if (2 == variableId) {
            DescriptionPageFragment container = (DescriptionPageFragment) variable;
        } else if (5 == variableId) {
            FormViewModel viewModel = (FormViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
