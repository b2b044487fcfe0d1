/*
 * Builds a single shared composable lambda at class load from ItemContentLambda2's animated
 * content.
 */
package app.feed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ScrollConfigHolder {

    public static final ComposableLambda scrollConfig;

    static {
        Object content = ItemContentLambda2.INSTANCE.getANIMATED_CONTENT();
        // Wrapped once in the static initializer with tracking set to false, so all readers share
        // one instance.
        ComposableLambda composableContent = ComposableLambdaKt.composableLambdaInstance(1959295196, false, content);

        scrollConfig = composableContent;
    }
}
