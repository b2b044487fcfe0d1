/*
 * Holds the radio-button question layout's title text, scroll view, options group, submit button
 * and top bar, along with the activity and view model set through RadioButtonsBinding.setVariable.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import androidx.databinding.ViewDataBinding;
import cz.ixderen.argame.ui.content.question.radiobuttons.RadioButtonsActivity;
import cz.ixderen.argame.ui.views.TopBarView;
import cz.ixderen.argame.ui.content.question.radiobuttons.RadioButtonsViewModel;

public abstract class RadioButtonsBindingBase extends ViewDataBinding {

    public final TextView titleText;
    public final NestedScrollView scrollView;
    /**
     * RadioButtonsBinding.onClick reads this group through the activity's binding to check that an
     * option is chosen.
     */
    public final RadioGroup optionsGroup;
    public final AppCompatButton submitButton;
    public final TopBarView topBar;
    public RadioButtonsActivity activity;
    public RadioButtonsViewModel viewModel;

    public RadioButtonsBindingBase(View view, TextView titleText, NestedScrollView scrollView, RadioGroup optionsGroup, AppCompatButton submitButton, TopBarView topBar) {
        // Four observable local fields, matching the four flows that RadioButtonsBinding registers
        // at indexes 0 to 3.
        super(null, view, 4);
        this.titleText = titleText;
        this.scrollView = scrollView;
        this.optionsGroup = optionsGroup;
        this.submitButton = submitButton;
        this.topBar = topBar;
    }
}
