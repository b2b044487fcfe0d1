/*
 * Collects static helpers that the rest of the app calls through AppUtils: attaching suppressed
 * exceptions, context-element lookups, reading a whole stream into one array, decoding a bitmap
 * upright from its EXIF tag, writing parcel fields behind type-and-length headers, creating
 * notification channels, and composable screens. readAllBytes gathers growing chunks in a deque,
 * and concatChunks then joins them into one array of the exact size read. Every object writer in
 * the parcel group calls beginObjectHeader before its payload and finishObjectHeader after it, and
 * the second fills in the length that the first left as zero. Most composables share one shape:
 * open a group with a fixed key, emit children, then give the returned restart scope a lambda that
 * calls them again with the same arguments. LayoutScreen places AnimatedPanel over its pager.
 */
@file:OptIn(InternalComposeApi::class)

package app.common.util

import androidx.compose.runtime.Composer
import app.store.StoreHandle
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.SkippableUpdater as NodeUpdater
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues as InnerPadding
import androidx.navigation.NavHostController as NavController
import app.feed.FollowUsersFeature as MainViewModel
import app.game.GameScreenContent
import app.main.MainTabs
import app.main.MainTopBarContent
import app.main.PagerSetup
import app.main.PanelOffsets
import app.main.SystemBarsEffect
import app.material.LayoutScreenRestart
import app.host.HostScreens
import app.hosted.HostedViewModel
import app.main.SystemBarsEffect as HostedSystemBarsEffect
import app.screens.HostedScreenRestart
import app.material.ScaffoldContent
import app.material.SlotContent
import app.material.TabSelection
import app.navigation.ComposeRouteDestination as TopBarContent
import app.panel.PanelState
import app.screen.ScreenFrame
import app.screens.RestartScreenLambda
import app.state.SystemBarsController
import app.ui.game.GameListViewModel as GameViewModel
import app.ui.parts.AnimatedPanelRestart
import app.ui.parts.TabsHandler
import cz.ixderen.arthur.data.model.local.Settings
import androidx.compose.runtime.remember
import app.compose.runComposable
import app.home.items.HomeViewModelFactory
import app.home.items.ListItemRenderer
import app.search.SeeAllList
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.content.res.Resources
import app.context.ContextElement
import app.context.ContextFolds
import app.context.ContextKey
import app.context.EmptyExecutionContext
import app.context.ExecutionContext
import app.platform.AndroidVersion
import app.platform.locals.AndroidLocals
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import androidx.media3.common.ParserException
import androidx.exifinterface.media.ExifInterface
import java.io.InputStream
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.util.ArrayDeque
import java.util.Collections
import kotlin.math.max
import kotlin.math.min

abstract class AppUtils {

