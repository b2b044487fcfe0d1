@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package font.codec

import android.content.Context
import android.graphics.Typeface
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily
import androidx.compose.ui.text.font.PlatformTypefaces
import androidx.compose.ui.text.font.setFontVariationSettings
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.Writer
import com.google.zxing.aztec.AztecWriter
import com.google.zxing.common.BitMatrix
import com.google.zxing.datamatrix.DataMatrixWriter
import com.google.zxing.oned.CodaBarWriter
import com.google.zxing.oned.Code128Writer
import com.google.zxing.oned.Code39Writer
import com.google.zxing.oned.Code93Writer
import com.google.zxing.oned.EAN13Writer
import com.google.zxing.oned.EAN8Writer
import com.google.zxing.oned.ITFWriter
import com.google.zxing.oned.UPCAWriter
import com.google.zxing.oned.UPCEWriter
import com.google.zxing.pdf417.PDF417Writer
import com.google.zxing.qrcode.QRCodeWriter

class FontBarcodeWriter : Writer, PlatformTypefaces {
    override fun createDefault(weight: FontWeight, i: FontStyle): Typeface {
        return createTypeface(null, weight, i)
    }

    override fun createNamed(family: GenericFontFamily, weight: FontWeight, i: FontStyle): Typeface {
        // For sans-serif, picks a system family from the hundreds of the weight
        val weightClass = weight.weight / 100
        // Worked example: a w of 650 gives class 6 and plain "sans-serif", 950 gives class 9 and
        // "sans-serif-black", and 1100 or more falls to the else branch.
        val s = when {
            family.name != "sans-serif" -> family.name
            weightClass in 0..1 -> "sans-serif-thin"
            weightClass in 2..3 -> "sans-serif-light"
            weightClass == 4 -> "sans-serif"
            weightClass == 5 -> "sans-serif-medium"
            weightClass in 6..7 -> "sans-serif"
            weightClass in 8..10 -> "sans-serif-black"
            else -> "sans-serif"
        }
        val typeface = if (s.isEmpty()) null 
            else createTypeface(s, weight, i).takeUnless { 
                // A named family that resolves to the same typeface as the style default or the
                // unnamed one is rejected, so the result falls back to the family name.
                resolvesToDefault(it, weight, i)
            }
        return typeface ?: createTypeface(family.name, weight, i)
    }

    override fun encode(s: String?, i: BarcodeFormat, width: Int, height: Int, map: Map<EncodeHintType, *>?): BitMatrix {
        // Indexes 9, 12, 13 and any index above 15 have no writer and throw
        // IllegalArgumentException.
        val writer: Writer = when (i.ordinal) {
            0 -> AztecWriter()
            1 -> CodaBarWriter()
            2 -> Code39Writer()
            3 -> Code93Writer()
            4 -> Code128Writer()
            5 -> DataMatrixWriter()
            6 -> EAN8Writer()
            7 -> EAN13Writer()
            8 -> ITFWriter()
            10 -> PDF417Writer()
            11 -> QRCodeWriter()
            14 -> UPCAWriter()
            15 -> UPCEWriter()
            else -> throw IllegalArgumentException("No encoder available for format " + i)
        }
        return writer.encode(s, i, width, height, map)
    }

    override fun encode(s: String?, i: BarcodeFormat, width: Int, height: Int): BitMatrix =
        encode(s, i, width, height, null)

    // A name on the device resolves as a named family in the requested weight and style, with the
    // variation settings applied. A name the device lacks resolves to the default typeface, so it
    // gives null, as createNamed rejects it, and the caller's fallback runs.
    @OptIn(ExperimentalTextApi::class)
    override fun optionalOnDeviceFontFamilyByName(
        familyName: String, weight: FontWeight, style: FontStyle,
        variationSettings: FontVariation.Settings, context: Context
    ): Typeface? = createTypeface(familyName, weight, style)
        .takeUnless { resolvesToDefault(it, weight, style) }
        ?.setFontVariationSettings(variationSettings, context)

    // The style default and the unnamed typeface are what a family name the device lacks resolves to.
    private fun resolvesToDefault(typeface: Typeface, weight: FontWeight, i: FontStyle) =
        typeface == Typeface.create(Typeface.DEFAULT, com.bumptech.glide.w(i.value, weight))
            || typeface == createTypeface(null, weight, i)
    
    companion object {
        @JvmStatic
        fun createTypeface(s: String?, weight: FontWeight, i: FontStyle): Typeface {
            // Returns the shared DEFAULT instance only when no family name is given and both
            // conditions on i and weight hold.
            if (i == FontStyle.Normal && weight == FontWeight.Normal && (s == null || s.isEmpty())) {
                return Typeface.DEFAULT
            }
            val style = com.bumptech.glide.w(i.value, weight)
            // A null or empty name uses defaultFromStyle.
            return if (s != null && s.length != 0) Typeface.create(s, style) else Typeface.defaultFromStyle(style)
        }
    }
}
