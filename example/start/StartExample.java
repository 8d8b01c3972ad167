/*
 * Runs the whole app under Robolectric with native graphics. Class setup starts a separate Java
 * process that serves stubs/sample-data, and waits until port 443 accepts connections. The test
 * then pumps the main looper until AppController.appList has entries and launches the package's
 * launcher activity. It waits three more seconds, saves the decor view as a PNG and prints the
 * texts. The process is destroyed after the class.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zensavia.animationeffect.heartphotoeffectwithmusic.sdkad.AppController;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Socket;

/**
 * The start: serves stubs/sample-data with the replacement servers, lets Robolectric create the app
 * from the manifest (AppController fetches its config), launches the manifest's launcher activity,
 * then writes a screenshot to target/start.png and prints the texts on screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    static Process server;

    @BeforeClass
    public static void serve() throws Exception {
        // Runs the single-file StubServer source with the same JVM as the test, so no build step
        // is needed; inheritIO sends its output to the test log.
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/server/stubserver/StubServer.java", "stubs/sample-data").inheritIO().start();
        // Polls until a connection succeeds. Each of 300 failed attempts is followed by a 100 ms
        // sleep, about 30 seconds in all, and the 301st failure is rethrown.
        for (int i = 0; ; i++) {
            try (Socket socket = new Socket("127.0.0.1", 443)) {
                return;
            } catch (IOException e) {
                if (i == 300) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
    }

    @AfterClass
    public static void stop() {
        server.destroy();
    }

    @Test
    public void start() throws Exception {
        // Waits at most 20 seconds; runLooper does not fail on timeout, so the launch goes ahead
        // even if the list is still empty.
        runLooper(() -> !AppController.appList.isEmpty());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        long images = System.currentTimeMillis() + 3000;
        runLooper(() -> System.currentTimeMillis() > images);

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + launch.getComponent().getShortClassName() + " (target/start.png):");
        printTexts(screen);
    }

    /**
     * Idles the main looper every 20 ms until the condition holds or 20 seconds pass. The
     * condition is checked first, so one that is already true returns at once.
     */
    static void runLooper(java.util.function.BooleanSupplier until) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (!until.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    static void printTexts(View view) {
        // Depth-first walk. Buttons are TextView subclasses, so their labels print too; views that
        // are not shown are skipped.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
