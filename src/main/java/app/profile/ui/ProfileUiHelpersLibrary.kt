/*
 * Runs float tensor operations on flat row-major Tensor data, builds a camera quirk list from
 * build fields and camera characteristics, keeps pooling-container listeners per View, registers a
 * Compose navigation destination, and lays out animated switching between content states. Every
 * tensor helper first asks CrashShield whether ProfileUiHelpers is shielded, and if so does
 * nothing or returns null. Any throwable inside a tensor helper goes to CrashShield.handleCrash,
 * and the helper then returns null or nothing, so a caller such as dense, which calls multiply,
 * must allow for a null Tensor. Tensors keep the last dimension fastest, so shape [B,H,W] puts
 * (b,h,w) at b*H*W + h*W + w. The camera, view and navigation helpers have no shield, so their
 * exceptions reach the caller.
 */
package app.profile.ui

import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.view.View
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.IntSize
import androidx.core.view.allViews
import androidx.customview.poolingcontainer.PoolingContainerListenerHolder
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.get
import app.crash.CrashShield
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
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

/**
 * ProfileUiHelpers' members that can't compile, moved here: merged copies of library internals
 * (facebook-core's MTensor operators, CameraX camera2's device quirks, poolingcontainer's private
 * listener holder, navigation-compose's internal destination transitions, animation's internal
 * AnimatedContent scope and measure policy); no file calls them.
 */
abstract class ProfileUiHelpers {

