// Maps the made-up name of the home map page's (com.bumptech.glide.c.f's) effect key onto Kotlin's Unit.
package base

object UnitValue {
    val INSTANCE = Unit
}
