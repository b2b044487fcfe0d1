package app.photos

import A0.l_2
import E0.p_2
import E0.q_2
import Q0.m_2
import Ua.o_2
import cz.ixderen.arthur.data.model.ReportType
import cz.ixderen.arthur.data.model.local.Data
import kotlin.jvm.internal.Lambda
import report.ShowReport

/**
 * ComposableBridgeLambda's id 3, moved here (see README): it restarts report.ShowReport, which is
 * missing, and takes an A0.l_2, a shrunk class matched to no library class.
 */
class ComposableBridgeLambdaLibrary : Lambda<Any?>, hb.e_2 {

    @JvmField
    val `$id`: Int

    @JvmField
    val `$a`: Any?

    @JvmField
    val `$b`: Any?

    @JvmField
    val `$d`: Any?

    @JvmField
    val `$c`: Any?

    @JvmField
    val `$changed`: Int

    @JvmField
    val `$i$f$modifier`: Int

    constructor(
        modifier: m_2?,
        type: ReportType?,
        onClose: hb.a_2?,
        actions: l_2?,
        data: Data?,
        value: Int,
        changed: Int,
    ) : super(2) {
        this.`$id` = 3
        this.`$a` = type
        this.`$b` = onClose
        this.`$c` = actions
        this.`$d` = data
        this.`$changed` = value
        this.`$i$f$modifier` = changed
    }

    override fun h(composerArg: Any?, changedArg: Any?): Any? {
        return when (this.`$id`) {
            else -> {
                val composer = composerArg as p_2
                (changedArg as Number).toInt()
                // For id 3, bit 0 is set on `$i$f$modifier`, which holds the changed value.
                // `$changed` is passed to ShowReport as a plain Int.
                val changedValue = q_2.W(this.`$i$f$modifier` or 1)
                ShowReport(
                    this.`$a` as ReportType?,
                    this.`$b` as hb.a_2?,
                    this.`$c` as l_2?,
                    this.`$d` as Data?,
                    this.`$changed`,
                    composer,
                    changedValue,
                )
                o_2.a
            }
        }
    }
}
