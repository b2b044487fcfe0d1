/*
 * Picks one composable call by caseIndex and feeds it the two captured objects, the captured int
 * and the composer passed to invoke. Construction fixes all four fields once, and invoke reads
 * them on each call without changing them, so one instance can be invoked again and again with
 * different composers. The secondary constructors map common argument shapes onto the fields, and
 * some of them fix the case number. Each case casts capturedA and capturedB to the types its
 * target takes, so the stored values must match the case or the cast throws ClassCastException.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class) // the lazy layouts' item provider (cases 28 and else) is experimental

package app.followings

import E0.E
import E0.Q
import E0.p0_2
import E0.p_2
import M0.b
import E0.q_2
import Q0.m_2
import app.gallery.GalleryItems
import app.photo.edit.PhotoPreview
import app.groupgame.ui.GroupGamesScreens
import app.groupgame.ui.GroupGamesViewModel
import app.photos.PhotoCollage
import app.bundle.ImageArgsMap
import app.feed.HomeTabScreen
import app.game.launch.GameDetailScreens
import app.dispatch.ComposeLambdaFactory
import app.search.ScreenLambda
import app.ui.navigation.StringResources
import app.ui.screens.UiHelpers
import app.ui.util.UiHelper
import cz.ixderen.arthur.data.model.local.Data
import app.map.helpers.TextBindingAdapters
import app.resultutil.AppUtils
import app.screens.CommentsViewModel
import app.state.ImageCacheHelper
import app.ui.navigation.ListConfigKeys
import app.ui.navigation.ListViewModel
import app.ui.navigation.NavigationBarKt
import cz.ixderen.arthur.data.model.local.CategoryData
import cz.ixderen.arthur.data.model.response.GameDetailResponse
import cz.ixderen.arthur.data.model.Comment
import kotlin.jvm.internal.Lambda

/**
 * Composable lambda whose body is picked by [caseIndex]; each case forwards the
 * captured values to its composable with the given composer.
 */
