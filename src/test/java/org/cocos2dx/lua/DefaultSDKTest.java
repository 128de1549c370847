/*
 * Robolectric tests for the shared DefaultSDK singleton: launching AppActivity stores it as
 * context, main-thread tasks wait for the main looper, and GL-thread tasks prefer the GL view,
 * then the handler, then the caller. After each test its view, handler and context are cleared.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class DefaultSDKTest {
    private final DefaultSDK sdk = DefaultSDK.getInstance();

    @After
    public void clear() {
        sdk.setGLSurfaceView(null);
        DefaultSDK.sGLThreadHandler = null;
        sdk.init(null);
    }

    @Test
    public void start() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertSame(activity, DefaultSDK.getInstance().getContext());
    }

    @Test
    public void runOnMainThreadPostsToMainLooper() {
        Thread[] ran = new Thread[1];
        sdk.runOnMainThread(() -> ran[0] = Thread.currentThread());
        // Nothing runs until the paused main looper is idled.
        assertNull(ran[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper().getThread(), ran[0]);
    }

    @Test
    public void runOnGLThreadPrefersViewThenHandlerThenCaller() throws Exception {
        GLSurfaceView view = new GLSurfaceView(RuntimeEnvironment.getApplication());
        view.setRenderer(null);
        DefaultSDK.sGLThreadHandler = new Handler(Looper.getMainLooper());
        sdk.setGLSurfaceView(view);
        Thread caller = Thread.currentThread();
        CompletableFuture<Thread> gl = new CompletableFuture<>();
        sdk.runOnGLThread(() -> gl.complete(Thread.currentThread()));
        // The view's render thread, not the caller, runs the task; the wait is capped at five
        // seconds.
        assertNotSame(caller, gl.get(5, TimeUnit.SECONDS));

        sdk.setGLSurfaceView(null);
        Thread[] ran = new Thread[2];
        sdk.runOnGLThread(() -> ran[0] = Thread.currentThread());
        // Without a view, the task is posted to the handler and waits for the looper.
        assertNull(ran[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(caller, ran[0]);

        DefaultSDK.sGLThreadHandler = null;
        sdk.runOnGLThread(() -> ran[1] = Thread.currentThread());
        // With neither a view nor a handler, the task runs immediately on the caller.
        assertSame(caller, ran[1]);
    }
}
