/*
 * Holds a mutable float rectangle, computes each center as the midpoint of opposite edges, and
 * prints the edges truncated to int.
 */
package cz.ixderen.argame.ar;

public final class Rectangle {
    /**
     * Every edge starts at Integer.MAX_VALUE, so an untouched rectangle's centers also equal that
     * value.
     */
    public float top = Integer.MAX_VALUE;
    public float left = Integer.MAX_VALUE;
    public float right = Integer.MAX_VALUE;
    public float bottom = Integer.MAX_VALUE;

    public static final class Point {}

    public final float centerX() {
        return (left + right) / 2;
    }

    public final float centerY() {
        return (top + bottom) / 2;
    }

    @Override
    public final String toString() {
        return "{t=" + (int) top + ", l=" + (int) left + ", r=" + (int) right + ", b=" + (int) bottom + "}";
    }
}
