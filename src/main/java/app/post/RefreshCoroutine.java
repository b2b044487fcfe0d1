package app.post;

import E0.Z_2;

import android.content.Context;

import java.util.List;

public final class RefreshCoroutine extends ab.j_2 implements hb.e_2 {
    /**
     * $onDone holds the list and $nav the context; $a to $d are the title, place, description and
     * hint states, in that order.
     */
    public final List $onDone;
    public final Context $nav;
    public final Z_2 $a;
    public final Z_2 $b;
    public final Z_2 $c;
    public final Z_2 $d;

    public RefreshCoroutine(List cont, Context ctx, Z_2 title, Z_2 place, Z_2 description, Z_2 hint, Ya.e_2 continuation) {
        super(2, continuation);
        this.$onDone = cont;
        this.$nav = ctx;
        this.$a = title;
        this.$b = place;
        this.$c = description;
        this.$d = hint;
    }

    @Override
    public final Object h(Object value, Object obj) {
        sb.x_2 scope = (sb.x_2) value;
        RefreshCoroutine coroutine = (RefreshCoroutine) m((Ya.e_2) obj, scope);
        Ua.o_2 result = Ua.o_2.a;
        coroutine.o(result);
        return result;
    }

    @Override
    public final Ya.e_2 m(Ya.e_2 completion, Object value) {
        List cont = this.$onDone;
        Context ctx = this.$nav;
        Z_2 title = this.$a;
        Z_2 place = this.$b;
        Z_2 description = this.$c;
        Z_2 hint = this.$d;
        return new RefreshCoroutine(cont, ctx, title, place, description, hint, completion);
    }

    @Override
    public final Object o(Object result) {
        I.c.J(result);
        // The argument order must match validateForm's parameters; swapping two states makes one
        // be checked as the other.
        PostDetailFields.validateForm(this.$onDone, this.$nav, this.$a, this.$b, this.$c, this.$d);
        return Ua.o_2.a;
    }
}
