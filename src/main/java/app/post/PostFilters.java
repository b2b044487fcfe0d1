/*
 * Holds two ComposableLambda singletons, created once when the class loads, that wrap the title
 * and hint labels, so callers reuse the same instances.
 */
package app.post;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PostFilters {
    public static final ComposableLambda postFilterA;
    public static final ComposableLambda postFilterB;
    static {
        postFilterA = ComposableLambdaKt.composableLambdaInstance(-1733453840, false, PostCreationLabel.TITLE_LABEL);
        postFilterB = ComposableLambdaKt.composableLambdaInstance(-47553905, false, PostCreationLabel.HINT_LABEL);
    }
}
