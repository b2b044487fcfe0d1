package app.survey

import cz.ixderen.argame.data.Data

/** Hands a successfully sent survey on to [onDone]; the other results call nothing. */
class ListConfigKeys(private val onDone: () -> Any?) : suspend (Data<Any>) -> Unit {

    override suspend fun invoke(result: Data<Any>) {
        if (result is Data.Success) {
            onDone()
        }
    }
}
