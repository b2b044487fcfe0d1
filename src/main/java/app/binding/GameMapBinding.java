/*
 * Binds the game map screen's top bar. The title text is shown only when the observed developer
 * configuration asks to show location on the map, and the container only when the stored user
 * configuration grants developer tools. The developer button opens the developer options screen;
 * the close icon expands a hidden leave-game sheet and otherwise finishes the activity. Setters
 * and the flow callback only set dirtyFlags bits (1 developer config flow, 2 activity, 4 view
 * model, 8 full rebind), and executeBindings applies them.
 */
package app.binding;

import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.mapbox.maps.MapView;

import app.binding.common.CommonBindingAdapters;
import app.game2.GameMapViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import app.binding.callback.ClickHandler;
import app.binding.callback.ClickListener;
import cz.ixderen.argame.data.UserConfiguration;
import cz.ixderen.argame.data.model.DeveloperConfig;
import cz.ixderen.argame.ui.content.developer.DeveloperOptionsActivity;
import cz.ixderen.argame.ui.content.map.AlertSheet;
import cz.ixderen.argame.ui.content.map.GameEndSheet;
import cz.ixderen.argame.ui.content.map.GameMapActivity;
import cz.ixderen.argame.ui.content.map.LeaveGameSheet;
import cz.ixderen.argame.ui.content.map.QuestUnsuccessfulSheet;
import kotlinx.coroutines.flow.StateFlow;

public final class GameMapBinding extends GameMapBindingBase implements ClickHandler {

    /**
     * Maps view ids to slots 5 to 11 of the array that mapBindings fills; slots 0 to 4 hold the
     * views that get setTag(null) in the constructor.
     */
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags = -1L;
    /**
     * onClick ids: 2 for the close icon, 1 for the developer button.
     */
    public final ClickListener closeListener;
    public final ClickListener developerListener;

    public final MaterialButton developerButton;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        sparseIntArray.put(2131362208, 5);
        sparseIntArray.put(2131361922, 6);
        sparseIntArray.put(2131362406, 7);
        sparseIntArray.put(2131361870, 8);
        sparseIntArray.put(2131362121, 9);
        sparseIntArray.put(2131362354, 10);
        sparseIntArray.put(2131362188, 11);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean z10;
        synchronized (this) {
            // Bits are copied and cleared together under the lock, so changes that arrive during
            // the update are kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GameMapViewModel gameMapViewModel = this.viewModel;
        boolean z11 = false;
        // Mask 13 (bits 1, 4, 8) covers the developer config flow. Mask 12 (bits 4, 8) covers the
        // user configuration, which is not observed and so is read again only for a new view model
        // or a full rebind.
        long viewModel = dirtyFlags & 13;
        if (viewModel != 0) {
            DeveloperConfig obj7 = null;
            // When only the flow emitted (flags 1), 1 & 12 is zero and z10 stays false, but it is
            // never applied, because the container update below is gated on the same mask 12.
            if ((dirtyFlags & 12) != 0) {
                // With no view model or no stored configuration, developer tools count as
                // unavailable and the container is hidden.
                UserConfiguration configuration = gameMapViewModel != null ? gameMapViewModel.getGameFilesHelper().getUserConfig(gameMapViewModel.getGameId()) : null;
                z10 = configuration != null ? configuration.getHasAccessToDeveloperTools() : false;
            } else {
                z10 = false;
            }
            StateFlow obj4 = gameMapViewModel != null ? gameMapViewModel.getDeveloperConfigRepo().getConfig() : null;
            // Registered again on each pass, so a new view model's repository flow replaces the
            // old one under local field 0.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, obj4);
            if (obj4 != null) {
                obj7 = (DeveloperConfig) obj4.getValue();
            }
            if (obj7 != null) {
                z11 = obj7.showLocationOnMap;
            }
        } else {
            z10 = false;
        }
        // Only the constructor and invalidateAll set bit 8, so listeners are attached once per
        // full rebind.
        if ((dirtyFlags & 8) != 0) {
            this.closeIcon.setOnClickListener(this.closeListener);
            this.developerButton.setOnClickListener(this.developerListener);
        }
        if (viewModel != 0) {
            CommonBindingAdapters.setVisible(this.titleText, z11);
        }
        if ((dirtyFlags & 12) != 0) {
            CommonBindingAdapters.setVisible(this.container, z10);
        }
    }

    @Override
    public void onClick(int i10) {
        if (i10 == 1) {
            Context context = this.activity;
            // The activity is read at click time, so neither click does anything while it is null.
            if (context != null) {
                context.startActivity(new Intent(context, DeveloperOptionsActivity.class));
            }
        } else if (i10 == 2) {
            GameMapActivity activity = this.activity;
            if (activity != null) {
                BottomSheetBehavior bottomSheetBehavior = ((GameMapBindingBase) activity.binding()).leaveGameSheet.getBehavior();
                // 5 is the hidden state: show the leave dialog instead of closing right away
                if (bottomSheetBehavior != null && bottomSheetBehavior.getState() == 5) {
                    ((GameMapBindingBase) activity.binding()).leaveGameSheet.setExpanded(true);
                    return;
                }
                // When the sheet is already showing, or it has no behavior, the close icon
                // finishes the activity.
                activity.finish();
            }
        }
    }

    public GameMapBinding(View view) {
        // Twelve slots: the five tagged views at 0 to 4 plus the seven ids in viewIndexMap.
        this(view, mapBindings(null, view, 12, null, viewIndexMap));
    }

    private GameMapBinding(View view, Object[] objects) {
        super(view, (AlertSheet) objects[8], (CardView) objects[6], (ImageView) objects[4],
                (CoordinatorLayout) objects[0], (GameEndSheet) objects[9], (LeaveGameSheet) objects[11],
                (TextView) objects[2], (MapView) objects[5], (QuestUnsuccessfulSheet) objects[10],
                (LinearLayoutCompat) objects[1], (View) objects[7]);
        this.closeIcon.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.titleText.setTag(null);
        this.developerButton = (MaterialButton) objects[3];
        this.developerButton.setTag(null);
        this.container.setTag(null);
        setRootTag(view);
        this.developerListener = new ClickListener(this, 1);
        this.closeListener = new ClickListener(this, 2);
        // The first pass runs with bit 8 alone, which passes both mask 13 and mask 12, so every
        // bound view is set once.
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int i10, Object obj, int i11) {
        // Only the developer config flow is registered, as index 0. A whole-value change sets bit
        // 1, and returning true schedules a rebind.
        if (i10 != 0) {
            return false;
        }
        if (i11 == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, final Object variable) {
        // Id 1 sets the activity and bit 2, which no mask in executeBindings tests; id 5 sets the
        // view model; other ids return false.
        if (1 == variableId) {
            this.activity = (GameMapActivity) variable;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(1);
            requestRebind();
            return true;
        } else if (5 == variableId) {
            setViewModel((GameMapViewModel) variable);
            return true;
        } else {
            return false;
        }
    }

    public void setViewModel(GameMapViewModel viewModel) {
        // Bit 4 passes both masks, so the next pass reads the user configuration again and
        // re-observes the new view model's developer config flow.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

}
