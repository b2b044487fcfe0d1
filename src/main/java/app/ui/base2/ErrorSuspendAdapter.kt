package app.ui.base2

import cz.ixderen.argame.data.Data

class ErrorSuspendAdapter(private val receiver: (Data.Error<*>) -> Unit) : suspend (Data.Error<*>) -> Unit {
    override suspend fun invoke(error: Data.Error<*>) {
        // Calls the plain handler directly and adds no suspension of its own.
        receiver.invoke(error)
    }
}
