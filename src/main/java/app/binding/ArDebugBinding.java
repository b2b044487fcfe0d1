/*
 * Binds an AR debug screen. The debug layout shows when the view model's developer config asks for
 * it, a progress bar shows while the view model reports busy, and taps on the preview image go to
 * the activity's openMap. Changes arrive through two observed StateFlows or the two setVariable
 * entries; each ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears the flags under the lock and updates only the views whose bits are set. The bits are 1
 * for the busy flow, 2 for the config flow, 4 for the activity, 8 for the view model and 16 for a
 * full rebind.
 */
package app.binding;

import app.binding.common.CommonBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.camera.view.PreviewView;

import androidx.databinding.ViewDataBindingKtx;

import cz.ixderen.argame.R;
import cz.ixderen.argame.data.model.DeveloperConfig;
import cz.ixderen.argame.ui.content.ar.ArDebugLayout;
import cz.ixderen.argame.ui.content.ar.upload.UploadPinActivity;
import cz.ixderen.argame.ui.content.ar.upload.VirtualWallView;

import app.game.GameActivity;

import app.binding.callback.ClickHandler;
import app.binding.callback.ClickListener;

import kotlinx.coroutines.flow.StateFlow;

import app.game.panels.GameHost;

public final class ArDebugBinding extends ArUploadBindingBase implements ClickHandler {
    /**
     * Views found by id rather than by binding tag, each mapped to its slot in the bindings array;
     * slots 4 and 5 are filled this way.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.camera_preview, 4);
        sViewsWithIds.put(R.id.wallView, 5);
    }

    public final ProgressBar progressBar;
    public final ClickListener toggleListener;
    /**
     * Starts with all bits set; the constructor narrows it to 16 before the first rebind.
     */
    public long mDirtyFlags = -1L;

    public ArDebugBinding(View root) {
        // mapBindings fills a six-slot array from the layout and the private constructor casts
        // each slot to a fixed view type, so a layout with different views in those slots fails
        // with ClassCastException.
        this(root, mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private ArDebugBinding(View root, Object[] bindings) {
        super(root, (ArDebugLayout) bindings[1], (ImageView) bindings[2], (VirtualWallView) bindings[5]);
        PreviewView view = (PreviewView) bindings[4];
        // Clears the tags the binding used to locate these views.
        this.debugLayout.setTag(null);
        this.previewImage.setTag(null);
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        setRootTag(root);
        // The only listener, with source id 1, which is why onClick ignores the id.
        this.toggleListener = new ClickListener(this, 1);
        synchronized (this) {
            // Bit 16 is part of every mask in executeBindings, so the first pass sets both
            // visibilities and the click listener.
            this.mDirtyFlags = 16L;
        }

        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        // The activity is read at click time, so a new activity (bit 4) needs no view update; with
        // no activity the tap does nothing.
        GameActivity callback = this.uploadActivity;
        if (callback != null) {
            callback.openMap();
        }

    }

    @Override
    public final void executeBindings() {
        boolean isLoading = false;
        boolean showDebugLayout = false;
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        GameHost viewModel = this.uploadViewModel;
        // 25 is 16|8|1: recomputed on a full rebind, a new view model or a busy-flow change.
        // Registering slot 0 follows the current flow, and a null view model or null value unboxes
        // to false, hiding the progress bar.
        if ((25L & dirtyFlags) != 0L) {
            StateFlow loadingValue = viewModel != null ? viewModel.isBusy() : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, loadingValue);
            isLoading = safeUnbox(loadingValue != null ? (Boolean) loadingValue.getValue() : null);
        }

        DeveloperConfig developerConfig = null;
        // 26 is 16|8|2; with no view model, no config or showArDebugLayout false, the debug layout
        // is hidden.
        if ((dirtyFlags & 26L) != 0L) {
            StateFlow configValue = viewModel != null ? viewModel.getDeveloperConfigRepo().getConfig() : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, configValue);
            developerConfig = configValue != null ? (DeveloperConfig) configValue.getValue() : null;
            if (developerConfig != null) {
                showDebugLayout = developerConfig.showArDebugLayout;
            }
        }

        if ((dirtyFlags & 26L) != 0L) {
            CommonBindingAdapters.setVisible(this.debugLayout, showDebugLayout);
        }

        if ((dirtyFlags & 16L) != 0L) {
            // Set only on a full rebind because the listener object is final and never replaced.
            this.previewImage.setOnClickListener(this.toggleListener);
        }

        if ((dirtyFlags & 25L) != 0L) {
            CommonBindingAdapters.setVisible(this.progressBar, isLoading);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the busy flow; only field id 0 marks bit 1, and any other id returns
                // false and requests nothing.
                return this.onChangeDebugFlag(fieldId);
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        // Slot 1 is the developer config flow; bit 2 reruns only the debug layout
                        // visibility.
                        this.mDirtyFlags |= 2L;
                    }

                    return true;
                }

                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (1 == variableId) {
            // A value of the wrong type for id 1 or 5 throws ClassCastException; any other id
            // returns false and changes nothing.
            this.uploadActivity = (UploadPinActivity) value;
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            this.notifyPropertyChanged(1);
            this.requestRebind();
        } else if (5 == variableId) {
            this.setViewModel((GameHost) value);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public final boolean onChangeDebugFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final void setViewModel(GameHost viewModel) {
        // Bit 8 is in both flow masks, so both flows re-register against the new view model, or
        // are dropped when it is null.
        this.uploadViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(5);
        this.requestRebind();
    }
}
