/*
 * Abstract base for a two-option survey question row: it holds a description text view, a
 * RadioGroup with two MaterialRadioButton options and the current SurveyResponse.Question. inflate
 * builds the row from item_survey_yesno through DataBindingUtil, and RadioQuestionBindingImpl
 * fills the fields and binds the description.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

import cz.ixderen.argame.R;
import cz.ixderen.argame.data.model.response.SurveyResponse;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RadioQuestionBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public SurveyResponse.Question question;

    public final MaterialTextView descriptionView;
    public final RadioGroup optionsGroup;
    public final MaterialRadioButton firstOption;
    public final MaterialRadioButton secondOption;


    public RadioQuestionBinding(View view,
                                MaterialTextView descriptionView,
                                RadioGroup optionsGroup,
                                MaterialRadioButton firstOption,
                                MaterialRadioButton secondOption) {
        super(null, view, 0);
        this.descriptionView = descriptionView;
        this.optionsGroup = optionsGroup;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
    }

    /**
     * DataBindingUtil returns the binding registered for this layout; when attachToRoot is true
     * the new row is also added to root.
     */
    public static RadioQuestionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_survey_yesno, root, attachToRoot);
    }
}
