package app.functional

/* The compiled build's readable made-up names of ui's Modifier and its companion (app.functional), mapped onto them. */
typealias Modifier = androidx.compose.ui.Modifier

/** The Modifier companion, the empty modifier. */
typealias ModifierCompanion = androidx.compose.ui.Modifier

val androidx.compose.ui.Modifier.Companion.instance: Modifier get() = this

/** The empty modifier, as hand-driven layouts name it. */
val EmptyModifier: Modifier = androidx.compose.ui.Modifier

/** ui.Alignments, under the hand-driven box's made-up holder name. */
typealias Alignments = ui.Alignments

/** The Modifier companion under its compiled name INSTANCE. */
val androidx.compose.ui.Modifier.Companion.INSTANCE: Modifier get() = this

/** ui's CombinedModifier: an outer modifier chained with an inner one (Modifier.then's node). */
typealias CombinedElement = androidx.compose.ui.CombinedModifier

/** ui's Alignment companion (its TopStart, TopCenter, ...), under the hand-driven box's made-up name. */
typealias AlignmentCompanion = androidx.compose.ui.Alignment.Companion

/* The alignments of the e-mail check's status box (app.dispatch.UiActionLambda's kind 18): a Box's default, top start. */
val androidx.compose.ui.Alignment.Companion.boxAlignment get() = TopStart
val androidx.compose.ui.Alignment.Companion.contentAlignment get() = TopStart

/* The alignments of ComposableContentLambda's hand-driven column and row (tags 10 and 13): a Column's and a Row's defaults, and its action's end (padded at its end). */
val androidx.compose.ui.Alignment.Companion.start get() = Start
val androidx.compose.ui.Alignment.Companion.top get() = Top
val androidx.compose.ui.Alignment.Companion.horizontal get() = End

/** ui's Alignment, under the hand-driven box's made-up name (app.home.ui.ComposeContentLambdaLibrary). */
typealias Alignment = androidx.compose.ui.Alignment
