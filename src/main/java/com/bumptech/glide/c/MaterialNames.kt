package com.bumptech.glide.c

import android.content.Context
import x5.a
import com.google.android.material.resources.MaterialAttributes

// Maps the compiled build's facade com.bumptech.glide.c's members D and F onto Material's
// MaterialAttributes: an attribute's TypedValue in a context's theme, or null (D), or the
// exception that names [componentName] (F).

fun D(context: Context, attr: Int) = MaterialAttributes.resolve(context, attr)

fun F(context: Context, attr: Int, componentName: String) = MaterialAttributes.resolveTypedValueOrThrow(context, attr, componentName)

// The screen title (com.bumptech.glide's ScreenTitle mapping), as app.map.DispatchLambda's variant 0
// calls it through this facade.
@androidx.compose.runtime.Composable
fun a(modifier: androidx.compose.ui.Modifier, text: String, style: androidx.compose.ui.text.TextStyle) =
    com.bumptech.glide.a(modifier, text, style)

// The menu row with the icon [iconRes] (com.bumptech.glide's hand-driven i), as app.map.DispatchLambda's
// variant 4 calls it through this facade.
@androidx.compose.runtime.Composable
fun i(modifier: androidx.compose.ui.Modifier, onClick: () -> Unit, text: String, iconRes: Int) =
    com.bumptech.glide.i(iconRes, 0, androidx.compose.runtime.currentComposer, modifier, onClick, text)

// ---- The follows pager's first page (gallery.PagerPageLambda case 1): the followers of user [userId].

/** The followers' page: the follows pager's page (x5.j_2.a) over the followers' view model. */
fun b(navController: androidx.navigation.NavHostController, viewModel: app.feed.main.FeedMainViewModel, userId: Int, composer: androidx.compose.runtime.Composer, changed: Int) =
    x5.j_2.a(navController, userId, viewModel, false, composer, changed)
