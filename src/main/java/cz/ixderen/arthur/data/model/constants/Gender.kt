package cz.ixderen.arthur.data.model.constants

/**
 * Marks a value that holds the gender code of a user.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class Gender
