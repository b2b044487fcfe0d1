/*
 * Builds a single shared composable lambda at class load from ItemContentLambda2's item content.
 */
package app.feed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ListConfigHolder {

    public static final ComposableLambda listConfig;

    static {
        Object content = ItemContentLambda2.INSTANCE.getITEM_CONTENT();
        // Wrapped once in the static initializer with tracking set to false, so every reader gets
        // the same instance.
        ComposableLambda composableContent = ComposableLambdaKt.composableLambdaInstance(-1363582215, false, content);

        listConfig = composableContent;
    }
}
