package keys

/** Unit as an effect's key (one run per entry into composition), under the compiled build's made-up name. */
object EffectKey {
    val INSTANCE = Unit
}
