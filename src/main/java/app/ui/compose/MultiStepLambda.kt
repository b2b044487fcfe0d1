package app.ui.compose

import androidx.core.content.FileProvider
import ui.photoedit.VisibilityState
import app.result.ActivityResultHolder
import app.navigation.AppViewModel
import app.cache2.PasswordState
import app.cache2.ValidatorGroup as PasswordValidator
import java.io.File
import kotlin.jvm.internal.Lambda

/**
 * Several one-argument lambdas merged into one class; [kind] selects the body.
 */
class MultiStepLambda : Lambda<Any?>, Function1<Any?, Any?> {
    /**
     * Selects the body in invoke. What first to fourth hold depends on kind, so each branch casts
     * them to its own types.
     */
    @JvmField
    val kind: Int

    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val third: Any?
    @JvmField
    val fourth: Any?

    /**
     * Progress goes to fourth, and dismissed and expanded go to second and third.
     */
    constructor(density: Any?, progress: Any?, dismissed: Any?, expanded: Any?, kind: Int) : super(1) {
        this.kind = kind
        first = density
        second = dismissed
        third = expanded
        fourth = progress
    }

    /**
     * The Boolean only gives this overload a signature distinct from the one above, since both
     * otherwise take four Any? values and an Int. The seed goes to fourth.
     */
    constructor(seed: Any?, build: Any?, diff: Any?, generation: Any?, kind: Int, ignored: Boolean) : super(1) {
        this.kind = kind
        first = build
        second = diff
        third = generation
        fourth = seed
    }

    /** Kind 3, the camera's permission answer, and kind 4, a two-field form's submit; the other kinds stand in MultiStepLambdaLibrary.kt (see build-excludes.txt). */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            3 -> {
                val success = value as Boolean
                val visibility = first as VisibilityState

                // Both flags are set before the result is checked, so a failed capture is also
                // marked as handled.
                visibility.requestedState.value = false
                visibility.handledState.value = true
                if (success) {
                    val viewModel = second as AppViewModel
                    val outputDirectory = viewModel.getTypeCacheDir(third as String)
                    // The timestamp has one-second resolution: 12345678 ms gives
                    // "image_from_camera_12345.png". If that name already exists, createNewFile
                    // returns false and leaves the file in place.
                    val fileName = "image_from_camera_" + System.currentTimeMillis() / 1000L + ".png"
                    val file = File(outputDirectory, fileName)
                    file.createNewFile()
                    val uri = FileProvider.getUriForFile(viewModel.appContext, viewModel.appContext.packageName + ".provider", file)
                    (fourth as ActivityResultHolder).launch(uri)
                }
            }

            4 -> {
                val valid = first as PasswordValidator
                // The callback gets both texts, first field first, only after validation passes.
                // Otherwise only the errors are shown.
                if (valid.allValid()) {
                    val callback = fourth as Function2<Any?, Any?, Any?>
                    val firstState = second as PasswordState
                    val secondState = third as PasswordState
                    callback.invoke(firstState.text.value, secondState.text.value)
                } else {
                    valid.enableAll()
                }
            }
        }
        return Unit
    }
}
