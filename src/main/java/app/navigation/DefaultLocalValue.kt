package app.navigation

/** The value [DefaultValueProvider.empty] supplies where nothing else has been provided. */
object DefaultLocalValue
