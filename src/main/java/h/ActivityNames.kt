// Maps the compiled build's shrunk activity-result names (androidx.activity's
// ActivityResultLauncher) onto the library's public API.
package h

import androidx.activity.result.ActivityResultLauncher

typealias g_2 = ActivityResultLauncher<Any?>

/** launch(input) */
fun g_2.a(input: Any?) = launch(input)

/** launch(input) of a photo picker's request (j.k_2), built */
fun g_2.a(input: androidx.activity.result.PickVisualMediaRequest.Builder) = launch(input.build())
