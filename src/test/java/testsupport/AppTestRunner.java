/*
 * A Robolectric runner that prepares the process once and then wraps every test. The static block
 * runs before any sandbox exists: it sets a random keychainlib key and IV unless -D values were
 * given, starts CloudServer on port 0 and only then publishes its base URL. Classes under "cloud."
 * stay with the runner's own loader, so tests and server share one copy of its statics. beforeTest
 * points the two multicast classes of the sandbox at loopback. afterTest calls AppHost.finishCalls
 * through the test's loader before Robolectric resets the sandbox.
 */
package testsupport;

import cloud.CloudServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.SecureRandom;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Runs the app under Robolectric against the stand-ins: before the first sandbox starts, the settings that runs set
 * (the keychainlib stand-in's key and IV, random for each run, and the cloud base URL) and the cloud stand-in on a free
 * loopback port; before each test, the multicast settings; after it, the replies to its calls (AppHost.finishCalls).
 * The stand-in's classes stay outside the sandbox, so tests see the state the server keeps.
 */
public class AppTestRunner extends RobolectricTestRunner {

    static {
        SecureRandom random = new SecureRandom();
        // setIfAbsent lets a value given on the command line win over the random one.
        setIfAbsent("keychainlib.key", randomText(random));
        setIfAbsent("keychainlib.iv", randomText(random));
        try {
            // Port 0 lets the system pick a free port.
            CloudServer.start(0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Set after start, because the base URL carries the port the server was given.
        System.setProperty("healthhousing.cloud.url", CloudServer.baseUrl());
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // doNotAcquirePackage keeps classes under "cloud." out of the instrumented loader, so
        // CloudServer's statics are the same ones the static block started.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("cloud.")
                .build();
    }

    /** The multicast settings: the bind sender and the notice listener join and send on loopback only. */
    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        super.beforeTest(sandbox, method, bootstrappedMethod);
        // The fields are set on the classes of the sandbox's loader. The same names loaded by the
        // runner's loader would be other classes with their own statics.
        ClassLoader app = sandbox.getRobolectricClassLoader();
        app.loadClass("app.bind.device.multicast.MulticastSender").getField("interfaceName").set(null, "lo");
        app.loadClass("udp.MultiCastService").getField("interfaceName").set(null, "lo");
    }

    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        try {
            // finishCalls is looked up through the test's class loader so it acts on the sandbox's
            // ApiClient and main looper.
            bootstrappedMethod.getDeclaringClass().getClassLoader().loadClass("testsupport.AppHost").getMethod("finishCalls").invoke(null);
        } catch (InvocationTargetException e) {
            // Unwraps the exception a reply threw, so the test fails with that cause and not the
            // reflection wrapper.
            throw new IllegalStateException("a reply to the test's calls failed", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            // Runs even when finishCalls throws, so Robolectric still tears the test down.
            super.afterTest(method, bootstrappedMethod);
        }
    }

    private static void setIfAbsent(String name, String value) {
        if (System.getProperty(name) == null) {
            System.setProperty(name, value);
        }
    }

    private static String randomText(SecureRandom random) {
        StringBuilder text = new StringBuilder();
        // Draws 16 letters with nextInt(26) each, which gives 26^16 possible values.
        for (int i = 0; i < 16; i++) {
            text.append((char) ('a' + random.nextInt(26)));
        }
        return text.toString();
    }
}
