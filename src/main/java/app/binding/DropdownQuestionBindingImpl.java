/*
 * Fills the dropdown question row and keeps its description text in step with the bound question.
 * The constructor maps four slots, passes the dropdown and the description view to the base class,
 * marks everything dirty with 4 and requests a rebind. setVariable with id 3 stores the question,
 * sets bit 2, notifies and requests a rebind. executeBindings copies and clears the flags under
 * the lock, then writes question.getDescription() into the description view, or null when no
 * question is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.survey.DropdownViewHolder;
import cz.ixderen.argame.data.model.response.SurveyResponse;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class DropdownQuestionBindingImpl extends DropdownQuestionBinding {

    /**
     * Puts the TextInputLayout in slot 2 and the dropdown in slot 3, matching the casts in the
     * private constructor.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();


    static {
        viewIndexes.put(2131362236, 2);
        viewIndexes.put(2131362018, 3);
    }

    public long dirtyFlags = -1L;


    public DropdownQuestionBindingImpl(View view) {
        this(view, mapBindings(null, view, 4, null, viewIndexes));
    }

    /**
     * The public constructor builds the array once and passes it here, so the base class's final
     * fields can be set from it in the super call.
     */
    private DropdownQuestionBindingImpl(View view, Object[] bindings) {
        super(view, (AutoCompleteTextView) bindings[3], (MaterialTextView) bindings[1]);
        TextInputLayout field2 = (TextInputLayout) bindings[2];
        LinearLayoutCompat field0 = (LinearLayoutCompat) bindings[0];
        descriptionView.setTag(null);
        field0.setTag(null);
        setRootTag(view);
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copying and clearing inside the lock means a setVariable on another thread during this
        // pass sets bits in the fresh value and gets its own later pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String varDescription = null;
        SurveyResponse.Question var = question;

        // 6 covers bit 2 (question set) and bit 4 (first bind or invalidateAll); after
        // construction the flags are 4, and 4 & 6 = 4, so the text is written even while the
        // question is null.
        if ((dirtyFlags & 6) != 0) {

            if (var != null) {
                // read question.description
                varDescription = var.getDescription();
            }
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(descriptionView, varDescription);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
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
        if (6 == variableId) {
            // Only type-checked; the view holder is not bound in this layout.
            DropdownViewHolder viewHolder = (DropdownViewHolder) variable;
        } else if (3 == variableId) {
            question = (SurveyResponse.Question) variable;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
