package app.ui.state

/** Takes a text that LambdaDispatcher kind 12 hands on. */
fun interface TextHandler {
    operator fun invoke(text: String)
}
