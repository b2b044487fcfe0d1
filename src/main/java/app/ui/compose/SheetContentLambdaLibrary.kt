/*
 * Runs one of two composable bodies picked by mode. Each takes a value, the composer and changed
 * flags, may skip, and otherwise draws with the captured values. Mode 0 draws one of two rows,
 * depending on whether the held error matches 0 or 1. Mode 1 builds a content scope from its value
 * and hands it to the captured content. Any other mode throws.
 */
package app.ui.compose

import cz.ixderen.arthur.data.model.ReportType
import cz.ixderen.arthur.data.model.local.Data
import reports.ListViewModel
import reportsheet.ReportSheet

/**
 * The modes of SheetContentLambda left out of the build (see README), moved here: mode 1 is
 * coil-compose's SubcomposeAsyncImage content, on its package-private RealSubcomposeAsyncImageScope
 * (H4.v_2); mode 0 is material3's date-picker display-mode switch (its private DatePickerContent
 * and internal DateInputContent). Modes 2 (a page's content), 3 (the report sheet) and the last
 * (the follows screen's content) are built in SheetContentLambda.
 */
class SheetContentLambdaLibrary : (Any?, Any?, Any?) -> Any? {
    // Values captured from the original lambdas
    val mode: Int
    /**
     * In mode 0, first is a BottomHolder whose content both rows draw; second and third go to both
     * rows as the ColorSetHolder and the callback.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val changedFlags: Int
    /**
     * In mode 0, fourth is a SectionHeaderHost, which only the first row uses.
     */
    val fourth: Any?

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        changedFlags: Int,
        mode: Int
    ) {
        this.mode = mode
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        // Each call masks these flags: 8176 keeps bits 4 to 12, 1008 keeps bits 4 to 9, and 0x70
        // keeps bits 4 to 6.
        this.changedFlags = changedFlags
    }

    /**
     * Needed for the cast of third to a function type in mode 0.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        when (mode) {
            0 -> {
                val error = (o1 as ErrorHolder).value

                val composer = o2 as E0.p_2
                val changedInt = (o3 as Number).toInt()
                // With changed 16, the low bits are empty, so 4 or 2 is added from composer.e.
                // With 2 the result is 18, and 18 and 91 is 18, so the skip depends on
                // composer.E(). With 4 the result is 20, and 20 and 91 is 16, so the body always
                // draws.
                if (((((changedInt and 14) == 0).let { if (it) changedInt or (if (composer.e(error)) 4 else 2) else changedInt }) and 91) == 18 && composer.E()) {
                    composer.Q()
                } else {
                    // Match 0 is tested first, so when both matches could hold, the header row
                    // wins.
                    val isError = ErrorHolder.matches(error, 0)
                    val internalChanged = changedFlags
                    val bottomHolder = this.first as BottomHolder

                    if (isError) {
                        composer.W(-1168728183)
                        val message = bottomHolder.content
                        val header = this.fourth as SectionHeaderHost
                        ActionRow.section(message, this.second as ColorSetHolder, this.third as (Any?) -> Unit, header, composer, internalChanged and 8176)
                        composer.s(false)
                    } else if (ErrorHolder.matches(error, 1)) {
                        composer.W(-1168727945)
                        SheetContentHost.content(bottomHolder.content, this.second as ColorSetHolder, this.third as (Any?) -> Unit, composer, internalChanged and 1008)
                        composer.s(false)
                    } else {
                        composer.W(-1168727765)
                        // Any other error value draws nothing.
                        composer.s(false)
                    }
                }
                return Unit
            }
            1 -> {
                val k = o1 as n0.r_2
                val composer = o2 as E0.p_2
                val intFlag = (o3 as Number).toInt()

                // The same flag arithmetic as mode 0, with composer.g on the value in place of
                // composer.e.
                if ((((intFlag and 14) == 0).let { if (it) intFlag or (if (composer.g(k)) 4 else 2) else intFlag }) and 91 == 18 && composer.E()) {
                    composer.Q()
                } else {
                    val imageState = this.first as H4.r_2
                    val constraints = F1.a_2(k.b_2)

                    imageState.a.m(null, constraints)

                    val painterState = this.third as H4.o_2
                    val contentScale = this.fourth as j1.j_2

                    val contentScope = H4.v_2(k, painterState, contentScale)

                    val content = this.second as M0.a_2
                    // Only bits 4 to 6 of the captured flags are passed on.
                    content.d(contentScope, composer, changedFlags and 0x70)
                }
                return Unit
            }
            else -> throw IllegalArgumentException("Mode $mode is SheetContentLambda's")
        }
    }
}
