/*
 * A shared callback that ignores its Int and Boolean arguments.
 */
package app.game.launch

object NoOpIntBooleanAction : (Int, Boolean) -> Unit { override fun invoke(number: Int, flag: Boolean) = Unit }
