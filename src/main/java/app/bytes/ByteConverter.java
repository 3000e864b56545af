package app.bytes;

/** Converts numbers to bytes. */
public final class ByteConverter {
    private ByteConverter() {
    }

    /** Returns the 4 bytes of value, most significant first. */
    public static byte[] toBytes(int value) {
        return new byte[]{
                (byte) (value >>> 24),
                (byte) (value >>> 16),
                (byte) (value >>> 8),
                (byte) value
        };
    }
}
