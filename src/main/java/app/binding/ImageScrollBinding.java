/*
 * Abstract base for a layout with an icon, a thumbnail and a NestedScrollView, plus a
 * GameLoadViewModel field that a subclass can bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

import app.game.loading.GameLoadViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class ImageScrollBinding extends ViewDataBinding {

    public GameLoadViewModel viewModel;
    public final ImageView iconView;
    public final ImageView thumbnailView;
    public final NestedScrollView scrollView;

    public ImageScrollBinding(View view,
                              ImageView iconView,
                              ImageView thumbnailView, NestedScrollView scrollView
    ) {
        // 5 is the count of local observable fields the library sets up for this binding to track.
        super(null, view, 5);
        this.iconView = iconView;
        this.thumbnailView = thumbnailView;
        this.scrollView = scrollView;

    }
}
