package app.post;

import E0.Z_2;

import app.navigation.AppViewModel;

import cz.ixderen.arthur.data.model.local.Location;
import cz.ixderen.arthur.data.model.response.PostDetailResponse;

public final class PostDetailCoroutine extends ab.j_2 implements hb.e_2 {
    public Object p$0;
    public final PostDetailViewModel $app;
    public final Z_2 $isLoading;
    public final Z_2 $loaded;

    public PostDetailCoroutine(PostDetailViewModel app, Z_2 loading, Z_2 loaded, Ya.e_2 continuation) {
        super(2, continuation);
        this.$app = app;
        this.$isLoading = loading;
        this.$loaded = loaded;
    }

    @Override
    public final Object h(Object value, Object obj) {
        PostDetailResponse response = (PostDetailResponse) value;
        PostDetailCoroutine coroutine = (PostDetailCoroutine) m((Ya.e_2) obj, response);
        Ua.o_2 result = Ua.o_2.a;
        coroutine.o(result);
        return result;
    }

    @Override
    public final Ya.e_2 m(Ya.e_2 completion, Object value) {
        Z_2 isLoading = this.$isLoading;
        Z_2 loaded = this.$loaded;
        PostDetailCoroutine coroutine = new PostDetailCoroutine(this.$app, isLoading, loaded, completion);
        // The collected response is kept here, because o is called with Unit and reads the
        // response back from this field.
        coroutine.p$0 = value;
        return coroutine;
    }

    @Override
    public final Object o(Object result) {
        I.c.J(result);
        PostDetailResponse $this$collectWithLoadingAndError = (PostDetailResponse) this.p$0;
        float spacing = PostDetailFields.DEFAULT_SPACING;
        Z_2 isLoading = this.$isLoading;
        Boolean isOpened = Boolean.TRUE;
        // Set to true on every response, not only the first one.
        isLoading.setValue(isOpened);
        Z_2 loaded = this.$loaded;
        // Only the first response fills in the typed location and place text; once loaded is true,
        // later responses leave values typed since then untouched.
        if (!((Boolean) loaded.getValue()).booleanValue()) {
            loaded.setValue(isOpened);
            Location location = $this$collectWithLoadingAndError.getPost().toLocation();
            AppViewModel app = this.$app;
            app.updateTypedLocation("post", location);
            app.updateTypedText("post", $this$collectWithLoadingAndError.getPost().getPlace());
        }
        return Ua.o_2.a;
    }
}
