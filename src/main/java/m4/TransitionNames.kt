// Maps the compiled build's shrunk names of package m4 (androidx.transition) onto public API.
package m4

import android.view.ViewGroup

/** transition's ViewGroupUtils. */
object u_2 {
    /** suppressLayout: the platform's ViewGroup.suppressLayout (API 29; hidden, and so missing, before). */
    fun b(group: ViewGroup, suppress: Boolean) = group.suppressLayout(suppress)
}
