/*
 * Dispatches a one-argument call to one of several behaviours picked by caseIndex, reading its
 * inputs from captured and extra. The behaviours set semantics text from two strings, forward a
 * string to a callback, or clear a state flag and then run a callback or refresh groups. Others
 * route a deep link to a navigation destination, launch a background token upload, or fill a lazy
 * list with profile rows. The rest build a disposable-effect result, pass a string on only when a
 * cache accepts it, or set a map location. Every case returns Unit except case 14.
 */
package app.ui.compose

import android.util.Log
import androidx.navigation.NavController
import com.google.firebase.dynamiclinks.PendingDynamicLinkData as LinkData
import cz.ixderen.arthur.ui.MainActivity
import kotlin.jvm.internal.Lambda
import app.game.ui.GroupsViewModel
import app.map4.MapViewModel
import cz.ixderen.arthur.data.model.local.Location
import runtime.StateValue
import semantics.SemanticsScope
import semantics.setText
import api.ApiHolder
import app.location.AuthPreferences
import app.share.TokenUploader
import coroutines.CoroutineDispatchers
import coroutines.Scopes
import app.ar.ArViewModel
import app.ar.OrientationTracker
import ui.photoedit.DisposableEffectResult
import app.home.ui.PagingItemLambda
import composables.ComposableContent
import foundation.ComposeUtils
import lazylist.LazyListScope
import listitems.ProfileItemLambda
import paging.PagerLayoutInfo
import paging.size
import pagingui.ProfileHolder
import pagingui.snapshot
import cache.CacheHolder
import pagingkeys.PagingLambda
import lazylist.addItems

// One-argument function whose behaviour is picked by caseIndex; captured and extra are the values it closes over.
class CompositeLambda : Lambda<Any?>, (Any?) -> Any? {
	val caseIndex: Int
	val captured: Any?
	val extra: Any?

	constructor(caseIndex: Int, extra: Any?, captured: String?) : super(1) {
		// This constructor types captured as String?, so it suits only cases that cast captured to
		// a string.
		this.caseIndex = caseIndex
		this.extra = extra
		this.captured = captured
	}

	/**
	 * The argument order differs from the other constructor; ContentComposable uses this one,
	 * passing the title as captured and the subtitle as extra.
	 */
	constructor(captured: Any?, caseIndex: Int, extra: Any?) : super(1) {
		this.caseIndex = caseIndex
		this.captured = captured
		this.extra = extra
	}

