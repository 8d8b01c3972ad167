package com.zensavia.animationeffect.heartphotoeffectwithmusic;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs stubs/server on a data folder of the test's own; put() writes the answer for a host and path
 * and starts the server on its first call, inside the test, where Robolectric's TLS provider is set.
 */
public class StubServerRule extends ExternalResource {

    /**
     * Driven from before() and after() rather than as its own rule, so every test gets a folder of
     * its own.
     */
    private final TemporaryFolder folder = new TemporaryFolder();
    private StubServer server;

    @Override
    protected void before() throws Throwable {
        folder.create();
    }

    @Override
    protected void after() {
        if (server != null) {
            // Closed and cleared so a later test's put() starts a new server on that test's
            // folder.
            server.close();
            server = null;
        }
        folder.delete();
    }

    /** hostAndPath like "api.example/wishapp/cat.php"; a trailing "/" writes that folder's index. */
    public void put(String hostAndPath, byte[] body) throws Exception {
        // Started on the first put() only, so tests that serve nothing run no server.
        if (server == null) {
            server = StubServer.start(folder.getRoot().toPath());
        }
        File file = new File(folder.getRoot(), hostAndPath.endsWith("/") ? hostAndPath + "index" : hostAndPath);
        // Creates the host and path folders. An existing folder is fine, and the result is not
        // checked.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), body);
    }

    public void put(String hostAndPath, String body) throws Exception {
        put(hostAndPath, body.getBytes(StandardCharsets.UTF_8));
    }

    /** FileProvider keeps its roots in a static map, but each Robolectric test has another data folder. */
    public static void freshFileProvider() throws Exception {
        // Reads a private field by reflection. Clearing the cache makes FileProvider read its
        // roots again against this test's data folder.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Runs the main looper until the condition holds (network answers arrive there), or fails after 15 s. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for the network answer");
            }
            shadowOf(Looper.getMainLooper()).idle();
            // Gives the network threads time between idles for the answer to post.
            Thread.sleep(20);
        }
    }
}
