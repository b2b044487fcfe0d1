/*
 * Holds one Base64 text and decodes it once, when the object is first used.
 */
package app.di

import android.util.Base64

object ConstantsHolder {
private val encoded = "QUl6YVN5RDZneFNaSkZSb05xcldaNUwzcUMwVWdzNDFEYTB5cjZN"
val decodedString: String = String(Base64.decode(encoded, Base64.DEFAULT))
}
