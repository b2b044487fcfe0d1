package app.action;

import app.cache.DataRepository;

import app.cache.RequestContinuation;

import app.resultutil.AppUtils;

import cz.ixderen.arthur.data.cache.CacheConfig;
import cz.ixderen.arthur.data.model.local.Data;

/**
 * Loads the action detail for the id, skipping the request when a successful result is already
 * held.
 */
public final class ActionSaveCoroutine extends ab.j_2 implements hb.e_2 {


    public final Integer actionId;
    public final ActionViewModel viewModel;

    public ActionSaveCoroutine(Integer actionId, ActionViewModel viewModel, Ya.e_2 completion) {
        super(2, completion);
        this.actionId = actionId;
        this.viewModel = viewModel;
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        return ((ActionSaveCoroutine) m((Ya.e_2) continuation, (sb.x_2) scope)).o(Ua.o_2.a);
    }

    @Override
    public final Ya.e_2 m(Ya.e_2 completion, Object value) {
        return new ActionSaveCoroutine(actionId, viewModel, completion);
    }


    @Override
    public final Object o(Object result) {
        DataRepository repo;
        AppUtils.throwIfError(result);

        Integer id = this.actionId;
        // Without an id there is nothing to load, so the body ends here.
        if (id == null) {
            return Ua.o_2.a;
        }

        int actionId = id;
        ActionViewModel vm = viewModel;
        Data data = (Data) vm.detailState.getValue();
        // load the detail only when it is not loaded yet
        if (!data.isSuccess()) {


            repo = vm.repoContainer.dataRepository;
            // The cache key is "action_" plus the id, e.g. "action_42" for id 42, and the load
            // uses CacheConfig.NoCache.
            vm.bindSource(vm.detailState, repo.load("action_" + actionId, CacheConfig.NoCache.INSTANCE,
                    new RequestContinuation(repo, actionId, null, 0)));
        }

        return Ua.o_2.a;
    }
}
