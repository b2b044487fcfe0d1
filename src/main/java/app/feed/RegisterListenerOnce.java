/*
 * Runs a coroutine that registers a ListRefreshRequest for the view model in its location
 * tracker's notifiers list. It does this at most once per registeredAlready state object. invoke
 * ignores the scope and runs a fresh copy from create, which shares the same view model and state.
 * The shared state is what blocks duplicate registration across runs.
 */
package app.feed;

import androidx.compose.runtime.MutableState;

import app.location.LocationTracker;
import kotlinx.coroutines.CoroutineScope;
import app.resultutil.AppUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class RegisterListenerOnce extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final HomeTabViewModel $viewModel;
    public final MutableState $registeredAlready$delegate;


    public RegisterListenerOnce(HomeTabViewModel homeTabViewModel, MutableState registeredAlready, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = homeTabViewModel;
        this.$registeredAlready$delegate = registeredAlready;
    }

    @Override // Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((RegisterListenerOnce) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RegisterListenerOnce(this.$viewModel, this.$registeredAlready$delegate, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppUtils.throwIfError(obj);
        MutableState registeredAlready = this.$registeredAlready$delegate;
        Object isRegistered = registeredAlready.getValue();
        // The Boolean flag guards the add. If it is already true, the run changes nothing.
        if (!((Boolean) isRegistered).booleanValue()) {
            LocationTracker tracker = this.$viewModel.locationHolder.tracker;
            // A new request object is added on each registration. If the state were recreated as
            // false, a second request would join the list next to the first.
            tracker.notifiers.add(new ListRefreshRequest(this.$viewModel));

            // The flag is set only after the add, so later runs that see true skip registration.
            registeredAlready.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
