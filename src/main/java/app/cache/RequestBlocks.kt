package app.cache

import kotlin.coroutines.Continuation

/**
 * The e-mail calls of the auth repository as the bound references hand them to request: kind 0
 * asks whether an account uses [email], kind 1 asks for its password reset.
 */
fun AuthRequestBlock(repository: AuthRepo, email: String, continuation: Continuation<*>?, kind: Int): suspend () -> Any? = {
    if (kind == 0) repository.authApi.getService().getPage(email) else repository.authApi.getService().refreshPage(email)
}

/** The address completions of a typed [query], as the place search's bound reference requests them. */
fun PlaceSearchBlock(repository: DataRepository, query: String, continuation: Continuation<*>?, kind: Int): suspend () -> Any? = {
    repository.placesApi.service.autocomplete(query)
}
