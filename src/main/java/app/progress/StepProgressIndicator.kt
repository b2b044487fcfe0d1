package app.progress

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** How far through its steps a flow is, from 0 to 1. */
@Composable
fun StepProgressIndicator(progress: Float) = LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth())
