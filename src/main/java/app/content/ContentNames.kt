// Maps the compiled build's made-up name of app.content onto runtime-saveable's public type: the
// holder that keeps each key's content state (SaveableStateHolder, whose provider
// app.saveable.Provide calls).
package app.content

typealias KeyedContentHost = androidx.compose.runtime.saveable.SaveableStateHolder
