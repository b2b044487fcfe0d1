package app.tasks;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.arthur.concurrent.ForwardingFuture;

/**
 * Hands the completer of the future it makes to the ForwardingFuture that asked for it, which
 * completes that future through it. The kind that the caller passes is not read.
 */
public final class FutureProducer<V> implements CallbackToFutureAdapter.Resolver<V> {
    private final ForwardingFuture<V> future;

    public FutureProducer(ForwardingFuture<V> future, int kind) {
        this.future = future;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer<V> completer) {
        future.listener = completer;
        return "ForwardingFuture[" + future + "]";
    }
}
