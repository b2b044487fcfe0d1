// Maps the compiled build's name of the lifecycle effect's disposer (app.ui.compose.MultiStepLambda's kind 2) onto the class that holds it.
package app.effects

/** What the effect undoes when it leaves: kind 0 removes its observer from the owner's lifecycle. */
typealias LifecycleDisposer = ui.photoedit.DisposableEffectResult
