package app.post

/*
 * The name the post screen's compiled lambdas call its functions by: PostDetailScreenKt's facade,
 * PostDetailFields, which Kotlin can't name; its functions are the file's top-level ones.
 */
object PostDetailScreenFunctions {
    fun validateForm(
        listPhotos: List<*>,
        context: android.content.Context,
        text: androidx.compose.runtime.MutableState<String>,
        showErrors: androidx.compose.runtime.MutableState<Boolean>,
        errorTitle: androidx.compose.runtime.MutableState<String>,
        errorMessage: androidx.compose.runtime.MutableState<String>,
    ) = app.post.validateForm(listPhotos, context, text, showErrors, errorTitle, errorMessage)
}

typealias PostDetailFields = PostDetailScreenFunctions
