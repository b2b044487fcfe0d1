package references

import androidx.navigation.NavHostController
import app.navigation.popBackStackSafely
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A bound reference to a function of no arguments; kind 17 is popBackStackSafely on the receiver,
 * the back action of MultiContentLambda's top bar.
 */
class BoundReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? {
        (receiver as NavHostController).popBackStackSafely()
        return Unit
    }
}
