package app.post;

import E0.Z_2;

import android.content.Context;

import java.util.List;

public final class RefreshAllCoroutine extends ab.j_2 implements hb.e_2 {
    public final List $onCameraMove;
    public final Context $context;
    /**
     * Despite the names, these four hold the title, place, description and hint states, in the
     * order the constructor assigns them.
     */
    public final Z_2 $username;
    public final Z_2 $routeId;
    public final Z_2 $latAndLng;
    public final Z_2 $isReady;

    public RefreshAllCoroutine(List cont, Context ctx, Z_2 title, Z_2 place, Z_2 description, Z_2 hint, Ya.e_2 continuation) {
        super(2, continuation);
        this.$onCameraMove = cont;
        this.$context = ctx;
        this.$username = title;
        this.$routeId = place;
        this.$latAndLng = description;
        this.$isReady = hint;
    }

    @Override
    public final Object h(Object value, Object obj) {
        sb.x_2 scope = (sb.x_2) value;
        RefreshAllCoroutine coroutine = (RefreshAllCoroutine) m((Ya.e_2) obj, scope);
        Ua.o_2 result = Ua.o_2.a;
        coroutine.o(result);
        return result;
    }

    @Override
    public final Ya.e_2 m(Ya.e_2 completion, Object value) {
        List cont = this.$onCameraMove;
        Context ctx = this.$context;
        Z_2 title = this.$username;
        Z_2 place = this.$routeId;
        Z_2 description = this.$latAndLng;
        Z_2 hint = this.$isReady;
        return new RefreshAllCoroutine(cont, ctx, title, place, description, hint, completion);
    }

    @Override
    public final Object o(Object result) {
        I.c.J(result);
        // Same call as RefreshCoroutine; the arguments follow the constructor order, so reordering
        // them checks one state as another.
        PostDetailFields.validateForm(this.$onCameraMove, this.$context, this.$username, this.$routeId, this.$latAndLng, this.$isReady);
        return Ua.o_2.a;
    }
}
