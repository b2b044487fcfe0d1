/*
 * Holds the ViewModelHandle looked up from the provider by the SessionKey class, together with
 * empty maps and lists. Its selectedIndex is a val, so it stays fixed at -1.
 */
package app.navigation2

import app.reflect.ClassRef
import java.util.ArrayList
import java.util.LinkedHashMap

class StoreHolder(provider: ServiceProvider, val key: String?) {
    val store: ViewModelHandle = provider.lookup(ClassRef.of(SessionKey::class.java))
    val selectedIndex: Int = -1
    val pending: LinkedHashMap<Any?, Any?> = LinkedHashMap()
    val items: ArrayList<Any?> = ArrayList()
    val cache: LinkedHashMap<Any?, Any?> = LinkedHashMap()
    val provider: ServiceProvider = provider
    val history: ArrayList<Any?> = ArrayList()
}
