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
import androidx.compose.animation.AnimatedContentMeasurePolicy
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScopeImpl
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
import androidx.compose.foundation.isSystemInDarkTheme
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
import androidx.customview.poolingcontainer.PoolingContainerListenerHolder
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
import app.event.EventViewModel
import app.event.rememberObjectEvent
import app.feed.HomeTabViewModel
import app.login.SignInViewModel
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
import camera.compat.CameraCharacteristicsCompat
import camera.core.Quirks
import camera.quirk.AeFpsRangeLegacyQuirk
import camera.quirk.AfRegionFlipHorizontallyQuirk
import camera.quirk.AspectRatioLegacyApi21Quirk
import camera.quirk.CamcorderProfileResolutionQuirk
import camera.quirk.CameraNoResponseWhenEnablingFlashQuirk
import camera.quirk.CaptureSessionStuckQuirk
import camera.quirk.ConfigureSurfaceToSecondarySessionFailQuirk
import camera.quirk.FlashTooSlowQuirk
import camera.quirk.ImageCaptureFailWithAutoFlashQuirk
import camera.quirk.ImageCaptureFlashNotFireQuirk
import camera.quirk.ImageCaptureWashedOutImageQuirk
import camera.quirk.ImageCaptureWithFlashUnderexposureQuirk
import camera.quirk.JpegHalCorruptImageQuirk
import camera.quirk.LegacyDeviceModelQuirk
import camera.quirk.PreviewOrientationIncorrectQuirk
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import cz.ixderen.arthur.data.model.ProfileToFollowSuggestion
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.oldv2app.GalleryItemV2
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min

/**
 * Compose helpers for the profile UI, plus the tensor operations and small utilities that share this class.
 */
abstract class ProfileUiHelpers {

    abstract fun resolveSpacing(itemIndex: Int, arrangement: LayoutDirection): Int

    abstract fun getItemView(itemIndex: Int): View?

    abstract fun isEnabledState(): Boolean

