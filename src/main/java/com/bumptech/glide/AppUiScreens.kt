@file:JvmName("c")
@file:JvmMultifileClass
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.bumptech.glide

import functions.Action
import layout.Layouts
import layouts.Arrangements
import layouts.RowPolicies
import material.IconViews
import nodes.NodeOps
import resources.ComposeResources
import runtime.RuntimeHelpers
import runtime.UiComposer
import runtime.block
import runtime.changedInt
import runtime.currentLocalMap
import runtime.endGroup
import runtime.isSkipping
import runtime.UpdaterScope
import spacers.Spacers
import styledtext.ComposableRestart
import texts.PlainText
import theme.AppColors
import theme.AppTextStyles
import theme.Dimens
import ui.Alignments
import ui.EmptyModifier
import ui.UiModifier

/*
 * Helpers for UI code: flash checks, theme values, list utilities and layout wrappers.
 *
 * The part of facade c whose callees come with later chunks (see build-excludes.txt); the
 * utilities that build now stand in AppUiUtils.kt.
 */

fun i(iconRes: Int, changed: Int, composer: UiComposer, modifier: UiModifier, onClick: Action, text: String) {
    composer.startRestartGroup(-237723198)
    // The modifier's bits are fixed at 6, which reads as unchanged, so only text, iconRes and
    // onClick decide skipping.
    var dirty = changed or 6
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.changed(text)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composer.changedInt(iconRes)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClick)) 2048 else 1024)
    }
    val currentModifier: UiModifier
    // 1170 is 2 + 16 + 128 + 1024: slot one is fixed, and the other three must all be unchanged to
    // skip.
    if ((dirty and 0x16db) == 1170 && composer.isSkipping()) {
        composer.skipToGroupEnd()
        currentModifier = modifier
    } else {
        val emptyModifier = EmptyModifier.INSTANCE
        val rowModifier = androidx.compose.foundation.layout.a_2.k(
            androidx.compose.foundation.a_2.f(androidx.compose.foundation.layout.c.a, false, onClick, 7),
            Dimens.rowPadding,
            16f
        )
        val vertical = Alignments.rowVertical
        composer.startReplaceableGroup(693286680)
        val measurePolicy = RowPolicies.measurePolicy(Arrangements.START, vertical, composer)
        composer.startReplaceableGroup(-1323940314)
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentLocalMap()
        val factory = NodeOps.CONSTRUCTOR
        val content = Layouts.materializer(rowModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        RuntimeHelpers.applySetter(composer, NodeOps.SET_MEASURE_POLICY, measurePolicy)
        RuntimeHelpers.applySetter(composer, NodeOps.SET_LOCAL_MAP, localMap)
        val setKeyHash = NodeOps.SET_KEY_HASH
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            com.mapbox.maps.extension.style.layers.a_2.t(keyHash, composer, keyHash, setKeyHash)
        }
        com.mapbox.maps.extension.style.layers.a_2.u(0, content, UpdaterScope(composer), composer, 2058660585)
        IconViews.icon(
            ComposeResources.painter(iconRes, composer), null,
            androidx.compose.foundation.layout.c.m(emptyModifier, 32f),
            AppColors.scheme.content, composer, 440, 0
        )
        Spacers.spacer(composer, androidx.compose.foundation.layout.c.p(emptyModifier, 12f))
        val labelStyle = AppTextStyles.label
        val color = AppColors.scheme.content
        currentModifier = emptyModifier
        // (dirty shr 3) and 0xe moves text's bits into the callee's first slot.
        PlainText.text(
            text, null, color, 0L, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer,
            (dirty shr 3) and 0xe, 1572864, 65530
        )
        com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ComposableRestart(currentModifier, text, iconRes, onClick, changed)
    }
}
