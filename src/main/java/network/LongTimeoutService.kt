package network

/**
 * The backend's slow administrative calls, served through [LongTimeoutApi]. No code calls a member
 * on it yet.
 */
interface LongTimeoutService
