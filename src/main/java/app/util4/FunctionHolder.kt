/*
 * Wraps a single no-argument function of any return type.
 */
package app.util4

class FunctionHolder(val function: kotlin.jvm.functions.Function0<*>)
