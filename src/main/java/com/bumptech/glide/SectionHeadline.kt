package com.bumptech.glide

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.theme.AppTypography
import app.ui.components.ScreenTitle

/** A section's title, as wide as its text (the profile edit sets the avatar beside it). */
@Composable
fun SectionHeadline(text: String) = Text(text, style = AppTypography.TITLE_LARGE)

/** The compiled build's shrunk name of the screen title (its facade c): [ScreenTitle]. */
@Composable
fun a(modifier: Modifier, text: String, style: TextStyle) = ScreenTitle(modifier, text, style)
