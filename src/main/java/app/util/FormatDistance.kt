package app.util

import android.content.Context
import cz.ixderen.arthur.R

/**
 * A length in metres as the app shows it: whole metres below 1000 m, kilometres with one decimal
 * from 1000 m up (the form of ObjectEventV2's distances).
 */
fun formatDistance(context: Context, meters: Float): String =
    if (meters < 1000f) context.getString(R.string.distance_meters, meters)
    else context.getString(R.string.distance_kilometers, meters / 1000f)