    companion object {
        /**
         * A confirm dialog on [modifier] with [footer], in the compiled call's form that
         * app.dispatch.ToggleControlsLambda's kind 3 restarts. Written from its callers, as the compiled
         * build's body is not in the tree: no text, answer or member of [footer] is passed or read, and
         * nothing tells the flag's role, so it takes [modifier]'s room only.
         */
        @JvmStatic
        fun ConfirmDialog(modifier: androidx.compose.ui.Modifier, footer: app.search.SearchFooter, selected: Boolean, composer: androidx.compose.runtime.Composer, changed: Int) =
            app.compose.runComposable(composer, changed) { androidx.compose.foundation.layout.Box(modifier) }

        /**
         * Shared mutable slot that starts out null, so anything reading it must handle null.
         */
        @JvmField
        var storeHandle: StoreHandle? = null

        /**
         * Attaches exception to throwable as a suppressed exception in a way that also runs below
         * API 19, where Throwable.addSuppressed is not available.
         */
        @JvmStatic
        fun addSuppressedSafe(throwable: Throwable, exception: Throwable) {
            // Throwable.addSuppressed throws IllegalArgumentException when asked to suppress an
            // exception onto itself, so that case is dropped here first.
            if (throwable === exception) {
                return
            }
            val apiLevel = AndroidVersion.apiLevel
            // An unknown API level (null) falls through to the direct call. Below 19 the
            // reflective handle from app.util3 is invoked only when it is non-null, so without one
            // the exception is not attached.
            if (apiLevel != null && apiLevel.toInt() < 19) {
                val addSuppressedMethod = app.util3.addSuppressedMethod
                addSuppressedMethod?.invoke(throwable, exception)
            } else {
                throwable.addSuppressed(exception)
            }
        }

        /**
         * A lone context element answers only for its own key, so asking it for any other key
         * gives null.
         */
        @JvmStatic
        fun elementForKey(element: ContextElement, key: ContextKey): ContextElement? {
            return if (element.key != key) null else element
        }

        /**
         * Removing the element's own key leaves the shared empty context; any other key leaves the
         * element as it is, since it holds nothing else.
         */
        @JvmStatic
        fun elementMinusKey(element: ContextElement, key: ContextKey): ExecutionContext {
            return if (element.key == key) EmptyExecutionContext.instance else element
        }

        /**
         * Adding the empty context returns the element unchanged; otherwise context is folded with
         * the element as the starting accumulator, and ContextFolds.plusOperation combines each of
         * context's elements onto it.
         */
        @JvmStatic
        fun elementPlusContext(element: ContextElement, context: ExecutionContext): ExecutionContext {
            return if (context !== EmptyExecutionContext.instance) {
                context.fold(element, ContextFolds.plusOperation) as ExecutionContext
            } else {
                element
            }
        }

        /**
         * Returns the Resources of the composition's current Context, read from the Android
         * composition locals.
         */
        @JvmStatic
        fun currentResources(composer: Composer): Resources {
            // The configuration value is discarded, but reading the local makes this composition
            // depend on it, so a configuration change recomposes the caller and resources are
            // fetched again.
            composer.consume(AndroidLocals.localConfiguration)
            return (composer.consume(AndroidLocals.localContext) as Context).resources
        }

        /**
         * Reads input to its end into one array sized to the bytes read, using chunks that grow as
         * the stream proves longer.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readAllBytes(input: InputStream): ByteArray {
            val chunks: ArrayDeque<ByteArray> = ArrayDeque(20)

            // highestOneBit(0) is 0, so minCapacity is max(128, 0) = 128 and bufferLength is
            // min(8192, 128) = 128 for the first chunk.
            val minCapacity = max(BUFFER_SIZE, java.lang.Integer.highestOneBit(0) * 2)
            var bufferLength = min(DEFAULT_BUFFER_SIZE, minCapacity)
            var totalCount = 0

            // Each pass adds one chunk and fills it before growing; the loop itself ends only when
            // MAX_BUFFER_SIZE bytes have been read.
            while (totalCount < MAX_BUFFER_SIZE) {
                // Never allocate past the maximum array size
                val size = min(bufferLength, MAX_BUFFER_SIZE - totalCount)
                val chunk = ByteArray(size)
                chunks.add(chunk)

                var count = 0
                while (count < size) {
                    // read may return fewer bytes than asked for, so the inner loop keeps filling
                    // the same chunk from its current offset.
                    val readResult = input.read(chunk, count, size - count)
                    if (readResult == -1) {
                        // At end of stream totalCount is the real length, so the unused tail of
                        // the last chunk is not copied. Example: a full 128-byte chunk followed by
                        // a 512-byte chunk holding 40 bytes joins to a 168-byte array.
                        return concatChunks(chunks, totalCount)
                    }
                    count += readResult
                    totalCount += readResult
                }

                // Chunks below 4096 bytes grow fourfold and larger ones double, so sizes run 128,
                // 512, 2048, 8192, 16384; 2688 bytes are read before the first 8192-byte chunk is
                // allocated.
                val grownLength =
                    bufferLength.toLong() * (if (bufferLength < MAX_GROW_BUFFER_SIZE_SHIFT) 4 else 2)
                // The product is taken as a Long so that growing a large chunk cannot wrap
                // negative; it is clamped to Int.MAX_VALUE, and the min with the remaining room
                // still bounds the next chunk.
                bufferLength = if (grownLength > Int.MAX_VALUE.toLong()) {
                    Int.MAX_VALUE
                } else if (grownLength < Int.MIN_VALUE.toLong()) {
                    Int.MIN_VALUE
                } else {
                    grownLength.toInt()
                }
            }

            // if it's already at the end of the stream, this should return -1
            if (input.read() != -1) {
                throw OutOfMemoryError("input is too large to fit in a byte array")
            }
            // A stream of exactly MAX_BUFFER_SIZE bytes with nothing after it is accepted.
            return concatChunks(chunks, MAX_BUFFER_SIZE)
        }

        /**
         * Joins the deque's chunks, in order, into one array of totalRead bytes, removing chunks
         * from the deque as it goes; chunks past the last needed byte stay in it.
         */
        @JvmStatic
        fun concatChunks(chunks: ArrayDeque<ByteArray>, totalRead: Int): ByteArray {
            if (chunks.isEmpty()) {
                return ByteArray(0)
            }

            val firstChunk = chunks.remove()
            // A stream that filled exactly its first chunk comes back without a copy, even when an
            // empty second chunk follows it.
            if (firstChunk.size == totalRead) {
                return firstChunk
            }

            // copyOf pads with zeros or truncates to totalRead, so the first chunk's bytes are
            // already in place and only the rest is filled below.
            val result = firstChunk.copyOf(totalRead)

            // Example: chunks of 128 and 512 with totalRead 300 leave 172 bytes, which are copied
            // from the start of the second chunk to offset 128.
            var remaining = totalRead - firstChunk.size
            while (remaining > 0) {
                val nextChunk = chunks.remove()
                val count = min(remaining, nextChunk.size)
                // totalRead - remaining is the next free offset in result; every chunk before the
                // last is full, so only the final copy can be short.
                System.arraycopy(nextChunk, 0, result, totalRead - remaining, count)
                remaining -= count
            }
            return result
        }

        /**
         * Lower bound for the size of the first chunk.
         */
        private const val BUFFER_SIZE: Int = 128
        /**
         * Upper bound for the size of the first chunk; with the 128 derived from BUFFER_SIZE, the
         * min picks 128.
         */
        private const val DEFAULT_BUFFER_SIZE: Int = 8192
        /**
         * Caps the bytes readAllBytes will hold a little below Int.MAX_VALUE, since some JVMs
         * refuse array sizes right at that limit.
         */
        private const val MAX_BUFFER_SIZE: Int = Int.MAX_VALUE - 8
        /**
         * Chunk size in bytes at which growth drops from fourfold to twofold.
         */
        private const val MAX_GROW_BUFFER_SIZE_SHIFT: Int = 4096

        /**
         * Decodes the first length bytes and turns the image upright according to its EXIF
         * Orientation tag, throwing ParserException when decoding fails.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun decodeOrientedBitmap(length: Int, bytes: ByteArray): Bitmap {
            // decodeByteArray returns null for data it cannot decode, and that is turned into a
            // malformed-container ParserException.
            val bitmap: Bitmap = BitmapFactory.decodeByteArray(bytes, 0, length, null)
                ?: throw ParserException.createForMalformedContainer(
                    "Could not decode image data",
                    IllegalStateException()
                )

            // The EXIF tags are read from the whole array, not just the first length bytes; use
            // closes the stream once ExifInterface has parsed it.
            val exifInterface = ByteArrayInputStream(bytes).use { inputStream ->
                ExifInterface(inputStream)
            }
            // A missing tag reads as 1, the normal orientation, which maps to 0 degrees and
            // returns the decoded bitmap as it is.
            val orientation = exifInterface.getAttributeInt("Orientation", 1)
            // Only the rotation part of each EXIF orientation is applied: 6 and 7 turn 90 degrees,
            // 3 and 4 turn 180, 5 and 8 turn 270, and 2 is not rotated.
            val rotationDegrees: Int = when (orientation) {
                6, 7 -> 90
                3, 4 -> 180
                5, 8 -> 270
                else -> 0
            }
            return if (rotationDegrees != 0) {
                val matrix = Matrix()
                matrix.postRotate(rotationDegrees.toFloat())
                val width = bitmap.width
                val height = bitmap.height
                // A 4000x3000 image rotated 90 degrees comes out 3000x4000. Filtering is off,
                // since quarter turns map pixels one to one.
                val rotatedBitmap =
                    Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false)
                rotatedBitmap
            } else {
                bitmap
            }
        }

        /**
         * Writes bundle as a field tagged type with its length in front; a null bundle writes
         * nothing at all, so a reader finds no field. Each writer below that takes an object
         * follows the same null rule.
         */
        @JvmStatic
        fun writeBundle(dest: Parcel, type: Int, bundle: Bundle?) {
            if (bundle == null) {
                return
            }
            val token = beginObjectHeader(dest, type)
            dest.writeBundle(bundle)
            finishObjectHeader(dest, token)
        }

        /**
         * Same field layout with a strong binder as the payload; a null binder writes nothing.
         */
        @JvmStatic
        fun writeBinder(dest: Parcel, type: Int, binder: IBinder?) {
            if (binder == null) {
                return
            }
            val token = beginObjectHeader(dest, type)
            dest.writeStrongBinder(binder)
            finishObjectHeader(dest, token)
        }

        /**
         * Same field layout with the int array as the payload; the Parcel call writes its own
         * element count inside it.
         */
        @JvmStatic
        fun writeIntArray(dest: Parcel, type: Int, array: IntArray?) {
            if (array == null) {
                return
            }
            val token = beginObjectHeader(dest, type)
            dest.writeIntArray(array)
            finishObjectHeader(dest, token)
        }

        /**
         * value writes itself with parcelableFlags between the header calls, so the recorded
         * length covers exactly what writeToParcel wrote.
         */
        @JvmStatic
        fun writeParcelable(
            dest: Parcel,
            type: Int,
            value: Parcelable?,
            parcelableFlags: Int
        ) {
            if (value == null) {
                return
            }
            val token = beginObjectHeader(dest, type)
            value.writeToParcel(dest, parcelableFlags)
            finishObjectHeader(dest, token)
        }

        /**
         * Same field layout with the string as the payload; a null string writes nothing.
         */
        @JvmStatic
        fun writeString(dest: Parcel, type: Int, string: String?) {
            if (string == null) {
                return
            }
            val token = beginObjectHeader(dest, type)
            dest.writeString(string)
            finishObjectHeader(dest, token)
        }

        /**
         * Writes an array as one field: the item count, then for each item an int holding its byte
         * length (0 for null), followed by the item's bytes.
         */
        @JvmStatic
        fun writeParcelableArray(
            dest: Parcel, type: Int, array: Array<out Parcelable?>?,
            parcelableFlags: Int
        ) {
            if (array == null) {
                return
            }
            val token = beginObjectHeader(dest, type)
            val length = array.size
            // The count is written even for an empty array, so an empty array still gives a field
            // with a 4-byte payload.
            dest.writeInt(length)
            for (i in 0..<length) {
                val item = array[i]
                if (item == null) {
                    dest.writeInt(0)
                } else {
                    // The int at itemPosition starts as 1 and is overwritten once the item's size
                    // is known.
                    val itemPosition = dest.dataPosition()
                    dest.writeInt(1)

                    val contentPosition = dest.dataPosition()
                    item.writeToParcel(dest, parcelableFlags)
                    val end = dest.dataPosition()
                    // Example: an item whose writeToParcel spans positions 120 to 152 gets 32
                    // written at 116, and writing then resumes at 152.
                    dest.setDataPosition(itemPosition)
                    dest.writeInt(end - contentPosition)
                    dest.setDataPosition(end)
                }
            }
            finishObjectHeader(dest, token)
        }

        /**
         * Same layout as writeParcelableArray, for a List, with the flags fixed at 0.
         */
        @JvmStatic
        fun writeParcelableList(dest: Parcel, type: Int, array: List<*>?) {
            if (array == null) {
                return
            }
            val token = beginObjectHeader(dest, type)
            val length = array.size
            dest.writeInt(length)
            val parcelableFlags = 0
            for (i in 0..<length) {
                // Each element is cast to Parcelable?, so an element of another type throws
                // ClassCastException partway through, after the header is already written.
                val item = array.get(i) as Parcelable?
                if (item == null) {
                    dest.writeInt(0)
                } else {
                    val itemPosition = dest.dataPosition()
                    dest.writeInt(1)

                    val contentPosition = dest.dataPosition()
                    item.writeToParcel(dest, parcelableFlags)
                    val end = dest.dataPosition()
                    dest.setDataPosition(itemPosition)
                    dest.writeInt(end - contentPosition)
                    dest.setDataPosition(end)
                }
            }
            finishObjectHeader(dest, token)
        }

        // Writes the field header with a placeholder length; returns the start of the payload
        @JvmStatic
        fun beginObjectHeader(parcel: Parcel, type: Int): Int {
            // Setting the high 16 bits to 0xffff marks that the length follows as its own int,
            // rather than being packed into the header as writeHeaderPair does.
            parcel.writeInt(type or 0xffff0000.toInt())
            // Placeholder for the payload length, overwritten by finishObjectHeader.
            parcel.writeInt(0)
            return parcel.dataPosition()
        }

        // Fills in the payload length written as a placeholder by beginObjectHeader
        @JvmStatic
        fun finishObjectHeader(parcel: Parcel, startPosition: Int) {
            val currentPosition = parcel.dataPosition()
            // startPosition - 4 is the placeholder int. Example: header at 100, placeholder at
            // 104, payload from 108 to 128, so 20 is written at 104 and writing resumes at 128.
            parcel.setDataPosition(startPosition - 4)
            parcel.writeInt(currentPosition - startPosition)
            parcel.setDataPosition(currentPosition)
        }

        /**
         * Writes a single header int with value in the high 16 bits and headerType in the low
         * ones; headerType 3 with value 4 gives 0x00040003. Bits of value above 16 are shifted
         * out.
         */
        @JvmStatic
        fun writeHeaderPair(dest: Parcel, headerType: Int, value: Int) {
            dest.writeInt(headerType or (value shl 16))
        }

        /**
         * Creates one notification group holding three channels on API 26 and later. Below 26
         * nothing is created, but the strings are still looked up and the manager is still
         * fetched.
         */
        @JvmStatic
        fun createNotificationChannels(context: Context) {
            Collections.emptyList<Any>()
            val groupName = context.getString(2131886739)
            val groupDescription = context.getString(2131886738)
            val groupSdk = Build.VERSION.SDK_INT
            var mediaChannel: NotificationChannel? = null
            val group: NotificationChannelGroup?
            if (groupSdk < 26) {
                group = null
            } else {
                group = NotificationChannelGroup("ArthurArGameNotifications", groupName)
                // A group description can only be set from API 28.
                if (groupSdk >= 28) {
                    group.description = groupDescription
                }
            }
            val manager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The group is created before the channels because each channel names the group's id.
            if (groupSdk >= 26) {
                manager.createNotificationChannelGroup(group!!)
            }
            val lifecycleSound: Uri = android.provider.Settings.System.DEFAULT_NOTIFICATION_URI
            val lifecycleAudio: AudioAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT
            val lifecycleName = context.getString(2131886734)
            val lifecycleDescription = context.getString(2131886733)
            val checkpointsSound: Uri = android.provider.Settings.System.DEFAULT_NOTIFICATION_URI
            val checkpointsAudio: AudioAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT
            val checkpointsName = context.getString(2131886732)
            val checkpointsDescription = context.getString(2131886731)
            // Used only by the checkpoints channel: a 500 ms wait, then two 500 ms buzzes with a
            // 500 ms pause between them and after them.
            val vibrationPattern = longArrayOf(500L, 500L, 500L, 500L, 500L)
            val mediaSound: Uri = android.provider.Settings.System.DEFAULT_NOTIFICATION_URI
            val mediaAudio: AudioAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT
            val mediaName = context.getString(2131886736)
            val mediaDescription = context.getString(2131886735)

            val lifecycleSdk = Build.VERSION.SDK_INT
            val lifecycleChannel: NotificationChannel?
            if (lifecycleSdk < 26) {
                lifecycleChannel = null
            } else {
                // The third argument is the importance level; this channel gets 2, the media
                // channel 3, and the checkpoints channel 5.
                lifecycleChannel = NotificationChannel("ArthurArGameLifecycleChannel", lifecycleName, 2)
                lifecycleChannel.description = lifecycleDescription
                lifecycleChannel.group = "ArthurArGameNotifications"
                lifecycleChannel.setShowBadge(true)
                // Sound, lights and vibration are all turned off for this channel.
                lifecycleChannel.setSound(null, null)
                lifecycleChannel.enableLights(false)
                lifecycleChannel.lightColor = 0
                lifecycleChannel.vibrationPattern = null
                lifecycleChannel.enableVibration(false)
            }
            if (lifecycleSdk >= 26) {
                manager.createNotificationChannel(lifecycleChannel!!)
            }

            val checkpointsSdk = Build.VERSION.SDK_INT
            val checkpointsChannel: NotificationChannel?
            if (checkpointsSdk < 26) {
                checkpointsChannel = null
            } else {
                checkpointsChannel = NotificationChannel("ArthurArGameCheckpointsChannel", checkpointsName, 5)
                checkpointsChannel.description = checkpointsDescription
                checkpointsChannel.group = "ArthurArGameNotifications"
                checkpointsChannel.setShowBadge(true)
                checkpointsChannel.setSound(null, null)
                checkpointsChannel.enableLights(false)
                checkpointsChannel.lightColor = 0
                // Only this channel vibrates, using the pattern above; sound and lights are off
                // here too.
                checkpointsChannel.vibrationPattern = vibrationPattern
                checkpointsChannel.enableVibration(true)
            }
            if (checkpointsSdk >= 26) {
                manager.createNotificationChannel(checkpointsChannel!!)
            }

            val mediaSdk = Build.VERSION.SDK_INT
            if (mediaSdk >= 26) {
                mediaChannel = NotificationChannel("ArthurArGameMediaPlayer", mediaName, 3)
                mediaChannel.description = mediaDescription
                mediaChannel.group = "ArthurArGameNotifications"
                // This is the only channel of the three that hides its badge.
                mediaChannel.setShowBadge(false)
                mediaChannel.setSound(null, null)
                mediaChannel.enableLights(false)
                mediaChannel.lightColor = 0
                mediaChannel.vibrationPattern = null
                mediaChannel.enableVibration(false)
            }
            if (mediaSdk >= 26) {
                manager.createNotificationChannel(mediaChannel!!)
            }
        }

        /**
         * The see-all list of a search's or a place's events (see-all/actions): every event that
         * matches [query], held at [placeId] unless it is -1 (no place), as [viewModel] pages them
         * in, each a card that opens the event.
         */
        @JvmStatic
        fun SetupNavHost(navController: NavController, systemBars: SystemBarsController, query: String?, viewModel: HomeViewModelFactory, placeId: Int, composer: Composer, changed: Int) =
            app.resultutil.AppScreens.appNavHost(navController, systemBars, query, viewModel, placeId, composer, changed)

        /**
         * Returns the text printStackTrace would print for exception, including its causes and
         * suppressed exceptions.
         */
        @JvmStatic
        fun stackTraceString(exception: Exception): String {
            val writer = StringWriter()
            val printWriter = PrintWriter(writer)
            exception.printStackTrace(printWriter)
            printWriter.flush()
            return writer.toString()
        }

        /**
         * Screen for the "game" route: collects the view model's uiState as Compose State and
         * passes it, with the controller, to the game content inside the shared screen frame.
         */
        @JvmStatic
        fun GameScreen(
            navHostController: NavController,
            gameState: GameViewModel,
            systemUiController: SystemBarsController,
            composer: Composer,
            changed: Int
        ) {
            // Fixed group key; the group has to be closed by endRestartGroup below before the call
            // returns.
            composer.startRestartGroup(706461023)
            // The content lambda receives the State object rather than its value, so reading it is
            // left to GameScreenContent.
            val uiState = ComposeRuntime.collectAsState(gameState.uiState, composer)
            ScreenFrame.screenFrame(
                gameState,
                navHostController,
                ComposableLambdas.composableLambda(composer, -678606755, GameScreenContent(navHostController, uiState)),
                false,
                systemUiController,
                "game",
                composer,
                197056,
                8
            )

            // endRestartGroup returns null when nothing read in this group can invalidate it;
            // otherwise the lambda set below is how Compose runs this call again with the same
            // arguments.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart lambda gets changed as it came in.
                scope.updateScope = RestartScreenLambda(navHostController, gameState, systemUiController, changed, 26)
            }
        }

