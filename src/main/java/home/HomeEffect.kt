// Written from its caller (com.bumptech.glide.c.f, the home map page): the compiled build's body is not in the tree.
package home

import homestate.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import permissions.PermissionState

/** The home map page's effect on entry: it asks for the page's permissions while they are not granted. */
@Suppress("UNUSED_PARAMETER")
fun HomeEffect(viewModel: HomeViewModel, permissionState: PermissionState, continuation: Any?): suspend CoroutineScope.() -> Unit = {
    if (!permissionState.granted.value) permissionState.request()
}