    companion object {

        @JvmField
        var keyboardArrowRightIcon: ImageVector? = null

        @JvmStatic
        @Composable
        fun renderSubmitButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
            Box(modifier = modifier.wrapContentSize(), contentAlignment = Alignment.TopCenter) {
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
                // The two weighted spacers split the free height, so the media is centred
                // vertically above the author row.
                Spacer(modifier = Modifier.weight(1f))
                // Video or audio is played only when the flag and the matching URL are both
                // present. Otherwise the item falls back to a plain image.
                if (item.isVideo() && item.getVideo0Url() != null) {
                    renderVideoPlayer(item.getVideo0Url()!!)
                } else if (item.isAudio() && item.getAudio0Url() != null) {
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
                        Text(
                            text = name ?: stringResource(2131886453),
                            color = ThemeColors.current.onBackground,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = Typography.BODY_MEDIUM,
                        )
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
            // "profile/{id}".
            Column(
                modifier = Modifier
                    .size(148.dp, 226.dp)
                    .border(1.dp, ThemeColors.current.border, RoundedCornerShape(16.dp))
                    .clip(RoundedCornerShape(16.dp))
                    .clickable { navHostController.navigate("profile/${profile.getId()}") }
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                AsyncAvatar(Modifier.size(82.dp).clip(CircleShape), profile.getProfileImageUrl(), null)
                // The two weighted spacers share the space left after the avatar, the names and
                // the button, which keeps the names centred.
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
                renderFollowButton(followingProfile, isFollowing, onFollowClick)
            }
        }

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
         * Adds [src] to [dst] in place, crash-shielded.
         */
        @JvmStatic
        fun addInPlace(dst: Tensor, src: Tensor) {
            // While CrashShield has this class marked, every tensor helper returns at once, giving
            // null or leaving its input unchanged. Any Throwable raised inside, including index
            // errors from mismatched shapes, goes to handleCrash instead of reaching the caller.
            if (CrashShield.isShielded(ProfileUiHelpers::class.java)) return
            try {
                val shape = dst.shape
                val batch = shape[0]
                val height = shape[1]
                val width = shape[2]
                val dstData = dst.data
                val srcData = src.data
                for (b in 0 until batch) {
                    for (h in 0 until height) {
                        for (w in 0 until width) {
                            // src is read only by column, so it holds one value per column of
                            // width. That value is added to the same column in every row of every
                            // batch. For example, with dst [2, 3, 4] and src [4], each of the 6
                            // rows gets src added.
                            dstData[h * width + b * height * width + w] += srcData[w]
                        }
                    }
                }
            } catch (e: Throwable) {
                CrashShield.handleCrash(e, ProfileUiHelpers::class.java)
            }
        }

        /**
         * Notifies the pooling container listeners of [view] and all its descendants, last registered first.
         */
        @JvmStatic
        fun callPoolingContainerOnRelease(view: View) {
            // allViews yields the view itself and then its descendants, so the root's listeners
            // are released too.
            for (child in view.allViews) {
                val listeners = poolingContainerListenerHolder(child).listeners
                // Listeners are released in reverse order of registration.
                for (index in listeners.lastIndex downTo 0) {
                    listeners[index].onRelease()
                }
            }
        }

        @JvmStatic
        fun checkedAdd(a: Int, b: Int): Int {
            // The sum is widened to Long first, so the addition itself cannot wrap. Narrowing back
            // to Int and comparing shows whether it fits. For example, Int.MAX_VALUE + 1 =
            // 2147483648L narrows to -2147483648, the two differ, and the call throws.
            val result = a.toLong() + b
            val narrowed = result.toInt()
            if (result != narrowed.toLong()) {
                throw ArithmeticException("overflow: checkedAdd($a, $b)")
            }
            return narrowed
        }

        @JvmStatic
        fun NavGraphBuilder.composable(
            route: String?,
            arguments: List<NamedNavArgument> = emptyList(),
            enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
            popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
            popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
            content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
        ) {
            // The destination is built and its arguments are added before addDestination, so it is
            // complete when registered. popEnterTransition defaults to enterTransition. There is
            // no exit transition parameter, so the destination keeps its default.
            val destination = ComposeNavigator.Destination(provider[ComposeNavigator::class], content)
            destination.route = route
            for (namedArgument in arguments) {
                destination.addArgument(namedArgument.name, namedArgument.argument)
            }
            destination.enterTransition = enterTransition
            destination.popEnterTransition = popEnterTransition
            destination.popExitTransition = popExitTransition
            addDestination(destination)
        }

        @JvmStatic
        fun concatenate(tensors: Array<Tensor>): Tensor? {
            if (CrashShield.isShielded(ProfileUiHelpers::class.java)) return null
            try {
                // The row count comes from the first tensor, and every tensor must have at least
                // that many rows. An empty array throws here, and the method returns null.
                val rows = tensors[0].shape[0]
                var totalColumns = 0
                for (tensor in tensors) {
                    totalColumns += tensor.shape[1]
                }
                val output = Tensor(intArrayOf(rows, totalColumns))
                val outData = output.data
                for (row in 0 until rows) {
                    // Each output row receives the tensors' columns side by side, in array order.
                    // For example, [2, 3] and [2, 1] give [2, 4]: row 1 starts at offset 4, with 3
                    // values from the first tensor and then 1 from the second.
                    var offset = row * totalColumns
                    for (tensor in tensors) {
                        val columns = tensor.shape[1]
                        System.arraycopy(tensor.data, row * columns, outData, offset, columns)
                        offset += columns
                    }
                }
                return output
            } catch (e: Throwable) {
                CrashShield.handleCrash(e, ProfileUiHelpers::class.java)
                return null
            }
        }

        @JvmStatic
        fun convolve2d(input: Tensor, kernel: Tensor): Tensor? {
            if (CrashShield.isShielded(ProfileUiHelpers::class.java)) return null
            try {
                val shape = input.shape
                val batch = shape[0]
                val height = shape[1]
                val width = shape[2]
                val kHeight = kernel.shape[0]
                // This is a valid convolution along height only, with stride 1 and no padding. For
                // example, height 128 with kHeight 3 gives 126 output rows.
                val outHeight = height - kHeight + 1
                val kWidth = kernel.shape[2]
                val output = Tensor(intArrayOf(batch, outHeight, kWidth))
                val inData = input.data
                val outData = output.data
                val kernelData = kernel.data
                for (b in 0 until batch) {
                    for (kw in 0 until kWidth) {
                        for (oh in 0 until outHeight) {
                            var sum = 0f
                            for (kh in 0 until kHeight) {
                                for (w in 0 until width) {
                                    sum += inData[(oh + kh) * width + b * height * width + w] *
                                        kernelData[(kh * width + w) * kWidth + kw]
                                }
                            }
                            outData[oh * kWidth + b * outHeight * kWidth + kw] = sum
                        }
                    }
                }
                return output
            } catch (e: Throwable) {
                CrashShield.handleCrash(e, ProfileUiHelpers::class.java)
                return null
            }
        }

        @JvmStatic
        fun dense(input: Tensor, weights: Tensor, bias: Tensor): Tensor? {
            if (CrashShield.isShielded(ProfileUiHelpers::class.java)) return null
            try {
                val rows = input.shape[0]
                val units = bias.shape[0]
                // If multiply returns null, the !! throws inside this try block, so dense also
                // returns null. bias.shape[0] must equal weights.shape[1]. Otherwise rows are
                // misaligned or the loop runs out of bounds.
                val output = multiply(input, weights)!!
                val biasData = bias.data
                val outData = output.data
                for (row in 0 until rows) {
                    for (unit in 0 until units) {
                        outData[row * units + unit] += biasData[unit]
                    }
                }
                return output
            } catch (e: Throwable) {
                CrashShield.handleCrash(e, ProfileUiHelpers::class.java)
                return null
            }
        }

        @JvmStatic
        fun embedding(texts: Array<String>, weights: Tensor): Tensor? {
            if (CrashShield.isShielded(ProfileUiHelpers::class.java)) return null
            try {
                val count = texts.size
                val dimension = weights.shape[1]
                // Every text is fixed at 128 positions. vectorize must return at least 128 token
                // indices, and each must be a valid row of weights. Otherwise arraycopy throws and
                // the result is null.
                val output = Tensor(intArrayOf(count, 128, dimension))
                val outData = output.data
                val weightData = weights.data
                for (textIndex in 0 until count) {
                    val tokens = TensorUtils.instance.vectorize(texts[textIndex])
                    for (position in 0 until 128) {
                        System.arraycopy(
                            weightData,
                            tokens[position] * dimension,
                            outData,
                            dimension * position + dimension * 128 * textIndex,
                            dimension,
                        )
                    }
                }
                return output
            } catch (e: Throwable) {
                CrashShield.handleCrash(e, ProfileUiHelpers::class.java)
                return null
            }
        }

        @JvmStatic
        fun areEqual(first: Any?, second: Any?): Boolean = first == second

        /**
         * Reshapes [input] in place to two dimensions, keeping the first one.
         */
        @JvmStatic
        fun flatten(input: Tensor) {
            if (CrashShield.isShielded(ProfileUiHelpers::class.java)) return
            try {
                val shape = input.shape
                // Tensors with zero or one dimension are left as they are.
                if (1 >= shape.size) return
                val length = shape.size
                var product = 1
                for (i in 1 until length) {
                    product *= input.shape[i]
                }
                // All dimensions after the first are multiplied together. For example, [2, 3, 4]
                // becomes [2, 12]. The data is copied into a new array of the new capacity, and
                // only the overlap of old and new capacity is kept.
                input.shape = intArrayOf(input.shape[0], product)
                val capacity = TensorUtils.capacity(input.shape)
                val newData = FloatArray(capacity)
                System.arraycopy(input.data, 0, newData, 0, min(input.capacity, capacity))
                input.data = newData
                input.capacity = capacity
            } catch (e: Throwable) {
                CrashShield.handleCrash(e, ProfileUiHelpers::class.java)
            }
        }

        @JvmStatic
        fun loadCameraQuirks(characteristics: CameraCharacteristicsCompat): Quirks {
            val quirks = ArrayList<Any>()
            val hardwareLevel = CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL
            val legacy = CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY
            if (characteristics.get(hardwareLevel) == legacy) {
                quirks.add(AeFpsRangeLegacyQuirk(characteristics))
            }
            // This quirk needs both a legacy hardware level and exactly API 21.
            if (characteristics.get(hardwareLevel) == legacy && Build.VERSION.SDK_INT == 21) {
                quirks.add(AspectRatioLegacyApi21Quirk())
            }
            // The device list is matched against the lower-cased device name. The model lists
            // below are matched upper-case or lower-case depending on the quirk, using Locale.US
            // so locale-specific case rules do not change the match.
            if (JpegHalCorruptImageQuirk.KNOWN_AFFECTED_DEVICES.contains(Build.DEVICE.lowercase(Locale.US))) {
                quirks.add(JpegHalCorruptImageQuirk())
            }
            if (characteristics.get(hardwareLevel) == legacy) {
                val quirk = CamcorderProfileResolutionQuirk()
                characteristics.b()
                quirks.add(quirk)
            }
            val model = Build.MODEL
            // LENS_FACING is read only after the model matches, because && stops early. A
            // characteristics object without LENS_FACING then throws at the !!, and this method
            // does not catch it.
            if (ImageCaptureWashedOutImageQuirk.BUILD_MODELS.contains(model.uppercase(Locale.US)) &&
                characteristics.get(CameraCharacteristics.LENS_FACING)!! == CameraCharacteristics.LENS_FACING_BACK
            ) {
                quirks.add(ImageCaptureWashedOutImageQuirk())
            }
            if (CameraNoResponseWhenEnablingFlashQuirk.AFFECTED_MODELS.contains(model.uppercase(Locale.US)) &&
                characteristics.get(CameraCharacteristics.LENS_FACING)!! == CameraCharacteristics.LENS_FACING_BACK
            ) {
                quirks.add(CameraNoResponseWhenEnablingFlashQuirk())
            }
            val brand = Build.BRAND
            if ("motorola".equals(brand, ignoreCase = true) && "MotoG3".equals(model, ignoreCase = true) ||
                "samsung".equals(brand, ignoreCase = true) && "SM-G532F".equals(model, ignoreCase = true) ||
                "samsung".equals(brand, ignoreCase = true) && "SM-J700F".equals(model, ignoreCase = true)
            ) {
                quirks.add(LegacyDeviceModelQuirk())
            }
            // Only the first matching prefix is considered. The loop breaks after it whether or
            // not the camera faces back, so later prefixes never add the quirk.
            for (prefix in FlashTooSlowQuirk.AFFECTED_MODEL_PREFIXES) {
                if (!Build.MODEL.uppercase(Locale.US).startsWith(prefix)) {
                    continue
                }
                if (characteristics.get(CameraCharacteristics.LENS_FACING)!! == CameraCharacteristics.LENS_FACING_BACK) {
                    quirks.add(FlashTooSlowQuirk())
                }
                break
            }
            // Applies only to front cameras on this brand below API 33.
            if (Build.BRAND.equals("SAMSUNG", ignoreCase = true) && Build.VERSION.SDK_INT < 33 &&
                characteristics.get(CameraCharacteristics.LENS_FACING)!! == CameraCharacteristics.LENS_FACING_FRONT
            ) {
                quirks.add(AfRegionFlipHorizontallyQuirk())
            }
            if (characteristics.get(hardwareLevel) == legacy) {
                quirks.add(ConfigureSurfaceToSecondarySessionFailQuirk())
            }
            if (characteristics.get(hardwareLevel) == legacy) {
                quirks.add(PreviewOrientationIncorrectQuirk())
            }
            if (characteristics.get(hardwareLevel) == legacy) {
                quirks.add(CaptureSessionStuckQuirk())
            }
            val frontCameraAffected =
                ImageCaptureFlashNotFireQuirk.BUILD_MODELS_FRONT_CAMERA.contains(model.lowercase(Locale.US)) &&
                    characteristics.get(CameraCharacteristics.LENS_FACING)!! == CameraCharacteristics.LENS_FACING_FRONT
            val modelAffected = ImageCaptureFlashNotFireQuirk.BUILD_MODELS.contains(model.lowercase(Locale.US))
            // The quirk is added once if either the front-camera list or the all-camera list
            // matches.
            if (frontCameraAffected || modelAffected) {
                quirks.add(ImageCaptureFlashNotFireQuirk())
            }
            if (ImageCaptureWithFlashUnderexposureQuirk.BUILD_MODELS.contains(model.lowercase(Locale.US)) &&
                characteristics.get(CameraCharacteristics.LENS_FACING)!! == CameraCharacteristics.LENS_FACING_BACK
            ) {
                quirks.add(ImageCaptureWithFlashUnderexposureQuirk())
            }
            if (ImageCaptureFailWithAutoFlashQuirk.BUILD_MODELS_FRONT_CAMERA.contains(model.lowercase(Locale.US)) &&
                characteristics.get(CameraCharacteristics.LENS_FACING)!! == CameraCharacteristics.LENS_FACING_FRONT
            ) {
                quirks.add(ImageCaptureFailWithAutoFlashQuirk())
            }
            // Quirks are kept in the order they were checked.
            return Quirks(0, quirks)
        }

        @JvmStatic
        fun keyboardArrowRight(): ImageVector {
            // The vector is built on the first call and cached in keyboardArrowRightIcon, and
            // later calls return the cached instance.
            keyboardArrowRightIcon?.let { return it }
            val builder = ImageVector.Builder(
                name = "Filled.KeyboardArrowRight",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            )
            val fill = SolidColor(Color.Black)
            val pathNodes = ArrayList<PathNode>(32)
            // This draws a chevron pointing right. After (10, 6), the relative steps reach (16,
            // 12), then (10, 18), then (8.59, 16.59), and Close returns to (8.59, 16.59) at the
            // start.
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

        @JvmStatic
        fun poolingContainerListenerHolder(view: View): PoolingContainerListenerHolder {
            // The holder is created lazily and stored as a view tag, so every later call for the
            // same view returns the same holder and its listeners.
            var holder = view.getTag(2131362344) as PoolingContainerListenerHolder?
            if (holder == null) {
                holder = PoolingContainerListenerHolder()
                view.setTag(2131362344, holder)
            }
            return holder
        }

        @JvmStatic
        fun firebaseMessagingPreferences(context: Context): SharedPreferences {
            val applicationContext = context.applicationContext
            // applicationContext can be null, and then the given context is used. Mode 0 is
            // Context.MODE_PRIVATE.
            return (applicationContext ?: context).getSharedPreferences("com.google.firebase.messaging", 0)
        }

        /**
         * Extracts the 5-bit index segment of [index] at the level given by [shift].
         */
        @JvmStatic
        fun indexSegment(index: Int, shift: Int): Int = (index shr shift) and 0x1f

        @JvmStatic
        fun maxPool1D(input: Tensor, poolSize: Int): Tensor? {
            if (CrashShield.isShielded(ProfileUiHelpers::class.java)) return null
            try {
                val shape = input.shape
                val batch = shape[0]
                val rows = shape[1]
                val channels = shape[2]
                // This is a sliding max along rows with stride 1. For example, 126 rows with
                // poolSize 2 give 125 rows. Each channel is pooled separately.
                val outRows = rows - poolSize + 1
                val output = Tensor(intArrayOf(batch, outRows, channels))
                val inData = input.data
                val outData = output.data
                for (b in 0 until batch) {
                    for (channel in 0 until channels) {
                        for (row in 0 until outRows) {
                            val rowOffset = row * channels
                            val outIndex = b * outRows * channels + rowOffset + channel
                            val inIndex = b * rows * channels + rowOffset + channel
                            outData[outIndex] = Float.MIN_VALUE
                            for (k in 0 until poolSize) {
                                // Adding k * channels moves down k rows in the same batch and
                                // channel. So the window covers rows row..row + poolSize - 1.
                                outData[outIndex] = max(outData[outIndex], inData[k * channels + inIndex])
                            }
                        }
                    }
                }
                return output
            } catch (e: Throwable) {
                CrashShield.handleCrash(e, ProfileUiHelpers::class.java)
                return null
            }
        }

        @JvmStatic
        fun multiply(input: Tensor, weights: Tensor): Tensor? {
            if (CrashShield.isShielded(ProfileUiHelpers::class.java)) return null
            try {
                val rows = input.shape[0]
                // The inner size comes from weights.shape[0]. input.shape[1] is never read, so
                // input must hold rows * inner values in row-major order.
                val inner = weights.shape[0]
                val columns = weights.shape[1]
                val output = Tensor(intArrayOf(rows, columns))
                val inData = input.data
                val weightData = weights.data
                val outData = output.data
                for (row in 0 until rows) {
                    for (column in 0 until columns) {
                        val index = row * columns + column
                        // The output is zeroed before accumulating, so the result never depends on
                        // what Tensor initialises its data to.
                        outData[index] = 0.0f
                        for (k in 0 until inner) {
                            outData[index] = inData[row * inner + k] * weightData[k * columns + column] + outData[index]
                        }
                    }
                }
                return output
            } catch (e: Throwable) {
                CrashShield.handleCrash(e, ProfileUiHelpers::class.java)
                return null
            }
        }

        @JvmStatic
        fun relu(input: Tensor) {
            if (CrashShield.isShielded(ProfileUiHelpers::class.java)) return
            try {
                val data = input.data
                for (i in data.indices) {
                    // Works in place. NaN is not below zero, so NaN values pass through unchanged.
                    if (data[i] < 0.0f) {
                        data[i] = 0.0f
                    }
                }
            } catch (e: Throwable) {
                CrashShield.handleCrash(e, ProfileUiHelpers::class.java)
            }
        }

        @JvmStatic
        fun softmax(input: Tensor) {
            if (CrashShield.isShielded(ProfileUiHelpers::class.java)) return
            try {
                val shape = input.shape
                val rows = shape[0]
                val columns = shape[1]
                val data = input.data
                for (row in 0 until rows) {
                    val start = row * columns
                    val end = start + columns
                    var maxValue = Float.MIN_VALUE
                    for (i in start until end) {
                        if (data[i] > maxValue) {
                            maxValue = data[i]
                        }
                    }
                    var sum = 0.0f
                    for (i in start until end) {
                        // Subtracting the row maximum keeps every exponent at or below zero, so
                        // exp stays within (0, 1] and cannot overflow. For example, the row [1, 2,
                        // 3] becomes about 0.090, 0.245 and 0.665.
                        data[i] = Math.exp((data[i] - maxValue).toDouble()).toFloat()
                        sum += data[i]
                    }
                    for (i in start until end) {
                        data[i] /= sum
                    }
                }
            } catch (e: Throwable) {
                CrashShield.handleCrash(e, ProfileUiHelpers::class.java)
            }
        }

        @JvmStatic
        fun transpose2D(input: Tensor): Tensor? {
            if (CrashShield.isShielded(ProfileUiHelpers::class.java)) return null
            try {
                val shape = input.shape
                val rows = shape[0]
                val columns = shape[1]
                val output = Tensor(intArrayOf(columns, rows))
                val inData = input.data
                val outData = output.data
                for (row in 0 until rows) {
                    for (column in 0 until columns) {
                        // (row, column) moves to (column, row). For example, in a [2, 3] input the
                        // value at (0, 2), flat index 2, lands at flat index 2 * 2 + 0 = 4 of the
                        // [3, 2] output.
                        outData[column * rows + row] = inData[row * columns + column]
                    }
                }
                return output
            } catch (e: Throwable) {
                CrashShield.handleCrash(e, ProfileUiHelpers::class.java)
                return null
            }
        }

        @JvmStatic
        fun transpose3D(input: Tensor): Tensor? {
            if (CrashShield.isShielded(ProfileUiHelpers::class.java)) return null
            try {
                val shape = input.shape
                val first = shape[0]
                val second = shape[1]
                val third = shape[2]
                val output = Tensor(intArrayOf(third, second, first))
                val inData = input.data
                val outData = output.data
                for (i in 0 until first) {
                    for (j in 0 until second) {
                        for (k in 0 until third) {
                            // This reverses all three axes: out[k][j][i] = in[i][j][k]. The middle
                            // axis keeps its size and position.
                            outData[j * first + k * first * second + i] = inData[j * third + i * second * third + k]
                        }
                    }
                }
                return output
            } catch (e: Throwable) {
                CrashShield.handleCrash(e, ProfileUiHelpers::class.java)
                return null
            }
        }

        /**
         * Interprets [value] as an unsigned 64-bit number.
         */
        @JvmStatic
        fun unsignedToDouble(value: Long): Double = (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)

        @JvmStatic
        @Composable
        fun renderSettingsRoute(navHostController: NavHostController, viewModel: SettingsViewModel) {
            val enabled = viewModel.isEnabled().collectAsState()
            renderSettingsScreen(navHostController, { viewModel.toggle() }, enabled.value)
        }

        @JvmStatic
        @Composable
        fun renderSettingsScreen(navHostController: NavHostController, onConfirm: () -> Unit, enabled: Boolean) {
            val context = LocalContext.current
            val selectedTab = remember { mutableIntStateOf(0) }
            Scaffold(
                topBar = { renderBackTopBar(navHostController) },
                content = { padding ->
                    Box(modifier = Modifier.padding(padding).fillMaxSize()) {
                        // enabled switches between the clickable button and the non-clickable
                        // header.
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

        @JvmStatic
        @Composable
        fun <S> animatedContent(
            transition: Transition<S>,
            modifier: Modifier,
            transitionSpec: AnimatedContentTransitionScope<S>.() -> ContentTransform,
            contentAlignment: Alignment,
            contentKey: (targetState: S) -> Any?,
            content: @Composable AnimatedVisibilityScope.(targetState: S) -> Unit,
        ) {
            val layoutDirection = LocalLayoutDirection.current
            val rootScope = remember(transition) { AnimatedContentTransitionScopeImpl(transition, contentAlignment) }
            val currentlyVisible = remember(transition) { mutableStateListOf(transition.currentState) }
            val contentMap = remember(transition) { mutableMapOf<S, @Composable () -> Unit>() }
            if (!currentlyVisible.contains(transition.currentState)) {
                currentlyVisible.clear()
                currentlyVisible.add(transition.currentState)
            }
            // Once the transition has settled, only the current state stays visible. This drops
            // any exiting content.
            if (transition.currentState == transition.targetState) {
                if (currentlyVisible.size != 1 || currentlyVisible[0] != transition.currentState) {
                    currentlyVisible.clear()
                    currentlyVisible.add(transition.currentState)
                }
                if (contentMap.size != 1 || contentMap.containsKey(transition.currentState)) {
                    contentMap.clear()
                }
                rootScope.contentAlignment = contentAlignment
            }
            if (transition.currentState != transition.targetState &&
                !currentlyVisible.contains(transition.targetState)
            ) {
                // Replace the entry with the same content key, or append the new target
                var index = 0
                // At most one visible entry per content key is allowed. A new target with the same
                // key as an existing entry replaces that entry in place, so key() below keeps one
                // composition for it. Otherwise the target is appended and animates alongside the
                // others.
                val iterator = currentlyVisible.listIterator()
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1
                        break
                    }
                    if (contentKey(iterator.next()) == contentKey(transition.targetState)) {
                        break
                    }
                    index++
                }
                if (index == -1) {
                    currentlyVisible.add(transition.targetState)
                } else {
                    currentlyVisible[index] = transition.targetState
                }
            }
            // The map is rebuilt whenever the current or target state has no content yet. Each
            // entry wraps its state in AnimatedVisibility, so it is shown only while the
            // transition is at that state.
            if (!contentMap.containsKey(transition.targetState) || !contentMap.containsKey(transition.currentState)) {
                contentMap.clear()
                for (i in 0 until currentlyVisible.size) {
                    val stateForContent = currentlyVisible[i]
                    contentMap[stateForContent] = {
                        transition.AnimatedVisibility(visible = { it == stateForContent }) {
                            content(stateForContent)
                        }
                    }
                }
            }
            // The transform is evaluated again for each new segment, so transitionSpec can choose
            // a different animation per pair of states.
            val contentTransform = remember(rootScope, transition.segment) { rootScope.transitionSpec() }
            val sizeAnimationEnabled = remember(rootScope) { mutableStateOf(false) }
            val sizeTransform = rememberUpdatedState(contentTransform.sizeTransform)
            val rootTransition = rootScope.transition
            // Size animation is switched on only while the root transition is running and a
            // sizeTransform exists. It switches off again once the transition settles.
            if (rootTransition.currentState == rootTransition.targetState) {
                sizeAnimationEnabled.value = false
            } else if (sizeTransform.value != null) {
                sizeAnimationEnabled.value = true
            }
            val sizeModifier = if (sizeAnimationEnabled.value) {
                val sizeAnimation = rootTransition.createDeferredAnimation(IntSize.VectorConverter)
                remember(sizeAnimation) {
                    // Content is clipped to the animated size, so larger content does not draw
                    // outside the bounds while the size changes.
                    Modifier.clipToBounds().then(rootScope.SizeModifier(sizeAnimation, sizeTransform))
                }
            } else {
                Modifier
            }
            val measurePolicy = remember { AnimatedContentMeasurePolicy(rootScope) }
            Layout(
                modifier = modifier.then(sizeModifier),
                content = {
                    for (i in 0 until currentlyVisible.size) {
                        val stateForContent = currentlyVisible[i]
                        // Keying by contentKey rather than by state lets states with equal keys
                        // share one composition.
                        key(contentKey(stateForContent)) {
                            contentMap[stateForContent]?.invoke()
                        }
                    }
                },
                measurePolicy = measurePolicy,
            )
        }

        @JvmStatic
        @Composable
        fun renderDetailsRoute(navHostController: NavHostController, viewModel: DetailsViewModel) {
            val data = viewModel.data.collectAsState()
            // load runs once per entry into composition, not on every recomposition.
            LaunchedEffect(Unit) { viewModel.load() }
            renderDetailsScreen(navHostController, data.value)
        }

        @JvmStatic
        @Composable
        fun renderDetailsScreen(navHostController: NavHostController, data: Data) {
            Scaffold(
                topBar = { renderBackTopBar(navHostController) },
                content = { padding -> LoadingState(Modifier.padding(padding), data) },
            )
        }

        @JvmStatic
        @Composable
        fun renderAudioPlayer(audioUrl: String, imageUrl: String?) {
            val context = LocalContext.current
            val player = remember { ExoPlayer.Builder(context).build() }
            val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
            val audioControls = remember { AudioControlView(context) }
            // The observer pauses playback when the lifecycle reaches ON_PAUSE. The player is
            // released when this effect is disposed.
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
            Box(modifier = Modifier.clickable { audioControls.performClick() }) {
                renderRemoteImage(Modifier, imageUrl, false)
                // The media item is set and prepared inside the factory, so this happens only when
                // the view is created, not on every recomposition.
                AndroidView(
                    factory = {
                        player.setMediaItem(MediaItem.fromUri(audioUrl))
                        player.prepare()
                        audioControls
                    },
                    modifier = Modifier.align(Alignment.BottomCenter),
                )
            }
        }

        @JvmStatic
        @Composable
        fun renderEventGallery(event: ObjectEventV2, initialPage: Int, navHostController: NavHostController) {
            val gallery = remember { event.getGallery() }
            val scope = rememberCoroutineScope()
            // The gallery is captured once, and the pager reads its page count from it.
            val pagerState = rememberPagerState(initialPage = initialPage) { gallery.size }
            val currentPage = remember { derivedStateOf { pagerState.currentPage } }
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
            val darkTheme = isSystemInDarkTheme()
            val event = rememberObjectEvent(data.value)
            // Keyed on Unit, so the bar colour and loadEvent run once while this stays in
            // composition.
            LaunchedEffect(Unit) {
                systemUiController.setSystemBarsColor(Color.Black, darkIcons = !darkTheme)
                viewModel.loadEvent(eventId)
            }
            // While event is null, loading and error states share the same top-centre slot instead
            // of the gallery.
            if (event != null) {
                renderEventGallery(event, initialPage, navHostController)
                return
            }
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
                LoadingState(Modifier.align(Alignment.TopCenter), data.value)
                ErrorState(Modifier.align(Alignment.TopCenter), data.value, null)
            }
        }

        @JvmStatic
        @Composable
        fun renderRemoteImage(modifier: Modifier = Modifier, url: String?, placeholder: Boolean = true) {
            // The factory is rebuilt only when url or placeholder changes. The URL travels in the
            // view tag, and placeholder controls adjustViewBounds.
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
            // The player is attached and prepared inside the factory, so this runs once per
            // created PlayerView.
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

        @JvmStatic
        @Composable
        fun renderFollowButton(
            data: Data,
            isFollowing: Boolean,
            onClick: () -> Unit,
            contentAlignment: Alignment = Alignment.TopCenter,
        ) {
            Box(modifier = Modifier.size(110.dp, 48.dp), contentAlignment = contentAlignment) {
                // The two AnimatedVisibility blocks are independent. If both flags are true, the
                // spinner and the button overlap in the 110 x 48 box.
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
                    // isFollowing selects the action-button style. Otherwise the submit-button
                    // style is used, and both send the same onClick.
                    if (isFollowing) renderActionButton(onClick = onClick) else renderSubmitButton(onClick = onClick)
                }
            }
        }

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

        @JvmStatic
        @Composable
        fun renderProfileList(
            modifier: Modifier,
            profiles: List<ProfileToFollowSuggestion>,
            navHostController: NavHostController,
            viewModel: HomeTabViewModel,
        ) {
            val followState = viewModel.followState.collectAsState()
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
                    ShowAllButton(onClick = { navHostController.navigate("suggestions") })
                }
                LazyRow(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    contentPadding = contentPadding,
                    horizontalArrangement = Arrangement.spacedBy(14.dp),
                ) {
                    items(profiles) { profile ->
                        renderFollowSuggestion(
                            profile,
                            navHostController,
                            { scope.launch { viewModel.toggleFollow(profile) } },
                            false,
                            followState.value,
                        )
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
                BottomInsetSpacer()
            }
        }

        @JvmStatic
        @Composable
        fun renderProfileListScreen(
            profiles: List<ProfileToFollowSuggestion>,
            navHostController: NavHostController,
            viewModel: HomeTabViewModel,
        ) {
            renderProfileList(Modifier, profiles, navHostController, viewModel)
        }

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
                windowInsets = NoWindowInsets,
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

        @JvmStatic
        @Composable
        fun renderSignInScreen(navHostController: NavHostController, viewModel: SignInViewModel) {
            val context = LocalContext.current
            val callbackManager = LocalCallbackManager.current
            val data = viewModel.state.collectAsState()
            val isLoading = remember { mutableStateOf(false) }
            val errorMessage = remember { mutableStateOf("") }
            val signInClient = remember {
                // The context must be an Activity. Any other context throws a ClassCastException
                // here, and again in the Facebook logIn call.
                val activity = context as Activity
                val builder = GoogleSignInOptions.Builder(GoogleSignInOptions.g0)
                builder.d()
                builder.z.add(GoogleSignInOptions.h0)
                builder.z.add(GoogleSignInOptions.i0)
                GoogleSignIn.getClient(activity, builder.c())
            }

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
                    // A null message becomes an empty string, and renderSignInContent shows no
                    // error text for that.
                    errorMessage.value = e.message ?: ""
                }
            }

            val facebookCallback = remember {
                object : FacebookCallback<LoginResult> {
                    override fun onSuccess(result: LoginResult) {
                        viewModel.signInWithFacebook(result.accessToken.token)
                    }

                    /**
                     * A cancelled login leaves isLoading and errorMessage unchanged.
                     */
                    override fun onCancel() {}

                    override fun onError(error: FacebookException) {
                        errorMessage.value = error.message ?: ""
                    }
                }
            }
            val loginManager = remember {
                val manager = LoginManager.getInstance()
                // The callback is registered once, when this composable first enters composition.
                manager.registerCallback(callbackManager, facebookCallback)
                manager
            }

            DataStateHandler(data.value, { navHostController.popBackStack() })
            renderSignInContent(
                navHostController,
                isLoading.value,
                errorMessage.value,
                {
                    isLoading.value = true
                    launcher.launch(signInClient.signInIntent)
                },
                data.value,
                { loginManager.logIn(context as Activity, emptyList<String>()) },
            )
        }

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
                    Column(modifier = Modifier.padding(padding).fillMaxWidth()) {
                        if (errorMessage.isNotBlank()) {
                            Text(text = errorMessage, modifier = Modifier.fillMaxWidth(), style = Typography.BODY_MEDIUM)
                        }
                        if (isLoading) {
                            CircularProgressIndicator()
                        }
                        LoadingState(Modifier, data)
                        renderSubmitButton(onClick = onGoogleSignIn)
                        renderActionButton(onClick = onFacebookSignIn)
                    }
                },
            )
        }

        @JvmStatic
        @Composable
        fun renderCheckboxRow(
            modifier: Modifier = Modifier,
            title: String,
            checked: Boolean,
            onCheckedChange: (Boolean) -> Unit,
        ) {
            Column(
                modifier = Modifier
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
