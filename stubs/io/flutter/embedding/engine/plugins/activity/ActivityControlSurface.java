/*
 * Stand-in for the Flutter embedding (io.flutter.*), which no registry here serves. Written from the app's callers; see GUIDE.md "Hosts".
 * What FlutterActivity uses to attach the engine's plugins to itself and to pass activity events on.
 */
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;
import android.content.Intent;

public interface ActivityControlSurface {
    void attachToActivity(Activity activity);

    void detachFromActivity();

    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    void onNewIntent(Intent intent);
}
