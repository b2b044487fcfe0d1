/*
 * Coroutine body that sends the user to the address picker while a new action is being created. It
 * acts only while the flag state is true and there is no action id. It clears the flag afterwards,
 * so running the effect again does not navigate a second time.
 */
package app.action;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;
import app.resultutil.AppUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AddressPickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {


    public final Integer actionId;
    public final NavController navigator;
    public final MutableState newFlag;

    public AddressPickCoroutine(Integer actionId, NavController navigator, MutableState newFlag, Continuation completion) {
        super(2, completion);
        this.actionId = actionId;
        this.navigator = navigator;
        this.newFlag = newFlag;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AddressPickCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {

        return new AddressPickCoroutine(actionId, navigator, newFlag, completion);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        AppUtils.throwIfError(result);

        MutableState flag = this.newFlag;
        // open the address picker once for a new action
        if (((Boolean) flag.getValue()).booleanValue() && this.actionId == null) {

            // The route template is filled by plain string replacement, giving
            // "main/pick/address?type=event_action&isNew=true".
            String path = "main/pick/address?type={type}&isNew={isNew}";

            path = path.replace("{type}", "event_action");

            path = path.replace("{isNew}", String.valueOf(true));

            this.navigator.navigate(path);
            // The flag is cleared only after navigate returns, so an exception from navigate
            // leaves it true.
            flag.setValue(Boolean.FALSE);
        }

        return Unit.INSTANCE;
    }
}
