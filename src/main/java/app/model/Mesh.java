/*
 * Holds a mesh as three independent lists (vertices, normals and faces) that are read only by
 * index. Faces point at vertices by index, but the mesh never checks that those indices are in
 * range.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

/** A mesh: vertices, normals and faces. */
public final class Mesh {
    private final List<Vertex> vertices;
    private final List<Vertex> normals;
    private final List<Face> faces;

    public Mesh(List<Vertex> vertices, List<Vertex> normals, List<Face> faces) {
        // The constructor copies each list, so later edits to the caller's lists do not reach the
        // mesh. The elements themselves are shared, not copied.
        this.vertices = new ArrayList<>(vertices);
        this.normals = new ArrayList<>(normals);
        this.faces = new ArrayList<>(faces);
    }

    public int faceCount() {
        return faces.size();
    }

    public Face getFace(int i) {
        // An out-of-range index throws from the list, and the same holds for each getter here.
        return faces.get(i);
    }

    public int vertexCount() {
        return vertices.size();
    }

    public Vertex getVertex(int i) {
        return vertices.get(i);
    }

    public int normalCount() {
        return normals.size();
    }

    public Vertex getNormal(int i) {
        return normals.get(i);
    }
}
