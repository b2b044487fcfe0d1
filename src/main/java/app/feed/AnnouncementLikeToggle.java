/*
 * Runs a one-shot coroutine that flips an announcement's like status. It changes it in two places:
 * on the item's own data, and in a MutableState flag. It then resets a data state to an empty Data
 * value. Each run goes through invoke, which builds a fresh copy through create and then calls
 * invokeSuspend. The captured item and the two states are therefore shared by every copy.
 */
package app.feed;

import androidx.compose.runtime.MutableState;

import cz.ixderen.arthur.data.model.local.Data;
import cz.ixderen.arthur.data.model.local.ListItemContainer;

import app.resultutil.AppUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class AnnouncementLikeToggle extends SuspendLambda implements Function2<Unit, Continuation<? super Unit>, Object> {
    public final ListItemContainer.AnnouncementItem $item;
    public final MutableState $isLikedState$delegate;
    public final MutableState $dataState$delegate;

    public AnnouncementLikeToggle(ListItemContainer.AnnouncementItem list, MutableState isLikedState, MutableState dataState, Continuation continuation) {
        super(2, continuation);
        this.$item = list;
        this.$isLikedState$delegate = isLikedState;
        this.$dataState$delegate = dataState;
    }

    @Override // Function2
    public final Object invoke(Unit unit, Continuation<? super Unit> continuation) {
        // The incoming Unit is ignored, and the new copy always resumes with Unit.INSTANCE.
        return ((AnnouncementLikeToggle) create(unit, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState isLikedState = this.$isLikedState$delegate;
        MutableState dataState = this.$dataState$delegate;
        // The copy gets the same item and states and only a new continuation, so every run changes
        // the same objects.
        AnnouncementLikeToggle announcementLikeToggle = new AnnouncementLikeToggle(this.$item, isLikedState, dataState, continuation);

        return announcementLikeToggle;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppUtils.throwIfError(obj);
        // The item is toggled on its own, so the flag stays in step with it only if the two agreed
        // before.
        this.$item.getData().toggleLike();
        MutableState isLikedState = this.$isLikedState$delegate;

        boolean isLiked = ((Boolean) isLikedState.getValue()).booleanValue();


        // The flag is inverted from its current value; for example, true becomes false.
        isLikedState.setValue(Boolean.valueOf(!isLiked));
        Data.Companion companion = Data.Companion;

        MutableState dataState = this.$dataState$delegate;
        // Observers reading dataState in composition receive Data.Companion.empty() after each
        // toggle.
        dataState.setValue(companion.empty());
        return Unit.INSTANCE;
    }
}
