/*
 * Builds Compose screens and widgets for an event's media gallery, follow suggestions, settings,
 * details and sign-in, plus shared buttons and rows, all as static members of the companion of an
 * abstract class. Route-level functions collect a view model's state flow and start loading in a
 * one-time LaunchedEffect. They then pass plain values and callbacks into stateless render
 * functions that reuse the shared buttons. Media players are created once per composition, paused
 * on the lifecycle's ON_PAUSE and released when the composable leaves. The companion also caches a
 * lazily built arrow icon in a mutable static field and holds small arithmetic and preference
 * helpers.
 */
@file:OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)

package app.profile.ui

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.view.View
import android.widget.ImageView
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.createDeferredAnimation
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.allViews
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.get
import app.crash.CrashShield
import app.details.DetailsViewModel
import app.effects.DataEffect
import app.event.EventViewModel
import app.event.loadEvent
import app.event.rememberObjectEvent
import app.feed.HomeTabViewModel
import app.feed.ProfileFollowToggle
import app.login.SignInViewModel
import app.login.SignInResponseHandler
import app.login.TripDetailsSection
import app.media.AudioControlView
import app.settings.SettingsViewModel
import app.theme.AppSpacing
import app.theme.Typography
import app.ui.components.AsyncAvatar
import app.ui.components.BottomInsetSpacer
import app.ui.components.DataStateHandler
import app.ui.components.NoWindowInsets
import app.ui.components.ShowAllButton
import app.ui.compose.LocalCallbackManager
import app.ui.compose.LocalContentPadding
import app.ui.compose.ThemeColors
import app.ui.state.ErrorState
import app.ui.state.LoadingState
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import app.state.SystemBarsController as SystemUiController
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import cz.ixderen.arthur.data.model.ProfileToFollowSuggestion
import cz.ixderen.arthur.data.model.oldv2app.GalleryItemV2
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import cz.ixderen.arthur.data.model.response.LoginResponse
import kotlin.math.max
import kotlin.math.min

/**
 * Compose helpers for the profile UI, plus small utilities that share this class; its merged copies of library internals stand in ProfileUiHelpersLibrary.kt.
 */
abstract class ProfileUiHelpers {

    abstract fun resolveSpacing(itemIndex: Int, arrangement: LayoutDirection): Int

    abstract fun getItemView(itemIndex: Int): View?

    abstract fun isEnabledState(): Boolean