	override fun invoke(o1: Any?): Any? {
		// Each case casts o1, captured and extra to its own types, so a wrong caseIndex for the
		// captured values fails with ClassCastException.
		// The other cases stand in CompositeLambdaLibrary.kt (see build-excludes.txt).
		when (caseIndex) {
			0 -> {
				val passedArg = o1 as SemanticsScope
				// With captured "Home" and extra "Main", the semantics text becomes "Home, Main".
				passedArg.setText("${captured as String}, ${extra as String}")
				return Unit
			}
			12 -> {
				(extra as (Any?) -> Any?).invoke(captured as String)
				return Unit
			}
			18 -> {
				val passedArg = o1 as Boolean
				(extra as StateValue).value = false
				// The flag is cleared whatever the argument is, and the callback runs only when
				// the argument is true.
				if (passedArg) (captured as () -> Any?)()
				return Unit
			}
			27 -> {
				val forcedCollapsed = o1 as Boolean
				(extra as StateValue).value = false
				if (forcedCollapsed) {
					val x = captured as GroupsViewModel
					// Only when the argument is true, the cached groups entry is dropped and
					// groupsState is rebound to a new observeGroups flow.
					x.removeCacheEntry("groups")
					with(x) { groupsState.bindSource(repoContainer.groupsRepo.observeGroups()) }
				}
				return Unit
			}
			9 -> {
				val passedArg = o1 as LinkData?
				val x = captured as MainActivity
				// A null link leaves navigation untouched.
				if (passedArg != null) {
					try {
						val text: String? = x.intent.data?.toString()
						// For ".../x?gameId=5" this gives ["gameId", "5"]. Only the first element,
						// the first query key, is used, and the value is read again with
						// getQueryParameter.
						val params: List<String>? = text?.split("?")?.lastOrNull()?.let { s ->
							s.split("=")
						}
						// A value that does not parse as an Int skips navigation for that key, and
						// an unknown key does nothing.
						Log.d("tomik", "link $passedArg text: $text params: $params intentData: ${x.intent.data}")
						// The first query key decides which screen is opened
						when (params?.firstOrNull()) {
							"gameId" ->
								x.intent.data?.getQueryParameter("gameId")?.let { g ->
									g.toIntOrNull()?.let { gameId ->
										(extra as NavController).navigate("main/game?gameId={gameId}?difficulty={difficulty}"
										.replace("{gameId}", gameId.toInt().toString()))
									}
								}
							"userid" ->
								x.intent.data?.getQueryParameter("userid")?.let { g ->
									g.toIntOrNull()?.let { id ->
										(extra as NavController).navigate("otherProfile/{profileId}"
											.replace("{profileId}", id.toInt().toString()))
									}
								}
							"objectid" ->
								x.intent.data?.getQueryParameter("objectid")?.let { g ->
									g.toIntOrNull()?.let { id ->
										(extra as NavController).navigate("main/place?placeId={placeId}&placeName={placeName}&showCreatedSheet={showCreatedSheet}"
											.replace("{placeId}", id.toInt().toString())
											.replace("{placeName}", "")
											.replace("{showCreatedSheet}", false.toString())
										)
									}
								}
						}
					} catch (e: Exception) {
						Log.d("tomik", "error")
						e.printStackTrace()
						// Any exception while routing the link closes the activity.
						x.finish()
					}
				}
				return Unit
			}
			13 -> {
				val passedArg = o1 as String
				// The argument is the auth token, and the upload runs on a scope built from the
				// background dispatcher.
				Scopes.launch(
					Scopes.scopeOf(CoroutineDispatchers.background),
					null,
					0,
					TokenUploader(
						authToken = passedArg,
						authPreferences = captured as AuthPreferences,
						apiHolder = extra as ApiHolder,
						null
					),
					3
				)
				return Unit
			}
			4 -> {
				val k = o1 as LazyListScope
				val x = captured as ProfileHolder
				// The row count comes from the holder's current snapshot, read once when the list
				// is built.
				val y2 = (x.snapshot.value as PagerLayoutInfo)
				ComposeUtils.items(
					k,
					y2.size(),
					null,
					ComposableContent(ProfileItemLambda(x, 0, extra as ComposableContent), true, 977612346),
					6,
				)
				// One more item is appended after all profile rows.
				ComposeUtils.item(
					k,
					ComposableContent(PagingItemLambda(x, 0), true, -361609117)
				)
				return Unit
			}
			14 -> {
				val x = captured as OrientationTracker
				// This is the only case that returns a value other than Unit; here the argument is
				// unused.
				return DisposableEffectResult(x, 1, extra as ArViewModel)
			}
			15 -> {
				val s = o1 as String
				val x = captured as CacheHolder
				// The string is forwarded only when the cache accepts it; otherwise nothing
				// happens.
				if (x.accepts(s)) (extra as (Any?) -> Any?).invoke(s)
				return Unit
			}
			16 -> {
				val k = o1 as LazyListScope
				val x = captured as ProfileHolder
				val y2 = (x.snapshot.value as PagerLayoutInfo)
				// Unlike case 4, rows get keys from PagingLambda and the item lambda receives the
				// NavController, and no trailing item is added.
				k.addItems(
					y2.size(),
					null,
					PagingLambda(y2, 0),
					ComposableContent(ProfileItemLambda(y2, 2, extra as NavController), true, -1091073711)
				)
				return Unit
			}
			28 -> {
				val passedArg = o1 as Location
				val y1 = extra as MapViewModel
				val x = captured as String?
				if (x != null) {
					y1.setLocationFor(x, passedArg)
				} else {
					y1.setLocation(passedArg, null, false)
				}
				return Unit
			}
		}
		// An unmatched caseIndex has no effect and returns Unit.
		return Unit
	}
}
