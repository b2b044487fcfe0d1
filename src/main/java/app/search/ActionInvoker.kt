package app.search

import kotlin.jvm.internal.FunctionReferenceImpl
import app.login.LoginViewModel
import app.navigation.NavigationActions
import cz.ixderen.arthur.data.model.local.Data

/**
 * Bound function reference whose body is selected by switchId.
 */
class ActionInvoker(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val switchId: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? {
        when (switchId) {
            // These ids and the else branch share one body, so any id not handled below, such as
            // 29, also navigates back. receiver must be a V3.B_2.
            0, 1, 5, 8, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 24, 27, 28 -> {
                NavigationActions.navigateBack(receiver as V3.B_2)
                return Unit
            }

            9 -> {
                val result = (receiver as LoginViewModel).loginResult
                val data = Data.Companion.empty
                result.m(null, data)
                return Unit
            }

            // The other ids stand in ActionInvokerLibrary.kt (see README); here they do nothing.
            2, 3, 4, 6, 7, 20, 21, 22, 23, 25, 26 -> return Unit

            else -> {
                NavigationActions.navigateBack(receiver as V3.B_2)
                return Unit
            }
        }
    }
}
