package errors

/**
 * An error that carries only a message for the user, such as a feed page that needs a location.
 */
class StringException(message: String) : Exception(message)
