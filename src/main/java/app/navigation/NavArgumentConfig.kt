/*
 * Sets up a Navigation argument from an integer kind code, which picks the NavType, the default
 * value and whether the argument may be null. Kinds 0 and 1 give Float 0, kinds 4 and 7 give
 * Boolean false, kinds 3, 6, 9 and 22 give a nullable String with default null, and kind 19 gives
 * Int 0. The companion keeps ready-made instances to pass as argument builder lambdas.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

class NavArgumentConfig(val kind: Int) :
        (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        // For example, kind 19 takes its own branch and gives Int 0, while kind 2 falls through to
        // the else branch and gives Int -1.
        when (kind) {
            0, 1 -> builder.apply {
                type = NavType.FloatType
                defaultValue = 0f
                nullable = false
            }
            4, 7 -> builder.apply {
                type = NavType.BoolType
                defaultValue = false
                nullable = false
            }
            3, 6, 9, 22 -> builder.apply {
                type = NavType.StringType
                defaultValue = null
                nullable = true
            }
            19 -> builder.apply {
                type = NavType.IntType
                defaultValue = 0
                nullable = false
            }

            else -> builder.apply {
                type = NavType.IntType
                defaultValue = -1
                nullable = false
            }
        }
    }

    companion object {
        val floatZeroArg = NavArgumentConfig(0)
        val floatZeroArgAlt = NavArgumentConfig(1)
        val booleanFalseArg = NavArgumentConfig(4)
        val booleanFalseArgAlt = NavArgumentConfig(7)
        val intMinusOneArg = NavArgumentConfig(2)
        val intMinusOneArgAlt = NavArgumentConfig(5)
        val zeroIntArg = NavArgumentConfig(19)
        val intMinusOneArgB = NavArgumentConfig(8)
        val intMinusOneArgC = NavArgumentConfig(10)
        val intMinusOneArgD = NavArgumentConfig(11)
        val intMinusOneArgE = NavArgumentConfig(12)
        val intMinusOneArgF = NavArgumentConfig(13)
        val intMinusOneArgG = NavArgumentConfig(14)
        val intMinusOneArgH = NavArgumentConfig(15)
        val intMinusOneArgI = NavArgumentConfig(16)
        val intMinusOneArgJ = NavArgumentConfig(17)
        val intMinusOneArgK = NavArgumentConfig(18)
        val intMinusOneArgL = NavArgumentConfig(20)
        val intMinusOneArgM = NavArgumentConfig(21)
        val nullableStringArg = NavArgumentConfig(3)
        val nullableStringArgAlt = NavArgumentConfig(6)
        val nullableStringArgB = NavArgumentConfig(9)
        val nullableStringArgC = NavArgumentConfig(22)
    }
}
