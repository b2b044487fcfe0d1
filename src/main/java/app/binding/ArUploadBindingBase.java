/*
 * Abstract data-binding base holding the debug layout, preview image and wall view that a subclass
 * passes in, plus the activity and view model variables the subclass reads and sets. It tells
 * ViewDataBinding to track two observable local fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import cz.ixderen.argame.ui.content.ar.ArDebugLayout;
import cz.ixderen.argame.ui.content.ar.upload.UploadPinActivity;
import cz.ixderen.argame.ui.content.ar.upload.VirtualWallView;

import app.game.panels.GameHost;

public abstract class ArUploadBindingBase extends ViewDataBinding {
    public final ArDebugLayout debugLayout;
    public final ImageView previewImage;
    public final VirtualWallView wallView;
    public UploadPinActivity uploadActivity;
    public GameHost uploadViewModel;

    public ArUploadBindingBase(View v, ArDebugLayout debugLayout, ImageView previewImage, VirtualWallView wallView) {
        super(null, v, 2);
        this.debugLayout = debugLayout;
        this.previewImage = previewImage;
        this.wallView = wallView;
    }
}
