/*
 * Holds the text question layout's title text, input layout, scroll view, submit button and top
 * bar, along with its activity and view model variables, for a subclass to bind; the constructor
 * only stores them.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputLayout;

import app.screen.ScreenDataViewModel;
import androidx.databinding.ViewDataBinding;
import cz.ixderen.argame.ui.content.question.text.TextActivity;
import cz.ixderen.argame.ui.views.TopBarView;

public abstract class TextBindingBase extends ViewDataBinding {

    public final TextView titleText;
    public final TextInputLayout inputLayout;
    public final NestedScrollView scrollView;
    public final AppCompatButton submitButton;
    public final TopBarView topBar;
    public TextActivity activity;
    public ScreenDataViewModel viewModel;

    public TextBindingBase(View view, TextView titleText, TextInputLayout inputLayout, NestedScrollView scrollView, AppCompatButton submitButton, TopBarView topBar) {
        // Passes a count of four observable local fields, so a subclass may register up to four
        // observables at indexes 0 to 3.
        super(null, view, 4);
        this.titleText = titleText;
        this.inputLayout = inputLayout;
        this.scrollView = scrollView;
        this.submitButton = submitButton;
        this.topBar = topBar;
    }
}