class ComposeLambdaDispatcher(
    @JvmField val capturedA: Any?,
    @JvmField val capturedB: Any?,
    @JvmField val captureChanged: Int,
    @JvmField val caseIndex: Int,
) : Lambda<Unit>(2), (p_2, Int) -> Unit {

    /**
     * Stores content as capturedA and innerContent as capturedB with case 1; no branch of invoke
     * names 1, so such an instance runs the else branch.
     */
    constructor(content: M0.a_2, changed: Int, innerContent: M0.a_2) :
        this(content, innerContent, changed, 1)

    /**
     * The modifier is not kept; navController becomes capturedA and comment becomes capturedB,
     * matching the casts in case 16.
     */
    constructor(modifier: m_2, comment: Comment, navController: V3.B_2, changed: Int) :
        this(navController, comment, changed, 16)

    /**
     * onClick is kept as capturedB for case 10, which casts it back to a no-argument function.
     */
    constructor(modifier: m_2, onClick: () -> Unit, changed: Int) :
        this(modifier, onClick as Lambda<*>, changed, 10)

    /**
     * Keeps only preview and action for case 25; the modifier is dropped.
     */
    constructor(modifier: m_2, preview: PhotoPreview, action: C0.N1_2, changed: Int) :
        this(preview, action, changed, 25)

    /**
     * Both five-argument overloads discard changed. They differ only in whether captureChanged
     * comes before or after capturedB, so the position of the Int decides which overload applies.
     */
    constructor(capturedA: Any?, captureChanged: Int, capturedB: Any?, changed: Int, caseIndex: Int) :
        this(capturedA, capturedB, captureChanged, caseIndex)

    constructor(capturedA: Any?, capturedB: Any?, captureChanged: Int, changed: Int, caseIndex: Int) :
        this(capturedA, capturedB, captureChanged, caseIndex)

    /**
     * The changed argument is read only by case 6; every other case takes its flags from
     * captureChanged or from a constant.
     */
    override fun invoke(composer: p_2, changed: Int) {
        when (caseIndex) {
            // Unlike the other cases, or 1 is applied here to the value returned by q_2.W, not to
            // captureChanged before the call.
            14 -> {
                (capturedA as M0.a_2).b(
                    capturedB,
                    composer,
                    q_2.W(captureChanged) or 1,
                )
            }
            6 -> {
                // The body runs unless changed masked by 11 equals 2 and composer.E() returns
                // true. For changed 2 the mask gives 2 and E decides; for changed 3 the mask gives
                // 3 and the body always runs. When the body is skipped, composer.Q() is called
                // instead.
                if ((changed and 11) != 2 || !composer.E()) {
                    // The infix operators group left to right, so this reads ((captureChanged shr
                    // 9) and 112) or 8. For captureChanged 57344 the shift gives 112, the mask
                    // keeps 112, and the or gives 120.
                    val dirty = captureChanged shr 9 and 112 or 8
                    // The cast needs an ArrayList or a subclass of it; any other List
                    // implementation fails here.
                    val arrayList = capturedB as ArrayList<*>
                    (capturedA as M0.a_2).d(arrayList, composer, dirty)
                } else {
                    composer.Q()
                }
            }
            8 -> {
                val values = capturedA as Array<p0_2>
                // copyOf hands the callee a new array with the same elements, so writes it makes
                // to the array's slots do not reach capturedA.
                q_2.b(
                    values.copyOf(),
                    capturedB as (p_2, Int) -> Unit,
                    composer,
                    q_2.W(captureChanged or 1),
                )
            }
            9 -> {
                q_2.a(
                    capturedA as p0_2,
                    capturedB as M0.a_2,
                    composer,
                    q_2.W(captureChanged or 1),
                )
            }
            12 -> {
                PhotoCollage.ShowPhotos(
                    capturedA as m_2,
                    capturedB as List<*>,
                    composer,
                    q_2.W(captureChanged or 1),
                )
            }
            // Here, as in cases 0, 11, 13, 17, 19, 22, 24, 26, 27, 28 and the else branch,
            // captureChanged is passed as an ordinary argument, and q_2.W gets a fixed constant
            // instead of captureChanged or 1.
            20 -> {
                GroupGamesScreens.invoke(
                    capturedA as V3.B_2,
                    captureChanged,
                    capturedB as GroupGamesViewModel,
                    composer,
                    q_2.W(521),
                )
            }
            // The captured int is passed last here, after the composer and the q_2.W value.
            11 -> {
                AppUtils.CategoryTabs(
                    capturedA as m_2,
                    capturedB as CategoryData,
                    composer,
                    q_2.W(1),
                    captureChanged,
                )
            }
            15 -> {
                // capturedA must be a String; it is passed last, after the composer and the click
                // handler.
                val onClick = capturedB as () -> Unit
                ListConfigKeys.LabelButton(q_2.W(captureChanged or 1), composer, onClick, capturedA as String)
            }
            16 -> {
                com.bumptech.glide.d_2.g(
                    capturedB as Comment,
                    capturedA as V3.B_2,
                    composer,
                    q_2.W(captureChanged or 1),
                )
            }
            17 -> {
                com.bumptech.glide.d_2.b(
                    capturedA as V3.B_2,
                    capturedB as CommentsViewModel,
                    captureChanged,
                    composer,
                    q_2.W(73),
                )
            }
            18 -> {
                GameDetailScreens.showRouteSummary(
                    capturedA as m_2,
                    capturedB as GameDetailResponse,
                    composer,
                    q_2.W(captureChanged or 1),
                )
            }
            22 -> {
                TextBindingAdapters.ListScreen(
                    capturedA as V3.B_2,
                    capturedB as ListViewModel,
                    captureChanged,
                    composer,
                    q_2.W(73),
                )
            }
            23 -> {
                ImageCacheHelper.CachedImages(
                    capturedA as ImageArgsMap,
                    capturedB as Map<*, *>,
                    composer,
                    q_2.W(captureChanged or 1),
                )
            }
            25 -> {
                val action = capturedB as C0.N1_2
                GalleryItems.renderGalleryItemCard(capturedA as PhotoPreview, action, composer, q_2.W(captureChanged or 1))
            }
            26 -> {
                HomeTabScreen.HomeTabBar(
                    capturedA as m_2,
                    captureChanged,
                    capturedB as C0.z0,
                    composer,
                    q_2.W(7),
                )
            }
            7 -> {
                C0.e5_2.a(
                    capturedA as t1.D_2,
                    capturedB as M0.a_2,
                    composer,
                    q_2.W(captureChanged or 1),
                )
            }
            // Case 28 and the else branch make the same call, .e(captureChanged, capturedB,
            // composer, q_2.W(65)), but cast capturedA to different receiver types.
            28 -> {
                (capturedA as o0.i_2).e(
                    captureChanged,
                    capturedB,
                    composer,
                    q_2.W(65),
                )
            }
            24 -> {
                NavigationBarKt.drawNavigationBar(
                    capturedA as m_2,
                    captureChanged,
                    capturedB as C0.B_2,
                    composer,
                    q_2.W(1),
                )
            }
            0 -> {
                UiHelpers.setupNavigationHost(
                    capturedA as V3.B_2,
                    capturedB as ScreenModel,
                    captureChanged,
                    composer,
                    q_2.W(9),
                )
            }
            10 -> {
                UiHelper.renderNavigationContent(
                    capturedA as m_2,
                    capturedB as () -> Unit,
                    composer,
                    q_2.W(captureChanged or 1),
                )
            }
            13 -> {
                ComposeLambdaFactory.invoke(
                    capturedA as m_2,
                    capturedB as () -> Unit,
                    captureChanged,
                    composer,
                    q_2.W(1),
                )
            }
            19 -> {
                GameDetailScreens.showInfoItem(
                    capturedA as Q0.j_2,
                    capturedB as String,
                    captureChanged,
                    composer,
                    q_2.W(7),
                )
            }
            // Because of the star projection, only the outer Data type of capturedA is checked at
            // the cast; capturedB must be a ScreenLambda.
            27 -> {
                StringResources.DataItem(
                    capturedA as Data<*>,
                    captureChanged,
                    capturedB as ScreenLambda,
                    composer,
                    q_2.W(9),
                )
            }
            // The other cases stand in ComposeLambdaDispatcherLibrary.kt (see README).
            else -> {
                (capturedA as p0.k_2).e(
                    captureChanged,
                    capturedB,
                    composer,
                    q_2.W(65),
                )
            }
        }
    }
}
