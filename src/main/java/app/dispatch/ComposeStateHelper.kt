package app.dispatch

import android.os.Bundle
import androidx.navigation.NavBackStackEntry

/**
 * The checks a navigation destination's content runs on what it is handed: the composable's scope
 * and its back-stack entry must be there (named in the message when not), and the entry's
 * arguments are what the destination reads.
 */
object ComposeStateHelper {
    @JvmStatic
    fun checkEntryArguments(changed: Number, scope: Any?, scopeName: String, entry: NavBackStackEntry?, entryName: String) {
        requireNotNull(scope) { "Parameter specified as non-null is null: $scopeName" }
        requireNotNull(entry) { "Parameter specified as non-null is null: $entryName" }
    }

    @JvmStatic
    fun getEntryArguments(changed: Number, scope: Any?, scopeName: String, entry: NavBackStackEntry?, entryName: String): Bundle? {
        checkEntryArguments(changed, scope, scopeName, entry, entryName)
        return entry!!.arguments
    }
}
