package app.ui.compose

import C0.N_2
import C0.Q5_2

object ColorRoleLookup {
    val defaultColors =
        E0.a1_2(
            N_2.l0,
        )

    fun Q5_2.selectColor(value: Int): t1.D_2 {
        // value is checked before it is mapped to an ordinal. Only ordinals 0 to 14 map to a
        // color; any other throws.
        j0.r_2.B(value, "value")
        return when (B.u_2.i(value)) {
            0 -> this.j
            1 -> this.k
            2 -> this.l
            3 -> this.a
            4 -> this.b
            5 -> this.c
            6 -> this.d
            7 -> this.e
            8 -> this.f
            9 -> this.m
            10 -> this.n
            11 -> this.o
            12 -> this.g
            13 -> this.h
            14 -> this.i
            else -> throw G2.t_2()
        }
    }
}
