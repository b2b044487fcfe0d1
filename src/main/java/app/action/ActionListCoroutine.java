package app.action;

import cz.ixderen.arthur.data.model.request.ActionDetailRequestResponse;

import java.util.List;

import app.resultutil.AppUtils;

/**
 * Runs once per action response. The list holds the photos picked for upload.
 */
public final class ActionListCoroutine extends ab.j_2 implements hb.e_2 {

    public Object response;


    public final List list;
    public final ActionViewModel viewModel;
    public final Integer actionId;
    public final V3.B_2 navigator;

    public ActionListCoroutine(List list, ActionViewModel viewModel, Integer actionId, V3.B_2 navigator, Ya.e_2 completion) {
        super(2, completion);
        this.list = list;
        this.viewModel = viewModel;
        this.actionId = actionId;
        this.navigator = navigator;
    }

    @Override
    public final Object h(Object response, Object continuation) {
        return ((ActionListCoroutine) m((Ya.e_2) continuation, (ActionDetailRequestResponse) response)).o(Ua.o_2.a);
    }

    @Override
    public final Ya.e_2 m(Ya.e_2 completion, Object value) {
        ActionListCoroutine actionListCoroutine =
                new ActionListCoroutine(this.list, viewModel, actionId, navigator, completion);
        // The response is stored on the copy, because the body reads this field and not its
        // argument.
        actionListCoroutine.response = value;
        return actionListCoroutine;
    }


    @Override
    public final Object o(Object obj) {
        ActionDetailRequestResponse it;
        AppUtils.throwIfError(obj);

        it = (ActionDetailRequestResponse) this.response;

        Integer id = it.getActionDetail().getId();

        // upload the picked photos first when there are any, otherwise go on to the action
        if (!list.isEmpty() && id != null) {

            // After an upload, this run does not navigate to the action.
            viewModel.uploadPhotos(list, id);
        } else {

            Integer _id = it.getActionDetail().getId();

            String name = it.getActionDetail().getName();
            ActionScreens.navigateToAction(viewModel, actionId, navigator, _id, name);
        }

        return Ua.o_2.a;
    }
}
