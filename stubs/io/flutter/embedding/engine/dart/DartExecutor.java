/*
 * Stand-in for the Flutter embedding (io.flutter.*), which no registry here serves. Written from the app's callers; see GUIDE.md "Hosts".
 * The engine's messenger. It keeps the native handlers by channel name and offers the Dart side's
 * half as plain public methods, for the start driver and the tests:
 *   callFromDart       - Dart calls a method on a MethodChannel; returns a Reply;
 *   listenFromDart / cancelFromDart - Dart listens to (or stops listening to) an EventChannel;
 *   createViewFromDart / disposeViewFromDart - Dart embeds (or drops) a platform view;
 *   getDartCalls / setDartCallListener - every invokeMethod native code sends to Dart;
 *   setDartHandler     - optional Dart-side answerer for native invokeMethod calls on a channel.
 * Values cross in both directions through StandardMessageCodec, so each side gets fresh decoded
 * values and an unsupported value fails as it would on a real channel.
 */
package io.flutter.embedding.engine.dart;

import android.content.Context;
import android.util.Log;
import android.view.View;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;
import io.flutter.plugin.platform.PlatformViewRegistry;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class DartExecutor implements BinaryMessenger {
    private static final String TAG = "DartExecutor";

    private final Map<String, MethodChannel.MethodCallHandler> methodHandlers = new ConcurrentHashMap<>();
    private final Map<String, EventChannel.StreamHandler> streamHandlers = new ConcurrentHashMap<>();
    private final Map<String, Sink> activeSinks = new ConcurrentHashMap<>();
    private final Map<String, MethodChannel.MethodCallHandler> dartHandlers = new ConcurrentHashMap<>();
    private final List<DartCall> dartCalls = Collections.synchronizedList(new ArrayList<>());
    private volatile DartCallListener dartCallListener;
    private final PlatformViewRegistry platformViewRegistry = new PlatformViewRegistry();
    private final Map<Integer, PlatformView> platformViews = new LinkedHashMap<>();

    public BinaryMessenger getBinaryMessenger() { return this; }

    public PlatformViewRegistry getPlatformViewRegistry() { return platformViewRegistry; }

    // ---- native side (BinaryMessenger) ----

    @Override
    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) methodHandlers.remove(channel);
        else methodHandlers.put(channel, handler);
    }

    @Override
    public void setStreamHandler(String channel, EventChannel.StreamHandler handler) {
        if (handler == null) {
            streamHandlers.remove(channel);
            Sink sink = activeSinks.remove(channel);
            if (sink != null) sink.active = false;
        } else {
            streamHandlers.put(channel, handler);
        }
    }

    @Override
    public void invokeOnDart(String channel, String method, Object arguments, MethodChannel.Result callback) {
        Object sent = copy(arguments);
        DartCall call = new DartCall(channel, method, sent);
        dartCalls.add(call);
        DartCallListener listener = dartCallListener;
        if (listener != null) listener.onDartCall(call);
        MethodChannel.MethodCallHandler dart = dartHandlers.get(channel);
        if (dart == null) return; // nothing on the Dart side answers: the call stays unanswered
        dart.onMethodCall(new MethodCall(method, sent), new MethodChannel.Result() {
            @Override public void success(Object result) {
                Object r = copy(result);
                if (callback != null) callback.success(r);
            }

            @Override public void error(String code, String message, Object details) {
                Object d = copy(details);
                if (callback != null) callback.error(code, message, d);
            }

            @Override public void notImplemented() {
                if (callback != null) callback.notImplemented();
            }
        });
    }

    // ---- Dart side: method calls ----

    /** Dart calls method on channel. With no handler on the channel the reply is notImplemented. */
    public Reply callFromDart(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        MethodChannel.MethodCallHandler handler = methodHandlers.get(channel);
        if (handler == null) {
            reply.notImplemented();
            return reply;
        }
        try {
            handler.onMethodCall(new MethodCall(method, copy(arguments)), reply);
        } catch (RuntimeException e) {
            Log.e(TAG, "uncaught exception in the handler of " + channel + " " + method, e);
            if (!reply.isDone()) reply.error("error", e.getMessage(), Log.getStackTraceString(e));
        }
        return reply;
    }

    /** Native code's answer to one Dart call. Thread-safe; a second answer throws IllegalStateException. */
    public static final class Reply implements MethodChannel.Result {
        public enum Kind { NONE, SUCCESS, ERROR, NOT_IMPLEMENTED }

        private final CountDownLatch done = new CountDownLatch(1);
        private Kind kind = Kind.NONE;
        private Object value;
        private String errorCode;
        private String errorMessage;
        private Object errorDetails;

        private synchronized void finish(Kind k, Object v, String code, String message, Object details) {
            if (kind != Kind.NONE) throw new IllegalStateException("Reply already submitted");
            kind = k;
            value = v;
            errorCode = code;
            errorMessage = message;
            errorDetails = details;
            done.countDown();
        }

        @Override public void success(Object result) { finish(Kind.SUCCESS, copy(result), null, null, null); }

        @Override public void error(String code, String message, Object details) {
            finish(Kind.ERROR, null, code, message, copy(details));
        }

        @Override public void notImplemented() { finish(Kind.NOT_IMPLEMENTED, null, null, null, null); }

        public synchronized boolean isDone() { return kind != Kind.NONE; }

        public synchronized Kind getKind() { return kind; }

        public synchronized Object getValue() { return value; }

        public synchronized String getErrorCode() { return errorCode; }

        public synchronized String getErrorMessage() { return errorMessage; }

        public synchronized Object getErrorDetails() { return errorDetails; }

        /** Blocks up to timeoutMillis for the answer; true if it has arrived. (Do not block the main thread on an answer the main looper must deliver.) */
        public boolean await(long timeoutMillis) throws InterruptedException {
            return done.await(timeoutMillis, TimeUnit.MILLISECONDS);
        }

        @Override
        public synchronized String toString() {
            switch (kind) {
                case SUCCESS: return "success " + show(value);
                case ERROR: return "error " + errorCode + " " + errorMessage + " " + show(errorDetails);
                case NOT_IMPLEMENTED: return "notImplemented";
                default: return "none";
            }
        }
    }

    // ---- Dart side: event channels ----

    /** Dart listens on an event channel; events go to dartSide. False if no stream handler is set or onListen failed. */
    public boolean listenFromDart(String channel, Object arguments, EventChannel.EventSink dartSide) {
        EventChannel.StreamHandler handler = streamHandlers.get(channel);
        if (handler == null) {
            Log.w(TAG, "no stream handler on " + channel);
            return false;
        }
        Sink previous = activeSinks.remove(channel);
        if (previous != null) {
            previous.active = false;
            handler.onCancel(null);
        }
        Sink sink = new Sink(channel, dartSide);
        activeSinks.put(channel, sink);
        try {
            handler.onListen(copy(arguments), sink);
            return true;
        } catch (RuntimeException e) {
            Log.e(TAG, "onListen failed on " + channel, e);
            sink.active = false;
            activeSinks.remove(channel, sink);
            dartSide.error("error", e.getMessage(), null);
            return false;
        }
    }

    /** Dart stops listening. False if it was not listening. */
    public boolean cancelFromDart(String channel, Object arguments) {
        Sink sink = activeSinks.remove(channel);
        if (sink == null) return false;
        sink.active = false;
        EventChannel.StreamHandler handler = streamHandlers.get(channel);
        if (handler != null) handler.onCancel(copy(arguments));
        return true;
    }

    private final class Sink implements EventChannel.EventSink {
        final String channel;
        final EventChannel.EventSink dartSide;
        volatile boolean active = true;

        Sink(String channel, EventChannel.EventSink dartSide) {
            this.channel = channel;
            this.dartSide = dartSide;
        }

        @Override public void success(Object event) {
            if (active) dartSide.success(copy(event));
        }

        @Override public void error(String code, String message, Object details) {
            if (active) dartSide.error(code, message, copy(details));
        }

        @Override public void endOfStream() {
            if (!active) return;
            active = false;
            activeSinks.remove(channel, this);
            dartSide.endOfStream();
        }
    }

    // ---- Dart side: platform views ----

    /** Dart embeds a view of viewType with id; returns the PlatformView's getView(). */
    public View createViewFromDart(String viewType, int id, Object creationParams, Context context) {
        PlatformViewFactory factory = platformViewRegistry.getFactory(viewType);
        if (factory == null) throw new IllegalStateException("no platform view factory for view type " + viewType);
        synchronized (platformViews) {
            if (platformViews.containsKey(id)) throw new IllegalStateException("platform view id " + id + " is in use");
        }
        MessageCodec<Object> codec = factory.getCreateArgsCodec();
        Object params = codec == null ? creationParams : codec.decodeMessage(codec.encodeMessage(creationParams));
        PlatformView view = factory.create(context, id, params);
        synchronized (platformViews) {
            platformViews.put(id, view);
        }
        return view.getView();
    }

    public PlatformView getPlatformView(int id) {
        synchronized (platformViews) {
            return platformViews.get(id);
        }
    }

    /** Dart drops the view: dispose() is called. False if no view has this id. */
    public boolean disposeViewFromDart(int id) {
        PlatformView view;
        synchronized (platformViews) {
            view = platformViews.remove(id);
        }
        if (view == null) return false;
        view.dispose();
        return true;
    }

    public void disposeAllViews() {
        List<Integer> ids;
        synchronized (platformViews) {
            ids = new ArrayList<>(platformViews.keySet());
        }
        for (int id : ids) disposeViewFromDart(id);
    }

    // ---- Dart side: calls from native code ----

    /** One invokeMethod from native code to Dart. */
    public static final class DartCall {
        public final String channel;
        public final String method;
        public final Object arguments;

        DartCall(String channel, String method, Object arguments) {
            this.channel = channel;
            this.method = method;
            this.arguments = arguments;
        }

        @Override public String toString() { return channel + " " + method + " " + show(arguments); }
    }

    public interface DartCallListener {
        void onDartCall(DartCall call);
    }

    /** Called (on the sender's thread) for each invokeMethod; null to stop. */
    public void setDartCallListener(DartCallListener listener) { this.dartCallListener = listener; }

    /** A snapshot of every invokeMethod so far, oldest first. */
    public List<DartCall> getDartCalls() {
        synchronized (dartCalls) {
            return new ArrayList<>(dartCalls);
        }
    }

    public void clearDartCalls() { dartCalls.clear(); }

    /** Lets the Dart side answer native invokeMethod calls on channel (null to remove). */
    public void setDartHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) dartHandlers.remove(channel);
        else dartHandlers.put(channel, handler);
    }

    // ---- helpers ----

    private static Object copy(Object value) {
        StandardMessageCodec codec = StandardMessageCodec.INSTANCE;
        return codec.decodeMessage(codec.encodeMessage(value));
    }

    /** Prints a channel value readably (typed arrays as lists). */
    public static String show(Object v) {
        if (v instanceof byte[]) return java.util.Arrays.toString((byte[]) v);
        if (v instanceof int[]) return java.util.Arrays.toString((int[]) v);
        if (v instanceof long[]) return java.util.Arrays.toString((long[]) v);
        if (v instanceof float[]) return java.util.Arrays.toString((float[]) v);
        if (v instanceof double[]) return java.util.Arrays.toString((double[]) v);
        if (v instanceof List) {
            StringBuilder b = new StringBuilder("[");
            for (Object x : (List<?>) v) b.append(b.length() > 1 ? ", " : "").append(show(x));
            return b.append(']').toString();
        }
        if (v instanceof Map) {
            StringBuilder b = new StringBuilder("{");
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                b.append(b.length() > 1 ? ", " : "").append(show(e.getKey())).append('=').append(show(e.getValue()));
            }
            return b.append('}').toString();
        }
        return String.valueOf(v);
    }
}
