package K2

import androidx.lifecycle.viewmodel.CreationExtras

// Maps the compiled build's shrunk names of lifecycle's CreationExtras (K2.c) and its empty
// extras (K2.a_2.b) onto them.

typealias c = CreationExtras

object a_2 {
    val b: CreationExtras = CreationExtras.Empty
}
