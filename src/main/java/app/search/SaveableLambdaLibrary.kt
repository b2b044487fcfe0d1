package app.search

import app.compose.Composer
import app.compose.ComposerUtils
import app.ui.compose.StringResources
import kotlin.jvm.internal.Lambda

/**
 * SaveableLambda's cases 2 and 3, left out of the build (see README): the restart lambdas of two
 * composables of one click callback, StringResources.showText and showLabel, of which no caller,
 * name or comment tells what text they show.
 */
class SaveableLambda private constructor(
    private val caseId: Int,
    private val delegate: Lambda<*>
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    constructor(unused: Int, caseId: Int, action: Function0<*>) : this(caseId, action as Lambda<*>)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseId) {
            2 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val j = ComposerUtils.updateChangedFlags(1)
                StringResources.showText(delegate as Function0<*>, composer, j)
                Unit
            }

            3 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val j = ComposerUtils.updateChangedFlags(1)
                StringResources.showLabel(delegate as Function0<*>, composer, j)
                Unit
            }

            else -> Unit
        }
    }
}
