package cz.ixderen.arthur.utils

/**
 * The app's push notifications: its registerToken (app.notifications) hands the device's messaging
 * token to the backend.
 */
object NotificationService
