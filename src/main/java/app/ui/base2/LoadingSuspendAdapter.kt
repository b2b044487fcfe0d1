package app.ui.base2

import cz.ixderen.argame.data.Data

class LoadingSuspendAdapter(private val receiver: (Data.Loading<*>) -> Unit) : suspend (Data<*>) -> Unit {
    override suspend fun invoke(loading: Data<*>) {
        // Forwards a loading state unchanged to the plain handler, without suspending; other
        // results are not its own.
        if (loading is Data.Loading) receiver.invoke(loading)
    }
}
