/*
 * Keeps a status text, its visibility and the debug layout's visibility in step with three
 * StateFlows read from the viewModel variable, and sends overlay-image clicks to the activity
 * variable. setVariable, setViewModel and flow emissions (through onFieldChange) set bits in
 * dirtyFlags and request a rebind. executeBindings then takes and clears those bits under the lock
 * and refreshes only the views whose masks they hit. Bits: 0x1 status visibility, 0x2 status text,
 * 0x4 config, 0x8 activity, 0x10 viewModel, 0x20 full invalidation.
 */
package app.binding;

import androidx.databinding.ViewDataBindingKtx;
import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import app.binding.common.CommonBindingAdapters;
import app.bootstrap.DeveloperConfigInitializer;
import app.binding.callback.ClickHandler;
import app.binding.callback.ClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cz.ixderen.argame.R;
import cz.ixderen.argame.data.model.DeveloperConfig;
import cz.ixderen.argame.ui.content.ar.ArDebugLayout;
import cz.ixderen.argame.ui.content.ar.ArOverlayView;
import cz.ixderen.argame.ui.content.ar.find.FindPinActivity;



/**
 * BindingImpl for [ArFindPinBinding].
 */
public final class ArFindPinBindingImpl extends ArFindPinBinding
        implements ClickHandler {
    /**
     * Views that mapBindings finds by id rather than by layout tag, mapped to their slots in the
     * bindings array.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * The only listener, with handler index 1, which is why onClick ignores the index.
     */
    public final ClickListener clickListener;
    public long dirtyFlags;
    static {
        viewIdMap.put(R.id.camera_preview, 4);
        viewIdMap.put(R.id.placeholder, 5);
    }
    public ArFindPinBindingImpl(View root) {
        // Six slots: 0 to 3 hold the root and three tagged views, and 4 and 5 hold the two
        // id-mapped views.
        this(root, mapBindings(null, root, 6, null, viewIdMap));
    }
    private ArFindPinBindingImpl(View root, Object[] bindings) {
        super(root, (ArDebugLayout) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (ArOverlayView) bindings[5]);
        this.dirtyFlags = -1L;
        PreviewView cameraPreview = (PreviewView) bindings[4];
        // Clears the binding tags that mapBindings used to locate these views.
        this.debugLayout.setTag(null);
        this.overlayImage.setTag(null);
        this.statusText.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        // Starting with only 0x20 makes the first pass attach the click listener. Because 0x20 is
        // in all three masks, that pass also reads and registers all three flows.
        synchronized (this) {
            this.dirtyFlags = 0x20L;
        }
        requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public final void onClick(int _mClickHandlerIndex) {
        // callback 1
        final FindPinActivity activity = this.activity;
        // The activity is read at click time, which is why setting it (bit 0x8) triggers no work
        // in executeBindings.
        if (activity != null) {
            activity.onOverlayImageClick();
        }
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits in one locked step means an emission that arrives during
        // the view update sets a fresh bit and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DeveloperConfigInitializer viewModel = this.viewModel;
        DeveloperConfig viewModelConfig = null;
        String viewModelStatusText = null;
        boolean viewModelStatusVisible = false;
        boolean viewModelConfigShowArDebugLayout = false;

        // Example: after setViewModel only 0x10 is set, which hits 0x31, 0x32 and 0x34, so all
        // three flows of the new view model are read and re-registered. A status-text emission
        // sets only 0x2, so only the text block runs.
        if ((dirtyFlags & 0x37L) != 0L) {

            if ((dirtyFlags & 0x31L) != 0L) {

                StateFlow flow0 = null;
                if (viewModel != null) {
                    // read viewModel.statusVisible
                    flow0 = viewModel.getStatusVisible();
                }
                // Registering under id 0 replaces any flow held in that slot, so an old view
                // model's flow stops driving this binding; a null flow unregisters the slot.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, flow0);

                // read viewModel.statusVisible.getValue()
                viewModelStatusVisible = safeUnbox(flow0 != null ? (Boolean) flow0.getValue() : null);
            }
            if ((dirtyFlags & 0x32L) != 0L) {

                StateFlow flow1 = null;
                if (viewModel != null) {
                    // read viewModel.statusText
                    flow1 = viewModel.getStatusText();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, flow1);

                if (flow1 != null) {
                    // read viewModel.statusText.getValue()
                    viewModelStatusText = (String) flow1.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0L) {

                StateFlow flow2 = null;
                if (viewModel != null) {
                    // read viewModel.developerConfigRepo.config
                    flow2 = viewModel.getDeveloperConfigRepo().getConfig();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, flow2);

                if (flow2 != null) {
                    // read viewModel.developerConfigRepo.config.getValue()
                    viewModelConfig = (DeveloperConfig) flow2.getValue();
                }


                if (viewModelConfig != null) {
                    viewModelConfigShowArDebugLayout = viewModelConfig.showArDebugLayout;
                }
            }
        }
        if ((dirtyFlags & 0x34L) != 0L) {

            CommonBindingAdapters.setVisible(this.debugLayout, viewModelConfigShowArDebugLayout);
        }
        // The listener object never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {

            this.overlayImage.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x32L) != 0L) {

            TextViewBindingAdapter.setText(this.statusText, viewModelStatusText);
        }
        if ((dirtyFlags & 0x31L) != 0L) {

            CommonBindingAdapters.setVisible(this.statusText, viewModelStatusVisible);
        }
    }
    @Override
    public final boolean onFieldChange(int _mLocalFieldId, Object _mObserver, int _mChangeId) {
        // Local ids map to the bits tested in executeBindings: 0 to 0x1, 1 to 0x2 and 2 to 0x4.
        // Only change id 0 counts, and returning true makes the base class schedule a rebind.
        switch (_mLocalFieldId) {
            case 0: {
                return onChangeField0(_mChangeId);
            }
            case 1: {
                return onChangeField1(_mChangeId);
            }
            case 2: {
                if (_mChangeId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }
    public final boolean onChangeField0(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeField1(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the activity and 5 the view model; any other id returns false.
        if (1 == variableId) {
            this.activity = (FindPinActivity) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        }
        else if (5 == variableId) {
            setViewModel((DeveloperConfigInitializer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x10 makes the next pass re-read all three flows from the new object. Passing null
     * unregisters them and leaves the status text empty and both views hidden.
     */
    public final void setViewModel(DeveloperConfigInitializer ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }
}
