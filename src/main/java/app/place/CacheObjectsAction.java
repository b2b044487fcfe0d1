/*
 * Loads the objects around one latitude and longitude through the core repository's cached flow,
 * then passes that flow to the owner's bindSource. invoke gets a fresh instance from create with
 * the same owner and coordinates. It runs that instance's body once and returns Unit.
 */
package app.place;

import cz.ixderen.arthur.data.cache.CacheConfig;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.ResultKt;

import app.cache.CoordinatesContinuation;

import app.cache.DataRepository;

import kotlinx.coroutines.flow.Flow;

public final class CacheObjectsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final double lat;
    public final double lon;
    public final PlaceViewModel owner;

    public CacheObjectsAction(PlaceViewModel owner, double lat, double lon, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.lat = lat;
        this.lon = lon;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        CacheObjectsAction action = (CacheObjectsAction) create(scope, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        double lat = this.lat;
        double lon = this.lon;

        return new CacheObjectsAction(owner, lat, lon, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        PlaceViewModel owner = this.owner;
        DataRepository repository = owner.getRepoContainer().getCoreRepo();
        // Throws NullPointerException here, before the key is built, if getCoreRepo returned null.
        repository.getClass();
        double lat = this.lat;
        double lon = this.lon;
        // Cache key is built from the coordinates
        StringBuilder key = new StringBuilder();
        // Doubles are written in Java's default form, so lat 50.08 and lon 14.42 give the key
        // objects_50.08_14.42. Coordinates that differ in any digit therefore get separate cache
        // entries.
        key.append("objects_");
        key.append(lat);
        key.append("_");
        key.append(lon);
        // CoordinatesContinuation is given the same lat and lon as the key, plus the repository,
        // so the key and the loader describe the same point.
        Flow deferred = repository.cachedFlow(key.toString(),
                CacheConfig.Runtime.INSTANCE,
                new CoordinatesContinuation(lat, lon, 1, repository, null));
        // The target is the owner's getScope value. FetchPlaceAction makes the same call with a
        // state flow as its target.
        owner.bindSource(owner.getScope(), deferred);
        return Unit.INSTANCE;
    }
}
