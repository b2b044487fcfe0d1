/*
 * Pushes five String StateFlows from a GameLoadViewModel into two image views, through
 * CommonBindingAdapters.loadImage, and into three text views; there are no click listeners.
 * setVariable and flow emissions set bits in dirtyFlags and request a rebind. executeBindings
 * takes and clears the bits under the lock and refreshes only the matching views. Bits: 0x1
 * backgroundUrl, 0x2 footerUrl, 0x4 titleText, 0x8 foregroundUrl, 0x10 introLogoUrl, 0x20
 * viewModel, 0x40 full invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import app.binding.common.CommonBindingAdapters;
import app.game.loading.GameLoadViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cz.ixderen.argame.R;
import cz.ixderen.argame.ui.views.AuthorTextView;
import cz.ixderen.argame.ui.views.GradientTextView;


import androidx.databinding.ViewDataBindingKtx;
import kotlinx.coroutines.flow.StateFlow;

public final class ArticleDetailBindingImpl extends ImageScrollBinding {
    /**
     * Only textContainer is located by id, in slot 6; slots 0 to 5 come from the layout's binding
     * tags.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * These views are not exposed by the base class; each one receives the text of one flow.
     */
    public final AuthorTextView authorName;
    public final AuthorTextView authorBio;
    public final GradientTextView gradientTitle;
    /**
     * Pending-change bits, guarded by synchronized (this) after construction.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.textContainer, 6);
    }

    public ArticleDetailBindingImpl(View view) {
        this(view, mapBindings(null, view, 7, null, viewIdMap));
    }

    private ArticleDetailBindingImpl(View view, Object[] bindings) {
        // Slot 0 is the root scroll view, and slots 1 and 4 are the two image views handed to the
        // base class.
        super(view, (ImageView) bindings[1], (ImageView) bindings[4], (NestedScrollView) bindings[0]);
        this.dirtyFlags = -1L;
        LinearLayoutCompat textContainer = (LinearLayoutCompat) bindings[6];
        // Clears the binding tags that mapBindings used to locate each view.
        this.iconView.setTag(null);
        this.thumbnailView.setTag(null);
        this.authorName = (AuthorTextView) bindings[2];
        this.authorName.setTag(null);
        this.gradientTitle = (GradientTextView) bindings[3];
        this.gradientTitle.setTag(null);
        this.authorBio = (AuthorTextView) bindings[5];
        this.authorBio.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(view);
        // Starting with only 0x40, which every mask includes, makes the first pass read, register
        // and apply all five flows.
        synchronized (this) {
            this.dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x40L;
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
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits together means an emission during the update sets a fresh
        // bit and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GameLoadViewModel viewModel = this.viewModel;
        String backgroundUrl = null;
        String footerUrl = null;
        String titleText = null;
        String foregroundUrl = null;
        String introLogoUrl = null;

        // 0x7f is the union of the five masks, and each mask is one flow bit plus 0x20 and 0x40.
        // Example: a footerUrl emission sets 0x2, which hits only 0x62, so only authorBio's text
        // is read and set.
        if ((0x7fL & dirtyFlags) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {

                StateFlow flow = null;
                if (viewModel != null) {
                    // read viewModel.backgroundUrl
                    flow = viewModel.getBackgroundUrl();
                }
                // Registering under id 0 drops any flow held in that slot, so a replaced view
                // model no longer triggers rebinds; a null flow unregisters the slot.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, flow);

                if (flow != null) {
                    // read viewModel.backgroundUrl.getValue()
                    backgroundUrl = (String) flow.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                StateFlow flow = null;
                if (viewModel != null) {
                    // read viewModel.footerUrl
                    flow = viewModel.getFooterUrl();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, flow);

                if (flow != null) {
                    // read viewModel.footerUrl.getValue()
                    footerUrl = (String) flow.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                StateFlow flow = null;
                if (viewModel != null) {
                    // read viewModel.titleText
                    flow = viewModel.getTitleText();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, flow);

                if (flow != null) {
                    // read viewModel.titleText.getValue()
                    titleText = (String) flow.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                StateFlow flow = null;
                if (viewModel != null) {
                    // read viewModel.foregroundUrl
                    flow = viewModel.getForegroundUrl();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, flow);

                if (flow != null) {
                    // read viewModel.foregroundUrl.getValue()
                    foregroundUrl = (String) flow.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                StateFlow flow = null;
                if (viewModel != null) {
                    // read viewModel.introLogoUrl
                    flow = viewModel.getIntroLogoUrl();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, flow);

                if (flow != null) {
                    // read viewModel.introLogoUrl.getValue()
                    introLogoUrl = (String) flow.getValue();
                }
            }
        }
        // With a null view model every value stays null, so both images get loadImage with null
        // and all three texts are cleared.
        if ((dirtyFlags & 0x61L) != 0) {

            CommonBindingAdapters.loadImage(this.iconView, backgroundUrl);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            CommonBindingAdapters.loadImage(this.thumbnailView, titleText);
        }
        if ((0x68L & dirtyFlags) != 0) {

            TextViewBindingAdapter.setText(this.authorName, foregroundUrl);
        }
        if ((0x70L & dirtyFlags) != 0) {

            TextViewBindingAdapter.setText(this.gradientTitle, introLogoUrl);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.authorBio, footerUrl);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 4 map to bits 0x1 to 0x10 in the order the flows are registered. Only
        // change id 0 marks a bit, and returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0: {
                return onChangeField0(fieldId);
            }
            case 1: {
                return onChangeField1(fieldId);
            }
            case 2: {
                return onChangeField2(fieldId);
            }
            case 3: {
                return onChangeField3(fieldId);
            }
            case 4: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    /**
     * onChangeField0 to onChangeField3 differ only in the bit they set, one per registered flow.
     */
    public final boolean onChangeField0(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x01L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeField1(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x02L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeField2(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x04L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeField3(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x08L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variableValue) {
        boolean valid = true;
        // Only variable id 5, the view model, is accepted, and bit 0x20 makes the next pass
        // re-read all five flows from it. Other ids return false.
        if (5 == variableId) {
            this.viewModel = (GameLoadViewModel) variableValue;
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(5);
            requestRebind();
        }
        else {
            valid = false;
        }
        return valid;
    }
}