    companion object {

        /**
         * Adds [src] to [dst] in place, crash-shielded.
         */
        @JvmStatic
        fun addInPlace(dst: Tensor, src: Tensor) {
            // The shield is checked before anything is read, so a shielded class leaves dst
            // untouched.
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
                            // src is read only by w, so it acts as one row of width values added
                            // to every (b,h) row of dst; for a dst of shape [1,2,3] and src values
                            // 1,2,3, both rows gain 1,2,3. src must hold at least width values.
                            dstData[h * width + b * height * width + w] += srcData[w]
                        }
                    }
                }
            } catch (e: Throwable) {
                // Failures are swallowed here, including index errors from mismatched shapes; rows
                // written before the failure stay changed.
                CrashShield.handleCrash(e, ProfileUiHelpers::class.java)
            }
        }

        /**
         * Notifies the pooling container listeners of [view] and all its descendants, last registered first.
         */
        @JvmStatic
        fun callPoolingContainerOnRelease(view: View) {
            // allViews yields the view itself first and then every descendant, so the root's
            // listeners are released as well.
            for (child in view.allViews) {
                // The lookup creates and tags a holder on a view that has none, so walking a tree
                // leaves every visited view with a holder, empty or not.
                val listeners = poolingContainerListenerHolder(child).listeners
                // Listeners are called from the last index down, so the most recently registered
                // listener is released first.
                for (index in listeners.lastIndex downTo 0) {
                    listeners[index].onRelease()
                }
            }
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
            // The destination takes its navigator from the builder's provider, so a
            // ComposeNavigator must already be registered with the graph's NavController.
            val destination = ComposeNavigator.Destination(provider[ComposeNavigator::class], content)
            destination.route = route
            // Arguments are added one by one under their own names, and an empty list adds none.
            for (namedArgument in arguments) {
                destination.addArgument(namedArgument.name, namedArgument.argument)
            }
            // popEnterTransition defaults to enterTransition, so a destination given only an enter
            // transition uses it again when it is popped back to.
            destination.enterTransition = enterTransition
            destination.popEnterTransition = popEnterTransition
            destination.popExitTransition = popExitTransition
            // The destination is added to the graph being built only after its route, arguments
            // and transitions are set.
            addDestination(destination)
        }

        @JvmStatic
        fun concatenate(tensors: Array<Tensor>): Tensor? {
            if (CrashShield.isShielded(ProfileUiHelpers::class.java)) return null
            try {
                // The row count comes from the first tensor and every tensor must have at least
                // that many rows; an empty array throws here, which the catch turns into null.
                val rows = tensors[0].shape[0]
                var totalColumns = 0
                // Output columns are the sum of every tensor's second dimension; for [2x3] and
                // [2x1] inputs the result is [2x4].
                for (tensor in tensors) {
                    totalColumns += tensor.shape[1]
                }
                val output = Tensor(intArrayOf(rows, totalColumns))
                val outData = output.data
                for (row in 0 until rows) {
                    // Each output row is filled left to right, one tensor after another; in the
                    // [2x3] plus [2x1] example, row 1 takes the first tensor's three values at
                    // offsets 4 to 6 and the second tensor's value at 7.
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
                // Input shape is [batch, height, width] and the kernel is read as [kHeight, width,
                // kWidth]: its middle size is taken to equal the input width, and its shape[1] is
                // not read.
                val kHeight = kernel.shape[0]
                // The kernel slides along height only, with no padding and a stride of one; height
                // 5 and kHeight 3 give outHeight 3.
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
                            // Each output value sums kHeight input rows across the full width;
                            // output row oh reads input rows oh to oh+kHeight-1, and kw picks the
                            // output channel.
                            for (kh in 0 until kHeight) {
                                for (w in 0 until width) {
                                    sum += inData[(oh + kh) * width + b * height * width + w] *
                                        kernelData[(kh * width + w) * kWidth + kw]
                                }
                            }
                            // The output has shape [batch, outHeight, kWidth] and uses the same
                            // last-fastest layout as the input.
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
                // Rows come from the input and units from the bias, so the bias length must match
                // the weights' column count.
                val rows = input.shape[0]
                val units = bias.shape[0]
                // If multiply returns null, the !! throws, and the catch below turns that into a
                // null result.
                val output = multiply(input, weights)!!
                val biasData = bias.data
                val outData = output.data
                for (row in 0 until rows) {
                    for (unit in 0 until units) {
                        // The bias is added to every row; for input [2x3], weights [3x4] and bias
                        // [4], each of the two output rows gains the same four bias values.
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
                // Each text takes 128 token positions of width dimension, so the output shape is
                // [texts, 128, dimension].
                val output = Tensor(intArrayOf(count, 128, dimension))
                val outData = output.data
                val weightData = weights.data
                for (textIndex in 0 until count) {
                    // vectorize must yield at least 128 token ids for each text, and each id must
                    // be a row index within weights.
                    val tokens = TensorUtils.instance.vectorize(texts[textIndex])
                    for (position in 0 until 128) {
                        // Each token id copies that row of the weight table into place; with
                        // dimension 64, text 1 and position 2, the row lands at offset 64*2 +
                        // 64*128*1 = 8320.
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

        /**
         * Reshapes [input] in place to two dimensions, keeping the first one.
         */
        @JvmStatic
        fun flatten(input: Tensor) {
            if (CrashShield.isShielded(ProfileUiHelpers::class.java)) return
            try {
                val shape = input.shape
                // A tensor with one dimension or none keeps its shape and data.
                if (1 >= shape.size) return
                val length = shape.size
                var product = 1
                // Every dimension after the first is multiplied together, so shape [2,3,4] becomes
                // [2,12].
                for (i in 1 until length) {
                    product *= input.shape[i]
                }
                input.shape = intArrayOf(input.shape[0], product)
                val capacity = TensorUtils.capacity(input.shape)
                val newData = FloatArray(capacity)
                // The element count does not change, so the copy keeps every value in the same
                // order and only the shape and capacity fields are replaced.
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
            // Each check adds at most one quirk; a legacy hardware level alone adds six of them,
            // from the checks here and below.
            if (characteristics.get(hardwareLevel) == legacy) {
                quirks.add(AeFpsRangeLegacyQuirk(characteristics))
            }
            if (characteristics.get(hardwareLevel) == legacy && Build.VERSION.SDK_INT == 21) {
                quirks.add(AspectRatioLegacyApi21Quirk())
            }
            // The device name is lowercased before the lookup, so that list must hold lowercase
            // names.
            if (JpegHalCorruptImageQuirk.KNOWN_AFFECTED_DEVICES.contains(Build.DEVICE.lowercase(Locale.US))) {
                quirks.add(JpegHalCorruptImageQuirk())
            }
            if (characteristics.get(hardwareLevel) == legacy) {
                val quirk = CamcorderProfileResolutionQuirk()
                characteristics.b()
                quirks.add(quirk)
            }
            val model = Build.MODEL
            // This check and the next compare the uppercased model and also require the back lens;
            // LENS_FACING must be present, because the !! throws when it is absent.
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
            // Three fixed brand and model pairs are compared here, ignoring case.
            if ("motorola".equals(brand, ignoreCase = true) && "MotoG3".equals(model, ignoreCase = true) ||
                "samsung".equals(brand, ignoreCase = true) && "SM-G532F".equals(model, ignoreCase = true) ||
                "samsung".equals(brand, ignoreCase = true) && "SM-J700F".equals(model, ignoreCase = true)
            ) {
                quirks.add(LegacyDeviceModelQuirk())
            }
            // The first matching prefix ends the loop whether or not the lens faces back, so the
            // quirk is added at most once.
            for (prefix in FlashTooSlowQuirk.AFFECTED_MODEL_PREFIXES) {
                if (!Build.MODEL.uppercase(Locale.US).startsWith(prefix)) {
                    continue
                }
                if (characteristics.get(CameraCharacteristics.LENS_FACING)!! == CameraCharacteristics.LENS_FACING_BACK) {
                    quirks.add(FlashTooSlowQuirk())
                }
                break
            }
            // A front lens is required, together with the brand match and an SDK level below 33.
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
            // The quirk is added when the lowercased model is in the general list, or when it is
            // in the front-camera list and this lens faces front.
            val frontCameraAffected =
                ImageCaptureFlashNotFireQuirk.BUILD_MODELS_FRONT_CAMERA.contains(model.lowercase(Locale.US)) &&
                    characteristics.get(CameraCharacteristics.LENS_FACING)!! == CameraCharacteristics.LENS_FACING_FRONT
            val modelAffected = ImageCaptureFlashNotFireQuirk.BUILD_MODELS.contains(model.lowercase(Locale.US))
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
            return Quirks(0, quirks)
        }

        @JvmStatic
        fun poolingContainerListenerHolder(view: View): PoolingContainerListenerHolder {
            // The holder is created on first use and stored under a fixed tag id, so later calls
            // for the same view return the same holder.
            var holder = view.getTag(2131362344) as PoolingContainerListenerHolder?
            if (holder == null) {
                holder = PoolingContainerListenerHolder()
                view.setTag(2131362344, holder)
            }
            return holder
        }

        @JvmStatic
        fun maxPool1D(input: Tensor, poolSize: Int): Tensor? {
            if (CrashShield.isShielded(ProfileUiHelpers::class.java)) return null
            try {
                val shape = input.shape
                val batch = shape[0]
                val rows = shape[1]
                val channels = shape[2]
                // The window moves down rows with a stride of one and no padding; 5 rows and a
                // poolSize of 2 give 4 output rows.
                val outRows = rows - poolSize + 1
                val output = Tensor(intArrayOf(batch, outRows, channels))
                val inData = input.data
                val outData = output.data
                for (b in 0 until batch) {
                    for (channel in 0 until channels) {
                        for (row in 0 until outRows) {
                            val rowOffset = row * channels
                            val outIndex = b * outRows * channels + rowOffset + channel
                            // inIndex points at the window's first row for this channel, and
                            // k*channels steps down one row at a time; output row 3 in the example
                            // takes the larger of input rows 3 and 4.
                            val inIndex = b * rows * channels + rowOffset + channel
                            outData[outIndex] = Float.MIN_VALUE
                            for (k in 0 until poolSize) {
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
                // The inner size comes from weights.shape[0], so the input's column count must
                // equal it; [2x3] times [3x4] gives [2x4].
                val inner = weights.shape[0]
                val columns = weights.shape[1]
                val output = Tensor(intArrayOf(rows, columns))
                val inData = input.data
                val weightData = weights.data
                val outData = output.data
                for (row in 0 until rows) {
                    for (column in 0 until columns) {
                        val index = row * columns + column
                        outData[index] = 0.0f
                        for (k in 0 until inner) {
                            // out[row, column] sums input row values times weight column values;
                            // for column 2 of row 1 it adds input[1*3+k] times weights[k*4+2] for
                            // k from 0 to 2.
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
                    // Negative values become zero in place; NaN compares false and is kept.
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
                // Each row of a [rows x columns] tensor is normalised on its own and in place.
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
                        // The row's maximum is subtracted before exp so that large inputs stay
                        // finite; row [1,2] gives exp(-1)=0.368 and exp(0)=1, then [0.269, 0.731]
                        // after dividing by 1.368.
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
                        // A [2x3] input becomes [3x2]; the element at row 0, column 2 moves from
                        // index 2 to index 2*2+0 = 4.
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
                // The first and last dimensions swap and the middle stays, so element (i,j,k)
                // moves to (k,j,i).
                val output = Tensor(intArrayOf(third, second, first))
                val inData = input.data
                val outData = output.data
                for (i in 0 until first) {
                    for (j in 0 until second) {
                        for (k in 0 until third) {
                            // For shape [2,3,4], element (1,0,2) is read from 1*12+0*4+2 = 14 and
                            // written to 2*6+0*2+1 = 13.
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
            // These three values are tied to the transition: rootScope holds alignment and size
            // state, currentlyVisible lists the states being shown (the old and new one during a
            // change), and contentMap caches one composable per shown state.
            val rootScope = remember(transition) { AnimatedContentTransitionScopeImpl(transition, contentAlignment) }
            val currentlyVisible = remember(transition) { mutableStateListOf(transition.currentState) }
            val contentMap = remember(transition) { mutableMapOf<S, @Composable () -> Unit>() }
            // A current state missing from the list, as after a jump, resets the list to that
            // state alone.
            if (!currentlyVisible.contains(transition.currentState)) {
                currentlyVisible.clear()
                currentlyVisible.add(transition.currentState)
            }
            // At rest the list shrinks to the current state and the cached content may be dropped,
            // so the block at 777 rebuilds it; alignment changes take effect only at rest.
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
            // A new target replaces the listed state with the same content key, or is appended;
            // going from A to B where both have the same key leaves a single entry, B, so one
            // child is composed.
            if (transition.currentState != transition.targetState &&
                !currentlyVisible.contains(transition.targetState)
            ) {
                // Replace the entry with the same content key, or append the new target
                var index = 0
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
            // Content is rebuilt for every listed state whenever the current or target state has
            // no entry; each child is shown through AnimatedVisibility while the transition's
            // state equals its own.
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
            // The transform is computed again only when the transition segment (its initial and
            // target pair) changes, so transitionSpec runs once for each change of state.
            val contentTransform = remember(rootScope, transition.segment) { rootScope.transitionSpec() }
            val sizeAnimationEnabled = remember(rootScope) { mutableStateOf(false) }
            // rememberUpdatedState lets the size modifier read the latest sizeTransform without
            // being rebuilt.
            val sizeTransform = rememberUpdatedState(contentTransform.sizeTransform)
            val rootTransition = rootScope.transition
            // Size animation stops at rest and starts only while the transition moves with a
            // non-null sizeTransform; otherwise it keeps its previous value.
            if (rootTransition.currentState == rootTransition.targetState) {
                sizeAnimationEnabled.value = false
            } else if (sizeTransform.value != null) {
                sizeAnimationEnabled.value = true
            }
            val sizeModifier = if (sizeAnimationEnabled.value) {
                // The deferred IntSize animation is driven by the root transition, and
                // clipToBounds keeps children inside the animated size.
                val sizeAnimation = rootTransition.createDeferredAnimation(IntSize.VectorConverter)
                remember(sizeAnimation) {
                    Modifier.clipToBounds().then(rootScope.SizeModifier(sizeAnimation, sizeTransform))
                }
            } else {
                Modifier
            }
            // The policy is remembered without a key, so it keeps the rootScope from the first
            // composition.
            val measurePolicy = remember { AnimatedContentMeasurePolicy(rootScope) }
            Layout(
                modifier = modifier.then(sizeModifier),
                content = {
                    for (i in 0 until currentlyVisible.size) {
                        val stateForContent = currentlyVisible[i]
                        // Keying by the content key keeps each state's composition and its state
                        // as entries change order or are replaced.
                        key(contentKey(stateForContent)) {
                            contentMap[stateForContent]?.invoke()
                        }
                    }
                },
                measurePolicy = measurePolicy,
            )
        }
    }
}
