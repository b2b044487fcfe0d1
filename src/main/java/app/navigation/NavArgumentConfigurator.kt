/*
 * Supplies shared single-argument functions whose behaviour is picked by caseIndex inside invoke.
 * Most indices configure a navigation argument builder as a non-null Int defaulting to -1, a
 * nullable String defaulting to null, or a non-null Boolean defaulting to false. Index 0 returns
 * Unit. The rest build vertical slide animations or compute their pixel offsets. The animation
 * cases reuse other shared instances as offset functions, so indices 4, 15 and 22 must keep
 * returning an Int derived from the full height they receive.
 */
package app.navigation

import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import kotlin.jvm.internal.Lambda

/**
 * The arity goes to the Lambda base, and caseIndex picks the branch in invoke. Every instance
 * built in the companion passes arity 1, matching the single argument of invoke.
 */
class NavArgumentConfigurator (arity: Int, val caseIndex: Int) : Lambda<Any?>(arity), Function1<Any?, Any?>{
    /**
     * Holds one shared instance per index from 0 to 29, exposed by JvmField as plain static
     * fields. Invoke reads ARG_BUILDER_4, ARG_BUILDER_15 and ARG_BUILDER_22 only when it is
     * called, so the order in which these fields are initialised does not matter.
     */
    companion object{
        @JvmField
        val ARG_BUILDER_0 = NavArgumentConfigurator(1, 0)

        @JvmField
        val ARG_BUILDER_1 = NavArgumentConfigurator(1, 1)

        @JvmField
        val ARG_BUILDER_2 = NavArgumentConfigurator(1, 2)

        @JvmField
        val ARG_BUILDER_3 = NavArgumentConfigurator(1, 3)

        @JvmField
        val ARG_BUILDER_4 = NavArgumentConfigurator(1, 4)

        @JvmField
        val ARG_BUILDER_5 = NavArgumentConfigurator(1, 5)

        @JvmField
        val ARG_BUILDER_6 = NavArgumentConfigurator(1, 6)

        @JvmField
        val ARG_BUILDER_7 = NavArgumentConfigurator(1, 7)

        @JvmField
        val ARG_BUILDER_8 = NavArgumentConfigurator(1, 8)

        @JvmField
        val ARG_BUILDER_9 = NavArgumentConfigurator(1, 9)

        @JvmField
        val ARG_BUILDER_10 = NavArgumentConfigurator(1, 10)

        @JvmField
        val ARG_BUILDER_11 = NavArgumentConfigurator(1, 11)

        @JvmField
        val ARG_BUILDER_12 = NavArgumentConfigurator(1, 12)

        @JvmField
        val ARG_BUILDER_13 = NavArgumentConfigurator(1, 13)

        @JvmField
        val ARG_BUILDER_14 = NavArgumentConfigurator(1, 14)

        @JvmField
        val ARG_BUILDER_15 = NavArgumentConfigurator(1, 15)

        @JvmField
        val ARG_BUILDER_16 = NavArgumentConfigurator(1, 16)

        @JvmField
        val ARG_BUILDER_17 = NavArgumentConfigurator(1, 17)

        @JvmField
        val ARG_BUILDER_18 = NavArgumentConfigurator(1, 18)

        @JvmField
        val ARG_BUILDER_19 = NavArgumentConfigurator(1, 19)

        @JvmField
        val ARG_BUILDER_20 = NavArgumentConfigurator(1, 20)

        @JvmField
        val ARG_BUILDER_21 = NavArgumentConfigurator(1, 21)

        @JvmField
        val ARG_BUILDER_22 = NavArgumentConfigurator(1, 22)

        @JvmField
        val ARG_BUILDER_23 = NavArgumentConfigurator(1, 23)

        @JvmField
        val ARG_BUILDER_24 = NavArgumentConfigurator(1, 24)

        @JvmField
        val ARG_BUILDER_25 = NavArgumentConfigurator(1, 25)

        @JvmField
        val ARG_BUILDER_26 = NavArgumentConfigurator(1, 26)

        @JvmField
        val ARG_BUILDER_27 = NavArgumentConfigurator(1, 27)

        @JvmField
        val ARG_BUILDER_28 = NavArgumentConfigurator(1, 28)

        /**
         * Index 29 has no branch of its own and is handled by the else branch in invoke.
         */
        @JvmField
        val ARG_BUILDER_29 = NavArgumentConfigurator(1, 29)

    }
    /**
     * Casts p1 to whatever the chosen branch expects, so a value of another type throws
     * ClassCastException. Builder branches mutate the builder in place and return Unit, offset
     * branches return an Int, and animation branches return a transition.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            // Ignores the DataError it receives
            0 -> { Unit }
            // Non-null Int argument. IntType does not accept nullable = true, so -1 is what a
            // route that omits the value reads back.
            1 -> {
                (p1 as NavArgumentBuilder).apply {
                    type = NavType.IntType
                    defaultValue = -1
                    nullable = false
                }
                Unit
            }
            // Same configuration as index 1.
            2 -> {
                (p1 as NavArgumentBuilder).apply {
                    type = NavType.IntType
                    defaultValue = -1
                    nullable = false
                }
                Unit
            }
            // Nullable String argument. A null default is accepted only because nullable is true;
            // with nullable false, building the argument would fail.
            3 -> {
                (p1 as NavArgumentBuilder).apply {
                    type = NavType.StringType
                    nullable = true
                    defaultValue = null
                }
                Unit
            }
            // Offset function for index 5: returns the full height it receives unchanged, so 800
            // stays 800.
            4 -> { (p1 as Number).toInt() }
            // Exit slide whose target offset comes from index 4, so the content moves down by its
            // own height, for example 800 px for an 800 px tall layout.
            5 -> { slideOutVertically(targetOffsetY = ARG_BUILDER_4 as (Int) -> Int) }
            6 -> {
                (p1 as NavArgumentBuilder).apply {
                    type = NavType.StringType
                    nullable = true
                    defaultValue = null
                }
                Unit
            }
            7 -> {
                (p1 as NavArgumentBuilder).apply {
                    type = NavType.StringType
                    nullable = true
                    defaultValue = null
                }
                Unit
            }
            8 -> {
                (p1 as NavArgumentBuilder).apply {
                    type = NavType.IntType
                    defaultValue = -1
                    nullable = false
                }
                Unit
            }
            9 -> {
                (p1 as NavArgumentBuilder).apply {
                    type = NavType.StringType
                    nullable = true
                    defaultValue = null
                }
                Unit
            }
            10 -> {
                (p1 as NavArgumentBuilder).apply {
                    type = NavType.IntType
                    defaultValue = -1
                    nullable = false
                }
                Unit
            }
            11 -> {
                (p1 as NavArgumentBuilder).apply {
                    type = NavType.StringType
                    nullable = true
                    defaultValue = null
                }
                Unit
            }
            12 -> {
                (p1 as NavArgumentBuilder).apply {
                    type = NavType.StringType
                    nullable = true
                    defaultValue = null
                }
                Unit
            }
            // Non-null Boolean argument that reads false when the route omits it.
            13 -> {
                (p1 as NavArgumentBuilder).apply {
                    type = NavType.BoolType
                    defaultValue = false
                    nullable = false
                }
                Unit
            }
            14 -> {
                (p1 as NavArgumentBuilder).apply {
                    type = NavType.StringType
                    nullable = true
                    defaultValue = null
                }
                Unit
            }
            // Doubles the full height for the enter slide of index 21, so 600 becomes 1200.
            15 -> { (p1 as Number).toInt() * 2 }
            // Gives the same Int result as index 1 even though nullable is set before
            // defaultValue. The builder checks the pair only when the argument is built, so the
            // order of these assignments does not change the outcome.
            16 -> {
                (p1 as NavArgumentBuilder).apply {
                    type = NavType.IntType
                    nullable = false
                    defaultValue = -1
                }
                Unit
            }
            17 -> {
                (p1 as NavArgumentBuilder).apply {
                    type = NavType.IntType
                    defaultValue = -1
                    nullable = false
                }
                Unit
            }
            18 -> {
                (p1 as NavArgumentBuilder).apply {
                    type = NavType.BoolType
                    defaultValue = false
                    nullable = false
                }
                Unit
            }
            19 -> {
                (p1 as NavArgumentBuilder).apply {
                    type = NavType.IntType
                    defaultValue = -1
                    nullable = false
                }
                Unit
            }
            // Sets the null default before nullable, which still works because nullable is already
            // true by the time the argument is built.
            20 -> {
                (p1 as NavArgumentBuilder).apply {
                    type = NavType.StringType
                    defaultValue = null
                    nullable = true
                }
                Unit
            }
            // Enter slide starting at twice the full height via index 15, so 800 px tall content
            // begins 1600 px below its place and slides up to offset 0.
            21 -> { slideInVertically(initialOffsetY = ARG_BUILDER_15 as (Int) -> Int) }
            // Same doubling as index 15; the else branch uses this instance as its offset
            // function.
            22 -> { (p1 as Number).toInt() * 2 }
            23 -> {
                (p1 as NavArgumentBuilder).apply {
                    type = NavType.BoolType
                    defaultValue = false
                    nullable = false
                }
                Unit
            }
            24 -> {
                (p1 as NavArgumentBuilder).apply {
                    type = NavType.IntType
                    defaultValue = -1
                    nullable = false
                }
                Unit
            }
            25 -> {
                (p1 as NavArgumentBuilder).apply {
                    type = NavType.StringType
                    defaultValue = null
                    nullable = true
                }
                Unit
            }
            26 -> {
                (p1 as NavArgumentBuilder).apply {
                    type = NavType.IntType
                    defaultValue = -1
                    nullable = false
                }
                Unit
            }
            27 -> {
                (p1 as NavArgumentBuilder).apply {
                    type = NavType.IntType
                    defaultValue = -1
                    nullable = false
                }
                Unit
            }
            // Last builder index. Index 29 and any value outside 0 to 29 fall to the else branch,
            // which builds the same enter slide as index 21 but reads its offset through index 22.
            28 -> {
                (p1 as NavArgumentBuilder).apply {
                    type = NavType.IntType
                    defaultValue = -1
                    nullable = false
                }
                Unit
            }
            else -> { slideInVertically(initialOffsetY = ARG_BUILDER_22 as (Int) -> Int) }
        }
    }
}
