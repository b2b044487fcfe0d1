package app.action;

import app.resultutil.AppUtils;

import cz.ixderen.arthur.data.model.local.Data;
import cz.ixderen.arthur.data.model.request.ActionDetailRequestResponse;

import java.util.List;

/**
 * Navigates to the action using the id and name held in the current detail state.
 */
public final class ActionDetailCoroutine extends ab.j_2 implements hb.e_2 {


    public final E0.Z_2 state;
    public final ActionViewModel viewModel;
    public final Integer actionId;
    public final V3.B_2 navigator;

    public ActionDetailCoroutine(E0.Z_2 state, ActionViewModel viewModel, Integer actionId, V3.B_2 navigator, Ya.e_2 completion) {
        super(2, completion);
        this.state = state;
        this.viewModel = viewModel;
        this.actionId = actionId;
        this.navigator = navigator;
    }

    @Override
    public final Object h(Object data, Object continuation) {
        return ((ActionDetailCoroutine) m((Ya.e_2) continuation, (List) data)).o(Ua.o_2.a);
    }

    @Override
    public final Ya.e_2 m(Ya.e_2 completion, Object value) {
        // The incoming value is ignored; the copy only swaps the continuation.
        ActionViewModel viewModel = this.viewModel;
        return new ActionDetailCoroutine(state, viewModel, actionId, navigator, completion);
    }


    @Override
    public final Object o(Object result) {
        AppUtils.throwIfError(result);

        E0.Z_2 state = this.state;
        Integer spaceId;
        String name = null;

        ActionDetailRequestResponse data = (ActionDetailRequestResponse) ((Data) state.getValue()).getValue();
        ActionDetailRequestResponse.ActionDetail actiondetail;

        // Missing data or a missing detail gives a null id, which is passed on as is.
        if (data == null || (actiondetail = data.getActionDetail()) == null) {
            spaceId = null;
        } else {
            spaceId = actiondetail.getId();
        }

        // The state is read again for the name, with its own null checks. A missing detail leaves
        // the name null.
        ActionDetailRequestResponse cond = (ActionDetailRequestResponse) ((Data) state.getValue()).getValue();

        if (cond != null) {
            ActionDetailRequestResponse.ActionDetail detail = cond.getActionDetail();
            if (detail != null) {
                name = detail.getName();
            }
        }

        ActionScreens.navigateToAction(viewModel, actionId, navigator, spaceId, name);
        return Ua.o_2.a;
    }
}
