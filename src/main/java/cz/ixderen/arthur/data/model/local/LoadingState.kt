/*
 * Models loading as two states: Loading may carry an optional message, and NotLoading is one
 * shared object; isLoading avoids a type check.
 */
package cz.ixderen.arthur.data.model.local

import androidx.annotation.Keep

@Keep
sealed class LoadingState {
    abstract val isLoading: Boolean

    @Keep
    class Loading(val message: String? = null) : LoadingState() {
        override val isLoading: Boolean = true
    }

    @Keep
    data object NotLoading : LoadingState() {
        override val isLoading: Boolean = false
    }
}
