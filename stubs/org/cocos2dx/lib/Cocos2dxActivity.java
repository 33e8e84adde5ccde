// Stand-in for the cocos2d-x engine's activity: no native library, no GL view; it only runs the
// Android activity's own onCreate and says that the engine started.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class Cocos2dxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("Cocos2dxActivity", "engine started");
    }
}
