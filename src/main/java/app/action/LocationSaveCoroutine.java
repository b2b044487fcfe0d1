/*
 * Coroutine body that asks the view model to look up an address for a given location, passing the
 * address mapper from CategoryMapper. create copies the location and the view model and ignores
 * the scope value.
 */
package app.action;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.resultutil.AppUtils;

import app.ui2.CategoryMapper;

import cz.ixderen.arthur.data.model.local.Location;

public final class LocationSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {


    /**
     * May be null; invokeSuspend checks for that before searching.
     */
    public final Location location;
    public final ActionViewModel viewModel;

    public LocationSaveCoroutine(Location location, ActionViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.location = location;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LocationSaveCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LocationSaveCoroutine(location, viewModel, completion);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        AppUtils.throwIfError(result);

        Location loc = this.location;
        ActionViewModel vm = viewModel;
        // A null location skips the search, so the coroutine ends without calling the view model.
        if (loc != null) {
            vm.searchAddress(loc, CategoryMapper.Companion.getAddressMapper());
        }
        return Unit.INSTANCE;
    }
}
