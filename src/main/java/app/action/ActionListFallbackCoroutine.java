package app.action;

import app.resultutil.AppUtils;

import cz.ixderen.arthur.data.model.local.Data;
import cz.ixderen.arthur.data.model.request.ActionDetailRequestResponse;

import java.util.List;

/**
 * Reads the id and name from the stored states instead of a response. Uploads photos when any were
 * picked, otherwise navigates.
 */
public final class ActionListFallbackCoroutine extends ab.j_2 implements hb.e_2 {


    public final List list;
    public final ActionViewModel viewModel;
    public final E0.Z_2 state;
    public final E0.Z_2 detailState;
    public final Integer actionId;
    public final V3.B_2 navigator;

    public ActionListFallbackCoroutine(List list, ActionViewModel viewModel, E0.Z_2 state, E0.Z_2 detailState, Integer actionId, V3.B_2 navigator, Ya.e_2 completion) {
        super(2, completion);
        this.list = list;
        this.viewModel = viewModel;
        this.state = state;
        this.detailState = detailState;
        this.actionId = actionId;
        this.navigator = navigator;
    }

    @Override
    public final Object h(Object value, Object continuation) {
        return ((ActionListFallbackCoroutine) m((Ya.e_2) continuation, (Ua.o_2) value)).o(Ua.o_2.a);
    }

    @Override
    public final Ya.e_2 m(Ya.e_2 completion, Object result) {
        ActionViewModel viewModel = this.viewModel;
        E0.Z_2 detailState = this.detailState;
        // The copy keeps both states and the list; only the continuation is new.
        return new ActionListFallbackCoroutine(list, viewModel, state, detailState, actionId, navigator, completion);
    }


    @Override
    public final Object o(Object result) {
        AppUtils.throwIfError(result);

        List list = this.list;
        ActionViewModel viewModel = this.viewModel;
        E0.Z_2 state = this.state;
        E0.Z_2 state2 = this.detailState;
        Integer id = null;
        String name = null;
        // This local shadows the field, so navigation reads the field explicitly as this.actionId.
        Integer actionId;

        // Photos are uploaded even when no id could be read, in which case the id passed is null.
        if (!list.isEmpty()) {
            ActionDetailRequestResponse action1 = (ActionDetailRequestResponse) ((Data) state.getValue()).getValue();

            if (action1 != null) {
                ActionDetailRequestResponse.ActionDetail detail2 = action1.getActionDetail();
                if (detail2 != null) {
                    id = detail2.getId();
                }
            }

            viewModel.uploadPhotos(list, id);
        } else {

            // The id comes from state and the name from detailState, two separate holders.
            ActionDetailRequestResponse data2 = (ActionDetailRequestResponse) ((Data) state.getValue()).getValue();
            ActionDetailRequestResponse.ActionDetail actiondetail;
            if (data2 == null || (actiondetail = data2.getActionDetail()) == null) {
                actionId = null;
            } else {
                actionId = actiondetail.getId();
            }

            ActionDetailRequestResponse data3 = (ActionDetailRequestResponse) ((Data) state2.getValue()).getValue();

            if (data3 != null) {
                ActionDetailRequestResponse.ActionDetail actiondetail2 = data3.getActionDetail();
                if (actiondetail2 != null) {
                    name = actiondetail2.getName();
                }
            }

            // A null id or name is passed to navigation unchanged.
            Integer _id = actionId;
            ActionScreens.navigateToAction(viewModel, this.actionId, this.navigator, _id, name);
        }

        return Ua.o_2.a;
    }
}
