/*
 * Serves as the continuation that PagingLoader.loadPagingResponse passes to calls it suspends in.
 * It keeps the loader and the latest result, along with slots for page, size, URL and response
 * values. On resume it sends control back into loadPagingResponse.
 */
package app.feed;

import app.api.ApiResponse;

import ab.ContinuationImpl;

public final class RepositorySuspendContinuation extends ContinuationImpl {
    public Object result;
    public int signBits;
    public final PagingLoader repo;
    public int page;
    public int pageSize;
    public PagingLoader repository;
    public String url;
    public ApiResponse response;

    public RepositorySuspendContinuation(PagingLoader pagingLoader, ContinuationImpl continuation) {
        super(continuation);
        this.repo = pagingLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the highest bit of signBits and leaves the lower bits alone. It then re-enters
        // loadPagingResponse with a null first argument and this object as the continuation.
        this.signBits |= 0x80000000;
        return PagingLoader.loadPagingResponse(this.repo, null, this);
    }
}
