package com.ixrotor.stringzz.util;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixrotor.stringzz.TestSupport;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The app as the tests and the start command host it: Robolectric takes this class, named Test and the manifest's
 * application class, in its place. After each test it waits until the app's calls to the backend have ended and
 * delivers their answers, so that no answer of one test reaches the next test's screens.
 */
public class TestMyApplication extends MyApplication implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        TestSupport.waitUntil(() -> ended(getAPI()) && ended(getShopAPI()) && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** True when no call of the Retrofit service waits or runs; Retrofit hands an answer on before its call ends. */
    private static boolean ended(Object service) {
        try {
            InvocationHandler handler = Proxy.getInvocationHandler(service);
            Field retrofit = handler.getClass().getDeclaredField("this$0");
            retrofit.setAccessible(true);
            Dispatcher dispatcher = ((OkHttpClient) ((Retrofit) retrofit.get(handler)).callFactory()).dispatcher();
            return dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
