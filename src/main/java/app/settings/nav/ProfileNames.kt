package app.settings.nav

/**
 * A request's result as MainScaffoldContent names it, with an error and a value type that the app's
 * Data doesn't tell apart: any Data.
 */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias ResultOf<E, T> = cz.ixderen.arthur.data.model.local.Data<*>
