package app.arthur.concurrent;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Transforms a value into a {@link ListenableFuture}.
 */
public interface AsyncFunction<Input, Output> {
    /**
     * Called with the completed input value; the returned future holds the output.
     */
    ListenableFuture apply(Input input);
}
