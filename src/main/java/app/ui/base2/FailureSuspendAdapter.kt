package app.ui.base2

import cz.ixderen.argame.data.Data

class FailureSuspendAdapter(private val receiver: (Data.Failure<*>) -> Unit) : suspend (Data<*>) -> Unit {
    override suspend fun invoke(failure: Data<*>) {
        // Forwards a failure unchanged to the plain handler, without suspending.
        if (failure is Data.Failure) receiver.invoke(failure)
    }
}
