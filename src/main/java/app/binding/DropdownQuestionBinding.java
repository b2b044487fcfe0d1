/*
 * Abstract base for a survey question row shown as a dropdown: it holds the AutoCompleteTextView,
 * a description text view and the current SurveyResponse.Question. inflate builds the row through
 * DataBindingUtil, and DropdownQuestionBindingImpl supplies the view lookup and the rebind logic.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import com.google.android.material.textview.MaterialTextView;

import cz.ixderen.argame.R;
import cz.ixderen.argame.data.model.response.SurveyResponse;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DropdownQuestionBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public SurveyResponse.Question question;

    public final AutoCompleteTextView dropdown;
    public final MaterialTextView descriptionView;


    public DropdownQuestionBinding(
            View view,
            AutoCompleteTextView dropdown,
            MaterialTextView descriptionView) {
        super(null, view, 0);
        this.dropdown = dropdown;
        this.descriptionView = descriptionView;
    }

    /**
     * DataBindingUtil returns the binding registered for item_survey_selection; when attachToRoot
     * is false the row is built but not added to root.
     */
    public static DropdownQuestionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_survey_selection, root, attachToRoot);
    }
}
