package cz.ixderen.argame;

/**
 * What the data binding compiler writes: one id per bindable variable, in name order. The bindings
 * use the numbers; the names follow the types they take (activity, description fragment, survey
 * question, bottom sheet, view model, survey view holder).
 */
public class BR {
    public static final int _all = 0;
    public static final int activity = 1;
    public static final int fragment = 2;
    public static final int question = 3;
    public static final int sheet = 4;
    public static final int viewModel = 5;
    public static final int viewholder = 6;
}
