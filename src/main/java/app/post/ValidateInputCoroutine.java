// Not built (see README): a second copy of PostDetailScreenKt's LaunchedEffect(text.value) coroutine.
package app.post;

import E0.Z_2;

/**
 * Moves focus when the text is empty.
 */
public final class ValidateInputCoroutine extends ab.j_2 implements hb.e_2 {
    public final U0.d_2 $input;
    /**
     * Despite its name, this state holds a String; o casts it, so any other value throws
     * ClassCastException.
     */
    public final Z_2 $isLoading;

    public ValidateInputCoroutine(U0.d_2 input, Z_2 isLoading, Ya.e_2 continuation) {
        super(2, continuation);
        this.$input = input;
        this.$isLoading = isLoading;
    }

    /**
     * h builds a fresh copy through m with the given continuation, runs o on it at once and
     * returns the value it passed to o.
     */
    @Override
    public final Object h(Object value, Object obj) {
        sb.x_2 scope = (sb.x_2) value;
        ValidateInputCoroutine coroutine = (ValidateInputCoroutine) m((Ya.e_2) obj, scope);
        Ua.o_2 result = Ua.o_2.a;
        coroutine.o(result);
        return result;
    }

    @Override
    public final Ya.e_2 m(Ya.e_2 completion, Object value) {
        return new ValidateInputCoroutine(this.$input, this.$isLoading, completion);
    }

    @Override
    public final Object o(Object result) {
        I.c.J(result);
        float spacing = PostDetailFields.DEFAULT_SPACING;
        // Only an empty string leads to b(6); any other text leaves the input untouched. $input is
        // cast to U0.e_2 here, so it must be of that type.
        if (((String) this.$isLoading.getValue()).length() == 0) {
            ((U0.e_2) this.$input).b(6);
        }
        return Ua.o_2.a;
    }
}
