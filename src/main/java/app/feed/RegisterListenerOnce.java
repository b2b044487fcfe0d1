package app.feed;

import E0.Z_2;

import app.location.LocationTracker;
import sb.CoroutineScope;
import app.resultutil.AppUtils;
import ab.SuspendLambda;
import hb.Function2;
import Ya.Continuation;
import Ua.Unit;

/**
 * Adds one refresh notifier to the location tracker, guarded by a registration flag.
 */
public final class RegisterListenerOnce extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final HomeTabViewModel $viewModel;
    public final Z_2 $registeredAlready$delegate;


    public RegisterListenerOnce(HomeTabViewModel homeTabViewModel, Z_2 registeredAlready, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = homeTabViewModel;
        this.$registeredAlready$delegate = registeredAlready;
    }

    @Override // hb.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((RegisterListenerOnce) m(continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation m(Continuation continuation, Object obj) {
        return new RegisterListenerOnce(this.$viewModel, this.$registeredAlready$delegate, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppUtils.throwIfError(obj);
        Z_2 registeredAlready = this.$registeredAlready$delegate;
        Object isRegistered = registeredAlready.getValue();
        // Without this guard, repeated launches would stack duplicate notifiers. The flag is set
        // only after the add, so if the add throws, the flag stays false.
        if (!((Boolean) isRegistered).booleanValue()) {
            LocationTracker tracker = this.$viewModel.locationHolder.tracker;
            tracker.notifiers.add(new ListRefreshRequest(this.$viewModel));

            registeredAlready.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
