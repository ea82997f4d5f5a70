/*
 * Stand-in for the Flutter embedding (io.flutter.*), which no registry here serves. Written from the app's callers; see GUIDE.md "Hosts".
 * A named channel for method calls both ways: Dart -> native through the handler set here, native
 * -> Dart through invokeMethod (recorded by the messenger, see DartExecutor).
 */
package io.flutter.plugin.common;

public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        if (messenger == null || name == null) throw new IllegalArgumentException("messenger and name are required");
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMethodCallHandler(name, handler);
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        messenger.invokeOnDart(name, method, arguments, callback);
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
