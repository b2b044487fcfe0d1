package app.vectors

import androidx.compose.animation.graphics.ExperimentalAnimationGraphicsApi
import androidx.compose.animation.graphics.res.animatedVectorResource
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.runtime.Composable
import cz.ixderen.arthur.R

/** The e-mail check's success: a check mark drawn in. */
@OptIn(ExperimentalAnimationGraphicsApi::class)
@Composable
fun animatedIconVector(): AnimatedImageVector = AnimatedImageVector.animatedVectorResource(R.drawable.avd_email_available)
