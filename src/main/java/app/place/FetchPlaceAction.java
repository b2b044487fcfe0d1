package app.place;

import cz.ixderen.arthur.data.cache.CacheConfig;
import cz.ixderen.arthur.data.model.local.Data;

import kotlinx.coroutines.CoroutineScope;

import vb.f0_2;

import vb.k_2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import app.cache.DataRepository;

import app.cache.RequestContinuation;

import kotlin.ResultKt;

/**
 * Coroutine body that loads place data for one id into ratingsState, skipping the load when there
 * is nothing to do.
 */
public final class FetchPlaceAction extends SuspendLambda implements Function2 {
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
        FetchPlaceAction action = (FetchPlaceAction) create((Continuation) p2, scope);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        Integer placeId = this.placeId;

        return new FetchPlaceAction(placeId, viewModel, continuation);
    }

    /**
     * A null placeId loads nothing. Because a Success value blocks reloading, launching again
     * after a good result makes no request.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        Integer placeId = this.placeId;
        if (placeId != null) {
            int intId = placeId;
            PlaceViewModel2 viewModel = this.viewModel;
            f0_2 ratingsState = viewModel.ratingsState;
            // Only load when no successful result is present yet
            if (!((Data) ratingsState.getValue()).isSuccess()) {
                DataRepository repository = viewModel.repoContainer.dataRepository;
                repository.getClass();
                // The key is "place_" plus the id, so id 42 gives "place_42".
                StringBuilder key = new StringBuilder();
                key.append("place_");
                key.append(intId);
                k_2 deferred = repository.cached(key.toString(),
                        CacheConfig.NoCache.INSTANCE,
                        new RequestContinuation(repository, intId, null, 3));
                viewModel.bindDeferred(ratingsState, deferred);
            }
        }
        return Unit.INSTANCE;
    }
}
