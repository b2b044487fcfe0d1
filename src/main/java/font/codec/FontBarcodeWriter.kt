package font.codec

import B.u_2
import E8.g_2
import android.graphics.Typeface
import java.util.EnumMap
import s6.i_2
import font.codec.e_2
import y1.A_2
import y1.t_2
import y1.x_2
import y1.y_2
import y1.z_2

class FontBarcodeWriter : e_2, z_2 {
    override fun a(i: Int, weight: x_2): Typeface {
        return createTypeface(null, weight, i)
    }

    override fun b(family: y_2, weight: x_2, i: Int): Typeface {
        // Picks a system sans-serif family from the hundreds of the weight
        val weightClass = weight.w / 100
        // Worked example: a w of 650 gives class 6 and plain "sans-serif", 950 gives class 9 and
        // "sans-serif-black", and 1100 or more falls to the else branch.
        val s = when {
            weightClass in 0..1 -> "sans-serif-thin"
            weightClass in 2..3 -> "sans-serif-light"
            weightClass == 4 -> "sans-serif"
            weightClass == 5 -> "sans-serif-medium"
            weightClass in 6..7 -> "sans-serif"
            weightClass in 8..10 -> "sans-serif-black"
            else -> "sans-serif"
        }
        val typeface = if (s.isEmpty()) null 
            else createTypeface(s, weight, i).takeIf { 
                // A named family that resolves to the same typeface as the style default or the
                // unnamed one is rejected, so the result falls back to "sans-serif".
                it != Typeface.create(Typeface.DEFAULT, com.bumptech.glide.c.w(i, weight)) 
                    && it != createTypeface(null, weight, i) 
            }
        return typeface ?: createTypeface("sans-serif", weight, i)
    }

    override fun q(s: String?, i: Int, map: EnumMap<*, *>): A8.b {
        // Indexes 9, 12, 13 and any index above 15 have no writer and throw
        // IllegalArgumentException.
        val writer: e_2 = when (u_2.i(i)) {
            0 -> A_2()
            1 -> E8.b()
            2 -> g_2(2)
            3 -> g_2(3)
            4 -> g_2(1)
            5 -> o7.e_2(5)
            6 -> E8.f_2(1)
            7 -> E8.f_2(0)
            8 -> g_2(0)
            10 -> f8.e_2(11)
            11 -> o7.e_2(14)
            14 -> i_2(6)
            15 -> E8.f_2(2)
            else -> throw IllegalArgumentException("No encoder available for format " + x0.u_2.e(i))
        }
        return writer.q(s, i, map)
    }
    
    companion object {
        @JvmStatic
        fun createTypeface(s: String?, weight: x_2, i: Int): Typeface {
            // Returns the shared DEFAULT instance only when no family name is given and both
            // conditions on i and weight hold.
            if (t_2.a(i, 0) && weight == x_2.Y && (s == null || s.isEmpty())) {
                return Typeface.DEFAULT
            }
            val style = com.bumptech.glide.c.w(i, weight)
            // A null or empty name uses defaultFromStyle.
            return if (s != null && s.length != 0) Typeface.create(s, style) else Typeface.defaultFromStyle(style)
        }
    }
}
