// Second copies (javap of 1.7.6): material's PullRefreshKt$pullRefresh$1 and foundation's TextFieldKeyInputKt$textFieldKeyInput$2$1$1.
package app.dispatch

import android.net.Uri
import android.view.KeyCharacterMap
import android.view.KeyEvent
import androidx.lifecycle.viewModelScope
import app.action.ActionViewModel
import app.cache.AuthRequestBlock
import app.cache.PlaceSearchBlock
import app.cache.ProfileFlagSuspendLambda
import app.compose.KeyCommandAction
import app.debug.DetailViewModel
import app.debug.ObserveLocationCoroutine
import app.factory.ListFactory
import app.followrequest.FollowRequestsViewModel
import app.login.LoginViewModel
import app.login.SignInViewModel
import app.map3.SearchViewModel
import app.map4.MapViewModel
import app.settings.ApplyDynamicColorsJob
import app.settings.SaveThemeModeJob
import app.settings.SettingsViewModel
import app.ui.compose.ApiRequestCoroutine
import bugreport.ListViewModel
import cz.ixderen.argame.data.model.response.GameActivityResponse
import cz.ixderen.argame.ui.content.question.onebutton.OneButtonActivity
import cz.ixderen.argame.ui.content.question.radiobuttons.RadioButtonsActivity
import cz.ixderen.argame.ui.content.question.text.TextActivity
import cz.ixderen.argame.ui.content.question.twobuttons.TwoButtonsActivity
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.oldv2app.UserMeV2
import cz.ixderen.arthur.data.model.request.ActionDetailRequestResponse
import cz.ixderen.arthur.data.model.request.BugReportRequest
import cz.ixderen.arthur.data.model.request.MapClustersRequest
import cz.ixderen.arthur.data.model.request.UpdateProfileRequest
import keyinput.KeyInputEvent
import keyinput.TopBarHelper
import network.RankingApi
import network.UserApi
import profile.avatar.ProfileViewModel
import profile.avatar.UpdateProfileCoroutine
import selection.TripDetailsSection
import textfield.TextFieldKeyHandler
import textinput.CommitText
import textlayout.TextRange
import util.NullChecks
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/** Bound function reference that dispatches on [kind] to one of several one-argument targets. */
class ReferenceDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * Every branch casts receiver and p1 to the types its kind expects, so a kind paired with the
     * wrong receiver fails with ClassCastException here rather than at construction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val floatValue = (p1 as Number).toFloat()
            val outerState = receiver as PullRefreshState
            var consumed = 0.0f
            // While refreshing, nothing is consumed and the indicator is left alone, so the whole
            // delta goes on to the scrolling content.
            if (!outerState.isRefreshing()) {
                val distancePulled = outerState.distancePulled
                val newDistance = com.bumptech.glide.d_2.l(distancePulled.floatValue + floatValue, 0.0f)
                // Report only the change actually applied to distancePulled, which can be smaller
                // than the requested delta.
                consumed = newDistance - distancePulled.floatValue
                distancePulled.floatValue = newDistance
                val threshold = outerState.threshold
                val offset: Float
                if (outerState.adjustedPull() <= threshold.floatValue) {
                    offset = outerState.adjustedPull()
                } else {
                    // Past the threshold the indicator follows the pull with growing resistance.
                    val overshoot = com.bumptech.glide.d_2.q(
                        Math.abs(outerState.adjustedPull() / threshold.floatValue) - 1.0f,
                        0.0f,
                        2.0f,
                    )
                    // For example, an overshoot of 1 gives a tension of 1 - 1/4 = 0.75, so a
                    // threshold of 100 places the indicator at 175. An overshoot of 2 gives a
                    // tension of 1 and an offset of 200.
                    val tension = overshoot - Math.pow(overshoot.toDouble(), 2.0).toFloat() / 4
                    val extraOffset = threshold.floatValue * tension
                    offset = threshold.floatValue + extraOffset
                }
                outerState.indicatorOffset.floatValue = offset
            }
            consumed
        }
        25 -> {
            val keyEvent = (p1 as KeyInputEvent).nativeKeyEvent
            val outerState = receiver as TextFieldKeyHandler
            var consumed = false
            val textEvent: CommitText?
            if (keyEvent.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(keyEvent.unicodeChar)) {
                val deadKeyState = outerState.deadKeyState
                val unicodeChar = keyEvent.unicodeChar
                val codePoint: Int?
                if ((0x80000000.toInt() and unicodeChar) != 0) {
                    // A dead key: remember it and combine it with the next character.
                    deadKeyState.deadKeyCode = unicodeChar and 0x7fffffff
                    // A dead key commits no text, and with textEvent null the event goes on to the
                    // command check.
                    codePoint = null
                } else {
                    val deadKeyCode = deadKeyState.deadKeyCode
                    if (deadKeyCode != null) {
                        // The pending accent is cleared before combining, so it applies to one
                        // following key only.
                        deadKeyState.deadKeyCode = null
                        // getDeadChar returns 0 when the pair doesn't combine. The plain character
                        // is then committed and the accent dropped. For example, an acute accent
                        // followed by 'e' gives 'é'.
                        codePoint = KeyCharacterMap.getDeadChar(deadKeyCode, unicodeChar)
                            .takeUnless { it == 0 } ?: unicodeChar
                    } else {
                        codePoint = unicodeChar
                    }
                }
                textEvent = if (codePoint != null) {
                    CommitText(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                } else {
                    null
                }
            } else {
                textEvent = null
            }

            val textChanged = outerState.currentStateAsTextFieldState
            val consumesText = outerState.onValueChangeState
            if (textEvent != null) {
                // If the text event can't be consumed, don't do anything about the text events, and don't consume.
                if (consumesText) {
                    outerState.applyEdits(ListFactory.listOf(textEvent))
                    textChanged.selectionPreviewHighlightRange = null
                }
                // When edits aren't accepted, the text event is reported unconsumed so it can
                // reach other handlers.
                consumed = consumesText
            } else if (NullChecks.areEqual(TopBarHelper.keyType(keyEvent), 2)) {
                // The event is a key event
                val command = outerState.keyCommandManager.execute(keyEvent)
                // 0 means no command is bound to the key. Any command outside 1..48 throws
                // NullPointerException below.
                if (command != 0) {
                    // 1 marks commands that change the text.
                    val editsText = when (command) {
                        in 1..17, in 26..43 -> 0
                        in 18..25, in 44..48 -> 1
                        else -> throw NullPointerException()
                    }
                    // Text-changing commands only run when text changes can be consumed.
                    if (editsText == 0 || consumesText) {
                        val consumedRef = Ref.BooleanRef()
                        // The action receives this ref, so its final value decides whether the key
                        // counts as consumed.
                        consumedRef.element = true
                        val editAction = KeyCommandAction(command, outerState, consumedRef)
                        val textFieldValueProvider = outerState.textFieldState.layoutResult()
                        val currentValue = outerState.value
                        val offsetMapping = outerState.offsetMapping
                        val newValue = TripDetailsSection(
                            currentValue,
                            offsetMapping,
                            textFieldValueProvider,
                            textChanged,
                        )
                        val oldText = newValue.text
                        editAction.invoke(newValue)
                        // onValueChange is called only when the selection or the text differs from
                        // the current value.
                        if (!TextRange.areEqual(newValue.selection, currentValue.selection) ||
                            oldText != currentValue.text
                        ) {
                            outerState.onValueChange.invoke(currentValue.copy(oldText, newValue.selection))
                        }
                        // This is set after every executed command, whether or not the value
                        // changed.
                        outerState.undoState?.let { it.forceSnapshot = true }
                        consumed = consumedRef.element
                    }
                }
            }
            consumed
        }

        else -> Unit
    }
}
