/*
 * Turns on content provider installation in each test's Robolectric environment before handing
 * over to the normal setup. This way, providers declared in the manifest run before the
 * application's onCreate, as they would on a device.
 */
package kr.privatra.ai;

import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric, playing the device's part in one more way: like a device, it installs the
 * manifest's content providers before the application's onCreate (FirebaseInitProvider sets up
 * FirebaseApp there, and VitaApp turns on crash reporting right after).
 */
public class HostTestRunner extends RobolectricTestRunner {
    public HostTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        // The environment is only known as an Object here, so its setter is found and called by
        // reflection. It has to be set before super.beforeTest, which is where the application is
        // set up.
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
