/*
 * Coroutine body that navigates to an action's screen using the action detail currently held in a
 * Compose state. invoke builds a fresh copy through create and then runs invokeSuspend once on it.
 * create carries over the captured state, view model, action id and navigator, and drops the value
 * passed to it. invokeSuspend reads the id and the name from the Data in the state and hands both
 * to ActionScreens.navigateToAction.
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

public final class ActionDetailCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {


    /**
     * Holds a Data whose value is cast to ActionDetailRequestResponse and may be null while
     * nothing is loaded.
     */
    public final MutableState state;
    public final ActionViewModel viewModel;
    public final Integer actionId;
    public final NavHostController navigator;

    public ActionDetailCoroutine(MutableState state, ActionViewModel viewModel, Integer actionId, NavHostController navigator, Continuation completion) {
        super(2, completion);
        this.state = state;
        this.viewModel = viewModel;
        this.actionId = actionId;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object data, Object continuation) {
        return ((ActionDetailCoroutine) create((List) data, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ActionViewModel viewModel = this.viewModel;
        return new ActionDetailCoroutine(state, viewModel, actionId, navigator, completion);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        AppUtils.throwIfError(result);

        MutableState state = this.state;
        Integer spaceId;
        String name = null;

        // A missing response or missing detail gives a null id instead of an exception, so
        // navigation still happens, just with null.
        ActionDetailRequestResponse data = (ActionDetailRequestResponse) ((Data) state.getValue()).getValue();
        ActionDetailRequestResponse.ActionDetail actiondetail;

        if (data == null || (actiondetail = data.getActionDetail()) == null) {
            spaceId = null;
        } else {
            spaceId = actiondetail.getId();
        }

        // The state is read a second time for the name, and each value falls back to null on its
        // own; a response with no detail, for example, yields id null and name null.
        ActionDetailRequestResponse cond = (ActionDetailRequestResponse) ((Data) state.getValue()).getValue();

        if (cond != null) {
            ActionDetailRequestResponse.ActionDetail detail = cond.getActionDetail();
            if (detail != null) {
                name = detail.getName();
            }
        }

        ActionScreens.navigateToAction(viewModel, actionId, navigator, spaceId, name);
        return Unit.INSTANCE;
    }
}
