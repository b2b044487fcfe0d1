/*
 * Coroutine body that sets the bar color from the current theme and, while nothing is loaded yet,
 * starts loading a post. h builds a new copy through m with the given continuation and runs o on
 * it at once. o always applies the color, passing true when $isError is false, then, if a post id
 * is present and the loaded flag is false, requests the post from the core repository and binds
 * the result to the screen's post state.
 */
package app.post;

import E0.Z_2;

import app.theme.AppTheme;
import app.ui.draw.CanvasDrawing;

import cz.ixderen.arthur.data.cache.CacheConfig;

import app.cache.DataRepository;
import app.cache.RequestContinuation;

public final class LoadPostCoroutine extends ab.j_2 implements hb.e_2 {
    /**
     * Holds the post id; when null, only the color is applied and no request is made.
     */
    public final Integer $cacheKeyPrefix;
    public final PostDetailViewModel $screen;
    public final Z_2 $loaded;
    public final a6.a_2 $c;
    public final boolean $isError;

    public LoadPostCoroutine(a6.a_2 controller, boolean isError, Integer prefix, PostDetailViewModel screen, Z_2 loaded, Ya.e_2 continuation) {
        super(2, continuation);
        this.$c = controller;
        this.$isError = isError;
        this.$cacheKeyPrefix = prefix;
        this.$screen = screen;
        this.$loaded = loaded;
    }

    @Override
    public final Object h(Object value, Object obj) {
        sb.x_2 scope = (sb.x_2) value;
        LoadPostCoroutine coroutine = (LoadPostCoroutine) m((Ya.e_2) obj, scope);
        Ua.o_2 result = Ua.o_2.a;
        coroutine.o(result);
        return result;
    }

    @Override
    public final Ya.e_2 m(Ya.e_2 completion, Object value) {
        PostDetailViewModel screen = this.$screen;
        Z_2 loaded = this.$loaded;
        return new LoadPostCoroutine(this.$c, this.$isError, this.$cacheKeyPrefix, screen, loaded, completion);
    }

    @Override
    public final Object o(Object result) {
        I.c.J(result);
        a6.a_2 c = this.$c;
        long j = AppTheme.current.value;
        boolean valueOf = !this.$isError;
        CanvasDrawing.applyBarColor(c, j, valueOf);
        Integer postId = this.$cacheKeyPrefix;
        if (postId != null) {
            float spacing = PostDetailFields.DEFAULT_SPACING;
            Z_2 loaded = this.$loaded;
            if (!((Boolean) loaded.getValue()).booleanValue()) {
                int i = postId.intValue();
                PostDetailViewModel screen = this.$screen;
                DataRepository repo = screen.repoContainer.coreRepo;
                // getClass() throws if coreRepo is null, before any request is built.
                repo.getClass();
                // The cache key is the id with a post_ prefix, so id 42 gives post_42; NoCache is
                // passed as the cache policy.
                vb.k_2 deferred = repo.cachedFlow("post_" + i, CacheConfig.NoCache.INSTANCE, new RequestContinuation(repo, i, null, 4));
                screen.bindSource(screen.postState, deferred);
            }
        }
        return Ua.o_2.a;
    }
}
