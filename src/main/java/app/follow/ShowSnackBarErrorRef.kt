/*
 * Wraps DataEffects.showGlobalSnackBarError, a plain function returning void, so it can be passed
 * where a suspend function of scope and error is expected. invoke ignores the continuation, shows
 * the error at once and returns Unit, so callers never suspend.
 */
package app.follow

import cz.ixderen.arthur.data.model.local.DataError
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.AdaptedFunctionReference
import ui.photoedit.DataEffects

class ShowSnackBarErrorRef(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : AdaptedFunctionReference(arity, owner, name, signature, flags),
        Function3<CoroutineScope, @JvmSuppressWildcards DataError?, Continuation<@JvmSuppressWildcards Unit>, Any?> {
    override fun invoke(
        coroutineScope: CoroutineScope,
        dataError: DataError?,
        continuation: Continuation<Unit>
    ): Any {
        DataEffects.showGlobalSnackBarError(coroutineScope, dataError)
        return Unit
    }

    companion object {
        /**
         * Shared instance carrying the target's owner class, name and JVM signature; a null error
         * is passed through unchanged.
         */
        @JvmField
        val showSnackBarErrorRef = ShowSnackBarErrorRef(
            3,
            DataEffects::class.java,
            "showGlobalSnackBarError",
            "showGlobalSnackBarError(Lkotlinx/coroutines/CoroutineScope;Lcz/ixderen/arthur/data/model/local/DataError;)V",
            5,
        )
    }
}
