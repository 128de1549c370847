/*
 * Holds a lazily created shared object that keeps the host Activity and an exit-support flag, and
 * routes Runnables onto the Android main thread or the OpenGL rendering thread. Call init before
 * getContext, which returns null until then.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

public class DefaultSDK {
    protected static Handler sGLThreadHandler = null;
    protected static GLSurfaceView sGLSurfaceView = null;

    private Activity context;
    private boolean isSupportExit;
    private Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    private static DefaultSDK instance;

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static DefaultSDK getInstance() {
        if(instance == null) {
            instance = new DefaultSDK();
        }
        return instance;
    }

    public void init(Activity context) {
        this.context = context;
    }

    public void runOnMainThread (Runnable runnable) {
    	if(this.mainThreadHandler != null) {
    		this.mainThreadHandler.post(runnable);
    	}
    	else if(this.context != null) {
    		this.context.runOnUiThread(runnable);
    	}
    }

    /**
     * Uses the surface view's queue first, then the handler; with neither set, r runs
     * synchronously on the caller's thread.
     */
    public void runOnGLThread(Runnable r) {
        if (sGLSurfaceView != null) {
            sGLSurfaceView.queueEvent(r);
        } 
        else if (sGLThreadHandler != null) {
            sGLThreadHandler.post(r);
        } 
        else {
            r.run();
        }
    }

    /**
     * The field is static, so this changes GL dispatch for every instance.
     */
    public void setGLSurfaceView(GLSurfaceView value) {
        sGLSurfaceView = value;
    }

    public Activity getContext() {
        return this.context;
    }

    public boolean isSupportExit() {
        return this.isSupportExit;
    }

    public void setSupportExit(boolean value) {
        this.isSupportExit = value;
    }
}
