/*
 * Android activity that registers itself as the DefaultSDK singleton's context once created.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.os.Bundle;

public class AppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DefaultSDK.getInstance().init(this);
    }
}
