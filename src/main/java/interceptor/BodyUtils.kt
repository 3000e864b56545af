package interceptor

import okio.Buffer
import java.io.EOFException

object BodyUtils {
    /**
     * True when up to 16 code points from the first 64 bytes of [buffer] hold no control characters
     * other than whitespace.
     */
    fun isPlaintext(buffer: Buffer): Boolean {
        return try {
            val prefix = Buffer()
            buffer.copyTo(prefix, 0, minOf(buffer.size, 64))
            for (i in 0 until 16) {
                if (prefix.exhausted()) break
                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) return false
            }
            true
        } catch (e: EOFException) {
            false
        }
    }
}
