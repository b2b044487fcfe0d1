/*
 * Future whose result is produced by feeding the result of an input future into an async function
 * and then following the future that function returns. run blocks on the input without reacting to
 * interrupts, applies the function, stores the output future and attaches a listener to it.
 * Failures are set on the completer inherited from ForwardingFuture. cancel, get and run share
 * three pieces of state: outputFuture, a one-slot queue that carries the cancel flag from cancel
 * to run, and a latch that run releases on every path, so get can wait until outputFuture has been
 * decided. The delegate comes from ForwardingFuture's no-argument constructor.
 */
package app.arthur.concurrent;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.Uninterruptibles;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Chains two ListenableFutures together sequentially.
 */
public final class ChainedFuture<Input, Output> extends ForwardingFuture<Output>
        implements Runnable {
    /**
     * Volatile because run writes it while cancel and get read it from other threads.
     */
    public volatile ListenableFuture<Output> outputFuture;
    /**
     * Capacity 1 suffices because only a successful delegate.cancel leads to a put, and that can
     * succeed only once.
     */
    public final LinkedBlockingQueue<Boolean> queue;
    /**
     * Counted down once, in run's finally block.
     */
    public final CountDownLatch latch;
    /**
     * Cleared in run's finally block once used; cancel and get read inputFuture into a local and
     * check it for null.
     */
    public AsyncFunction<Input, Output> function;
    public ListenableFuture<Input> inputFuture;

    public ChainedFuture(AsyncFunction<Input, Output> function,
                  ListenableFuture<Input> inputFuture) {
        queue = new LinkedBlockingQueue<>(1);
        latch = new CountDownLatch(1);

        this.function = function;
        // Only the input is null-checked; a null function fails later, inside run.
        if (inputFuture == null) {
            throw new NullPointerException();
        }
        this.inputFuture = inputFuture;
    }

    /**
     * Waits until an element arrives. Interrupts during the wait are absorbed, and the interrupt
     * flag is set again afterwards, for example two interrupts still return the value with the
     * thread left interrupted.
     */
    public static <T> T takeUninterruptibly(LinkedBlockingQueue<T> queue) {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return queue.take();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Only the caller whose delegate.cancel succeeds goes on, so the put below never finds the
        // one-slot queue full.
        if (delegate.cancel(mayInterruptIfRunning)) {
            // This should never block since only one thread is allowed to cancel
            // this Future.
            boolean interrupted = false;
            try {
                while (true) {
                    try {
                        queue.put(mayInterruptIfRunning);
                        break;
                    } catch (InterruptedException e) {
                        interrupted = true;
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
            // Fields are copied into locals because run may clear them at any moment.
            ListenableFuture<Input> input = inputFuture;
            if (input != null) {
                input.cancel(mayInterruptIfRunning);
            }
            ListenableFuture<Output> output = outputFuture;
            if (output != null) {
                output.cancel(mayInterruptIfRunning);
            }
            return true;
        }
        return false;
    }

    @Override
    public Output get() throws InterruptedException, ExecutionException {
        // While the delegate is pending, this waits in order for the input, for run to finish, and
        // for the output; an input or output failure is thrown from that get call before the
        // delegate is read.
        if (!delegate.isDone()) {
            ListenableFuture<Input> input = inputFuture;
            if (input != null) {
                input.get();
            }
            latch.await();
            ListenableFuture<Output> output = outputFuture;
            if (output != null) {
                output.get();
            }
        }
        return delegate.get();
    }

    @Override
    public Output get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        if (!delegate.isDone()) {
            // The budget is kept in nanoseconds so that the elapsed time of each wait can be
            // subtracted, for example 2 seconds becomes 2,000,000,000 ns, and after an input wait
            // of 0.5 s, 1,500,000,000 ns remain.
            if (unit != TimeUnit.NANOSECONDS) {
                timeout = TimeUnit.NANOSECONDS.convert(timeout, unit);
                unit = TimeUnit.NANOSECONDS;
            }
            ListenableFuture<Input> input = inputFuture;
            if (input != null) {
                long now = System.nanoTime();
                input.get(timeout, unit);
                // Math.max keeps the subtracted amount from being negative, so the budget never
                // grows.
                timeout -= Math.max(0L, System.nanoTime() - now);
            }
            long now = System.nanoTime();
            // The latch wait is bounded by what is left of the budget.
            if (!latch.await(timeout, unit)) {
                throw new TimeoutException();
            }
            timeout -= Math.max(0L, System.nanoTime() - now);
            ListenableFuture<Output> output = outputFuture;
            if (output != null) {
                output.get(timeout, unit);
            }
        }
        // The delegate gets the leftover budget, which may be zero or negative, so a delegate that
        // is still pending times out at once.
        return delegate.get(timeout, unit);
    }

    @Override
    public void run() {
        try {
            Input input;
            try {
                // The input future is waited for without interruption; cancelling the input
                // surfaces here as a CancellationException.
                input = Uninterruptibles.getUninterruptibly(inputFuture);
            } catch (CancellationException e) {
                // Handle cancellation of the input future.
                cancel(false);
                return;
            } catch (ExecutionException e) {
                Throwable cause = e.getCause();
                // The input's failure cause, not the wrapping ExecutionException, is set on the
                // completer when one is assigned.
                Completer<Output> errorListener = listener;
                if (errorListener != null) {
                    errorListener.setException(cause);
                }
                return;
            }

            // Anything the function throws is caught below and set on the completer.
            outputFuture = function.apply(input);

            // delegate.cancel returns before cancel puts its flag, so takeUninterruptibly may wait
            // briefly for that put and then passes the same interrupt choice on to the output.
            if (delegate.isCancelled()) {
                // Propagate cancellation to the output future from the queue.
                outputFuture.cancel(takeUninterruptibly(queue));
                outputFuture = null;
                return;
            }

            ChainedFutureListener futureListener
                    = new ChainedFutureListener(7, ChainedFuture.this, outputFuture, false);
            Executor futureExecutor = MoreExecutors.directExecutor();
            outputFuture.addListener(futureListener, futureExecutor);
        } catch (UndeclaredThrowableException e) {
            // Set the cause of the exception as this task's exception
            Throwable cause = e.getCause();
            Completer<Output> errorListener = listener;
            if (errorListener != null) {
                errorListener.setException(cause);
            }
        } catch (Exception e) {
            Completer<Output> errorListener = listener;
            if (errorListener != null) {
                errorListener.setException(e);
            }
        } catch (Error e) {
            Completer<Output> errorListener = listener;
            if (errorListener != null) {
                errorListener.setException(e);
            }
        } finally {
            // This block runs on every path, including the early returns, so after run the latch
            // is always open and get cannot wait on it forever.
            function = null;
            inputFuture = null;
            latch.countDown();
        }
    }
}
