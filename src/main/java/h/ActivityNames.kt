// Maps the compiled build's shrunk activity-result names (androidx.activity's
// ActivityResultLauncher) onto the library's public API.
package h

import androidx.activity.result.ActivityResultLauncher

typealias g_2 = ActivityResultLauncher<Any?>

/** launch(input) */
fun g_2.a(input: Any?) = launch(input)
