/*
 * Starts an address search in the view model for a given location, using the category mapper's
 * address mapper. A null location makes the body a no-op. invoke gets a copy from create holding
 * the same location and view model, runs it once and returns Unit.
 */
package app.place;

import cz.ixderen.arthur.data.model.local.Location;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import app.ui2.CategoryMapper;

import kotlin.ResultKt;

public final class UpdateLocationAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * May be null; the body checks it before searching.
     */
    public final Location location;
    public final PlaceViewModel2 viewModel;

    public UpdateLocationAction(Location location, PlaceViewModel2 viewModel, Continuation completion) {
        super(2, completion);
        this.location = location;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        UpdateLocationAction action = (UpdateLocationAction) create(scope, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        Location location = this.location;

        return new UpdateLocationAction(location, viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        Location location = this.location;
        // With no location there is nothing to look up, so the search is skipped and Unit is
        // returned.
        if (location != null) {
            PlaceViewModel2 viewModel = this.viewModel;
            // The address mapper comes from CategoryMapper's companion each time the body runs.
            viewModel.searchAddress(location, CategoryMapper.Companion.getAddressMapper());
        }
        return Unit.INSTANCE;
    }
}
