package cz.ixderen.argame.data.model.response

/**
 * The body of a game server error reply, as ErrorResponseType hands it to Gson.
 */
class ErrorResponse
