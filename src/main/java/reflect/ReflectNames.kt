// Maps the compiled build's made-up name of a bound function reference's base onto Kotlin's own.
package reflect

typealias CallableRef = kotlin.jvm.internal.FunctionReferenceImpl
