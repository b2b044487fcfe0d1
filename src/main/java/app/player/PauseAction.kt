package app.player

import R2.P_2
import R2.h_2
import Y2.C_2

class PauseAction : Function1<P_2, Unit> {

    override fun invoke(p1: P_2) {
        val holder = (p1 as h_2) as C_2
        holder.a0()

        val index = holder.C()
        val nextIndex = holder.A.c(index, false)
        // A -1 result from the lookup makes the third argument 2 instead of 1.
        holder.X(false, nextIndex, if (nextIndex == -1) 2 else 1)
    }

    companion object {
        val PAUSE = PauseAction()
    }
}
