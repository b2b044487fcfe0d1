package app.post;

import E0.Z_2;

/**
 * Reset input.
 */
public final class ClearSearchCoroutine extends ab.j_2 implements hb.e_2 {
    public final Z_2 $text;
    public final Z_2 $flag;

    public ClearSearchCoroutine(Z_2 text, Z_2 flag, Ya.e_2 continuation) {
        super(2, continuation);
        this.$text = text;
        this.$flag = flag;
    }

    @Override
    public final Object h(Object value, Object obj) {
        Ua.o_2 unit = (Ua.o_2) value;
        ClearSearchCoroutine coroutine = (ClearSearchCoroutine) m((Ya.e_2) obj, unit);
        Ua.o_2 result = Ua.o_2.a;
        coroutine.o(result);
        return result;
    }

    @Override
    public final Ya.e_2 m(Ya.e_2 completion, Object value) {
        return new ClearSearchCoroutine(this.$text, this.$flag, completion);
    }

    @Override
    public final Object o(Object result) {
        I.c.J(result);
        float spacing = PostDetailFields.DEFAULT_SPACING;
        // Both values are written on every run, even if the text is already empty and the flag
        // already false.
        this.$text.setValue("");
        this.$flag.setValue(Boolean.FALSE);
        return Ua.o_2.a;
    }
}
