/*
 * Shows the eight booleans of the view model's DeveloperConfig flow as switch states and wires
 * five buttons to actions on the activity variable. Each button's ClickListener calls onClick,
 * which dispatches by handler index to reset, enable-all, save, open the end screen or open a
 * survey. State changes set bits in dirtyFlags and request a rebind, and executeBindings takes and
 * clears them under the lock. Bits: 0x1 config flow, 0x2 activity, 0x4 viewModel, 0x8 full
 * invalidation.
 */
package app.binding;

import androidx.databinding.ViewDataBindingKtx;
import kotlinx.coroutines.flow.StateFlow;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.binding.callback.ClickHandler;
import app.binding.callback.ClickListener;
import app.game.GameViewModel;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.ui.base.DeveloperOptionsPresenter;

import cz.ixderen.argame.R;
import cz.ixderen.argame.data.model.DeveloperConfig;
import cz.ixderen.argame.ui.content.developer.DeveloperOptionsActivity;
import cz.ixderen.argame.ui.content.end.GameEndedActivity;
import cz.ixderen.argame.ui.content.survey.SurveyActivity;



/**
 * BindingImpl for [DeveloperOptionsBinding].
 */
public final class DeveloperOptionsBindingImpl extends DeveloperOptionsBinding
        implements ClickHandler {
    /**
     * Slots 14 and 15 are found by id; slots 0 to 13 come from the layout's binding tags, with
     * slot 0 being the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * One listener per button, each built with the handler index that onClick switches on.
     */
    public final ClickListener saveListener;
    public final ClickListener resetListener;
    public final ClickListener openSurveyListener;
    public final ClickListener enableAllListener;
    public final ClickListener openEndedListener;
    /**
     * The button in slot 12, which the base class does not expose; its listener opens the end
     * screen.
     */
    public final AppCompatButton endGameButton;
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.content, 14);
        viewIdMap.put(R.id.scrollView, 15);
    }

    public DeveloperOptionsBindingImpl(View root) {
        this(root, mapBindings(null, root, 16, null, viewIdMap));
    }

    private DeveloperOptionsBindingImpl(View root, Object[] bindings) {
        super(root, (AppCompatButton) bindings[9],
                (AppCompatButton) bindings[10],
                (SwitchMaterial) bindings[7],
                (SwitchMaterial) bindings[6],
                (SwitchMaterial) bindings[8],
                (SwitchMaterial) bindings[1],
                (SwitchMaterial) bindings[2],
                (SwitchMaterial) bindings[3],
                (NestedScrollView) bindings[15],
                (AppCompatButton) bindings[11],
                (SwitchMaterial) bindings[5],
                (SwitchMaterial) bindings[4],
                (AppCompatButton) bindings[13],
                (TextView) bindings[14]);
        this.dirtyFlags = -1L;
        // Clears the binding tags that mapBindings used; the two views located by id carry none.
        this.resetButton.setTag(null);
        this.enableAllButton.setTag(null);
        this.surveySwitch.setTag(null);
        this.soundSwitch.setTag(null);
        this.vibrationSwitch.setTag(null);
        this.adsSwitch.setTag(null);
        this.debugSwitch.setTag(null);
        this.analyticsSwitch.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.endGameButton = (AppCompatButton) bindings[12];
        this.endGameButton.setTag(null);
        this.saveButton.setTag(null);
        this.endScreenSwitch.setTag(null);
        this.arSwitch.setTag(null);
        this.testButton.setTag(null);
        setRootTag(root);
        // listeners
        this.openSurveyListener = new ClickListener(this, 5);
        this.saveListener = new ClickListener(this, 3);
        this.resetListener = new ClickListener(this, 1);
        this.openEndedListener = new ClickListener(this, 4);
        this.enableAllListener = new ClickListener(this, 2);
        // Starting with only 0x8 attaches all five listeners. Because 0xD includes 0x8, the same
        // pass also reads the config and sets every switch.
        synchronized (this) {
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x8L;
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
        if (_mClickHandlerIndex == 1) {
            // callback 1
            DeveloperOptionsActivity activity = this.activity;
            // Every branch does nothing until the activity variable is set, so clicks made before
            // setVariable(1, ...) are dropped.
            if (activity != null) {
                activity.bindConfig(new DeveloperConfig(0));
            }
        } else if (_mClickHandlerIndex == 2) {
            // callback 2
            DeveloperOptionsActivity activity = this.activity;
            if (activity != null) {
                activity.bindConfig(new DeveloperConfig(true, true, true, true, false, true, true, true));
            }
        } else if (_mClickHandlerIndex == 3) {
            // callback 3
            DeveloperOptionsActivity activity = this.activity;
            if (activity != null) {
                // The arguments are positional, so the switch read in each position decides which
                // config field it feeds. This order has to line up with the DeveloperConfig
                // constructor and with the pairing in executeBindings, or a saved value reappears
                // in a different switch on reload.
                DeveloperConfig config = new DeveloperConfig(
                    activity.binding().soundSwitch.isChecked(),
                    activity.binding().adsSwitch.isChecked(),
                    activity.binding().analyticsSwitch.isChecked(),
                    activity.binding().debugSwitch.isChecked(),
                    activity.binding().arSwitch.isChecked(),
                    activity.binding().endScreenSwitch.isChecked(),
                    activity.binding().surveySwitch.isChecked(),
                    activity.binding().vibrationSwitch.isChecked()
                );
                // Saving goes through the repository whose config flow this binding observes, and
                // then the activity closes.
                activity.getViewModel().getDeveloperConfigRepo().saveConfig(config);
                activity.finish();
            }
        } else if (_mClickHandlerIndex == 4) {
            // callback 4
            DeveloperOptionsActivity activity = this.activity;
            if (activity != null) {
                activity.startActivity(new Intent(activity, GameEndedActivity.class));
            }
        } else if (_mClickHandlerIndex == 5) {
            // callback 5
            DeveloperOptionsActivity activity = this.activity;
            if (activity != null) {
                Intent intent = new Intent(activity, SurveyActivity.class);
                intent.putExtra("id", 1);
                activity.startActivity(intent);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits in one locked step keeps a config emission during the
        // update from being lost: it sets a new bit and another pass follows.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The cast requires the presenter set as viewModel to be a GameViewModel; any other
        // DeveloperOptionsPresenter throws ClassCastException here.
        GameViewModel viewModel = (GameViewModel) this.viewModel;
        boolean viewModelConfigShowLocationOnMap = false;
        boolean viewModelConfigIgnoreDistanceInsideArRoom = false;
        boolean viewModelConfigIgnoreCompletedQuests = false;
        boolean viewModelConfigDrawArWalls = false;
        boolean viewModelConfigIgnoreDistanceOnMap = false;
        boolean viewModelConfigShowArDebugLayout = false;
        boolean viewModelConfigIgnoreSequence = false;
        boolean viewModelConfigShowNotifications = false;

        // 0xD is 0x1 | 0x4 | 0x8: a config emission, a new view model or a full invalidation. A
        // new activity (0x2) hits no mask, because the handlers read it at click time.
        if ((dirtyFlags & 0xDL) != 0L) {

            StateFlow flow2 = null;
            DeveloperConfig viewModelConfig = null;
            if (viewModel != null) {
                // read viewModel.developerConfigRepo.config
                flow2 = viewModel.getDeveloperConfigRepo().getConfig();
            }
            // Registering under id 0 swaps out any flow held from a previous view model; a null
            // flow unregisters it.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, flow2);

            if (flow2 != null) {
                // read viewModel.developerConfigRepo.config.getValue()
                viewModelConfig = (DeveloperConfig) flow2.getValue();
            }


            // With no view model or a null config, every switch is unchecked.
            if (viewModelConfig != null) {
                viewModelConfigShowLocationOnMap = viewModelConfig.showLocationOnMap;
                viewModelConfigIgnoreDistanceInsideArRoom = viewModelConfig.ignoreDistanceInsideArRoom;
                viewModelConfigIgnoreCompletedQuests = viewModelConfig.ignoreCompletedQuests;
                viewModelConfigDrawArWalls = viewModelConfig.drawArWalls;
                viewModelConfigIgnoreDistanceOnMap = viewModelConfig.ignoreDistanceOnMap;
                viewModelConfigShowArDebugLayout = viewModelConfig.showArDebugLayout;
                viewModelConfigIgnoreSequence = viewModelConfig.ignoreSequence;
                viewModelConfigShowNotifications = viewModelConfig.showNotifications;
            }
        }
        // The listeners never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.resetButton.setOnClickListener(this.resetListener);
            this.enableAllButton.setOnClickListener(this.enableAllListener);
            this.endGameButton.setOnClickListener(this.openEndedListener);
            this.saveButton.setOnClickListener(this.saveListener);
            this.testButton.setOnClickListener(this.openSurveyListener);
        }
        if ((dirtyFlags & 0xDL) != 0) {

            // Each switch shows the config field named on its line, whatever the switch is called;
            // for example, soundSwitch shows drawArWalls.
            CompoundButtonBindingAdapter.setChecked(this.surveySwitch, viewModelConfigShowArDebugLayout);
            CompoundButtonBindingAdapter.setChecked(this.soundSwitch, viewModelConfigDrawArWalls);
            CompoundButtonBindingAdapter.setChecked(this.vibrationSwitch, viewModelConfigIgnoreDistanceInsideArRoom);
            CompoundButtonBindingAdapter.setChecked(this.adsSwitch, viewModelConfigIgnoreDistanceOnMap);
            CompoundButtonBindingAdapter.setChecked(this.debugSwitch, viewModelConfigIgnoreCompletedQuests);
            CompoundButtonBindingAdapter.setChecked(this.analyticsSwitch, viewModelConfigIgnoreSequence);
            CompoundButtonBindingAdapter.setChecked(this.endScreenSwitch, viewModelConfigShowLocationOnMap);
            CompoundButtonBindingAdapter.setChecked(this.arSwitch, viewModelConfigShowNotifications);
        }
    }

    @Override
    public final boolean onFieldChange(int _mLocalFieldId, Object _mObserver, int _mChangeId) {
        // Only local id 0, the config flow, is observed. Change id 0 sets bit 0x1, and returning
        // true makes the base class schedule a rebind.
        switch (_mLocalFieldId) {
            case 0: {
                if (_mChangeId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 is the activity and 5 the view model; other ids return false.
        if (1 == variableId) {
            this.activity = (DeveloperOptionsActivity) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        }
        else if (5 == variableId) {
            setViewModel((DeveloperOptionsPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x4 makes the next pass re-read the config flow from the new object and re-register it.
     */
    public final void setViewModel(DeveloperOptionsPresenter ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

}
