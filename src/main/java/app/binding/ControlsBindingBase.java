/*
 * Abstract data-binding base that stores four views passed in by a subclass (an image, an author
 * text view, a nested scroll view and a title) as final fields; it declares no variables and zero
 * observable local fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.databinding.ViewDataBinding;

import cz.ixderen.argame.ui.views.AuthorTextView;

public abstract class ControlsBindingBase extends ViewDataBinding {
    public final ImageView firstControl;
    public final AuthorTextView secondControl;
    public final NestedScrollView contentScroll;
    public final TextView titleView;

    public ControlsBindingBase(View v, ImageView firstControl, AuthorTextView secondControl, NestedScrollView contentScroll, TextView titleView) {
        super(null, v, 0);
        this.firstControl = firstControl;
        this.secondControl = secondControl;
        this.contentScroll = contentScroll;
        this.titleView = titleView;
    }
}
