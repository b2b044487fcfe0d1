package app.arthur.concurrent;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.Uninterruptibles;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/**
 * Runs once a chain's output future is done: the chain completes with the output's value or its
 * failure's cause, and a cancelled output cancels the chain. The kind and flag that the chain
 * passes are not read.
 */
final class ChainedFutureListener implements Runnable {
    private final ChainedFuture chain;
    private final ListenableFuture output;

    ChainedFutureListener(int kind, ChainedFuture chain, ListenableFuture output, boolean flag) {
        this.chain = chain;
        this.output = output;
    }

    @Override
    public void run() {
        Completer completer = chain.listener;
        try {
            Object value = Uninterruptibles.getUninterruptibly(output);
            if (completer != null) {
                completer.set(value);
            }
        } catch (CancellationException e) {
            chain.cancel(false);
        } catch (ExecutionException e) {
            if (completer != null) {
                completer.setException(e.getCause());
            }
        } finally {
            chain.outputFuture = null;
        }
    }
}
