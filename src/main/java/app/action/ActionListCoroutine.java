/*
 * Coroutine body, run with an ActionDetailRequestResponse, that either uploads the picked photos
 * for that action or navigates to the action's screen. create stores the incoming response on the
 * new instance's response field, and invokeSuspend reads it back. invoke therefore has to go
 * through create before invokeSuspend, or the field stays unset.
 */
package app.action;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import cz.ixderen.arthur.data.model.request.ActionDetailRequestResponse;

import java.util.List;

import app.resultutil.AppUtils;

public final class ActionListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set only by create; invokeSuspend dereferences it and its detail without null checks.
     */
    public Object response;


    public final List list;
    public final ActionViewModel viewModel;
    public final Integer actionId;
    public final NavHostController navigator;

    public ActionListCoroutine(List list, ActionViewModel viewModel, Integer actionId, NavHostController navigator, Continuation completion) {
        super(2, completion);
        this.list = list;
        this.viewModel = viewModel;
        this.actionId = actionId;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object response, Object continuation) {
        return ((ActionListCoroutine) create((ActionDetailRequestResponse) response, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ActionListCoroutine actionListCoroutine =
                new ActionListCoroutine(this.list, viewModel, actionId, navigator, completion);
        actionListCoroutine.response = value;
        return actionListCoroutine;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        ActionDetailRequestResponse it;
        AppUtils.throwIfError(obj);

        it = (ActionDetailRequestResponse) this.response;

        // Photos are uploaded only when the list is non-empty and the id is known; three photos
        // with a null id, for example, fall through to navigation, as does an empty list.
        Integer id = it.getActionDetail().getId();

        // upload the picked photos first when there are any, otherwise go on to the action
        if (!list.isEmpty() && id != null) {

            viewModel.uploadPhotos(list, id);
        } else {

            Integer _id = it.getActionDetail().getId();

            String name = it.getActionDetail().getName();
            ActionScreens.navigateToAction(viewModel, actionId, navigator, _id, name);
        }

        return Unit.INSTANCE;
    }
}
