/*
 * Binds the game-ended screen. The subtitle shows the intro panel name from the view model's
 * configuration flow, and both the background image and the close button finish the activity.
 * Setters and the flow callback only set bits in dirtyFlags and call requestRebind.
 * executeBindings later takes the bits under the lock and updates just the views those bits
 * select. Bit 1 is the configuration flow, 2 the activity, 4 the view model and 8 a full rebind.
 */
package app.binding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.mapbox.maps.MapView;

import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.callback.ClickHandler;
import app.binding.callback.ClickListener;
import cz.ixderen.argame.data.model.response.GameConfigurationData;
import cz.ixderen.argame.ui.content.end.GameEndedActivity;
import cz.ixderen.argame.ui.content.end.ResultsEmailSheet;
import kotlinx.coroutines.flow.StateFlow;
import app.ui.base2.GameEndedViewModel;

public final class GameEndedBinding2 extends GameEndedBinding implements ClickHandler {

    /**
     * Maps view ids to slots of the array that mapBindings fills, which places those views at
     * slots 4 to 15; the constructor reads slots 0 to 3 as well.
     */
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags = -1L;
    /**
     * Each listener calls onClick with its own id: 2 for the close button and 1 for the background
     * image.
     */
    public final ClickListener closeListener;
    public final ClickListener finishListener;

    public final AppCompatButton closeButton;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        sparseIntArray.put(2131362381, 4);
        sparseIntArray.put(2131362207, 5);
        sparseIntArray.put(2131362208, 6);
        sparseIntArray.put(2131361892, 7);
        sparseIntArray.put(2131362120, 8);
        sparseIntArray.put(2131362130, 9);
        sparseIntArray.put(2131362131, 10);
        sparseIntArray.put(2131362343, 11);
        sparseIntArray.put(2131362401, 12);
        sparseIntArray.put(2131362406, 13);
        sparseIntArray.put(2131361870, 14);
        sparseIntArray.put(2131362030, 15);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits in one locked step means a change that lands during the
        // update sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GameEndedViewModel gameEndedViewModel = this.viewModel;
        String str = null;
        // Mask 13 is bits 1, 4 and 8. A new view model gives flags 4: 4 & 13 is nonzero, so the
        // flow is re-observed and the subtitle reset, while 4 & 8 is zero, so the listeners are
        // not reattached.
        long viewModel = dirtyFlags & 13;
        if (viewModel != 0) {
            StateFlow<GameConfigurationData> configurationFlow = gameEndedViewModel != null ? gameEndedViewModel.getGameConfigFlow() : null;
            // Registering under local field 0 sends the flow's later emissions to onFieldChange
            // with that index.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, configurationFlow);
            GameConfigurationData configuration = configurationFlow != null ? (GameConfigurationData) configurationFlow.getValue() : null;
            if (configuration != null) {
                str = configuration.getIntroPanelName();
            }
        }
        // Only the constructor and invalidateAll set bit 8, so listeners are attached on the first
        // pass and after a full invalidation.
        if ((dirtyFlags & 8) != 0) {
            this.backgroundImage.setOnClickListener(this.finishListener);
            this.closeButton.setOnClickListener(this.closeListener);
        }
        if (viewModel != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, str);
        }
    }

    @Override
    public void onClick(int i10) {
        if (i10 == 1) {
            // The activity is read at click time, so a click does nothing while it is null; both
            // ids end the same way.
            Activity activity = this.activity;
            if (activity != null) {
                activity.finish();
            }
        } else if (i10 == 2) {
            Activity activity2 = this.activity;
            if (activity2 != null) {
                activity2.finish();
            }
        }
    }

    public GameEndedBinding2(View view) {
        this(view, mapBindings(null, view, 16, null, viewIndexMap));
    }

    private GameEndedBinding2(View view, Object[] os) {
        super(view, (ImageView) os[7], (ImageView) os[1], (CoordinatorLayout) os[0], (ResultsEmailSheet) os[15],
                (TextView) os[8], (TextView) os[2], (CardView) os[9], (TextView) os[10], (FrameLayout) os[5],
                (MapView) os[6], (LinearLayoutCompat) os[11], (NestedScrollView) os[4], (AppCompatButton) os[12]);
        this.backgroundImage.setTag(null);
        this.coordinator.setTag(null);
        this.subtitleText.setTag(null);
        this.closeButton = (AppCompatButton) os[3];
        this.closeButton.setTag(null);
        setRootTag(view);
        this.closeListener = new ClickListener(this, 2);
        this.finishListener = new ClickListener(this, 1);
        // Starting with only bit 8 makes the first pass both attach listeners and fill the
        // subtitle, since 8 & 13 is nonzero.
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
    public boolean onFieldChange(int i10, Object obj, int i11) {
        // Only index 0 is registered, and only a whole-value change (field id 0) marks it dirty;
        // returning true makes the library schedule a rebind.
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
        // Id 1 is the activity and id 5 the view model; other ids return false. No mask in
        // executeBindings tests bit 2, so a new activity changes no view.
        if (1 == variableId) {
            this.activity = (GameEndedActivity) variable;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(1);
            requestRebind();
            return true;
        } else if (5 == variableId) {
            setViewModel((GameEndedViewModel) variable);
            return true;
        } else {
            return false;
        }
    }

    public void setViewModel(GameEndedViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

}
