package o0

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope

// Maps the compiled build's shrunk names of package o0 (foundation's lazy lists) onto its public API.

typealias a_2 = LazyItemScope

typealias e_2 = LazyListScope
