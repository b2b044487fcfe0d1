package com.bumptech.glide

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.theme.AppTypography
import app.ui.components.ScreenTitle

/** A section's title. */
@Composable
fun SectionHeadline(text: String) = ScreenTitle(Modifier, text, AppTypography.TITLE_LARGE)

/** The compiled build's shrunk name of the screen title (its facade c): [ScreenTitle]. */
@Composable
fun a(modifier: Modifier, text: String, style: TextStyle) = ScreenTitle(modifier, text, style)
