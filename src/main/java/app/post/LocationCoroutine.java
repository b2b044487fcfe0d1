/*
 * Coroutine body that starts an address lookup for the location stored in a draft. invoke creates
 * a fresh copy with the given continuation and runs invokeSuspend on it at once. invokeSuspend
 * reads the draft from the shared state and, when it has a location, hands the view model a
 * callback that carries that location, the view model and the same state.
 */
package app.post;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import app.location.DraftData;

import cz.ixderen.arthur.data.model.local.Location;

public final class LocationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Read here, and also passed on to the lookup callback.
     */
    public final MutableState $locationState;
    public final PostDetailViewModel $viewModel;

    public LocationCoroutine(MutableState locationState, PostDetailViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.$locationState = locationState;
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value, Object obj) {
        CoroutineScope scope = (CoroutineScope) value;
        LocationCoroutine coroutine = (LocationCoroutine) create(scope, (Continuation) obj);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LocationCoroutine(this.$locationState, this.$viewModel, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutableState mutableState = this.$locationState;
        // The state must hold a non-null DraftData; only its location may be absent, in which case
        // nothing is requested.
        DraftData tmpDraft = (DraftData) mutableState.getValue();
        Location loc = tmpDraft.getLocation();
        if (loc != null) {
            PostDetailViewModel viewModel = this.$viewModel;
            AddressLookupCallback callback = new AddressLookupCallback(loc, viewModel, mutableState);
            viewModel.searchAddress(loc, (kotlin.jvm.functions.Function1) callback);
        }
        return Unit.INSTANCE;
    }
}
