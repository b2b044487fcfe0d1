package app.ui.base2

import cz.ixderen.argame.data.Data

class LoadingSuspendAdapter(private val receiver: (Data.Loading<*>) -> Unit) : suspend (Data.Loading<*>) -> Unit {
    override suspend fun invoke(loading: Data.Loading<*>) {
        // Forwards the loading state unchanged to the plain handler, without suspending.
        receiver.invoke(loading)
    }
}
