// Not built (see README): a second copy of ui's private NoOpScrollConnection (AndroidViewHolder).
package app.support;

import scroll.ScrollConnection;

import units.Velocity;

import geometry.Offset;

import coroutine.Continuation;

/**
 * A class which makes sure scroll will not be consumed.
 */
public final class ZeroScrollDelegate implements ScrollConnection {

    /**
     * Every callback reports zero consumed, so this connection never takes any scroll or fling
     * delta.
     */
    @Override
    public final long consumePreScroll(long available, int source) {
        return Offset.ZERO;
    }

    @Override
    public final long consumePostScroll(int source, long available, long consumed) {
        return Offset.ZERO;
    }

    @Override
    public final Object preFling(long available, Continuation continuation) {
        // The zero velocity is wrapped in a Velocity object to serve as the suspend result.
        return new Velocity(Velocity.ZERO);
    }

    @Override
    public final Object postFling(long consumed, long available, Continuation continuation) {
        return new Velocity(Velocity.ZERO);
    }
}
