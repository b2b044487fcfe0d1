package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import cz.ixderen.argame.ui.content.defined.DefinedPanelActivity;
import cz.ixderen.argame.ui.views.AuthorTextView;
import cz.ixderen.argame.ui.views.TopBarView;

/**
 * The views of the defined panel screen (activity_defined_panel), shared with DefinedPanelBinding:
 * its two texts, two images with their source lines, the confirm button, the scroll view and the
 * top bar. activity stays null until the binding's variable is set.
 */
public abstract class DefinedPanelBindingBase extends ViewDataBinding {

    public final TextView content;
    public final TextView content2;
    public final AppCompatButton confirmButton;
    public final ImageView image1;
    public final AuthorTextView title;
    public final ImageView image2;
    public final AuthorTextView subtitle;
    public final NestedScrollView scrollView;
    public final TopBarView topBar;
    public DefinedPanelActivity activity;

    public DefinedPanelBindingBase(View root, TextView content, TextView content2, AppCompatButton confirmButton,
                                   ImageView image1, AuthorTextView title, ImageView image2, AuthorTextView subtitle,
                                   NestedScrollView scrollView, TopBarView topBar) {
        super(null, root, 0);
        this.content = content;
        this.content2 = content2;
        this.confirmButton = confirmButton;
        this.image1 = image1;
        this.title = title;
        this.image2 = image2;
        this.subtitle = subtitle;
        this.scrollView = scrollView;
        this.topBar = topBar;
    }
}
