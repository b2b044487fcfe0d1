package app.form

/**
 * The system-bar settings object each BaseBindingActivity holds; nothing reads it, so it has no
 * members.
 */
class SystemBarsConfig
