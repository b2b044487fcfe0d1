/*
 * Abstract data-binding base that holds five views, among them a ViewPager2 and a TopBarView,
 * supplied by a subclass constructor. It also holds two mutable variables, activity and viewModel,
 * which stay null until assigned elsewhere.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import app.quest.DescriptionViewModel2;

import cz.ixderen.argame.ui.content.description.MainDescriptionActivity;
import cz.ixderen.argame.ui.views.TopBarView;

import androidx.databinding.ViewDataBinding;

public abstract class MainDescriptionBinding extends ViewDataBinding {
    public final LinearLayoutCompat container;
    public final TextView titleText;
    public final AppCompatButton actionButton;
    public final TopBarView topBar;
    public final ViewPager2 pager;
    public MainDescriptionActivity activity;
    public DescriptionViewModel2 viewModel;

    public MainDescriptionBinding(View root, LinearLayoutCompat container, TextView titleText, AppCompatButton actionButton, TopBarView topBar, ViewPager2 pager) {
        // Three local observer slots are reserved for a subclass to register observed fields under
        // ids 0 to 2.
        super(null, root, 3);
        this.container = container;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.topBar = topBar;
        this.pager = pager;
    }
}
