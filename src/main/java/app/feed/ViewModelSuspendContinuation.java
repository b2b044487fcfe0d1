/*
 * Serves as the continuation for HomePagingLoader.loadPage. It stores the loader, the latest
 * result, and slots for page, URL and response. When resumed, it hands control back to loadPage.
 */
package app.feed;

import app.api.ApiResponse;

import ab.ContinuationImpl;

public final class ViewModelSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int signBits;
    public final HomePagingLoader viewModel;
    public int page;
    public HomePagingLoader loader;
    public String url;
    public ApiResponse response;

    public ViewModelSuspendContinuation(HomePagingLoader viewmodel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewmodel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the highest bit of signBits and keeps the lower bits. It then calls loadPage again
        // with a null first argument and this object as the continuation.
        this.signBits |= 0x80000000;
        return HomePagingLoader.loadPage(this.viewModel, null, this);
    }
}
