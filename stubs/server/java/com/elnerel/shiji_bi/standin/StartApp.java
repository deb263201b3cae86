// The start: runs the app as the launcher does, under Robolectric, against the BI server stand-in
// (BiServer): MyApplication, then SplashActivity and each screen it opens, printing each screen's
// name and writing target/screens/<Name>.png. Not a test (surefire skips it). Run with
//   mvn -q test-compile exec:java -Dexec.mainClass=com.elnerel.shiji_bi.standin.StartApp -Dexec.classpathScope=test
package com.elnerel.shiji_bi.standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.elnerel.shiji_bi.activity.SplashActivity;
import com.elnerel.shiji_bi.url.Host;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

public class StartApp {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(Launcher.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // OkHttp's and the server's threads would keep the JVM up.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "w960dp-h540dp-land-tvdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Launcher {
        @Test
        public void run() throws Exception {
            BiServer server = new BiServer().start();
            try {
                String url = server.url();
                Host.host = url + "/tv";
                Host.static_h5_url = url;
                Host.web_url = url + Host.re_webHost;
                Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
                while (activity != null) {
                    System.out.println(activity.getClass().getSimpleName());
                    Intent next = settle(activity, server);
                    picture(activity);
                    activity = next == null ? null : Robolectric.buildActivity(
                            Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                }
            } finally {
                server.stop();
            }
        }

        /**
         * Runs the main looper (time moves 100 ms a turn, HTTP answers come from OkHttp's threads)
         * until the screen starts another one, or has been quiet (no new request, nothing due) for
         * 1.5 s; 20 s at most.
         */
        private static Intent settle(Activity activity, BiServer server) throws InterruptedException {
            long end = System.currentTimeMillis() + 20000, quietSince = System.currentTimeMillis();
            int requests = server.requests().size();
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next != null) return next;
                Thread.sleep(20);
                if (server.requests().size() != requests || !shadowOf(Looper.getMainLooper()).isIdle()) {
                    requests = server.requests().size();
                    quietSince = System.currentTimeMillis();
                } else if (System.currentTimeMillis() - quietSince > 1500) {
                    break;
                }
            }
            return null;
        }

        private static void picture(Activity activity) throws Exception {
            View decor = activity.getWindow().getDecorView();
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            int height = activity.getResources().getDisplayMetrics().heightPixels;
            decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, width, height);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, activity.getClass().getSimpleName() + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
