/*
 * Runs a coroutine that writes a fixed page number into a PageState's current value. invoke builds
 * a fresh copy through create, which keeps the same PageState and number, and then runs it with
 * Unit.INSTANCE. Repeated runs therefore keep writing the same number.
 */
package app.feed;

import app.navigation.PageState;
import kotlinx.coroutines.CoroutineScope;
import app.resultutil.AppUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class PageNumberUpdater extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PageState $pageState;
    public final int $pageNumber;

    public PageNumberUpdater(PageState pageState, int pageNumber, Continuation continuation) {
        super(2, continuation);
        this.$pageState = pageState;
        this.$pageNumber = pageNumber;
    }

    @Override // hb.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((PageNumberUpdater) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PageNumberUpdater(this.$pageState, this.$pageNumber, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppUtils.throwIfError(obj);
        // The scope passed to invoke is ignored; only the captured PageState and number are used.
        PageState pageState = this.$pageState;
        Integer num = new Integer(this.$pageNumber);

        // Setting current replaces whatever page was there before, and readers of that state
        // receive the boxed number.
        pageState.current.setValue(num);
        return Unit.INSTANCE;
    }
}
