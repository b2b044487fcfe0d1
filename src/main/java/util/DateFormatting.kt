package util

import android.content.Context
import android.text.format.DateFormat
import org.joda.time.DateTime

/**
 * The date in the user's date format, e.g. May 3, 2024 or 3. 5. 2024.
 */
fun DateTime.formatDate(context: Context): String = DateFormat.getMediumDateFormat(context).format(toDate())
