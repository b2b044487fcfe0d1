/*
 * Abstract data-binding base that holds five view references supplied by a subclass constructor,
 * plus mutable activity and viewModel variables for a subclass to read when binding. It has no
 * binding logic of its own, and the two variables stay null until something assigns them.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import app.quest.DescriptionViewModel;

import cz.ixderen.argame.ui.content.description.DescriptionActivity;
import cz.ixderen.argame.ui.views.TopBarView;

import androidx.databinding.ViewDataBinding;

public abstract class DescriptionBinding extends ViewDataBinding {
    public final LinearLayoutCompat container; // LinearLayoutCompat
    public final AppCompatButton actionButton; // AppCompatButton
    public final TextView descriptionText; // TextView
    public final NestedScrollView scrollView; // NestedScrollView
    public final TopBarView topBar; // TopBarView
    public DescriptionActivity activity; // DescriptionActivity
    public DescriptionViewModel viewModel; // DescriptionViewModel

    public DescriptionBinding(View root, LinearLayoutCompat container, AppCompatButton actionButton, TextView descriptionText, NestedScrollView scrollView, TopBarView topBar) {
        // The third argument reserves eight local observer slots for flows or observables that a
        // subclass registers.
        super(null, root, 8);
        this.container = container;
        this.actionButton = actionButton;
        this.descriptionText = descriptionText;
        this.scrollView = scrollView;
        this.topBar = topBar;
    }
}
