/*
 * Wraps a value with an optional error and a loading state; the predicates combine these three
 * fields to tell a screen whether it is loading, failed, empty or succeeded.
 */
package cz.ixderen.arthur.data.model.local

import androidx.annotation.Keep

@Keep
data class Data<T>(
    var value: T?,
    var error: DataError? = null,
    var loadingState: LoadingState = LoadingState.NotLoading
) {

    companion object {

        private val empty: Data<*> = Data(null, null, LoadingState.NotLoading)
        val loading = Data(null, null, LoadingState.Loading())
        val error = Data<String>(null, DataError("Error", "Ups something went wrong"), LoadingState.NotLoading)

        @Suppress("UNCHECKED_CAST")
        fun <T> empty(): Data<T> {
            // The cast is unchecked but holds, since the shared instance has a null value and
            // generics are erased at run time.
            return empty as Data<T>
        }
    }

    fun isLoading(): Boolean {
        return loadingState is LoadingState.Loading
    }

    fun isError(): Boolean {
        return error != null
    }

    fun isEmpty(): Boolean {
        return loadingState is LoadingState.NotLoading && !isError() && value == null
    }

    fun isSuccess(): Boolean {
        return loadingState is LoadingState.NotLoading && value != null && !isError()
    }

    fun isActionButtonSingleTimeVisible(): Boolean {
        return !isSuccess() && !isLoading()
    }

    fun isActionButtonVisible(): Boolean {
        // Equals !isLoading(), since isSuccess() already requires NotLoading.
        return !isLoading() || isSuccess()
    }
}
