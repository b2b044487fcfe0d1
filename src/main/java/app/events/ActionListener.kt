package app.events

/** Takes the value that LambdaDispatcher kind 24 hands on. */
fun interface ActionListener {
    fun onAction(value: Any?)
}
