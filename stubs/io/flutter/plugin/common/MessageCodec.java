/*
 * Stand-in for the Flutter embedding (io.flutter.*), which no registry here serves. Written from the app's callers; see GUIDE.md "Hosts".
 * A codec between values and bytes.
 */
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface MessageCodec<T> {
    /** Encodes a value; the buffer is ready to be read from position 0. Null stays null. */
    ByteBuffer encodeMessage(T message);

    /** Decodes what encodeMessage wrote; null stays null. */
    T decodeMessage(ByteBuffer message);
}
