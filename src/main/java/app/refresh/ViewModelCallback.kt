// Written from its caller (app.home.ui.ComposeContentLambdaLibrary's case 2) because the compiled build's class is not in the tree.
package app.refresh

import profile.avatar.ProfileViewModel

/**
 * A callback of kind [kind] on [viewModel], handed to the profile screen; nothing tells which member
 * of the view model kind 19 calls, so it holds only what it is given.
 */
@Suppress("UNUSED_PARAMETER")
class ViewModelCallback(viewModel: ProfileViewModel, kind: Int)
