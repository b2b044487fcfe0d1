package app.factory

/**
 * Told by ShakeListener when the device is shaken.
 */
fun interface ListenerChain {
    fun onShake()
}
