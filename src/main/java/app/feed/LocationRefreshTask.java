/*
 * Runs a coroutine that decides whether a new location should reload the home list. It reads the
 * current Location from a MutableState and compares it with the last latitude and longitude stored
 * in two MutableDoubleStates. A refreshing flag in another MutableState takes part in the
 * decision. If the reload goes ahead, it saves the coordinates, sets the flag, and calls
 * HomeTabViewModel.refresh. All of these states are shared with whoever created the task, so
 * consecutive runs see each other's writes.
 */
package app.feed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableDoubleState;
import android.util.Log;
import cz.ixderen.arthur.data.model.local.Location;
import kotlinx.coroutines.CoroutineScope;
import app.resultutil.AppUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class LocationRefreshTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MutableState $isRefreshingAfterLocationUpdate$delegate;
    public final HomeTabViewModel $viewModel;
    public final MutableState $locationState$delegate;
    public final MutableDoubleState $lastLat;
    public final MutableDoubleState $lastLng;

    public LocationRefreshTask(HomeTabViewModel homeTabViewModel, MutableState locationState, MutableDoubleState lastLatState, MutableDoubleState lastLngState, MutableState isRefreshingState, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = homeTabViewModel;
        this.$locationState$delegate = locationState;
        this.$lastLat = lastLatState;
        this.$lastLng = lastLngState;
        this.$isRefreshingAfterLocationUpdate$delegate = isRefreshingState;
    }

    @Override // Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((LocationRefreshTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LocationRefreshTask(this.$viewModel, this.$locationState$delegate, this.$lastLat, this.$lastLng, this.$isRefreshingAfterLocationUpdate$delegate, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppUtils.throwIfError(obj);
        Object location = this.$locationState$delegate.getValue();
        // An invalid location exits before any state is read or written, so the stored coordinates
        // and the flag stay as they were.
        if (!((Location) location).isValidLatLng()) {
            return Unit.INSTANCE;
        }
        MutableState isRefreshingState = this.$isRefreshingAfterLocationUpdate$delegate;

        double lastLat = this.$lastLat.getDoubleValue();
        double latitude = ((Location) this.$locationState$delegate.getValue()).getLatitude();


        double lastLng = this.$lastLng.getDoubleValue();
        double longitude = ((Location) this.$locationState$delegate.getValue()).getLongitude();


        boolean isDifferent = true;
        // The comparison uses exact double equality. Stored 50.0 against current 50.0 counts as
        // the same place, while any tiny difference counts as a move.
        boolean isSameLocation = ( lastLat == latitude ) && ( lastLng == longitude );

        StringBuilder sb = new StringBuilder();

        // This first read of the flag feeds only the debug log; the decision below reads the state
        // again.
        boolean isRefreshing = ((Boolean) isRefreshingState.getValue()).booleanValue();

        sb.append("isR: ");
        sb.append(isRefreshing);
        sb.append(" isD: ");
        sb.append(!isSameLocation);
        Log.d("jdoe", sb.toString());


        // Reload only when not refreshed yet or the location has moved
        if (((Boolean) isRefreshingState.getValue()).booleanValue()) {
            // isDifferent becomes false only when the flag is already true and the coordinates
            // match. In that case the run returns without refreshing. When the flag is false, the
            // run goes ahead even if the location is unchanged.
            if (isSameLocation) {
                isDifferent = false;
            }
            if (!isDifferent) {
                return Unit.INSTANCE;
            }
        }

        StringBuilder sb2 = new StringBuilder();
        sb2.append("list: ");
        sb2.append(((Location) this.$locationState$delegate.getValue()).latLngString());
        sb2.append("  lastLat: ");
        sb2.append(this.$lastLat.getDoubleValue());
        sb2.append("     lastLng: ");
        sb2.append(this.$lastLng.getDoubleValue());
        Log.d("jdoe", sb2.toString());

        // The coordinates are stored before the refresh. A later run with the same coordinates,
        // while the flag is still true, will then stop early.
        this.$lastLat.setDoubleValue(((Location) this.$locationState$delegate.getValue()).getLatitude());
        this.$lastLng.setDoubleValue(((Location) this.$locationState$delegate.getValue()).getLongitude());
        // Nothing here ever sets the flag back to false. After the first refresh, only a change of
        // coordinates triggers another one.
        isRefreshingState.setValue(Boolean.TRUE);

        StringBuilder sb3 = new StringBuilder();
        sb3.append("refreshing ui because of list ");
        sb3.append(((Location) this.$locationState$delegate.getValue()).latLngString());
        Log.d("jdoe", sb3.toString());

        // Passes null as the page and false as the second argument, in contrast with the numbered
        // page used by AnnouncementPageLoader.
        this.$viewModel.refresh(null, false);
        return Unit.INSTANCE;
    }
}
