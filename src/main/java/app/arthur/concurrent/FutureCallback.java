/*
 * Receives a future's outcome: a success value or a failure throwable.
 */
package app.arthur.concurrent;

public interface FutureCallback<V> {
    void onSuccess(V result);
    void onFailure(Throwable t);
}
