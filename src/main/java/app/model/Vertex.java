/*
 * An immutable triple of floats, used both for positions and for normals. There are only getters,
 * so a value never changes after construction.
 */
package app.model;

/** A point or normal: x, y, z. */
public final class Vertex {
    private final float x;
    private final float y;
    private final float z;

    public Vertex(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZ() {
        return z;
    }
}
