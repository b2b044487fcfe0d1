/*
 * Casts its argument to o0.e_2 and calls N on it with three values taken from the X3.C_2 held in
 * items.c: snapshot.b() as the first argument, a P9.f_2 content type, and an O9.k_2 item body
 * built from onItemClick and navHostController.
 */
package app.home4

import X3.b
import Y3.c
import kotlin.jvm.internal.Lambda
import o0.N

class ProfileListContent(
    val items: Y3.d_2<*>,
    val onItemClick: ea.b,
    val navHostController: V3.B_2,
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(o1: Any?): Any? {
        val listScope = o1 as o0.e_2
        val snapshot = items.c.value as X3.C_2
        val count = snapshot.b()
        val contentType = P9.f_2(snapshot, 1)
        val itemContent = O9.k_2(snapshot, onItemClick, navHostController, 6)
        listScope.N(count, null, contentType, M0.a_2(itemContent, true, -1091073711))
        return Unit
    }
}
