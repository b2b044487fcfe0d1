/*
 * Fills a lazy list with one row per user in the response, so an empty users list adds no rows.
 * Each row is a FollowerRow around PlaceContentLambda, which receives the whole users list
 * together with the binding, the index, the scope and the loading, error and list states.
 */
package app.follow

import E0.Z_2
import V3.B_2
import app.chart.PlaceContentLambda
import gallery.ListAccessLambda
import cz.ixderen.arthur.data.model.response.FollowUsersResponse
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import o0.LazyListScope
import o0.items
import xb.e_2

class FollowUsersContent(
    response: FollowUsersResponse,
    val api: ContentBinding,
    val index: Int,
    val scope: e_2,
    val loadingState: Z_2<*>,
    val errorState: Z_2<*>,
    val listState: B_2,
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {
    val response = response

    override fun invoke(lazyListScope: LazyListScope) {
        val users = response.users
        lazyListScope.items(
            users.size,
            null,
            ListAccessLambda(15, users),
            M0.a_2(
                FollowerRow(PlaceContentLambda(users, api, index, scope, loadingState as Z_2<Boolean>, errorState as Z_2<Boolean>, listState)),
                true,
                -632812321,
            ),
        )
    }
}
