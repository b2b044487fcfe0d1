/*
 * Runs a coroutine that flips the follow state of a suggested profile. It updates the suggestion
 * object and a MutableState flag, then clears a cached followings entry for the signed-in user.
 * The user comes from a state holding Data whose value is cast to UserMeV2. invoke ignores its
 * Unit argument and runs a fresh copy made by create, which shares the suggestion, both states and
 * the view model.
 */
package app.feed;

import androidx.compose.runtime.MutableState;

import cz.ixderen.arthur.data.model.ProfileToFollowSuggestion;
import cz.ixderen.arthur.data.model.local.Data;
import cz.ixderen.arthur.data.model.oldv2app.UserMeV2;

import app.resultutil.AppUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class ProfileFollowToggle extends SuspendLambda implements Function2<Unit, Continuation<? super Unit>, Object> {
    public final ProfileToFollowSuggestion $suggestion;
    public final MutableState $user$delegate;
    public final MutableState $isFollowedState$delegate;
    public final HomeTabViewModel $viewModel;

    public ProfileFollowToggle(ProfileToFollowSuggestion profileToFollowSuggestion, MutableState userState, MutableState isFollowedState, HomeTabViewModel homeTabViewModel, Continuation continuation) {
        super(2, continuation);
        this.$suggestion = profileToFollowSuggestion;
        this.$user$delegate = userState;
        this.$isFollowedState$delegate = isFollowedState;
        this.$viewModel = homeTabViewModel;
    }

    @Override // Function2
    public final Object invoke(Unit unit, Continuation<? super Unit> continuation) {
        return ((ProfileFollowToggle) create(unit, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        HomeTabViewModel homeTabViewModel = this.$viewModel;
        return new ProfileFollowToggle(this.$suggestion, this.$user$delegate, this.$isFollowedState$delegate, homeTabViewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppUtils.throwIfError(obj);
        MutableState isFollowedState = this.$isFollowedState$delegate;
        boolean isFollowed = ((Boolean) isFollowedState.getValue()).booleanValue();
        // The suggestion gets the inverse of the flag as read before any change. For example,
        // false sets the suggestion to followed.
        this.$suggestion.setFollowed(!isFollowed);
        // The flag is read again and inverted. With no other writer in between, it ends at the
        // same value given to the suggestion.
        isFollowedState.setValue(Boolean.valueOf(!((Boolean) isFollowedState.getValue()).booleanValue()));
        // The cast assumes the user state holds a Data whose value is a UserMeV2 or null. If it
        // holds anything else, the cast fails.
        UserMeV2 userMeV2 = (UserMeV2) ((Data) this.$user$delegate.getValue()).getValue();
        // With no signed-in user the follow change still happens, but no cache entry is cleared.
        if (userMeV2 != null) {
            HomeTabViewModel homeTabViewModel = this.$viewModel;
            // The key is built from the user's id; an id of 42 gives "followings_for_42".
            String cacheKey = "followings_for_" + userMeV2.getId();
            homeTabViewModel.clearFollowingsCache(cacheKey);
        }
        return Unit.INSTANCE;
    }
}
