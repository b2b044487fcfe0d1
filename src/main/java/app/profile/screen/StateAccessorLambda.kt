/*
 * Returns the view model's d when branch is 0 and c for any other branch. The field is read at
 * each call, so the current reference is returned.
 */
package app.profile.screen

class StateAccessorLambda(
    private val viewModel: ProfileViewModel,
    private val branch: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (branch) {
        0 -> viewModel.d
        else -> viewModel.c
    }
}
