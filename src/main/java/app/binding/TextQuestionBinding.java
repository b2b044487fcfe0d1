/*
 * Abstract base for a free-text survey question row: it holds a TextInputEditText, a description
 * text view and the current SurveyResponse.Question, and inflate builds the row from
 * item_survey_text through DataBindingUtil.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import cz.ixderen.argame.R;
import cz.ixderen.argame.data.model.response.SurveyResponse;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TextQuestionBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public SurveyResponse.Question question;

    public final TextInputEditText inputField;
    public final MaterialTextView descriptionView;


    public TextQuestionBinding(View view,
                               TextInputEditText inputField,
                               MaterialTextView descriptionView) {
        super(null, view, 0);
        this.inputField = inputField;
        this.descriptionView = descriptionView;
    }

    /**
     * DataBindingUtil returns the binding registered for item_survey_text; attachToRoot decides
     * whether the row is added to root.
     */
    public static TextQuestionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_survey_text, root, attachToRoot);
    }
}
