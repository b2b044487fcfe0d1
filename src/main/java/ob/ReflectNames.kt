// Maps the compiled build's shrunk names of package ob (kotlin.reflect) onto the standard library.
package ob

import kotlin.reflect.KClass

/** KClass: a Kotlin class reference. */
typealias c = KClass<*>
