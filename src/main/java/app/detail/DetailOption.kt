// Written from its one use (app.map.ContentDispatchLambda's variant 1, which hands it to
// SelectionViews.OptionSelector): the compiled build's class is not in the tree, and no member of it is read.
package app.detail

/** One option that SelectionViews.OptionSelector offers; nothing reads a member of it. */
class DetailOption
