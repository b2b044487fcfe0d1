// Maps the compiled build's made-up name of the unauthenticated API's holder (api.ApiHolder) onto it.
package api

typealias ApiHolder = network.UnauthenticatedApi
