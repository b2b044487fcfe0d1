package app.ui.compose

import cz.ixderen.arthur.data.model.ReportType
import cz.ixderen.arthur.data.model.local.Data
import reports.ListViewModel
import reportsheet.ReportSheet
import E0.E
import E0.Q

/**
 * One class serves five content shapes. mode picks the casts invoke applies to first through
 * fourth, so each field must match that mode's expected type or the cast fails.
 */
class SheetContentLambda : (Any?, Any?, Any?) -> Any? {
    // Values captured from the original lambdas
    val mode: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val changedFlags: Int
    val fourth: Any?

    constructor(
        viewModel: ListViewModel,
        type: ReportType,
        onDismiss: () -> Unit,
        changedFlags: Int,
        data: E0.Z_2<*>
    ) {
        // This constructor always yields mode 3. It stores viewModel, type, onDismiss and data in
        // first, second, third and fourth.
        this.mode = 3
        this.first = viewModel
        this.second = type
        this.third = onDismiss
        this.changedFlags = changedFlags
        this.fourth = data
    }

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        changedFlags: Int,
        mode: Int
    ) {
        // Nothing ties mode to the argument types, and any mode other than 0-3 falls to the else
        // branch.
        this.mode = mode
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.changedFlags = changedFlags
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        when (mode) {
            3 -> {
                val composer = o2 as E0.p_2
                val intFlag = (o3 as Number).toInt()

                // o1 is never read here, so mask 81 ignores bits 1-3, and only bits 0, 4 and 6
                // decide skipping.
                if ((intFlag and 81) == 16 && composer.E()) {
                    composer.Q()
                } else {
                    val data = (this.fourth as E0.Z_2<*>).value as Data<*>
                    val viewModel = this.first as ListViewModel
                    val reportFn = viewModel::report
                    val onDismiss = this.third as () -> Unit
                    val sheetType = this.second as ReportType

                    ReportSheet.show(sheetType, onDismiss, reportFn, data, changedFlags, composer, 32768)
                }
                return Unit
            }
            else -> throw IllegalArgumentException("Mode $mode is SheetContentLambdaLibrary's")
        }
    }
}
