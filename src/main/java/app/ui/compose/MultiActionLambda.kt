package app.ui.compose

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import ui.photoedit.CameraPermissionState as DialogState

/**
 * Kind 10 of the lambdas that forward through three captured values (the other kinds stand in
 * MultiActionLambdaLibrary.kt, left out of the build): a detail's add-photo button. first holds a
 * reference to the sign-in sheet's state, second the detail's photo controls, third the signed-in
 * state.
 */
class MultiActionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            10 -> {
                val confirmed = third as MutableState<Boolean>
                // The first call only sets the referenced state. Once confirmed is true, the
                // dialog is hidden and then marked done.
                if (!confirmed.value) {
                    ((first as Ref.ObjectRef<*>).element as MutableState<Boolean>).value = true
                } else {
                    val state = second as DialogState
                    state.setSheetVisible(false)
                    state.setCameraPickerVisible(true)
                }
            }
            else -> throw IllegalArgumentException("No action of kind $kind")
        }
    }
}
