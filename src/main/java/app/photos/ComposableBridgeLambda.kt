/*
 * Stores the arguments of one of four composable calls and replays that call when h runs; `$id`
 * picks the target: 0 is setupNavigationHost, 1 is j_2.a, 2 is M.e_2.d and 3 is ShowReport. Each
 * constructor fills the same six fields in its own order. The matching branch of h casts each
 * field back to the type its constructor stored there, so an id and its field layout must always
 * change together.
 */
package app.photos

import A0.l_2
import E0.p_2
import E0.q_2
import J1.j_2
import J1.x_2
import J1.y_2
import Q0.m_2
import Ua.o_2
import V3.B_2
import cz.ixderen.arthur.data.model.ReportType
import j1.L_2
import kotlin.jvm.internal.Lambda
import report.ShowReport
import app.ui.screens.UiHelpers

/** Restarts one of several composables; [`$id`] selects which one and how the arguments are stored. */
class ComposableBridgeLambda : Lambda<Any?>, hb.e_2 {

    /**
     * Any value other than 0, 1 or 2 runs the ShowReport branch.
     */
    @JvmField
    val `$id`: Int

    /**
     * The untyped slots hold different arguments per id. For example, `$c` is the loading content
     * for id 0 but the controller for id 2.
     */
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

    /**
     * For ids 0 to 2 this holds the defaults bits, passed through unchanged. For id 3 it holds the
     * changed bits instead.
     */
    @JvmField
    val `$i$f$modifier`: Int

    constructor(
        provider: x_2?,
        onDismiss: hb.a_2?,
        properties: y_2?,
        content: M0.a_2?,
        changed: Int,
        defaults: Int,
    ) : super(2) {
        this.`$id` = 1
        this.`$a` = provider
        this.`$b` = onDismiss
        // Here properties goes into `$d` and content into `$c`. Branch 1 reads them back in that
        // crossed order to rebuild the original argument list.
        this.`$d` = properties
        this.`$c` = content
        this.`$changed` = changed
        this.`$i$f$modifier` = defaults
    }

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
        // Here the roles swap: `$changed` keeps the plain value and `$i$f$modifier` the changed
        // bits. That is why the ShowReport branch sets bit 0 on `$i$f$modifier` instead.
        this.`$changed` = value
        this.`$i$f$modifier` = changed
    }

    constructor(
        modifier: m_2?,
        url: String?,
        loading: M0.a_2?,
        contentScale: L_2?,
        changed: Int,
        defaults: Int,
    ) : super(2) {
        this.`$id` = 0
        this.`$a` = modifier
        this.`$b` = url
        this.`$c` = loading
        this.`$d` = contentScale
        this.`$changed` = changed
        this.`$i$f$modifier` = defaults
    }

    constructor(
        controller: B_2?,
        start: String?,
        modifier: m_2?,
        builder: hb.c?,
        changed: Int,
        defaults: Int,
    ) : super(2) {
        this.`$id` = 2
        // Here controller goes into `$c` and modifier into `$a`, and branch 2 casts them back from
        // those slots.
        this.`$c` = controller
        this.`$b` = start
        this.`$a` = modifier
        this.`$d` = builder
        this.`$changed` = changed
        this.`$i$f$modifier` = defaults
    }

    override fun h(composerArg: Any?, changedArg: Any?): Any? {
        return when (this.`$id`) {
            0 -> {
                val composer = composerArg as p_2
                (changedArg as Number).toInt()
                // For example, a stored `$changed` of 6 goes into q_2.W as 6 or 1 = 7.
                val changedValue = q_2.W(this.`$changed` or 1)
                UiHelpers.setupNavigationHost(
                    this.`$a` as m_2?, this.`$b` as String?, this.`$c` as M0.a_2?, this.`$d` as L_2?,
                    composer, changedValue, this.`$i$f$modifier`,
                )
                o_2.a
            }

            1 -> {
                val composer = composerArg as p_2
                (changedArg as Number).toInt()
                val changedValue = q_2.W(this.`$changed` or 1)
                j_2.a(
                    this.`$a` as x_2?, this.`$b` as hb.a_2?, this.`$d` as y_2?, this.`$c` as M0.a_2?,
                    composer, changedValue, this.`$i$f$modifier`,
                )
                o_2.a
            }

            2 -> {
                val composer = composerArg as p_2
                (changedArg as Number).toInt()
                val changedValue = q_2.W(this.`$changed` or 1)
                M.e_2.d(
                    this.`$c` as B_2?, this.`$b` as String?, this.`$a` as m_2?, this.`$d` as hb.c?,
                    composer, changedValue, this.`$i$f$modifier`,
                )
                o_2.a
            }

            else -> {
                val composer = composerArg as p_2
                (changedArg as Number).toInt()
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
