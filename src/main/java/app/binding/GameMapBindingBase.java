/*
 * Holds the views of the game map layout and the activity and view model variables that
 * GameMapBinding fills and reads; the constructor only stores what it is given.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.mapbox.maps.MapView;

import app.game2.GameMapViewModel;
import androidx.databinding.ViewDataBinding;
import cz.ixderen.argame.ui.content.map.AlertSheet;
import cz.ixderen.argame.ui.content.map.GameEndSheet;
import cz.ixderen.argame.ui.content.map.GameMapActivity;
import cz.ixderen.argame.ui.content.map.LeaveGameSheet;
import cz.ixderen.argame.ui.content.map.QuestUnsuccessfulSheet;

public abstract class GameMapBindingBase extends ViewDataBinding {

    public final AlertSheet alertSheet;
    public final CardView cardView;
    public final ImageView closeIcon;
    public final CoordinatorLayout coordinatorLayout;
    public final GameEndSheet gameEndSheet;
    /**
     * GameMapBinding's close-icon handler reads this sheet's behavior state through the activity's
     * binding.
     */
    public final LeaveGameSheet leaveGameSheet;
    public final TextView titleText;
    public final MapView mapView;
    public final QuestUnsuccessfulSheet questUnsuccessfulSheet;
    public final LinearLayoutCompat container;
    public final View topLayout;
    /**
     * Both stay null until setVariable assigns them. GameMapBinding reads activity when a click
     * arrives and viewModel during executeBindings.
     */
    public GameMapActivity activity;
    public GameMapViewModel viewModel;

    public GameMapBindingBase(View view, AlertSheet alertSheet, CardView cardView, ImageView closeIcon, CoordinatorLayout coordinatorLayout, GameEndSheet gameEndSheet, LeaveGameSheet leaveGameSheet, TextView titleText, MapView mapView, QuestUnsuccessfulSheet questUnsuccessfulSheet, LinearLayoutCompat container, View topLayout) {
        // The 1 is the count of observable local fields, matching the single flow that
        // GameMapBinding registers at index 0.
        super(null, view, 1);
        this.alertSheet = alertSheet;
        this.cardView = cardView;
        this.closeIcon = closeIcon;
        this.coordinatorLayout = coordinatorLayout;
        this.gameEndSheet = gameEndSheet;
        this.leaveGameSheet = leaveGameSheet;
        this.titleText = titleText;
        this.mapView = mapView;
        this.questUnsuccessfulSheet = questUnsuccessfulSheet;
        this.container = container;
        this.topLayout = topLayout;
    }
}
