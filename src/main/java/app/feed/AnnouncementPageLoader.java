/*
 * Runs a coroutine that turns a list position into a 1-based page number of 20 items. It then asks
 * HomeTabViewModel to refresh that page. invoke ignores the HideAnnoucmentResponse it receives,
 * and each run is a fresh copy made by create.
 */
package app.feed;

import cz.ixderen.arthur.data.model.response.HideAnnoucmentResponse;

import app.resultutil.AppUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class AnnouncementPageLoader extends SuspendLambda implements Function2<HideAnnoucmentResponse, Continuation<? super Unit>, Object> {
    public final HomeTabViewModel $repository;
    public final int $position;

    public AnnouncementPageLoader(HomeTabViewModel homepTabViewModel, int position, Continuation continuation) {
        super(2, continuation);
        this.$repository = homepTabViewModel;
        this.$position = position;
    }

    @Override // Function2
    public final Object invoke(HideAnnoucmentResponse hideAnnoucmentResponse, Continuation continuation) {
        return ((AnnouncementPageLoader) create(hideAnnoucmentResponse, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AnnouncementPageLoader(this.$repository, this.$position, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppUtils.throwIfError(obj);
        // Integer division groups positions in blocks of 20. Positions 0–19 give page 1, and
        // position 45 gives 45/20 = 2, plus 1 = 3.
        int page = ( this.$position / 20 ) + 1;

        // The page is passed boxed, together with false as the second refresh argument.
        this.$repository.refresh(new Integer(page), false);
        return Unit.INSTANCE;
    }
}
