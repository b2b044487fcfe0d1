package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;

import com.google.android.material.textview.MaterialTextView;

import cz.ixderen.argame.data.model.response.SurveyResponse;
import t2.e_2;

/**
 * Dropdown question views; the subclass copies the question description into descriptionView.
 */
public abstract class DropdownQuestionBinding extends e_2 {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Set through p() with variable id 3; null gives a null description.
     */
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
}
