/*
 * Keyed load states: loading, a possibly null result, a thrown exception, or an error message.
 */
package cz.ixderen.argame.data

sealed class Data<T : Any>(val key: String) {
    class Loading<T: Any>(key: String) : Data<T>(key)
    class Success<T: Any>(key: String, val data: T?) : Data<T>(key)
    class Failure<T: Any>(key: String, val exception: Exception?) : Data<T>(key)
    class Error<T: Any>(key: String, val message: String) : Data<T>(key)
}
