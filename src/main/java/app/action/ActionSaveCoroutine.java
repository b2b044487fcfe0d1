/*
 * Coroutine body that starts loading an action's detail into the view model's detail state, but
 * only when an action id is present and no successful result is held yet. It builds a repository
 * flow keyed by "action_" plus the id with CacheConfig.NoCache. It then passes the detail state
 * and that flow to bindSource.
 */
package app.action;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.cache.DataRepository;

import app.cache.RequestContinuation;

import app.resultutil.AppUtils;

import cz.ixderen.arthur.data.cache.CacheConfig;
import cz.ixderen.arthur.data.model.local.Data;

public final class ActionSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {


    public final Integer actionId;
    public final ActionViewModel viewModel;

    public ActionSaveCoroutine(Integer actionId, ActionViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.actionId = actionId;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ActionSaveCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ActionSaveCoroutine(actionId, viewModel, completion);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        DataRepository repo;
        AppUtils.throwIfError(result);

        Integer id = this.actionId;
        // A null id means there is nothing to load, so the coroutine ends without touching any
        // state.
        if (id == null) {
            return Unit.INSTANCE;
        }

        int actionId = id;
        ActionViewModel vm = viewModel;
        // Any value whose isSuccess is false, including an earlier failure, triggers a new
        // request; a successful value is kept as is.
        Data data = (Data) vm.getDetailState().getValue();
        // load the detail only when it is not loaded yet
        if (!data.isSuccess()) {


            repo = vm.getRepoContainer().getCoreRepo();
            // For id 42 the cache key is "action_42"; the RequestContinuation receives the
            // repository and the id, with null and 0 as its remaining arguments.
            vm.bindSource((MutableStateFlow) vm.getDetailState(), repo.cachedFlow("action_" + actionId, CacheConfig.NoCache.INSTANCE,
                    new RequestContinuation(repo, actionId, null, 0)));
        }

        return Unit.INSTANCE;
    }
}
