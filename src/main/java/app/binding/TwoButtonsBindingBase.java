package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import cz.ixderen.argame.ui.content.question.twobuttons.TwoButtonsActivity;
import cz.ixderen.argame.ui.content.question.twobuttons.TwoButtonsViewModel;
import cz.ixderen.argame.ui.views.TopBarView;

/**
 * The views of the two-button question screen (activity_two_buttons), shared with
 * TwoButtonsBinding: the two answer buttons, the error text, the scroll view and the top bar.
 * activity and viewModel stay null until the binding's variables are set.
 */
public abstract class TwoButtonsBindingBase extends ViewDataBinding {

    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final TextView questionView;
    public final NestedScrollView scrollView;
    public final TopBarView topBar;
    public TwoButtonsActivity activity;
    public TwoButtonsViewModel viewModel;

    public TwoButtonsBindingBase(View root, AppCompatButton firstButton, AppCompatButton secondButton,
                                 TextView questionView, NestedScrollView scrollView, TopBarView topBar) {
        super(null, root, 4);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.questionView = questionView;
        this.scrollView = scrollView;
        this.topBar = topBar;
    }
}
