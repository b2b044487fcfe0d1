// Written from its one use (app.common.util.AppUtils.storeHandle, a field that starts null and that
// no code reads or sets): the compiled build's class is not in the tree, and no member of it is called.
package app.store

/** What AppUtils.storeHandle holds; nothing calls a member of it. */
class StoreHandle
