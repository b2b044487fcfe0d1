package app.ui.base2

import cz.ixderen.argame.data.Data

class FailureSuspendAdapter(private val receiver: (Data.Failure<*>) -> Unit) : suspend (Data.Failure<*>) -> Unit {
    override suspend fun invoke(failure: Data.Failure<*>) {
        // Forwards the failure unchanged to the plain handler, without suspending.
        receiver.invoke(failure)
    }
}
