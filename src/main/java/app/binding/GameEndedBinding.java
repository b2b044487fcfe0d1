/*
 * Abstract data-binding base holding a set of views supplied by a subclass constructor. They
 * include a Mapbox MapView inside a FrameLayout, a ResultsEmailSheet inside a CoordinatorLayout, a
 * CardView, three text views, two image views and a share button. It adds activity and viewModel
 * variables for a subclass to read during binding and has no binding logic of its own.
 */
package app.binding;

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

import app.ui.base2.GameEndedViewModel;

import cz.ixderen.argame.ui.content.end.GameEndedActivity;
import cz.ixderen.argame.ui.content.end.ResultsEmailSheet;

import androidx.databinding.ViewDataBinding;

public abstract class GameEndedBinding extends ViewDataBinding {
    public final ImageView logoImage;
    public final ImageView backgroundImage;
    public final CoordinatorLayout coordinator;
    public final ResultsEmailSheet emailSheet;
    public final TextView titleText;
    public final TextView subtitleText;
    public final CardView card;
    public final TextView footerText;
    public final FrameLayout mapContainer;
    public final MapView mapView;
    public final LinearLayoutCompat infoContainer;
    public final NestedScrollView scrollView;
    public final AppCompatButton shareButton;
    /**
     * Plain public fields that this class never assigns, so they stay null until a subclass or
     * caller sets them.
     */
    public GameEndedActivity activity;
    public GameEndedViewModel viewModel;

    public GameEndedBinding(View _root,
                                   ImageView logoImage, ImageView backgroundImage, CoordinatorLayout coordinator,
                                   ResultsEmailSheet emailSheet, TextView titleText, TextView subtitleText, CardView card,
                                   TextView footerText, FrameLayout mapContainer, MapView mapView, LinearLayoutCompat infoContainer,
                                   NestedScrollView scrollView, AppCompatButton shareButton) {
        // The third argument reserves one local observer slot, which a subclass can use to
        // register a flow or observable under id 0.
        super(null, _root, 1);
        this.logoImage = logoImage;
        this.backgroundImage = backgroundImage;
        this.coordinator = coordinator;
        this.emailSheet = emailSheet;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.card = card;
        this.footerText = footerText;
        this.mapContainer = mapContainer;
        this.mapView = mapView;
        this.infoContainer = infoContainer;
        this.scrollView = scrollView;
        this.shareButton = shareButton;
    }
}
