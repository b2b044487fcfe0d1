/*
 * Coroutine body run after a post is opened: it clears the view model's creation cache, re-enables
 * profile caching, asks for a post refresh and returns to the main destination. invoke creates a
 * fresh copy with the given continuation and runs invokeSuspend immediately.
 */
package app.post;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

import androidx.navigation.NavController;

import app.repo.RepositoryHolder;

public final class OpenPostCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PostDetailViewModel $repository;
    public final NavController $navController;

    public OpenPostCoroutine(PostDetailViewModel post, NavController navController, Continuation continuation) {
        super(2, continuation);
        this.$repository = post;
        this.$navController = navController;
    }

    @Override
    public final Object invoke(Object value, Object obj) {
        Unit unit = (Unit) value;
        OpenPostCoroutine coroutine = (OpenPostCoroutine) create(unit, (Continuation) obj);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new OpenPostCoroutine(this.$repository, this.$navController, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        PostDetailViewModel vm = this.$repository;
        vm.clearCreationCache();
        RepositoryHolder holder = vm.getRepoContainer();
        // The cache and refresh calls come before navigation, so they are already made when the
        // back stack returns to main.
        holder.getProfileRepo().setCacheEnabled(true);
        holder.getRefreshRepo().requestRefresh("post");
        // Passing false keeps the main destination on the stack and pops only the entries above
        // it.
        this.$navController.popBackStack("main", false);
        return Unit.INSTANCE;
    }
}
