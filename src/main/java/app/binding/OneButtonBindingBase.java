/*
 * Holds the title text, scroll view and top bar of the one-button question layout, along with its
 * activity and view model variables, for a subclass to bind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.databinding.ViewDataBinding;
import cz.ixderen.argame.ui.content.question.onebutton.OneButtonActivity;
import cz.ixderen.argame.ui.views.TopBarView;
import cz.ixderen.argame.ui.content.question.onebutton.OneButtonViewModel;

public abstract class OneButtonBindingBase extends ViewDataBinding {

    public final TextView titleText;
    public final NestedScrollView scrollView;
    public final TopBarView topBar;
    public OneButtonActivity activity;
    public OneButtonViewModel viewModel;

    public OneButtonBindingBase(View view, TextView titleText, NestedScrollView scrollView, TopBarView topBar) {
        // Reserves four observable local fields, at indexes 0 to 3, for a subclass to register.
        super(null, view, 4);
        this.titleText = titleText;
        this.scrollView = scrollView;
        this.topBar = topBar;
    }
}
