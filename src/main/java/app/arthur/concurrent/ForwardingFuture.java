/*
 * ListenableFuture that forwards every call to a delegate future. The delegate is either passed
 * in, and wrap reuses an existing ForwardingFuture instead of nesting one, or it is created by
 * CallbackToFutureAdapter in the no-argument constructor through a producer that holds this
 * instance. isCancelled, isDone and addListener are final, while subclasses may override cancel
 * and both get overloads.
 */
package app.arthur.concurrent;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import app.tasks.FutureProducer;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Future that delegates all calls to another {@link ListenableFuture}.
 */
public class ForwardingFuture<V> implements ListenableFuture<V> {
    /**
     * Completer that subclasses use to set a failure; it stays null until something assigns it, so
     * users check it before calling.
     */
    public Completer<V> listener;
    public final ListenableFuture<V> delegate;

    public ForwardingFuture(ListenableFuture<V> delegate) {
        if (delegate == null) {
            throw new NullPointerException();
        }
        this.delegate = delegate;
    }

    /**
     * A ForwardingFuture is returned as it is, while any other future gets wrapped, for example
     * wrap(wrap(f)) yields one wrapper around f.
     */
    public static <V> ForwardingFuture<V> wrap(ListenableFuture<V> delegate) {
        return (delegate instanceof ForwardingFuture)
                ? ((ForwardingFuture<V>) delegate)
                : new ForwardingFuture<V>(delegate);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public final boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    /**
     * The delegate comes from CallbackToFutureAdapter, using a producer that holds this instance.
     */
    public ForwardingFuture() {
        // getFuture calls the producer during this constructor, which runs before any subclass
        // field initialisers, so the producer sees this instance with those fields still unset.
        delegate = CallbackToFutureAdapter.getFuture(new FutureProducer(this, 21));
    }
}
