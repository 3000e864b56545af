package app.model;

/** A face: the vertex indices of one polygon. */
public final class Face {
    private final int[] indices;

    public Face(int... indices) {
        this.indices = indices;
    }

    public int indexCount() {
        return indices.length;
    }

    public int getIndex(int i) {
        return indices[i];
    }
}
