/*
 * Stand-in for the Flutter embedding (io.flutter.*), which no registry here serves. Written from the app's callers; see GUIDE.md "Hosts".
 * An Activity that hosts a FlutterEngine and is a LifecycleOwner (its LifecycleRegistry follows
 * the Activity callbacks, so lifecycleScope works). onCreate makes the engine, attaches it to this
 * activity, then calls configureFlutterEngine, whose base version registers the app's generated
 * plugin list (io.flutter.plugins.GeneratedPluginRegistrant, looked up by name; skipped if absent).
 * onFlutterUiDisplayed runs once, after the first resume. Permission results, activity results and
 * new intents reach the plugins' listeners when a subclass calls super.
 */
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.view.Display;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import io.flutter.embedding.engine.FlutterEngine;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class FlutterActivity extends Activity implements LifecycleOwner {
    private static final String TAG = "FlutterActivity";
    private static final String REGISTRANT = "io.flutter.plugins.GeneratedPluginRegistrant";

    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private FlutterEngine flutterEngine;
    private boolean uiDisplayed;

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        flutterEngine = new FlutterEngine(this);
        flutterEngine.getActivityControlSurface().attachToActivity(this);
        configureFlutterEngine(flutterEngine);
        // Where Flutter would draw its surface.
        setContentView(new FrameLayout(this));
    }

    /** Registers the app's generated plugin list, if the app has one. */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        Class<?> registrant;
        try {
            registrant = Class.forName(REGISTRANT);
        } catch (ClassNotFoundException e) {
            return;
        }
        try {
            Method registerWith = registrant.getDeclaredMethod("registerWith", FlutterEngine.class);
            registerWith.invoke(null, flutterEngine);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, REGISTRANT + " has no usable static registerWith(FlutterEngine)", e);
        }
    }

    /** Called once, after the first resume, when Flutter would have drawn its first frame. */
    public void onFlutterUiDisplayed() {
        Log.i(TAG, "onFlutterUiDisplayed");
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    /** On a device an activity's context belongs to its display; under Robolectric it is the application's. */
    @Override
    protected void attachBaseContext(Context base) {
        Display display = base.getSystemService(DisplayManager.class).getDisplay(Display.DEFAULT_DISPLAY);
        super.attachBaseContext(display == null ? base : base.createDisplayContext(display));
    }

    public Context getContext() {
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        if (!uiDisplayed) {
            uiDisplayed = true;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!isFinishing() && !isDestroyed()) onFlutterUiDisplayed();
            });
        }
    }

    @Override
    protected void onPause() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        if (flutterEngine != null) flutterEngine.destroy();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (flutterEngine != null) {
            flutterEngine.getActivityControlSurface().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (flutterEngine != null) {
            flutterEngine.getActivityControlSurface().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (flutterEngine != null) flutterEngine.getActivityControlSurface().onNewIntent(intent);
    }
}
