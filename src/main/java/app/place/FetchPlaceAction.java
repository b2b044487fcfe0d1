/*
 * Fills the view model's ratings state with one place's data, unless that state already holds a
 * success. If placeId is null or a successful value is already present, the body does nothing. The
 * request goes through the core repository's cachedFlow with CacheConfig.NoCache and a
 * RequestContinuation built from the repository and the id. invoke gets a copy from create, runs
 * its body once and returns Unit.
 */
package app.place;

import cz.ixderen.arthur.data.cache.CacheConfig;
import cz.ixderen.arthur.data.model.local.Data;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import app.cache.DataRepository;

import app.cache.RequestContinuation;

import kotlin.ResultKt;

public final class FetchPlaceAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Integer placeId;
    public final PlaceViewModel2 viewModel;

    public FetchPlaceAction(Integer placeId, PlaceViewModel2 viewModel, Continuation completion) {
        super(2, completion);
        this.placeId = placeId;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        FetchPlaceAction action = (FetchPlaceAction) create(scope, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        Integer placeId = this.placeId;

        return new FetchPlaceAction(placeId, viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        Integer placeId = this.placeId;
        // A null placeId means there is nothing to fetch, so the body returns Unit at once.
        if (placeId != null) {
            int intId = placeId;
            PlaceViewModel2 viewModel = this.viewModel;
            MutableStateFlow ratingsState = viewModel.getRatingsState();
            // Only load when no successful result is present yet
            if (!((Data) ratingsState.getValue()).isSuccess()) {
                // Any value that is not a success starts a new request, so repeated runs before a
                // success each issue their own load.
                DataRepository repository = viewModel.getRepoContainer().getCoreRepo();
                // Throws NullPointerException here if getCoreRepo returned null.
                repository.getClass();
                StringBuilder key = new StringBuilder();
                key.append("place_");
                // For id 7 the key is place_7.
                key.append(intId);
                Flow deferred = repository.cachedFlow(key.toString(),
                        CacheConfig.NoCache.INSTANCE,
                        new RequestContinuation(repository, intId, null, 3));
                // The result is bound into the same ratingsState that was tested above, so once a
                // success lands, later runs skip the load.
                viewModel.bindSource(ratingsState, deferred);
            }
        }
        return Unit.INSTANCE;
    }
}
