package app.ui.compose

import C0.b3_2

/**
 * The kinds of ApiRequestCoroutine that nothing in the app creates, left out of the build (see
 * README): kinds 0, 13, 17, 19 and the last are merged lambdas of library internals (DataStore's
 * internal read state v2.*; paging's PagingDataPresenter.collectFrom body, X3 and Y3; the last is
 * ui-text's private FontListFontFamilyTypefaceAdapter$preload$3$2$1$1$1, y1.f_2 its PlatformFontLoader
 * and y1.B_2 its Font; 0 and 19 are material3's internal AnchoredDraggableState lambdas: 0 its
 * draggableState$1$drag$2, block(dragScope) on the private dragScope (B4.c.x, C0.b3_2), 19 its
 * anchoredDrag$2, the private restartable (a.a_2.l) given { anchors } (y0.g_2) and
 * anchoredDrag$2$2 (y0.h_2)). Kinds 15 and 16 are built in ApiRequestCoroutine.
 */
class ApiRequestCoroutineLibrary(
    private val service: Any?,
    private val request: Any?,
    private val id: Int
) {

    /**
     * Always selects branch 0. The block becomes the service and the holder the request, whose x
     * field is the block's argument.
     */
    constructor(block: suspend (b3_2) -> Any?, holder: B4.c) : this(block, holder, 0)

    /**
     * Always selects branch 17 with no service. The data store travels as the request.
     */
    constructor(dataStore: v2.K_2) : this(null, dataStore, 17)

    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(): Any? = when (id) {
        0 -> {
            (service as suspend (b3_2) -> Any?)((request as B4.c).x as b3_2)
            // The block's result is dropped, so this branch always yields Unit.
            Unit
        }
        13 -> {
            val data = request as X3.y0_2
            val presenter = service as Y3.c
            presenter.c_2 = data.b
            data.a.d(B0.g_2(presenter, 3, data))
            Unit
        }
        17 -> {
            val dataStore = request as v2.K_2
            // A failed read is turned into an error state carrying the current version.
            val state: v2.V_2 = try {
                v2.K_2.e(dataStore, true)
            } catch (e: Throwable) {
                v2.N_2(dataStore.f().a(), e)
            }
            // The result is paired with true whether the read succeeded or failed.
            Pair(state, true)
        }
        19 -> {
            val owner = service as y0.j_2
            a.a_2.l(y0.g_2(owner, 0), y0.h_2(request as X3.k_2, owner, null))
            Unit
        }
        else -> (service as y1.f_2).c(request as y1.B_2)
    }
}
