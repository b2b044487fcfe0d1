/*
 * Packs several one-argument Compose callbacks into one class: caseId picks the body that invoke
 * runs, and up to five captured values sit in arg1 to arg5, cast back per case. The constructors
 * only fill those fields. The dedicated five-argument constructor fixes caseId at 6, so its
 * captures land where case 6 reads them. Each handled case returns Ua.o_2.a, and any other caseId
 * throws.
 */
package app.ui.compose

import J9.a
import U0.a
import X3.b
import Y3.c
import android.os.Bundle
import android.view.WindowManager
import cz.ixderen.arthur.data.model.FollowRequest
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

// Several one-argument lambdas share this class; caseId selects which body runs.
class ChartLambda : Lambda<Any?>, hb.c {
    /**
     * Cases 2 (a form field's submit: its valid text handed on, the keyboard hidden, the focus
     * cleared), 6 and 8 (the paged list of profiles to follow) run here; the other cases are ChartLambdaLibrary's.
     */
    val caseId: Int
    /**
     * Each arg field's type and meaning depend on caseId, and invoke casts them, so a mismatched
     * capture fails with ClassCastException only when the lambda runs.
     */
    val arg1: Any?
    val arg2: Any?
    val arg3: Any?
    val arg4: Any?
    val arg5: Any?

    constructor(arg2: Any?, arg3: Any?, arg4: Any?, arg5: Any?, arg1: E0.Z_2<*>?, caseId: Int) : super(1) {
        // The parameter order differs from the field order here: the fifth argument goes to arg1,
        // and the first four fill arg2 through arg5.
        this.caseId = caseId
        this.arg2 = arg2
        this.arg3 = arg3
        this.arg4 = arg4
        this.arg5 = arg5
        this.arg1 = arg1
    }

    constructor(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, arg5: Any?, caseId: Int) : super(1) {
        this.caseId = caseId
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
        this.arg4 = arg4
        this.arg5 = arg5
    }

    constructor(
        scope: xb.e_2?,
        requestHandler: ta.l_2?,
        request: FollowRequest?,
        firstState: E0.Z_2<*>?,
        secondState: E0.Z_2<*>?
    ) : super(1) {
        // scope goes to arg3, the handler to arg4, the request to arg5 and the two states to arg1
        // and arg2, which are exactly the slots case 6 casts.
        caseId = 6
        this.arg3 = scope
        this.arg4 = requestHandler
        this.arg5 = request
        this.arg1 = firstState
        this.arg2 = secondState
    }

    override fun invoke(o1: Any?): Any? {
        return when (caseId) {
            6 -> {
                // The buttons pass true for decline (BooleanCallbackAction), so the request is accepted on false.
                val accepted = !(o1 as Boolean)
                val firstState = arg1 as E0.Z_2<*>
                val requestHandler = arg4 as ta.l_2
                val secondState = arg2 as E0.Z_2<*>
                val request = arg5 as FollowRequest
                val job = ta.i_2(accepted, requestHandler, request, firstState, secondState, null)
                sb.y_2.r(arg3 as xb.e_2, null, 0, job, 3)
                Ua.o_2.a
            }
            2 -> {
                // Text is handed on only when the flag in arg1 is true and the field state reports
                // J9.t_2; the keyboard and focus steps below run either way.
                if ((arg1 as E0.Z_2<*>).value as Boolean) {
                    val fieldState = arg2 as J9.h_2
                    if (fieldState.a() is J9.t_2) {
                        (arg3 as hb.c).invoke(fieldState.a.value)
                    }
                }
                val keyboardController = arg4 as m1.E0_2?
                if (keyboardController != null) {
                    (keyboardController as m1.f0_2).hide()
                }
                (arg5 as U0.e_2).a(false, true)
                Ua.o_2.a
            }
            8 -> {
                val listScope = o1 as o0.e_2
                // The count is read now from the paging items' current c value, and the same
                // pagingItems also feed the key and item-content builders.
                val itemCount = ((arg2 as Y3.d_2<*>).c.value as X3.C_2).b()
                val pagingItems = arg2 as Y3.d_2<*>
                val itemKey = wa.x_2(pagingItems)
                val exitScreen = arg4 as ea.b
                val scope = arg5 as xb.e_2
                val state = arg1 as E0.Z_2<*>
                val navController = arg3 as V3.B_2
                val itemContent = wa.z_2(pagingItems, navController, exitScreen, scope, state)
                j0.r_2.r(listScope, itemCount, itemKey, M0.a_2(itemContent, true, 1520598484), 4)
                Ua.o_2.a
            }
            else -> throw IllegalArgumentException("Case $caseId is ChartLambdaLibrary's")
        }
    }
}
