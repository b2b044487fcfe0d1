// Maps the compiled build's made-up names of bound references and actions onto the tree's classes:
// the bound references of one argument (ReferenceDispatcher) and the developer options' server
// switch (LoginActionLambda's kind 1).
package refs

typealias MethodRef = app.dispatch.ReferenceDispatcher
typealias ApiSwitchAction = app.dispatch.LoginActionLambda
