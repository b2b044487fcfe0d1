/*
 * Abstract data-binding base for a settings form. It holds four buttons, eight SwitchMaterial
 * toggles, a scroll view and a text view supplied by DeveloperOptionsBindingImpl, plus the
 * activity and viewModel variables. The Impl reads the activity in click handlers and the
 * viewModel's config flow when binding. The save handler reads the switches back through these
 * fields by way of activity.binding().
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.ui.base.DeveloperOptionsPresenter;

import cz.ixderen.argame.ui.content.developer.DeveloperOptionsActivity;

import androidx.databinding.ViewDataBinding;

public abstract class DeveloperOptionsBinding extends ViewDataBinding {
    public final AppCompatButton resetButton; // AppCompatButton
    public final AppCompatButton enableAllButton; // AppCompatButton
    /**
     * A switch's name need not match the config value it displays.
     * DeveloperOptionsBindingImpl.executeBindings sets the pairing, for example surveySwitch with
     * showArDebugLayout and soundSwitch with drawArWalls.
     */
    public final SwitchMaterial surveySwitch; // SwitchMaterial
    public final SwitchMaterial soundSwitch; // SwitchMaterial
    public final SwitchMaterial vibrationSwitch; // SwitchMaterial
    public final SwitchMaterial adsSwitch; // SwitchMaterial
    public final SwitchMaterial debugSwitch; // SwitchMaterial
    public final SwitchMaterial analyticsSwitch; // SwitchMaterial
    public final NestedScrollView scrollView; // NestedScrollView
    public final AppCompatButton saveButton; // AppCompatButton
    public final SwitchMaterial endScreenSwitch; // SwitchMaterial
    public final SwitchMaterial arSwitch; // SwitchMaterial
    public final AppCompatButton testButton; // AppCompatButton
    public final TextView infoText; // TextView
    /**
     * Set through setVariable in the Impl; activity is read only when a button is clicked, and
     * viewModel is read during binding.
     */
    public DeveloperOptionsActivity activity; // DeveloperOptionsActivity
    public DeveloperOptionsPresenter viewModel; // DeveloperOptionsPresenter

    public DeveloperOptionsBinding(View _root,
                                   AppCompatButton resetButton, AppCompatButton enableAllButton, SwitchMaterial surveySwitch,
                                   SwitchMaterial soundSwitch, SwitchMaterial vibrationSwitch,
                                   SwitchMaterial adsSwitch, SwitchMaterial debugSwitch,
                                   SwitchMaterial analyticsSwitch, NestedScrollView scrollView,
                                   AppCompatButton saveButton, SwitchMaterial endScreenSwitch,
                                   SwitchMaterial arSwitch, AppCompatButton testButton,
                                   TextView infoText) {
        // One local observer slot, which the Impl uses for the developer config flow.
        super(null, _root, 1);
        this.resetButton = resetButton;
        this.enableAllButton = enableAllButton;
        this.surveySwitch = surveySwitch;
        this.soundSwitch = soundSwitch;
        this.vibrationSwitch = vibrationSwitch;
        this.adsSwitch = adsSwitch;
        this.debugSwitch = debugSwitch;
        this.analyticsSwitch = analyticsSwitch;
        this.scrollView = scrollView;
        this.saveButton = saveButton;
        this.endScreenSwitch = endScreenSwitch;
        this.arSwitch = arSwitch;
        this.testButton = testButton;
        this.infoText = infoText;
    }
}
