package network

/**
 * The Google Maps web API, served through [SettingsApi]. No code calls a member on it yet.
 */
interface ContentBinding2
