/*
 * Gson TypeToken subclass capturing ErrorResponse as a runtime Type.
 */
package cz.ixderen.argame.data.api

import com.google.gson.reflect.TypeToken
import cz.ixderen.argame.data.model.response.ErrorResponse

class ErrorResponseType : TypeToken<ErrorResponse>() {
}
