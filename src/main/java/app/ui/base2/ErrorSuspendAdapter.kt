package app.ui.base2

import cz.ixderen.argame.data.Data

class ErrorSuspendAdapter(private val receiver: (Data.Error<*>) -> Unit) : suspend (Data<*>) -> Unit {
    override suspend fun invoke(error: Data<*>) {
        // Calls the plain handler directly for an error and adds no suspension of its own.
        if (error is Data.Error) receiver.invoke(error)
    }
}
