/*
 * Reads an OAID from a vendor content provider: the first row's device_ids_grndid column, or null
 * when the cursor or row is missing. The rest of the class has no connection to device ids. It
 * flattens a Mesh into direct or array buffers of face indices, vertex positions and normals, and
 * construct supplies an insertion-ordered map.
 */
package app.deviceid;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.model.Face;
import app.model.Mesh;
import app.model.Vertex;
import app.oaid.DeviceIdSupplier;

import com.google.gson.internal.ObjectConstructor;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.LinkedHashMap;

public final class NubiaDeviceIdSupplier implements DeviceIdSupplier, ObjectConstructor<Object> {
    public static String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDENksAVqDoz5SMCZq0bsZwE+I3NjrANyTTwUVSf1+ec1PfPB4tiocEpYJFCYju9MIbawR8ivECbUWjpffZq5QllJg+19CB7V5rYGcEnb/M7CS3lFF2sNcRFJUtXUUAqyR3/l7PmpxTwObZ4DLG258dhE2vFlVGXjnuLs+FI2hg4QIDAQAB";
    public static boolean initialized;

    @Override
    public String getDeviceId(Context context) {
        String oaid = null;
        Uri uri = Uri.parse("content://cn.nubia.provider.deviceid.dataid/oaid");
        Cursor cursor = context.getContentResolver().query(uri, null, null,
                null, null);
        if (cursor != null) {
            // Only the first row is read. The cursor is closed whether or not a row exists, but an
            // exception thrown by query or getString leaves nothing to close it.
            if (cursor.moveToNext()) {
                oaid = cursor.getString(cursor.getColumnIndex("device_ids_grndid"));
            }
            cursor.close();
        }
        return oaid;
    }

    @Override
    public Object construct() {
        return new LinkedHashMap<String, String>();
    }

    /**
     * Allocates 12 bytes per face, which is room for three 4-byte ints, in native byte order. Two
     * faces therefore give 24 bytes, or 6 ints. Every index of each face is written in order, and
     * rewinding to position 0 lets readers start at the first index.
     */
    public static IntBuffer toIntBuffer(Mesh mesh) {
        IntBuffer ids = ByteBuffer.allocateDirect(mesh.faceCount() * 3 * 4).
                order(ByteOrder.nativeOrder()).asIntBuffer();
        for (int i = 0; i < mesh.faceCount(); ++i) {
            Face f = mesh.getFace(i);
            for (int j = 0; j < f.indexCount(); ++j) {
                ids.put(f.getIndex(j));
            }
        }
        ((Buffer) ids).position(0);
        return ids;
    }

    public static float[] getVertexFloats(Mesh mesh) {
        // Three floats per vertex, filled through a FloatBuffer that wraps the returned array. Two
        // vertices give {x0, y0, z0, x1, y1, z1}.
        float[] vertices = new float[mesh.vertexCount() * 3];
        FloatBuffer vertex = FloatBuffer.wrap(vertices);
        for (int i = 0; i < mesh.vertexCount(); i++) {
            Vertex v = mesh.getVertex(i);
            vertex.put(v.getX());
            vertex.put(v.getY());
            vertex.put(v.getZ());
        }
        return vertices;
    }

    public static float[] getNormalFloats(Mesh mesh) {
        float[] normals = new float[mesh.normalCount() * 3];
        FloatBuffer normal = FloatBuffer.wrap(normals);
        for (int i = 0; i < mesh.normalCount(); i++) {
            Vertex n = mesh.getNormal(i);
            normal.put(n.getX());
            normal.put(n.getY());
            normal.put(n.getZ());
        }
        return normals;
    }
}