    companion object {

        @JvmField
        var keyboardArrowRightIcon: ImageVector? = null

        /**
         * Filled pill button: a single-line label from a string resource on the primary theme
         * color, converted with uppercase(), which Kotlin applies independently of the device
         * locale. The outer Box only wraps its content, so the caller's modifier positions the
         * pill but does not stretch it. renderFollowButton shows it when isFollowing is false, and
         * renderSettingsScreen shows it when enabled.
         */
        @JvmStatic
        @Composable
        fun renderSubmitButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
            Box(modifier = modifier.wrapContentSize(), contentAlignment = Alignment.TopCenter) {
                // Modifier order matters here: clip comes before background and clickable, so the
                // fill and the ripple keep the 12 dp corners. Padding comes last, so the 12 by 8
                // dp inset is part of the touch area.
                Text(
                    text = stringResource(2131886792).uppercase(),
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .clip(RoundedCornerShape(12.dp))
                        .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(12.dp))
                        .clickable(onClick = onClick)
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = Typography.FOOTNOTE,
                )
            }
        }

        /**
         * One full-screen page of the event gallery. Weighted spacers above and below give the
         * media equal free space, so it sits vertically centered. A bottom row shows the author's
         * avatar and two lines of text, lifted above the navigation bar by navigationBarsPadding.
         */
        @JvmStatic
        @Composable
        fun renderGalleryItem(
            item: GalleryItemV2,
            pagerState: PagerState,
            scope: CoroutineScope,
        ) {
            val context = LocalContext.current
            val configuration = LocalConfiguration.current
            val density = LocalDensity.current
            val screenWidth = remember { with(density) { configuration.screenWidthDp.toDp() } }
            val iconSize = remember { with(density) { 24.toDp() } }

            Column(modifier = Modifier.fillMaxSize()) {
                Spacer(modifier = Modifier.weight(1f))
                // Media kind is chosen in the order video, audio, image. An item flagged as video
                // but with a null video URL falls through to the audio test and then to the image,
                // so every item renders something. The !! relies on getVideo0Url returning the
                // same non-null value on its second call, and getAudio0Url below relies on the
                // same.
                if (item.isVideo() && item.getVideo0Url() != null) {
                    renderVideoPlayer(item.getVideo0Url()!!)
                } else if (item.isAudio() && item.getAudio0Url() != null) {
                    // Audio items pass the item's main URL along as the cover image drawn under
                    // the audio controls.
                    renderAudioPlayer(item.getAudio0Url()!!, item.getUrl())
                } else {
                    renderRemoteImage(url = item.getUrl())
                }
                Spacer(modifier = Modifier.weight(1f))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(start = AppSpacing.medium, top = 4.dp, end = AppSpacing.medium, bottom = AppSpacing.large)
                        .navigationBarsPadding(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    AsyncAvatar(Modifier.size(48.dp), item.getAuthorProfileImage(), null)
                    Spacer(modifier = Modifier.width(12.dp))
                    Column(modifier = Modifier.weight(1f)) {
                        // The author falls back to the author name; blank values count as missing
                        val name = item.getAuthor()?.takeIf { !it.isBlank() }
                            ?: item.getAuthorName()?.takeIf { !it.isBlank() }
                        // When both author fields are null or blank, a fixed string resource is
                        // shown instead of a name.
                        Text(
                            text = name ?: stringResource(2131886453),
                            color = ThemeColors.current.onBackground,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = Typography.BODY_MEDIUM,
                        )
                        // The second line is a fixed string resource, the same for every item, not
                        // taken from the gallery item.
                        Text(
                            text = stringResource(2131886452),
                            color = ThemeColors.current.onBackground,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = Typography.FOOTNOTE,
                        )
                    }
                }
            }
        }

        /**
         * Suggestion card with the avatar at the top and the follow control at the bottom, pushed
         * apart by the two weighted spacers. First and last name each sit on their own single
         * ellipsized line. followingProfile holds the state of the follow request and isFollowing
         * the current flag; both are only forwarded to renderFollowButton, whose tap calls
         * onFollowClick. A tap on that button is taken by the button's own clickable, so it does
         * not also open the profile.
         */
        @JvmStatic
        @Composable
        fun renderFollowSuggestion(
            profile: ProfileToFollowSuggestion,
            navHostController: NavHostController,
            onFollowClick: () -> Unit,
            isFollowing: Boolean,
            followingProfile: Data,
        ) {
            // The card has a fixed 148 x 226 size. Clipping comes after the border and before
            // clickable, so the ripple stays inside the rounded corners. Tapping the card opens
            // "otherProfile/{id}".
            Column(
                modifier = Modifier
                    .size(148.dp, 226.dp)
                    .border(1.dp, ThemeColors.current.border, RoundedCornerShape(16.dp))
                    .clip(RoundedCornerShape(16.dp))
                    .clickable { navHostController.navigate("otherProfile/${profile.getId()}") }
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Clipping after sizing draws the avatar inside an 82 dp circle.
                AsyncAvatar(Modifier.size(82.dp).clip(CircleShape), profile.getProfileImageUrl(), null)
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = profile.getFirstname(),
                    color = ThemeColors.current.onBackground,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = Typography.BODY_MEDIUM,
                )
                Text(
                    text = profile.getLastname(),
                    color = ThemeColors.current.onBackground,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = Typography.BODY_MEDIUM,
                )
                Spacer(modifier = Modifier.weight(1f))
                // renderFollowButton always takes a fixed 110 by 48 dp slot, so the card's layout
                // does not shift between the spinner and the button.
                renderFollowButton(followingProfile, isFollowing, onFollowClick)
            }
        }

        /**
         * Non-clickable twin of renderSubmitButton, with the same shape, padding and uppercased
         * single-line label. It uses the surface color, a 1 dp border and accent-colored text.
         * renderSettingsScreen shows it in place of the submit button when the setting is
         * disabled.
         */
        @JvmStatic
        @Composable
        fun renderSectionHeader(modifier: Modifier = Modifier) {
            Box(modifier = modifier.wrapContentSize(), contentAlignment = Alignment.TopCenter) {
                Text(
                    text = stringResource(2131886793).uppercase(),
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .clip(RoundedCornerShape(12.dp))
                        .background(ThemeColors.current.surface, RoundedCornerShape(12.dp))
                        .border(1.dp, ThemeColors.current.border, RoundedCornerShape(12.dp))
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    color = ThemeColors.current.accent,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    style = Typography.FOOTNOTE,
                )
            }
        }

        /**
         * Adds two Ints exactly or throws. The sum is formed in Long, where two Int values cannot
         * overflow, then narrowed to Int and widened back; the round trip changes the value only
         * when the sum lies outside the Int range. Example: 2147483647 + 1 gives 2147483648L,
         * which narrows to -2147483648 and widens to -2147483648L, so it throws
         * ArithmeticException. By contrast, -5 + 3 gives -2, which survives the round trip and is
         * returned.
         */
        @JvmStatic
        fun checkedAdd(a: Int, b: Int): Int {
            val result = a.toLong() + b
            val narrowed = result.toInt()
            if (result != narrowed.toLong()) {
                throw ArithmeticException("overflow: checkedAdd($a, $b)")
            }
            return narrowed
        }

        /**
         * Kotlin's == is null-safe: two nulls are equal and a null never equals a non-null.
         * Otherwise first.equals(second) decides.
         */
        @JvmStatic
        fun areEqual(first: Any?, second: Any?): Boolean = first == second

        /**
         * Returns the cached icon when present; otherwise it builds a 24 by 24 dp vector on a 24
         * by 24 viewport and stores it before returning, so later calls reuse one instance. The
         * path traces a right-pointing chevron: from (8.59, 16.59) to (13.17, 12) and (8.59,
         * 7.41), then to (10, 6). The relative steps add (6, 6) to reach (16, 12), (-6, 6) to
         * reach (10, 18), and (-1.41, -1.41) back to (8.59, 16.59) before Close.
         */
        @JvmStatic
        fun keyboardArrowRight(): ImageVector {
            keyboardArrowRightIcon?.let { return it }
            val builder = ImageVector.Builder(
                name = "Filled.KeyboardArrowRight",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            )
            // The black fill only shows where the vector is drawn untinted; a material3 Icon with
            // its default tint paints over it with the content color.
            val fill = SolidColor(Color.Black)
            // 32 is only the starting capacity of the list; eight nodes are added.
            val pathNodes = ArrayList<PathNode>(32)
            pathNodes.add(PathNode.MoveTo(8.59f, 16.59f))
            pathNodes.add(PathNode.LineTo(13.17f, 12.0f))
            pathNodes.add(PathNode.LineTo(8.59f, 7.41f))
            pathNodes.add(PathNode.LineTo(10.0f, 6.0f))
            pathNodes.add(PathNode.RelativeLineTo(6.0f, 6.0f))
            pathNodes.add(PathNode.RelativeLineTo(-6.0f, 6.0f))
            pathNodes.add(PathNode.RelativeLineTo(-1.41f, -1.41f))
            pathNodes.add(PathNode.Close)
            builder.addPath(pathData = pathNodes, fill = fill)
            return builder.build().also { keyboardArrowRightIcon = it }
        }

        /**
         * Opens the shared preferences file named "com.google.firebase.messaging". The application
         * context is used when available, falling back to the given context only when
         * applicationContext returns null.
         */
        @JvmStatic
        fun firebaseMessagingPreferences(context: Context): SharedPreferences {
            val applicationContext = context.applicationContext
            return (applicationContext ?: context).getSharedPreferences("com.google.firebase.messaging", 0)
        }

        /**
         * Extracts the 5-bit index segment of [index] at the level given by [shift].
         */
        @JvmStatic
        fun indexSegment(index: Int, shift: Int): Int = (index shr shift) and 0x1f

        /**
         * Interprets [value] as an unsigned 64-bit number.
         */
        @JvmStatic
        fun unsignedToDouble(value: Long): Double = (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)

        /**
         * Route entry for settings. collectAsState() without an initial value reads the flow's
         * current value, so isEnabled() must return a StateFlow. Each emission recomposes and
         * passes the new flag down, and taps call viewModel.toggle().
         */
        @JvmStatic
        @Composable
        fun renderSettingsRoute(navHostController: NavHostController, viewModel: SettingsViewModel) {
            val enabled = viewModel.isEnabled().collectAsState()
            renderSettingsScreen(navHostController, { viewModel.toggle() }, enabled.value)
        }

        /**
         * Stateless settings body. When enabled is true it shows the filled submit button, whose
         * tap first resets selectedTab to 0 and then calls onConfirm. When enabled is false it
         * shows the non-clickable header, so no tap reaches onConfirm. The scaffold's padding is
         * applied before fillMaxSize, keeping the content below the top bar.
         */
        @JvmStatic
        @Composable
        fun renderSettingsScreen(navHostController: NavHostController, onConfirm: () -> Unit, enabled: Boolean) {
            val context = LocalContext.current
            val selectedTab = remember { mutableIntStateOf(0) }
            Scaffold(
                topBar = { renderBackTopBar(navHostController) },
                content = { padding ->
                    Box(modifier = Modifier.padding(padding).fillMaxSize()) {
                        if (enabled) {
                            renderSubmitButton(onClick = {
                                selectedTab.intValue = 0
                                onConfirm()
                            })
                        } else {
                            renderSectionHeader()
                        }
                    }
                },
            )
        }

        /**
         * Shared top bar with an empty title and a back arrow. popBackStack returns false when
         * there is nothing to pop; the result is ignored here.
         */
        @Composable
        private fun renderBackTopBar(navHostController: NavHostController) {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = { navHostController.popBackStack() }) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        }

        /**
         * LaunchedEffect keyed on Unit runs viewModel.load() once when this route enters
         * composition, not on each recomposition; it runs again only if the route leaves
         * composition and comes back. The screen is drawn from the first collected value, before
         * load finishes.
         */
        @JvmStatic
        @Composable
        fun renderDetailsRoute(navHostController: NavHostController, viewModel: DetailsViewModel) {
            val data = viewModel.data.collectAsState()
            LaunchedEffect(Unit) { viewModel.load() }
            renderDetailsScreen(navHostController, data.value)
        }

        @JvmStatic
        @Composable
        fun renderDetailsScreen(navHostController: NavHostController, data: Data) {
            // The scaffold padding goes into LoadingState's modifier, so whatever it draws sits
            // below the back bar.
            Scaffold(
                topBar = { renderBackTopBar(navHostController) },
                content = { padding -> LoadingState(Modifier.padding(padding), data) },
            )
        }

        /**
         * Audio page: a cover image with an AudioControlView pinned to its bottom center, both
         * driven by one ExoPlayer. The player and control view are remembered without keys, so
         * they live as long as this call stays in composition. The factory sets the media item and
         * prepares the player only when the view is first created, so a different audioUrl on a
         * later recomposition loads no new media. A tap anywhere on the box is forwarded to the
         * control view through performClick.
         */
        @JvmStatic
        @Composable
        fun renderAudioPlayer(audioUrl: String, imageUrl: String?) {
            val context = LocalContext.current
            val player = remember { ExoPlayer.Builder(context).build() }
            // rememberUpdatedState always holds the current lifecycle owner. The DisposableEffect
            // below is keyed on that value, so a change of owner disposes the old effect and runs
            // it again.
            val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
            val audioControls = remember { AudioControlView(context) }
            DisposableEffect(lifecycleOwner.value) {
                val lifecycle = lifecycleOwner.value.lifecycle
                // Only ON_PAUSE is handled: playback pauses when the screen goes to the
                // background, and nothing restarts it on resume.
                val observer = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_PAUSE) player.pause()
                }
                lifecycle.addObserver(observer)
                // Disposal removes the observer before releasing the player, so no later lifecycle
                // event calls pause on a released player.
                onDispose {
                    lifecycle.removeObserver(observer)
                    player.release()
                }
            }
            Box(modifier = Modifier.clickable { audioControls.performClick() }) {
                // placeholder is false here, so the cover ImageView is created with
                // adjustViewBounds off.
                renderRemoteImage(Modifier, imageUrl, false)
                AndroidView(
                    factory = {
                        player.setMediaItem(MediaItem.fromUri(audioUrl))
                        player.prepare()
                        audioControls.player = player
                        audioControls
                    },
                    modifier = Modifier.align(Alignment.BottomCenter),
                )
            }
        }

        /**
         * Full-screen pager over the event's gallery with a "page / total" title. The gallery list
         * is read once through remember without keys, so a different event object passed later
         * keeps showing the first list. derivedStateOf wraps currentPage so the title recomposes
         * only when the current page changes. The title is 1-based: page 0 of a 5-item gallery
         * shows "1 / 5". The page count lambda reads gallery.size, so an empty gallery gives zero
         * pages.
         */
        @JvmStatic
        @Composable
        fun renderEventGallery(event: ObjectEventV2, initialPage: Int, navHostController: NavHostController) {
            val gallery = remember { event.getGallery() }
            val scope = rememberCoroutineScope()
            val pagerState = rememberPagerState(initialPage = initialPage) { gallery.size }
            val currentPage = remember { derivedStateOf { pagerState.currentPage } }
            // Each pager page renders one gallery item through renderGalleryItem, with the
            // scaffold padding keeping pages below the top bar.
            Scaffold(
                topBar = {
                    TopAppBar(
                        title = { Text(text = "${currentPage.value + 1} / ${gallery.size}") },
                        navigationIcon = {
                            IconButton(onClick = { navHostController.popBackStack() }) {
                                Icon(Icons.Filled.ArrowBack, contentDescription = null)
                            }
                        },
                    )
                },
                content = { padding ->
                    HorizontalPager(state = pagerState, modifier = Modifier.padding(padding)) { page ->
                        renderGalleryItem(gallery[page], pagerState, scope)
                    }
                },
            )
        }

        /**
         * Gallery route. On entering composition it once sets both system bars to black with light
         * icons (darkIcons = false) and asks the view model to load eventId. While
         * rememberObjectEvent yields null, it draws LoadingState and ErrorState stacked at the top
         * center, both given the same data. Once an event is present, the early return swaps in
         * the gallery instead, opened at initialPage.
         */
        @JvmStatic
        @Composable
        fun renderMainScreen(
            navHostController: NavHostController,
            systemUiController: SystemUiController,
            viewModel: EventViewModel,
            eventId: Int,
            initialPage: Int,
        ) {
            val data = viewModel.eventData.collectAsState()
            val event = rememberObjectEvent(data.value)
            LaunchedEffect(Unit) {
                systemUiController.setSystemBarsColor(Color.Black, darkIcons = false)
                viewModel.loadEvent(eventId)
            }
            if (event != null) {
                renderEventGallery(event, initialPage, navHostController)
                return
            }
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
                LoadingState(Modifier.align(Alignment.TopCenter), data.value)
                ErrorState(Modifier.align(Alignment.TopCenter), data.value, null)
            }
        }

        /**
         * Wraps an ImageView whose factory copies placeholder into adjustViewBounds and stores url
         * as the view's tag. The factory lambda is remembered per url and placeholder pair. The
         * caller's modifier is extended with fillMaxWidth and statusBarsPadding, so every use gets
         * full width and the status-bar inset, including the cover inside the audio player.
         */
        @JvmStatic
        @Composable
        fun renderRemoteImage(modifier: Modifier = Modifier, url: String?, placeholder: Boolean = true) {
            val factory = remember(url, placeholder) {
                { context: Context ->
                    ImageView(context).apply {
                        adjustViewBounds = placeholder
                        tag = url
                    }
                }
            }
            AndroidView(factory = factory, modifier = modifier.fillMaxWidth().statusBarsPadding())
        }

        /**
         * Video page with the same player lifecycle as renderAudioPlayer: pause on ON_PAUSE and
         * release on dispose. Here the player is shown through a media3 PlayerView. The URL is
         * read only in the factory, when the view is first created. prepare() loads the media
         * without starting it, since playWhenReady is never set here, so playback waits for a play
         * request such as from the view's controls. clipToBounds keeps the video surface inside
         * the full-width frame.
         */
        @JvmStatic
        @Composable
        fun renderVideoPlayer(videoUrl: String) {
            val context = LocalContext.current
            val player = remember { ExoPlayer.Builder(context).build() }
            val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
            DisposableEffect(lifecycleOwner.value) {
                val lifecycle = lifecycleOwner.value.lifecycle
                val observer = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_PAUSE) player.pause()
                }
                lifecycle.addObserver(observer)
                onDispose {
                    lifecycle.removeObserver(observer)
                    player.release()
                }
            }
            AndroidView(
                factory = {
                    PlayerView(it).apply {
                        this.player = player
                        player.setMediaItem(MediaItem.fromUri(videoUrl))
                        player.prepare()
                    }
                },
                modifier = Modifier.fillMaxWidth().clipToBounds(),
            )
        }

        /**
         * Follow control in a fixed 110 by 48 dp box with two layers that fade and scale in and
         * out. A spinner shows while data.isLoading() and the button while
         * data.isActionButtonVisible(). The layers are independent, so both show, overlapped, if
         * both are true. isFollowing selects the outlined action button, otherwise the filled
         * submit button. Both call the same onClick, so the caller decides what a tap does. The
         * spinner is always aligned top-center, while contentAlignment positions only the button
         * layer.
         */
        @JvmStatic
        @Composable
        fun renderFollowButton(
            data: Data,
            isFollowing: Boolean,
            onClick: () -> Unit,
            contentAlignment: Alignment = Alignment.TopCenter,
        ) {
            Box(modifier = Modifier.size(110.dp, 48.dp), contentAlignment = contentAlignment) {
                AnimatedVisibility(
                    visible = data.isLoading(),
                    modifier = Modifier.align(Alignment.TopCenter),
                    enter = fadeIn() + scaleIn(),
                    exit = fadeOut() + scaleOut(),
                ) {
                    CircularProgressIndicator()
                }
                AnimatedVisibility(
                    visible = data.isActionButtonVisible(),
                    enter = fadeIn() + scaleIn(),
                    exit = fadeOut() + scaleOut(),
                ) {
                    if (isFollowing) renderActionButton(onClick = onClick) else renderSubmitButton(onClick = onClick)
                }
            }
        }

        /**
         * Variant of renderFollowButton that shows followStatus as clickable text instead of a
         * button. The box has a 48 dp minimum height but otherwise wraps its content, so swapping
         * spinner and text never shrinks the slot below 48 dp.
         */
        @JvmStatic
        @Composable
        fun renderFollowStatus(data: Data, followStatus: String, onClick: () -> Unit) {
            Box(
                modifier = Modifier.defaultMinSize(minHeight = 48.dp).wrapContentSize(),
                contentAlignment = Alignment.TopCenter,
            ) {
                AnimatedVisibility(
                    visible = data.isLoading(),
                    modifier = Modifier.align(Alignment.TopCenter),
                    enter = fadeIn() + scaleIn(),
                    exit = fadeOut() + scaleOut(),
                ) {
                    CircularProgressIndicator()
                }
                AnimatedVisibility(
                    visible = data.isActionButtonVisible(),
                    enter = fadeIn() + scaleIn(),
                    exit = fadeOut() + scaleOut(),
                ) {
                    Text(text = followStatus, modifier = Modifier.clickable(onClick = onClick), style = Typography.FOOTNOTE)
                }
            }
        }

        /**
         * Horizontal strip of suggestion cards under a title row whose show-all button navigates
         * to "main/home/follow-suggestions". The current user profile is collected once for all
         * cards and handed to each card's follow effect. Follow taps run viewModel.toggleFollow in
         * the composition's coroutine scope, so a request still running is cancelled when this
         * list leaves composition.
         */
        @JvmStatic
        @Composable
        fun renderProfileList(
            modifier: Modifier,
            profiles: List<ProfileToFollowSuggestion>,
            navHostController: NavHostController,
            viewModel: HomeTabViewModel,
        ) {
            val user = viewModel.myProfileDetail.collectAsState()
            val contentPadding = remember { PaddingValues(horizontal = AppSpacing.medium) }
            val scope = rememberCoroutineScope()
            Column(modifier = modifier.fillMaxWidth().wrapContentHeight()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(start = AppSpacing.medium, top = 16.dp, end = 8.dp, bottom = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(2131886448),
                        modifier = Modifier.weight(1f),
                        style = Typography.TITLE,
                    )
                    ShowAllButton(onClick = { navHostController.navigate("main/home/follow-suggestions") })
                }
                LazyRow(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    contentPadding = contentPadding,
                    horizontalArrangement = Arrangement.spacedBy(14.dp),
                ) {
                    // items(profiles) is called without a key, so each item's remembered state is
                    // tied to its position in the list. If profiles is reordered, the remembered
                    // request and flag stay with the position rather than with the profile.
                    items(profiles) { profile ->
                        // Each card keeps its own follow request and flag, which a success turns.
                        val followData = remember { mutableStateOf<Data>(Data.empty<Any>()) }
                        // isFollowed is seeded from profile.isFollowed only when the slot is first
                        // composed; a later change in the profile's value is not picked up.
                        val isFollowed = remember { mutableStateOf(profile.isFollowed) }
                        @Suppress("UNCHECKED_CAST")
                        DataEffect(followData.value) { (ProfileFollowToggle(profile, user as MutableState<*>, isFollowed, viewModel, null) as suspend (Unit) -> Unit)(Unit) }
                        // Both state values are read here, so when toggleFollow replaces
                        // followData or the follow effect flips isFollowed, the card recomposes
                        // with the new request state and flag.
                        renderFollowSuggestion(
                            profile,
                            navHostController,
                            { scope.launch { viewModel.toggleFollow(profile, followData) } },
                            isFollowed.value,
                            followData.value,
                        )
                    }
                }
                // A fixed 16 dp gap follows the strip, then BottomInsetSpacer.
                Spacer(modifier = Modifier.height(16.dp))
                BottomInsetSpacer()
            }
        }

        /**
         * Forwards to renderProfileList with an empty Modifier, for callers that have no modifier
         * to pass.
         */
        @JvmStatic
        @Composable
        fun renderProfileListScreen(
            profiles: List<ProfileToFollowSuggestion>,
            navHostController: NavHostController,
            viewModel: HomeTabViewModel,
        ) {
            renderProfileList(Modifier, profiles, navHostController, viewModel)
        }

        /**
         * Bottom sheet with one action button. A swipe or an outside tap calls only onDismissed,
         * through onDismissRequest. The button instead starts the hide animation and, when that
         * coroutine completes, calls onDismissed and then pops the back stack. Window insets come
         * from NoWindowInsets, and contentPadding, by default LocalContentPadding.current, is
         * applied to the content on top of that.
         */
        @JvmStatic
        @Composable
        fun renderDismissableSheet(
            onDismissed: () -> Unit,
            navHostController: NavHostController,
            contentPadding: PaddingValues = LocalContentPadding.current,
        ) {
            val sheetState = rememberModalBottomSheetState()
            val scope = rememberCoroutineScope()
            ModalBottomSheet(
                onDismissRequest = onDismissed,
                modifier = Modifier,
                sheetState = sheetState,
                contentWindowInsets = { NoWindowInsets },
            ) {
                Column(modifier = Modifier.padding(contentPadding)) {
                    renderActionButton(onClick = {
                        scope.launch { sheetState.hide() }.invokeOnCompletion {
                            onDismissed()
                            navHostController.popBackStack()
                        }
                    })
                }
            }
        }

        /**
         * Sign-in screen wiring Google and Facebook. The Google client and the Facebook
         * LoginManager are created once per composition through remember. LocalContext must be an
         * Activity, because both the client setup and logIn cast it. isLoading turns on when the
         * Google flow starts and turns off only when the result throws ApiException; the Facebook
         * path never changes it. Error messages from either provider replace errorMessage, with a
         * null message stored as an empty string. Facebook login is requested with an empty
         * permission list.
         */
        @JvmStatic
        @Composable
        fun renderSignInScreen(navHostController: NavHostController, viewModel: SignInViewModel) {
            val context = LocalContext.current
            val callbackManager = LocalCallbackManager.current
            val data = viewModel.state.collectAsState()
            val isLoading = remember { mutableStateOf(false) }
            val errorMessage = remember { mutableStateOf("") }
            val signInClient = remember {
                val activity = context as Activity
                val builder = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                builder.d()
                builder.requestId()
                builder.requestProfile()
                GoogleSignIn.getClient(activity, builder.c())
            }

            // This callback runs when the Google activity returns. getResult throws ApiException
            // for a failed or cancelled sign-in, which turns loading off and shows the message. A
            // successful account passes its ID token, which may be null, to the view model and
            // leaves isLoading on.
            val launcher = rememberLauncherForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                isLoading.value = true
                try {
                    val account = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                        .getResult(ApiException::class.java)
                    viewModel.signInWithGoogle(account.idToken)
                } catch (e: ApiException) {
                    isLoading.value = false
                    errorMessage.value = e.message ?: ""
                }
            }

            // Remembered so one callback object is registered. onCancel ignores a user cancel, and
            // only onError surfaces a message.
            val facebookCallback = remember {
                object : FacebookCallback<LoginResult> {
                    override fun onSuccess(result: LoginResult) {
                        viewModel.signInWithFacebook(result.accessToken.token)
                    }

                    override fun onCancel() {}

                    override fun onError(error: FacebookException) {
                        errorMessage.value = error.message ?: ""
                    }
                }
            }
            // registerCallback sits inside remember, so it runs once per entry into composition
            // rather than on every recomposition.
            val loginManager = remember {
                val manager = LoginManager.getInstance()
                manager.registerCallback(callbackManager, facebookCallback)
                manager
            }

            // DataStateHandler gets the collected state and a callback that handles the response
            // in the view model's scope, so that handling is not cancelled when this screen leaves
            // composition. The callback casts data.value.value to LoginResponse, so that value
            // must be a LoginResponse whenever DataStateHandler invokes the callback.
            DataStateHandler(data.value, { viewModel.viewModelScope.launch { SignInResponseHandler(viewModel, navHostController).handle(data.value.value as LoginResponse) } })
            renderSignInContent(
                navHostController,
                isLoading.value,
                errorMessage.value,
                {
                    // Loading is switched on before launching, so the UI shows progress while the
                    // external Google screen is open.
                    isLoading.value = true
                    launcher.launch(signInClient.signInIntent)
                },
                data.value,
                { loginManager.logIn(context as Activity, emptyList<String>()) },
            )
        }

        /**
         * Stateless body: the back bar plus TripDetailsSection, which is called with the callbacks
         * and state and whose result is invoked with the scaffold padding. The background modifier
         * paints the whole scaffold in the theme background.
         */
        @JvmStatic
        @Composable
        fun renderSignInContent(
            navHostController: NavHostController,
            isLoading: Boolean,
            errorMessage: String,
            onGoogleSignIn: () -> Unit,
            data: Data,
            onFacebookSignIn: () -> Unit,
        ) {
            Scaffold(
                modifier = Modifier.background(ThemeColors.current.background, RectangleShape),
                topBar = { renderBackTopBar(navHostController) },
                content = { padding ->
                    TripDetailsSection(onGoogleSignIn, onFacebookSignIn, data, isLoading, errorMessage, navHostController)(padding)
                },
            )
        }

        /**
         * Stateless checkbox row. A tap anywhere on the row reports !checked, and a tap on the box
         * reports the Checkbox's own new value; both go through onCheckedChange. The caller must
         * store the value and pass it back as checked for the row to change.
         */
        @JvmStatic
        @Composable
        fun renderCheckboxRow(
            modifier: Modifier = Modifier,
            title: String,
            checked: Boolean,
            onCheckedChange: (Boolean) -> Unit,
        ) {
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .clickable { onCheckedChange(!checked) }
                    .padding(horizontal = AppSpacing.medium, vertical = 4.dp),
            ) {
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked = checked, onCheckedChange = onCheckedChange)
                    Column(modifier = Modifier.weight(1f)) {
                        Text(text = title, color = ThemeColors.current.onBackground, style = Typography.BODY_MEDIUM)
                    }
                }
            }
        }

        /**
         * Row that opens a dropdown of options. expanded is local state: a row tap opens the menu,
         * and a dismiss or a pick closes it. A pick also reports the option. Labels come from
         * toString(), with null shown as an empty label, so options [1, null, "A"] show "1", ""
         * and "A". A pick does not change title or subtitle, so the caller updates subtitle if it
         * should show the choice.
         */
        @JvmStatic
        @Composable
        fun renderTitledSection(
            title: String,
            subtitle: String,
            options: List<Any?>,
            onSelectionChange: (Any?) -> Unit,
        ) {
            val expanded = remember { mutableStateOf(false) }
            Box(modifier = Modifier.fillMaxWidth()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { expanded.value = true }
                        .padding(horizontal = AppSpacing.medium, vertical = 12.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(text = title, color = ThemeColors.current.onBackground, fontWeight = FontWeight.Bold)
                        Text(text = subtitle, color = ThemeColors.current.onBackground)
                    }
                }
                DropdownMenu(
                    expanded = expanded.value,
                    onDismissRequest = { expanded.value = false },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppSpacing.medium)
                        .align(Alignment.TopEnd),
                ) {
                    // Entries are built in list order; a duplicate option yields two identical
                    // entries that report the same value.
                    options.forEach { option ->
                        DropdownMenuItem(
                            text = { Text(text = option?.toString().orEmpty()) },
                            onClick = {
                                expanded.value = false
                                onSelectionChange(option)
                            },
                        )
                    }
                }
            }
        }

        /**
         * Switch row, stateless like renderCheckboxRow: a row tap reports !checked and the Switch
         * reports its own change, both through onCheckedChange. A null subtitle becomes an empty
         * Text, which still takes one line of height, so rows with and without subtitles keep the
         * same height.
         */
        @JvmStatic
        @Composable
        fun renderSwitchRow(
            title: String,
            subtitle: String?,
            onCheckedChange: (Boolean) -> Unit,
            checked: Boolean,
        ) {
            Row(
                modifier = Modifier
                    .clickable { onCheckedChange(!checked) }
                    .padding(horizontal = AppSpacing.medium, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = title,
                        color = ThemeColors.current.onBackground,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    Text(
                        text = subtitle ?: "",
                        color = ThemeColors.current.onBackground,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                Switch(checked = checked, onCheckedChange = onCheckedChange)
            }
        }

        /**
         * Outlined counterpart of renderSubmitButton with the same corners, padding and
         * single-line uppercased label. Because of this, renderFollowButton can swap between the
         * two for the following and not-following states without the slot changing shape. It fills
         * with the theme background and draws a 1 dp border.
         */
        @JvmStatic
        @Composable
        fun renderActionButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
            Box(modifier = modifier.wrapContentSize(), contentAlignment = Alignment.TopCenter) {
                Text(
                    text = stringResource(2131886794).uppercase(),
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .clip(RoundedCornerShape(12.dp))
                        .background(ThemeColors.current.background, RoundedCornerShape(12.dp))
                        .border(1.dp, ThemeColors.current.border, RoundedCornerShape(12.dp))
                        .clickable(onClick = onClick)
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    color = ThemeColors.current.onBackground,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    style = Typography.FOOTNOTE,
                )
            }
        }
    }
}
