package cz.ixderen.arthur.data.model.constants

/**
 * Marks a value that holds the follow state that the server sends as follow_status.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class FollowStatus
