package app.feed;

import E0.Z_2;

import cz.ixderen.arthur.data.model.local.Data;
import cz.ixderen.arthur.data.model.local.ListItemContainer;

import app.resultutil.AppUtils;
import ab.SuspendLambda;
import hb.Function2;
import Ya.Continuation;
import Ua.Unit;

/**
 * Click handler for an announcement's like. It flips the like in the item's data and in the shown
 * state, then clears the data state.
 */
public final class AnnouncementLikeToggle extends SuspendLambda implements Function2<Unit, Continuation<? super Unit>, Object> {
    public final ListItemContainer.AnnouncementItem $item;
    public final Z_2 $isLikedState$delegate;
    public final Z_2 $dataState$delegate;

    public AnnouncementLikeToggle(ListItemContainer.AnnouncementItem list, Z_2 isLikedState, Z_2 dataState, Continuation continuation) {
        super(2, continuation);
        this.$item = list;
        this.$isLikedState$delegate = isLikedState;
        this.$dataState$delegate = dataState;
    }

    @Override // hb.Function2
    public final Object invoke(Unit unit, Continuation<? super Unit> continuation) {
        return ((AnnouncementLikeToggle) m(continuation, unit)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation m(Continuation continuation, Object obj) {
        Z_2 isLikedState = this.$isLikedState$delegate;
        Z_2 dataState = this.$dataState$delegate;
        AnnouncementLikeToggle announcementLikeToggle = new AnnouncementLikeToggle(this.$item, isLikedState, dataState, continuation);

        return announcementLikeToggle;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppUtils.throwIfError(obj);
        this.$item.getData().toggleLike();
        Z_2 isLikedState = this.$isLikedState$delegate;

        // Read the shown value before writing it, so the new state is its inverse. The item's own
        // like flag is toggled on its own and never consulted.
        boolean isLiked = ((Boolean) isLikedState.getValue()).booleanValue();


        isLikedState.setValue(Boolean.valueOf(!isLiked));
        Data.Companion companion = Data.Companion;

        Z_2 dataState = this.$dataState$delegate;
        // Every toggle resets the data state to the empty value.
        dataState.setValue(companion.getEmpty());
        return Unit.INSTANCE;
    }
}
