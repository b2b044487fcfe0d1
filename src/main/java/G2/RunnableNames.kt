package G2

// Maps the compiled build's shrunk name G2.j_2, the Runnable that Kotlin's SAM conversion wraps a
// function in, onto that conversion.

fun j_2(block: () -> Unit) = Runnable(block)

// ---- app.resultutil.AppScreens.mainScreen: the merged activity result contract (contracts.ResultContract).
fun N_2(kind: Int) = contracts.ResultContract(kind)
