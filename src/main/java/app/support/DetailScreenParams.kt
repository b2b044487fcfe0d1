package app.support

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

/**
 * What a detail screen's sections share: its navigation, the object's id, and its in-progress flag
 * and sign-in prompt states (kind 1: a game).
 */
class DetailScreenParams(
    val navController: NavController,
    val objectId: Int,
    val flagState: MutableState<Boolean>,
    val showSheetState: MutableState<Boolean>,
    val kind: Int,
)
