// Stand-in for androidx.compose.animation:animation-graphics, which no registry here serves (see
// vector/AnimatedImageVector.kt): its opt-in marker.
package androidx.compose.animation.graphics

@RequiresOptIn("This API is experimental and is likely to change in the future.")
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalAnimationGraphicsApi
