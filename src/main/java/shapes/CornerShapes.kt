// Maps the made-up holder of the home map page's (com.bumptech.glide.c.f's) round shape onto foundation's CircleShape.
package shapes

object CornerShapes {
    val ROUND = androidx.compose.foundation.shape.CircleShape
}
