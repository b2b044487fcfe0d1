/*
 * Compose helpers and small utilities shared by several screens: image composables, two full-width
 * button styles, navigation host wrappers, and non-UI helpers for code-verifier hashing, context
 * unwrapping, JSON reads and int-to-name or int-to-index mappings. showFile and showTextContent
 * both hand their model to showLoadableImage, createCodeChallenge validates through
 * isValidCodeVerifier before hashing, getApplicationCompat starts its walk from
 * getApplicationContextCompat, and title tests each case through typeEquals. Each hand-written
 * composable follows one order: open a restart group, fold parameter changes into a dirty mask,
 * either skip or draw, close the group, then register a restart lambda that calls the same
 * function again with bit 0 of changed set.
 */
package app.ui.screens

import E0.X
import E0.d
import E0.p_2
import E0.w
import x5.a
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.util.Base64
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import app.home.filter.EventActionFilterViewModel
import app.home5.EventPageContent
import app.screens.RestartScreenLambda
import app.settings.LocalSettings
import app.theme.AppSpacing
import app.theme.AppTheme
import app.theme.Typography
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageScope
import androidx.compose.runtime.internal.ComposableLambda
import app.common.util.composableLambdaOf
import com.facebook.FacebookException
import cz.ixderen.arthur.R
import java.io.File
import java.security.MessageDigest
import java.util.regex.Pattern
import org.json.JSONException
import org.json.JSONObject

object UiHelpers {

    const val DEFAULT_ROW_COUNT = 9
    const val DEFAULT_PADDING_DP = 6
    const val DEFAULT_SPACING_DP = 10
    const val DEFAULT_ICON_SIZE_DP = 5
    const val DEFAULT_MIN_HEIGHT_DP = 48

    /**
     * Maps the codes 1 through 9 to fixed names, testing each with typeEquals; for example 7 gives
     * "Password", while 0, 10 or a negative code gives "Invalid".
     */
    @JvmStatic
    fun title(type: Int): String {
        return when {
            typeEquals(type, 1) -> "Text"
            typeEquals(type, 2) -> "Ascii"
            typeEquals(type, 3) -> "Number"
            typeEquals(type, 4) -> "Phone"
            typeEquals(type, 5) -> "Uri"
            typeEquals(type, 6) -> "Email"
            typeEquals(type, 7) -> "Password"
            typeEquals(type, 8) -> "NumberPassword"
            typeEquals(type, 9) -> "Decimal"
            else -> "Invalid"
        }
    }

    /**
     * Puts '+' only between entries, never in front of the first: appending "a" to an empty
     * builder gives "a", and appending "b" then gives "a+b".
     */
    @JvmStatic
    fun StringBuilder.appendWithSeparator(s: String) {
        if (length > 0) append('+')
        append(s)
    }


    /**
     * Draws file as a cropped image with no placeholder by calling showLoadableImage with a fixed
     * changed value of 64. Its own changed is used only by the restart, which re-enters with bit 0
     * set.
     */
    @JvmStatic
    fun showFile(modifier: Modifier, file: File, composer: Composer, changed: Int) {
        composer.startRestartGroup(-2076823346)
        showLoadableImage(modifier, file, null, ContentScale.Crop, composer, 64)
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope { c, _ -> showFile(modifier, file, c, changed or 1) }
        }
    }

    /**
     * Treats text as the image model for showLoadableImage. Bit 4 of defaults drops the
     * placeholder (null), and bit 8 drops contentScale, which then becomes Crop.
     */
    @JvmStatic
    fun showTextContent(
        modifier: Modifier,
        text: String,
        placeholder: (@Composable BoxScope.() -> Unit)?,
        contentScale: ContentScale?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        composer.startRestartGroup(414111129)
        // Each parameter owns a 3-bit slot of changed: modifier 0xe, text 0x70, placeholder 0x380,
        // contentScale 0x1c00. A slot the caller left at zero is filled from the composer, with
        // the high value (4, 32, 256, 2048) meaning changed and the low value (2, 16, 128, 1024)
        // meaning the same.
        var dirty = if ((changed and 0xe) == 0) {
            (if (composer.changed(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(text)) 32 else 16)
        }
        val placeholderDefault = defaults and 4
        if (placeholderDefault != 0) {
            // A defaulted parameter sets both low bits of its slot (0x180). The skip mask 0x16db
            // keeps only the lower one, 128, so a defaulted value counts as unchanged.
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.changedInstance(placeholder)) 256 else 128)
        }
        val contentScaleDefault = defaults and 8
        if (contentScaleDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composer.changed(contentScale)) 2048 else 1024)
        }
        var actualPlaceholder = placeholder
        var actualContentScale = contentScale
        // 1170 is 2+16+128+1024, meaning all four slots read "same" and bit 0 is clear. Any
        // changed slot, or the bit 0 set by a restart, fails the test, so the image is drawn
        // again.
        if ((dirty and 0x16db) == 1170 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (placeholderDefault != 0) {
                actualPlaceholder = null
            }
            if (contentScaleDefault != 0) {
                actualContentScale = ContentScale.Crop
            }
            // Masking with 0x1ffe passes the four parameter slots down but clears bit 0.
            showLoadableImage(modifier, text, actualPlaceholder, actualContentScale, composer, dirty and 0x1ffe)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart passes the resolved placeholder and contentScale along with the original
            // defaults, so those bits resolve them again to the same null and Crop.
            scope.updateScope { c, _ -> showTextContent(modifier, text, actualPlaceholder, actualContentScale, c, changed or 1, defaults) }
        }
    }

    @JvmStatic
    fun showLoadableImage(
        modifier: Modifier,
        model: Any?,
        placeholder: (@Composable BoxScope.() -> Unit)?,
        contentScale: ContentScale?,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(1561114097)
        runComposable(composer, 0) {
            Box(modifier) {
                // Three cases in order: preview mode draws the bundled drawable, a null model
                // draws the placeholder, and any other model is loaded by AsyncImage. A null
                // contentScale falls back to Fit here, whereas showTextContent supplies Crop.
                if (LocalInspectionMode.current) {
                    // Preview mode shows a static image instead of loading the model
                    Image(painterResource(R.drawable.photo_placeholder), null, Modifier.matchParentSize(), contentScale = contentScale ?: ContentScale.Fit)
                } else if (model == null) {
                    // With both model and placeholder null, only the empty Box sized by modifier
                    // remains.
                    placeholder?.invoke(this)
                } else {
                    AsyncImage(model, null, Modifier.matchParentSize(), contentScale = contentScale ?: ContentScale.Fit)
                }
            }
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope { c, _ -> showLoadableImage(modifier, model, placeholder, contentScale, c, changed or 1) }
        }
    }

    /** The button of [text], called as a composable (the post form's submit). */
    @Composable
    fun showClickableText(text: String, onClick: () -> Unit, modifier: Modifier) =
        showClickableText(0, 0, currentComposer, modifier, onClick, text, true)

    /**
     * Gradient submit button. Bit 1 of defaults replaces modifier with the bare Modifier, and bit
     * 8 forces enabled to true. The overload above passes defaults 0, so both values are used as
     * given.
     */
    @JvmStatic
    fun showClickableText(
        changed: Int,
        defaults: Int,
        composer: Composer,
        modifier: Modifier?,
        onClick: () -> Unit,
        text: String,
        enabled: Boolean
    ) {
        composer.startRestartGroup(-1113523728)
        val modifierDefault = defaults and 1
        var dirty = if (modifierDefault != 0) {
            // A defaulted modifier ORs in 6 so its slot masks to "same", like the defaulted
            // parameters of showTextContent.
            changed or 6
        } else if ((changed and 0xe) == 0) {
            (if (composer.changed(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(text)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
        }
        val enabledDefault = defaults and 8
        if (enabledDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composer.changed(enabled)) 2048 else 1024)
        }
        val actualModifier: Modifier?
        var actualEnabled = enabled
        // The skip test works as in showTextContent: 1170 requires modifier, text, onClick and
        // enabled all unchanged and no forced restart.
        if ((dirty and 0x16db) == 1170 && composer.skipping) {
            composer.skipToGroupEnd()
            actualModifier = modifier
        } else {
            actualModifier = if (modifierDefault != 0) Modifier else modifier
            if (enabledDefault != 0) {
                actualEnabled = true
            }
            runComposable(composer, 0) {
                val settings = LocalSettings.current
                val colors = MaterialTheme.colorScheme
                // The `!!` needs actualModifier to be non-null, which holds whenever bit 1 of
                // defaults is set or the caller passes a modifier. RoundedCornerShape(16) with an
                // Int rounds each corner by 16 percent of the shorter side, and
                // ButtonDefaults.MinHeight sets the minimum height.
                val shapedModifier = actualModifier!!.padding(horizontal = AppSpacing.horizontal).fillMaxWidth()
                    .wrapContentHeight().defaultMinSize(minHeight = ButtonDefaults.MinHeight).clip(RoundedCornerShape(16))
                // Disabled: flat color; dynamic colors: solid primary; otherwise a two-color gradient
                val background: Brush = if (!actualEnabled) {
                    SolidColor(AppTheme.current.border)
                } else if (settings.isUsingDynamicColors) {
                    SolidColor(colors.primary)
                } else {
                    Brush.horizontalGradient(listOf(colors.secondary, colors.primary))
                }
                // clickable(actualEnabled) makes a disabled button ignore taps while still drawing
                // it with the border color.
                Box(shapedModifier.background(background).clickable(actualEnabled, onClick = onClick)) {
                    // The label stays on one centered line and is cut with an ellipsis when it is
                    // wider than the button.
                    Text(
                        text, Modifier.align(Alignment.Center), AppTheme.current.alwaysLight, textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = 1, style = Typography.BUTTON
                    )
                }
            }
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart passes the resolved modifier and enabled, so a defaulted modifier
            // returns as Modifier and the default bits resolve the same way again.
            scope.updateScope { c, _ -> showClickableText(changed or 1, defaults, c, actualModifier, onClick, text, actualEnabled) }
        }
    }

    /**
     * Flat secondary button with the same sizing, defaults and skip rules as showClickableText. It
     * differs only in its divider-colored background and dark text, with no gradient and no
     * disabled color.
     */
    @JvmStatic
    fun showActionButton(
        changed: Int,
        defaults: Int,
        composer: Composer,
        modifier: Modifier?,
        onClick: () -> Unit,
        text: String,
        enabled: Boolean
    ) {
        composer.startRestartGroup(2037855934)
        val modifierDefault = defaults and 1
        var dirty = if (modifierDefault != 0) {
            changed or 6
        } else if ((changed and 0xe) == 0) {
            (if (composer.changed(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(text)) 32 else 16)
        }
        val enabledDefault = defaults and 8
        // This one expression covers the onClick and enabled slots. For example, changed 0 with an
        // unchanged onClick and a defaulted enabled adds 128 and 0xc00, which mask to 128 and
        // 1024.
        val dirtyAll = (if ((changed and 0x380) == 0) dirty or (if (composer.changedInstance(onClick)) 256 else 128) else dirty) or
            (if (enabledDefault != 0) 0xc00 else if ((changed and 0x1c00) == 0) (if (composer.changed(enabled)) 2048 else 1024) else 0)
        val actualModifier: Modifier?
        var actualEnabled = enabled
        // Same skip rule as showClickableText; modifier, text, onClick and enabled decide whether
        // the body is skipped.
        if ((dirtyAll and 0x16db) == 1170 && composer.skipping) {
            composer.skipToGroupEnd()
            actualModifier = modifier
        } else {
            actualModifier = if (modifierDefault != 0) Modifier else modifier
            if (enabledDefault != 0) {
                actualEnabled = true
            }
            runComposable(composer, 0) {
                val shapedModifier = actualModifier!!.padding(horizontal = AppSpacing.horizontal).fillMaxWidth()
                    .wrapContentHeight().defaultMinSize(minHeight = ButtonDefaults.MinHeight).clip(RoundedCornerShape(16))
                Box(shapedModifier.background(AppTheme.current.backgroundDivider).clickable(actualEnabled, onClick = onClick)) {
                    Text(
                        text, Modifier.align(Alignment.Center), AppTheme.current.textDark, textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = 1, style = Typography.BUTTON
                    )
                }
            }
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope { c, _ -> showActionButton(changed or 1, defaults, c, actualModifier, onClick, text, actualEnabled) }
        }
    }

    /**
     * Fills its parent with the surface-variant color and centers the cancel string in caption
     * style.
     */
    @JvmStatic
    fun showPlaceholderText(changed: Int, composer: Composer) {
        composer.startRestartGroup(-1619278257)
        // Having no parameters, it skips only when changed is exactly 0 and the composer is
        // skipping. The restart path's nonzero changed always draws it again.
        if (changed == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            runComposable(composer, 0) {
                val colors = MaterialTheme.colorScheme
                Box(Modifier.fillMaxSize().background(colors.surfaceVariant)) {
                    Text(
                        stringResource(R.string.cancel), Modifier.align(Alignment.Center).padding(4.dp), colors.onSurfaceVariant,
                        textAlign = TextAlign.Center, style = Typography.CAPTION
                    )
                }
            }
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(app.search.SemanticsTextLambda(0.toByte(), changed, 2))
        }
    }

    /**
     * True when other equals current, or equals current with one outer pair of parentheses removed
     * and the inside trimmed. For example, "( x )" matches "x", and "((a))" matches "(a)" but not
     * "a".
     */
    @JvmStatic
    fun matchesWrappedValue(current: String, other: String?): Boolean {
        if (current == other) return true
        if (current.isEmpty()) return false

        // depth counts open parentheses. The first character must be '(', and the depth may reach
        // zero only at the last character, so "(a)(b)" fails at its first ')'.
        var depth = 0
        for (i in current.indices) {
            val c = current[i]
            if (i == 0 && c != '(') return false
            if (c == '(') {
                depth++
            } else if (c == ')') {
                depth--
                if (depth == 0 && i != current.length - 1) return false
            }
        }

        // An unbalanced string such as "(a" ends with depth 1 and fails. A null other can only
        // match through the equality test at the top.
        return if (depth != 0) false else current.substring(1, current.length - 1).trim() == other
    }

    @JvmStatic
    fun typeEquals(type: Int, other: Int): Boolean = type == other

    /**
     * Rejects a verifier that isValidCodeVerifier refuses, then returns its SHA-256 digest in
     * URL-safe Base64, as the S256 method of OAuth PKCE requires.
     */
    @JvmStatic
    fun createCodeChallenge(codeVerifier: String): String {
        if (!isValidCodeVerifier(codeVerifier)) {
            throw FacebookException("Invalid Code Verifier.")
        }
        try {
            // The verifier's allowed characters are all ASCII, so this encoding gives one byte per
            // character. The 32-byte digest always encodes to 43 characters without padding.
            val bytes = codeVerifier.toByteArray(Charsets.US_ASCII)
            val digest = MessageDigest.getInstance("SHA-256")
            digest.update(bytes, 0, bytes.size)
            // 11 = URL_SAFE | NO_PADDING | NO_WRAP
            return Base64.encodeToString(digest.digest(), 11)
        } catch (e2: Exception) {
            // Any failure while encoding or hashing surfaces as FacebookException wrapping the cause, so
            // callers see a single exception type.
            throw FacebookException(e2)
        }
    }

    /**
     * Always throws RuntimeException, whatever the call site.
     */
    @JvmStatic
    fun throwStub() {
        throw RuntimeException("Stub!")
    }

    /**
     * Returns the application context, carrying this context's attribution tag on API 30 and
     * above, so getApplicationCompat starts its search from a context that keeps the tag.
     */
    @JvmStatic
    fun Context.getApplicationContextCompat(): Context {
        val appContext = applicationContext

        // Below API 30, or when this context has no attribution tag, the plain applicationContext
        // is returned. Otherwise that tag is applied to it.
        if (Build.VERSION.SDK_INT >= 30) {
            val attributionTag = attributionTag
            if (attributionTag != null) {
                return appContext.createAttributionContext(attributionTag)
            }
        }
        return appContext
    }

    /**
     * Walks from the application context down through each ContextWrapper's base context and
     * returns the first Application it meets, or null if it reaches a context that is not a
     * wrapper.
     */
    @JvmStatic
    fun Context.getApplicationCompat(): Application? {
        var currentContext: Context? = getApplicationContextCompat()

        // Each pass moves one level down, so the loop ends either at an Application or at the
        // first non-wrapper.
        while (currentContext is ContextWrapper) {
            if (currentContext is Application) {
                return currentContext
            }
            val previousContext = currentContext
            currentContext = previousContext.baseContext

            // keep the attribution tag of the wrapper on its base context
            if (Build.VERSION.SDK_INT >= 30) {
                val attributionTag = previousContext.attributionTag
                if (attributionTag != null) {
                    currentContext = currentContext.createAttributionContext(attributionTag)
                }
            }
        }

        return null
    }

    /**
     * A missing key gives null. A present key is read with getString, whose JSONException is
     * declared and passed to the caller.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun optStringOrNull(name: String, json: JSONObject): String? {
        return if (json.has(name)) json.getString(name) else null
    }

    /**
     * Turns a single power of two from 1 to 256 into its bit position 0 to 8; for example 16 gives
     * 4 and 256 gives 8.
     */
    @JvmStatic
    fun typeToIndex(type: Int): Int {
        when (type) {
            1 -> return 0
            2 -> return 1
            4 -> return 2
            8 -> return 3
            16 -> return 4
            32 -> return 5
            64 -> return 6
            128 -> return 7
            256 -> return 8
        }
        // Zero, any value with two bits set such as 3, and any power above 256 such as 512 fall
        // through to this exception.
        throw IllegalArgumentException(
            "type needs to be >= FIRST and <= LAST, type=$type"
        )
    }

    /**
     * For example, radii of 8 by 8 at all four corners give true, while a top right corner of 8 by
     * 4 gives false.
     */
    @JvmStatic
    fun RoundRect.hasUniformCornerRadius(): Boolean {
        // True only when x and y of all four corner radii equal the top left x. The first mismatch returns false.
        val first = topLeftCornerRadius
        if (first.x == first.y) {
            val second = topRightCornerRadius
            if (first.x == second.x && first.x == second.y) {
                val third = bottomRightCornerRadius
                if (first.x == third.x && first.x == third.y) {
                    val fourth = bottomLeftCornerRadius
                    if (first.x == fourth.x && first.x == fourth.y) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Accepts 43 to 128 characters drawn only from letters, digits and "-._~". A 42-character
     * string, a null and an empty string are all false.
     */
    @JvmStatic
    fun isValidCodeVerifier(codeVerifier: String?): Boolean {
        return if (codeVerifier == null || codeVerifier.length == 0 || codeVerifier.length < 43 || codeVerifier.length > 128) {
            false
        } else {
            // matches() checks the whole string, and the pattern is compiled again on every call.
            Pattern.compile("^[-._~A-Za-z0-9]+$").matcher(codeVerifier).matches()
        }
    }


    /**
     * The compiled build's image of this name: the picture at [url], cropped to [modifier] unless
     * [contentScale] says otherwise, with [loading] (a composable lambda of the image's scope and
     * loading state) shown while it loads; bits 4 and 8 of [defaults] leave those two out.
     */
    @JvmStatic
    fun setupNavigationHost(
        modifier: Modifier?,
        url: String?,
        loading: ComposableLambda?,
        contentScale: ContentScale?,
        composer: p_2,
        changed: Int,
        defaults: Int,
    ) = runComposable(composer, changed) {
        // A null modifier becomes the bare Modifier and a null contentScale becomes Crop. A null
        // loading leaves out the loading slot, so nothing extra is drawn while the image loads.
        SubcomposeAsyncImage(
            url, null, modifier ?: Modifier,
            loading = loading?.let { composableLambdaOf<@Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit>(it) },
            contentScale = contentScale ?: ContentScale.Crop,
        )
    }

    /**
     * Passes the filter view model, which arrives as the parameter named modifier, together with
     * the controller, the ui controller and the string "event_action" to G5.t_2.k. The composable
     * content comes from M0.f_2.b wrapping EventPageContent for the same controller.
     */
    @JvmStatic
    fun setupNavigationHost(
        navHostController: V3.B_2,
        modifier: EventActionFilterViewModel,
        systemUiController: a6.a_2,
        composer: p_2,
        changed: Int
    ) {
        composer.X(560366800)
        G5.t_2.k(
            modifier,
            navHostController,
            M0.f_2.b(composer, 555320014, EventPageContent(navHostController)),
            false,
            systemUiController,
            "event_action",
            composer,
            197056,
            8
        )
        // When w() returns a scope, a RestartScreenLambda holding the same three arguments and
        // changed is stored in its d field.
        val scope = composer.w()
        if (scope != null) {
            scope.d = RestartScreenLambda(navHostController, modifier, systemUiController, changed, 22)
        }
    }

    /**
     * Written from its caller (app.followings.ComposeLambdaDispatcher's case 0, its restart), the
     * compiled build's body is not in the tree: a navigation host on [navHostController]'s graph;
     * nothing reads [model] or tells what [value] holds, so they are unused.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun setupNavigationHost(navHostController: V3.B_2, model: app.followings.ScreenModel, value: Int, composer: p_2, changed: Int) =
        runComposable(composer, changed) { androidx.navigation.compose.NavHost(navHostController, navHostController.graph) }

    /**
     * The call below takes switchId before item, the reverse of this function's own parameter
     * order. The Aa.a_2 stored in scope.d goes back to item-then-switchId order.
     */
    @JvmStatic
    fun showNavigationContent(navHostController: V3.B_2, item: Aa.b, switchId: Int, composer: p_2, changed: Int) {
        composer.X(-1058779809)
        x5.j_2.a(navHostController, switchId, item, true, composer, 3080)
        val scope = composer.w()
        if (scope != null) {
            scope.d = Aa.a_2(navHostController, item, switchId, changed, 0)
        }
    }

    @JvmStatic
    fun showRegistrationNavHost(
        globalNavHostController: V3.B_2,
        registrationNavHostController: V3.B_2,
        paddingValues: n0.S_2,
        registrationPage1State: O9.v_2,
        registrationPage2State: O9.w_2,
        page3State: O9.z_2,
        composer: p_2,
        changed: Int
    ) {
        composer.X(1024707524)
        // Starts the registration controller at "registration/email/page1". The page content comes
        // from C0.B_2, which receives the registration controller, padding, all three page states
        // and the global controller.
        M.e_2.d(
            registrationNavHostController,
            "registration/email/page1",
            null,
            C0.B_2(
                registrationNavHostController, paddingValues, registrationPage1State,
                registrationPage2State, globalNavHostController, page3State, 2
            ),
            composer,
            56,
            508
        )
        // C0.I0_2 captures both controllers, the padding, all three page states and changed, so
        // every input is kept for the next call.
        val scope = composer.w()
        if (scope != null) {
            scope.d = C0.I0_2(
                globalNavHostController, registrationNavHostController, paddingValues,
                registrationPage1State, registrationPage2State, page3State, changed, 4
            )
        }
    }
}

// ---- Written from their callers (app.search.ComposeActionLambda's cases 10 and 11, their restarts) because the
// compiled build's bodies are not in the tree.

/** A profile search's two parts, [primaryContent] over [secondaryContent]; nothing of [holder] is read. */
fun UiHelpers.drawProfileSearch(holder: app.post.ProfileSearchHolder, navController: androidx.navigation.NavHostController, primaryContent: Any, secondaryContent: Any, composer: Composer, changed: Int) =
    app.compose.runComposable(composer, changed) {
        // Column stacks the two parts in call order. Each Any is passed through composableLambdaOf
        // as a no-argument composable and invoked immediately.
        androidx.compose.foundation.layout.Column {
            app.common.util.composableLambdaOf<@androidx.compose.runtime.Composable () -> Unit>(primaryContent)()
            app.common.util.composableLambdaOf<@androidx.compose.runtime.Composable () -> Unit>(secondaryContent)()
        }
    }

/** An event's card (its category, title, address, distance and time) over its location's card, which opens the directions from [location]. */
fun UiHelpers.drawObjectEvent(event: cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2, navController: androidx.navigation.NavHostController, category: cz.ixderen.arthur.data.model.local.CategoryData, location: cz.ixderen.arthur.data.model.local.Location, composer: Composer, changed: Int) =
    app.compose.runComposable(composer, changed) {
        // The context is read once here and used both to format the event time and to build the
        // directions action.
        val context = androidx.compose.ui.platform.LocalContext.current
        androidx.compose.foundation.layout.Column {
            // A null title, address or distance becomes an empty string rather than hiding the
            // card.
            app.support.CategoryItemCard(
                androidx.compose.ui.Modifier, category, event.title ?: "", event.addressFormatted ?: "", event.distanceFormatted ?: "",
                event.getEventTimeFormatted(context), event.isPremium, event.premiumButtonText, event.premiumLink,
            )
            // Missing coordinates fall back to 0.0. The card's label comes from a string resource
            // passed by its numeric id.
            app.support.LocationCard(
                androidx.compose.ui.Modifier, event.latitude ?: 0.0, event.longitude ?: 0.0, app.detail.EventDirectionsAction(location, event, context),
                androidx.compose.ui.res.stringResource(2131886778), event.altitudeFormatted, category,
            )
        }
    }
