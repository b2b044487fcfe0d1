package setup

/**
 * Marks a start-up task; InitTask's own work comes through the Firebase and Facebook callbacks it implements.
 */
interface Initializer
