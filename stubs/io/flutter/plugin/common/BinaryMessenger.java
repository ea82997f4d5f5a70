/*
 * Stand-in for the Flutter embedding (io.flutter.*), which no registry here serves. Written from the app's callers; see GUIDE.md "Hosts".
 * The messenger between native code and the Dart side. In this stand-in messages travel as objects
 * (copied through StandardMessageCodec, so native code gets what Flutter would hand it); the one
 * implementation is DartExecutor, which also offers the Dart side's half to the start driver and tests.
 */
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Keeps (or, with null, drops) the handler for method calls that Dart sends on this channel. */
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** Keeps (or, with null, drops) the stream handler of an event channel. */
    void setStreamHandler(String channel, EventChannel.StreamHandler handler);

    /** Sends a method call from native code to Dart; callback (may be null) gets Dart's answer, if any. */
    void invokeOnDart(String channel, String method, Object arguments, MethodChannel.Result callback);
}
