/*
 * Coroutine body that handles each post detail response: it sets the loading state to true and,
 * for the first response only, copies the post's location and place into the app view model under
 * the post key. create stores the response in p$0 on a fresh copy, and invoke runs invokeSuspend
 * on that copy at once with Unit.INSTANCE.
 */
package app.post;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

import androidx.compose.runtime.MutableState;

import app.navigation.AppViewModel;

import cz.ixderen.arthur.data.model.local.Location;
import cz.ixderen.arthur.data.model.response.PostDetailResponse;

public final class PostDetailCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the value passed to create; invokeSuspend casts it back, so it must be a
     * PostDetailResponse.
     */
    public Object p$0;
    public final PostDetailViewModel $app;
    public final MutableState $isLoading;
    public final MutableState $loaded;

    public PostDetailCoroutine(PostDetailViewModel app, MutableState loading, MutableState loaded, Continuation continuation) {
        super(2, continuation);
        this.$app = app;
        this.$isLoading = loading;
        this.$loaded = loaded;
    }

    @Override
    public final Object invoke(Object value, Object obj) {
        PostDetailResponse response = (PostDetailResponse) value;
        PostDetailCoroutine coroutine = (PostDetailCoroutine) create(response, (Continuation) obj);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        MutableState isLoading = this.$isLoading;
        MutableState loaded = this.$loaded;
        PostDetailCoroutine coroutine = new PostDetailCoroutine(this.$app, isLoading, loaded, completion);
        coroutine.p$0 = value;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        PostDetailResponse $this$collectWithLoadingAndError = (PostDetailResponse) this.p$0;
        MutableState isLoading = this.$isLoading;
        Boolean isOpened = Boolean.TRUE;
        isLoading.setValue(isOpened);
        MutableState loaded = this.$loaded;
        // The loaded flag makes this a one-time seed: once it is true, later responses leave the
        // typed location and text as they are.
        if (!((Boolean) loaded.getValue()).booleanValue()) {
            // The flag is set before the updates, so if toLocation throws, the flag still stays
            // true.
            loaded.setValue(isOpened);
            Location location = $this$collectWithLoadingAndError.getPost().toLocation();
            AppViewModel app = this.$app;
            app.updateTypedLocation("post", location);
            app.updateTypedText("post", $this$collectWithLoadingAndError.getPost().getPlace());
        }
        return Unit.INSTANCE;
    }
}