        /**
         * Main scaffold: reads settings from a composition local, collects the view model's UI
         * state and the repository's settings flow, keeps the system bars in step with the dark
         * theme, and fills the top bar and content slots.
         */
        @JvmStatic
        fun MainScaffold(
            globalNavHostController: NavController,
            mainViewModel: MainViewModel,
            systemUiController: SystemBarsController,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-306015837)
            val settings = composer.consume(AppLocals.localSettings) as Settings?
            ComposeRuntime.collectAsState(mainViewModel.uiState, composer)
            val contentState = ComposeRuntime.collectAsState(mainViewModel.repository.settings.flow, composer)

            // A MutableIntState starting at 0, created on first composition and kept on later
            // passes, because rememberedValue then returns it instead of the empty marker.
            composer.startReplaceableGroup(-751115605)
            var key1 = composer.rememberedValue()
            val empty = ComposerEmpty.empty
            if (key1 === empty) {
                key1 = ComposeRuntime.mutableIntStateOf(0)
                composer.updateRememberedValue(key1)
            }
            val selectedIndex = key1 as MutableIntState
            composer.endGroup(false)

            val darkTheme = ThemeUtils.isDarkTheme(composer)
            composer.startReplaceableGroup(-751115432)
            // Boolean or does not short-circuit, so both changed calls run; each one records its
            // value in the slot table, and skipping one would misalign the slots on the next pass.
            val z = composer.changed(systemUiController) or composer.changedFlag(darkTheme)
            var effect = composer.rememberedValue()
            // The effect lambda is rebuilt on first composition and whenever the system-bar
            // controller or the theme changes.
            if (z || effect === empty) {
                effect = SystemBarsEffect(systemUiController, darkTheme, null)
                composer.updateRememberedValue(effect)
            }
            @Suppress("UNCHECKED_CAST")
            val cc2 = effect as Function2<Any?, Any?, Any?>
            composer.endGroup(false)

