package host

/**
 * What InitTask's secondary constructor receives; InitTask keeps nothing of it.
 */
interface Host
