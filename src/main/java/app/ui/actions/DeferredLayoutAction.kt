/*
 * Moves hit testing down a chain of node coordinators, one coordinator per invocation. Kind 0
 * looks up the coordinator for the request's index from the current layout. If there is one, it
 * builds a fresh kind-0 action for it and hands that to the callback. If there is none, it calls
 * the owner's hitTestChild. Other kinds do one lookup and pass the result straight to
 * speculativeHit.
 */
package app.ui.actions

import app.functional.NodeCoordinator

// Left out of the build: ui's NodeCoordinator$hitNear$1 and $speculativeHit$1, merged (javap of ui 1.7.6), see README.
// kind 0 wraps the next node in a further deferred action; other kinds dispatch directly
class DeferredLayoutAction(
    val owner: EditorState,
    val layout: NodeCoordinator,
    val request: TextRequest,
    val offset: Long,
    val callback: ContentBinding2,
    val isVertical: Boolean,
    val animate: Boolean,
    val scale: Float,
    val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (this.kind) {
            0 -> {
                val targetId = this.request.index()
                val targetCoordinator = NodeHelpers.nextUntil(this.layout, targetId)
                // A null result ends the chain at this level and falls back to the owner's hit
                // test.
                if (targetCoordinator == null) {
                    this.owner.hitTestChild(this.request, this.offset, this.callback, this.isVertical, this.animate)
                } else {
                    // Only layout changes. Every other field is copied, so the request, offset,
                    // callback, flags and scale stay the same along the whole chain.
                    val next = DeferredLayoutAction(
                        owner = this.owner,
                        layout = targetCoordinator,
                        request = this.request,
                        offset = this.offset,
                        callback = this.callback,
                        isVertical = this.isVertical,
                        animate = this.animate,
                        scale = this.scale,
                        kind = 0
                    )
                    // The next action is passed in rather than run here, so
                    // hitInMinimumTouchTarget decides whether and when the next level is
                    // processed.
                    this.callback.hitInMinimumTouchTarget(targetCoordinator, this.scale, this.animate, next)
                }
            }
            else -> {
                val targetId = this.request.index()
                val targetCoordinator = NodeHelpers.nextUntil(this.layout, targetId)
                // Unlike kind 0, nothing checks for null here, so speculativeHit receives
                // targetCoordinator even when it is null.
                this.owner.speculativeHit(targetCoordinator, this.request, this.offset, this.callback, this.isVertical, this.animate, this.scale)
            }
        }
    }
}