            // The effect restarts when systemUiController or settings changes, which are the two
            // keys given here.
            ComposeRuntime.launchedEffect(systemUiController, settings, cc2, composer)

            // The last two integers are flag words for AppScaffold.scaffold and have to stay in
            // step with its argument list.
            AppScaffold.scaffold(
                null,
                ComposableLambdas.composableLambda(
                    composer, 172181351, MainTopBarContent(mainViewModel, globalNavHostController)
                ),
                null,
                null,
                null,
                0,
                0L,
                0L,
                null,
                ComposableLambdas.composableLambda(
                    composer,
                    -721593102,
                    ScaffoldContent(globalNavHostController, systemUiController, mainViewModel, contentState, 12)
                ),
                composer,
                805306416,
                509
            )

            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope =
                    RestartScreenLambda(globalNavHostController, mainViewModel, systemUiController, changed, 19)
            }
        }

        /**
         * Shows or hides the panel for panelState, in the space given by modifier, with a vertical
         * slide combined with a fade.
         */
        @JvmStatic
        fun AnimatedPanel(modifier: Modifier, panelState: PanelState, visible: Boolean, composer: Composer, changed: Int) {
            composer.startRestartGroup(-974148505)
            // changed packs three bits per parameter starting at bit 1: modifier in 0xe,
            // panelState in 0x70, visible in 0x380. A zero slot means the caller does not know, so
            // the value is compared here, giving 4 if it changed or 2 if it is the same, shifted
            // into that parameter's slot.
            var localChanged: Int = if ((changed and 0xe) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                localChanged = localChanged or (if (composer.changedInstance(panelState)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                localChanged = localChanged or (if (composer.changedFlag(visible)) 256 else 128)
            }
            // When every slot reports "same", the bits add up to 2 + 16 + 128 = 146; with bit 0
            // also clear and the composer allowing skips, the whole body is skipped.
            if ((localChanged and 0x2db) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Enter combines a slide from PanelOffsets.enterOffset with a fade in, and exit
                // combines a slide to exitOffset with a fade out, so each pair runs together. The
                // flag word moves visible's slot down to bits 1-3 and modifier's slot up to bits
                // 4-6, matching the order of the first two arguments.
                androidx.compose.animation.a_2.c(
                    visible,
                    modifier,
                    Transitions.slideInVertical(PanelOffsets.enterOffset, 1)
                        .combine(Transitions.fadeInTransition(null, 3)),
                    Transitions.slideOutVertical(PanelOffsets.exitOffset, 1)
                        .combine(Transitions.fadeOutTransition(null, 3)),
                    null,
                    ComposableLambdas.composableLambda(composer, 1952296255, SlotContent(panelState, 12)),
                    composer,
                    (localChanged shr 6 and 0xe) or 0x30d80 or (localChanged shl 3 and 0x70),
                    16
                )
            }

            // The restart passes the caller's changed, not localChanged.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = AnimatedPanelRestart(modifier, panelState, visible, changed)
            }
        }

        /**
         * Hosted screen: paged items from the view model's pager, a system-bar effect keyed on the
         * theme, and the host content opened with screenArgument.
         */
        @JvmStatic
        fun HostedScreen(
            navHostController: NavController,
            systemUiController: SystemBarsController,
            hostedViewModel: HostedViewModel,
            screenArgument: String?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(1628689696)
            val darkTheme = ThemeUtils.isDarkTheme(composer)
            // The pager's flow is collected in this composition, and the resulting items go to
            // hostedScreen.
            val items = PagingCollectors.collectItems(hostedViewModel.pager.flow as DataFlow, composer)
            composer.startReplaceableGroup(-1370376028)
            // Same non-short-circuit pairing as in MainScaffold; the effect lambda is rebuilt when
            // the controller or the theme changes.
            val z = composer.changed(systemUiController) or composer.changedFlag(darkTheme)
            var key2 = composer.rememberedValue()
            if (z || key2 === ComposerEmpty.empty) {
                key2 = HostedSystemBarsEffect(systemUiController, darkTheme, null)
                composer.updateRememberedValue(key2)
            }
            @Suppress("UNCHECKED_CAST")
            val cc3 = key2 as Function2<Any?, Any?, Any?>
            composer.endGroup(false)

            // The keys here are the controller and darkTheme, so a theme switch relaunches the
            // effect with the rebuilt lambda.
            ComposeRuntime.launchedEffect(systemUiController, darkTheme, cc3, composer)

            HostScreens.hostedScreen(
                navHostController,
                ComposableLambdas.composableLambda(composer, -877742500, SlotContent(navHostController, 1)),
                items,
                hostedViewModel,
                screenArgument,
                null,
                composer,
                197176
            )

            // Restart as in the other screens, carrying screenArgument so that a re-run gets the
            // same argument.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope =
                    HostedScreenRestart(navHostController, systemUiController, hostedViewModel, screenArgument, changed, 3)
            }
        }

        /**
         * Lays out the main tabs: a column built from innerPadding holding the tab row and a box
         * that fills the rest, with a horizontal pager and the animated panel in that box.
         */
        @JvmStatic
        fun LayoutScreen(
            navHostController: NavController,
            systemUiController: SystemBarsController,
            innerPadding: InnerPadding,
            tabsHandler: TabsHandler,
            visible: Boolean,
            panelState: PanelState,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(2071479158)
            val modifier = ModifierCompanion.instance
            // rememberedIn takes two group keys, and the two endGroup calls below close both
            // groups. A scope remembered on an earlier pass is reused; on first composition a new
            // one is created from the composition's effect context.
            val remembered = LayoutHelpers.rememberedIn(773894976, -492369756, composer)
            val scopeHolder = if (remembered === ComposerEmpty.empty) {
                LayoutHelpers.createCoroutineScope(ComposeRuntime.effectContext(composer), composer)
            } else {
                remembered
            }
            composer.endGroup(false)
            val coroutineScope = LayoutHelpers.coroutineScopeOf(scopeHolder)
            composer.endGroup(false)
            // rememberSaveable keeps the page index across activity recreation, starting from
            // PagerSetup.initialPage; the pager state is created from it.
            val pageIndex = Saveables.rememberSaveable(
                arrayOfNulls<Any>(0), null, null, PagerSetup.initialPage, composer, 6
            ) as MutableIntState
            // pagerState starts at the saved index over PagerSetup.pageCount pages; TabSelection
            // below receives the pager state, the saved index and the coroutine scope together.
            val pagerState = PagerStates.rememberPagerState(pageIndex.intValue, PagerSetup.pageCount, composer, 2)
            // The column's modifier is built from innerPadding and then chained with modifier.
            val columnModifier = androidx.compose.foundation.layout.a_2.i(
                androidx.compose.foundation.layout.c.b, innerPadding
            ).then(modifier)

            // Column: measure policy, node creation and updaters
            composer.startReplaceableGroup(-483455358)
            val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, AlignmentCompanion.columnStart, composer)
            composer.startReplaceableGroup(-1323940314)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentLocalMap()
            val nodeFactory = NodeCallbacks.nodeFactory
            val columnContent = LayoutFunctions.materializerOf(columnModifier)
            composer.startReusableNode()
            // A new layout node is created on first composition, and later passes reuse the node
            // already in the slot; either way startReusableNode must come first.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeCallbacks.setMeasurePolicy
            ComposeRuntime.applyUpdate(composer, setMeasurePolicy, columnPolicy)
            val setLocalMap = NodeCallbacks.setLocalMap
            ComposeRuntime.applyUpdate(composer, setLocalMap, columnLocals)
            val setKeyHash = NodeCallbacks.setKeyHash
            // The key hash is pushed to the node only on insert or when it differs from the value
            // remembered last time.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                LayoutHelpers.setKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            // Materialises the column's modifier for this node before any children are emitted.
            LayoutHelpers.materialize(0, columnContent, NodeUpdater(composer), composer, 2058660585)
            // The tabs come first in the column, at the top per Arrangements.top, and the selected
            // tab follows pagerState.currentPage.
            MainTabs.tabs(
                modifier,
                pagerState.currentPage,
                TabSelection(coroutineScope, tabsHandler, pagerState, pageIndex, 9),
                composer,
                6
            )

            // Box filling the rest of the column
            val boxModifier = LayoutHelpers.fillFraction(modifier, 1.0f)
            // Same node sequence as the column, reusing the nodeFactory and updaters fetched for
            // it.
            composer.startReplaceableGroup(733328855)
            val boxPolicy = BoxPolicies.boxMeasurePolicy(AlignmentCompanion.boxTopStart, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentLocalMap()
            val boxContent = LayoutFunctions.materializerOf(boxModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeRuntime.applyUpdate(composer, setMeasurePolicy, boxPolicy)
            ComposeRuntime.applyUpdate(composer, setLocalMap, boxLocals)
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                LayoutHelpers.setKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            LayoutHelpers.materialize(0, boxContent, NodeUpdater(composer), composer, 2058660585)
            val boxScope = androidx.compose.foundation.layout.b.a
            val pagerModifier = androidx.compose.foundation.layout.c.s(modifier)
            // Each pager page shows the route lambda built from the controller and the system
            // bars.
            PagerStates.horizontalPager(
                0.0f, 48, 4092, composer,
                ComposableLambdas.composableLambda(
                    composer, -723208395, TopBarContent(navHostController, systemUiController, 29)
                ),
                null, pagerModifier, null, null, null, null, pagerState, false
            )
            // The panel is emitted after the pager inside the box, so it is placed over it. Its
            // flags are taken from LayoutScreen's changed: shr 12 moves panelState's slot (bits
            // 16-18) to bits 4-6, and shr 6 moves visible's slot (bits 13-15) to bits 7-9, leaving
            // modifier's slot at 0 so AnimatedPanel compares it itself.
            AnimatedPanel(
                androidx.compose.foundation.layout.a_2.n(
                    boxScope.b(modifier, AlignmentCompanion.panelAlignment), 0.0f, 56f, 0.0f, 0.0f, 13
                ),
                panelState,
                visible,
                composer,
                (changed shr 12 and 0x70) or (changed shr 6 and 0x380)
            )
            // These closing calls have to balance the groups and nodes opened above for the column
            // and the box.
            LayoutHelpers.endLayout(composer, false, true, false, false)
            // The scope returned here is used like endRestartGroup's in the other screens, and it
            // receives a restart lambda holding every argument.
            val scope = GroupEnds.endLayoutGroups(composer, false, true, false, false)
            if (scope != null) {
                scope.updateScope = LayoutScreenRestart(
                    modifier, navHostController, systemUiController, innerPadding, tabsHandler, visible, panelState, changed
                )
            }
        }
    }
}
