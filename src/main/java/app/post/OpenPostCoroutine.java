package app.post;

import V3.B_2;

import app.repo.RepositoryHolder;

public final class OpenPostCoroutine extends ab.j_2 implements hb.e_2 {
    /**
     * Holds the post detail view model, despite the field name.
     */
    public final PostDetailViewModel $repository;
    public final B_2 $navController;

    public OpenPostCoroutine(PostDetailViewModel post, B_2 navController, Ya.e_2 continuation) {
        super(2, continuation);
        this.$repository = post;
        this.$navController = navController;
    }

    @Override
    public final Object h(Object value, Object obj) {
        Ua.o_2 unit = (Ua.o_2) value;
        OpenPostCoroutine coroutine = (OpenPostCoroutine) m((Ya.e_2) obj, unit);
        Ua.o_2 result = Ua.o_2.a;
        coroutine.o(result);
        return result;
    }

    @Override
    public final Ya.e_2 m(Ya.e_2 completion, Object value) {
        return new OpenPostCoroutine(this.$repository, this.$navController, completion);
    }

    @Override
    public final Object o(Object result) {
        I.c.J(result);
        PostDetailViewModel vm = this.$repository;
        // Clears this screen's state first; the flags are set before navigating to "main", so they
        // are already set when that call runs.
        vm.clearState();
        RepositoryHolder holder = vm.repoContainer;
        holder.profileRepo.openRequested = true;
        holder.refreshRepo.select("post");
        B_2.p(this.$navController, "main", false);
        return Ua.o_2.a;
    }
}
