/*
 * Coroutine body that, after a Unit signal, either uploads the picked photos or navigates to the
 * action screen. It reads the action detail from two Compose states instead of from a passed
 * response. create copies every captured field and discards the signal value. The id always comes
 * from state, while the name used for navigation comes from detailState, so the two states can
 * hold different responses.
 */
package app.action;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.resultutil.AppUtils;

import cz.ixderen.arthur.data.model.local.Data;
import cz.ixderen.arthur.data.model.request.ActionDetailRequestResponse;

import java.util.List;

public final class ActionListFallbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {


    public final List list;
    public final ActionViewModel viewModel;
    /**
     * Data wrapper whose value is an ActionDetailRequestResponse or null; it is the source of the
     * action id in both branches.
     */
    public final MutableState state;
    /**
     * Data wrapper that is read only for the action name, and only in the navigation branch.
     */
    public final MutableState detailState;
    public final Integer actionId;
    public final NavHostController navigator;

    public ActionListFallbackCoroutine(List list, ActionViewModel viewModel, MutableState state, MutableState detailState, Integer actionId, NavHostController navigator, Continuation completion) {
        super(2, completion);
        this.list = list;
        this.viewModel = viewModel;
        this.state = state;
        this.detailState = detailState;
        this.actionId = actionId;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ActionListFallbackCoroutine) create((Unit) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object result, Continuation completion) {
        ActionViewModel viewModel = this.viewModel;
        MutableState detailState = this.detailState;
        return new ActionListFallbackCoroutine(list, viewModel, state, detailState, actionId, navigator, completion);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        AppUtils.throwIfError(result);

        List list = this.list;
        ActionViewModel viewModel = this.viewModel;
        MutableState state = this.state;
        MutableState state2 = this.detailState;
        Integer id = null;
        String name = null;
        Integer actionId;

        // Unlike ActionListCoroutine, a non-empty list leads to an upload even when no id could be
        // read, in which case uploadPhotos receives null.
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

            ActionDetailRequestResponse data2 = (ActionDetailRequestResponse) ((Data) state.getValue()).getValue();
            ActionDetailRequestResponse.ActionDetail actiondetail;
            // A missing response or detail in either state only leaves that value null; state
            // holding id 7 with an empty detailState, for example, navigates with id 7 and name
            // null.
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

            Integer _id = actionId;
            // The captured field this.actionId goes in the first id position, and the id read from
            // state goes in the position that ActionDetailCoroutine fills with the detail id.
            ActionScreens.navigateToAction(viewModel, this.actionId, this.navigator, _id, name);
        }

        return Unit.INSTANCE;
    }
}
