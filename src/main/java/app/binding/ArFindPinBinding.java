/*
 * Abstract data-binding base that holds four view references passed in by a subclass constructor
 * and two mutable variables, activity and viewModel, which the implementation reads when it binds
 * views and handles clicks.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bootstrap.DeveloperConfigInitializer;

import cz.ixderen.argame.ui.content.ar.ArDebugLayout;
import cz.ixderen.argame.ui.content.ar.ArOverlayView;
import cz.ixderen.argame.ui.content.ar.find.FindPinActivity;

import androidx.databinding.ViewDataBinding;

public abstract class ArFindPinBinding extends ViewDataBinding {
    public final ArDebugLayout debugLayout; // ArDebugLayout
    public final ImageView overlayImage; // ImageView
    public final TextView statusText; // TextView
    public final ArOverlayView overlayView; // ArOverlayView
    public FindPinActivity activity; // FindPinActivity
    public DeveloperConfigInitializer viewModel; // DeveloperConfigInitializer

    public ArFindPinBinding(View _root,
                            ArDebugLayout debugLayout, ImageView overlayImage,
                            TextView statusText, ArOverlayView overlayView) {
        // The third argument reserves three local observer slots; ArFindPinBindingImpl registers
        // its three StateFlows under ids 0, 1 and 2.
        super(null, _root, 3);
        this.debugLayout = debugLayout;
        this.overlayImage = overlayImage;
        this.statusText = statusText;
        this.overlayView = overlayView;
    }
}
