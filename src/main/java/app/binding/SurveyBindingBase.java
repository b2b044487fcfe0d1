/*
 * Holds the survey layout's container, list and top bar, along with its activity and view model
 * variables, for a subclass to bind.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.survey.SurveyViewModel;
import androidx.databinding.ViewDataBinding;
import cz.ixderen.argame.ui.content.survey.SurveyActivity;
import cz.ixderen.argame.ui.views.TopBarView;

public abstract class SurveyBindingBase extends ViewDataBinding {

    public final LinearLayoutCompat container;
    public final RecyclerView recyclerView;
    public final TopBarView topBar;
    public SurveyActivity activity;
    public SurveyViewModel viewModel;

    public SurveyBindingBase(View view, LinearLayoutCompat container, RecyclerView recyclerView, TopBarView topBar) {
        // Reserves four observable local fields, at indexes 0 to 3, for a subclass to register.
        super(null, view, 4);
        this.container = container;
        this.recyclerView = recyclerView;
        this.topBar = topBar;
    }
}
