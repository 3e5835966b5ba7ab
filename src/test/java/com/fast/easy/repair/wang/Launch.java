/*
 * Runs the app from its launcher entry and follows each screen it opens. The launcher activity is
 * resolved through the package manager; each activity is built, set up and made visible, and the
 * main looper is advanced until it starts another activity or three seconds pass. Every screen's
 * decor view is drawn into a bitmap and written as a PNG, and the chain ends when nothing new
 * starts or after ten screens.
 */
package com.fast.easy.repair.wang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would, with Robolectric as the host: the backend stand-in on 127.0.0.1, the
 * manifest's launcher activity, then each activity that the one before starts; a PNG of each screen goes to
 * target/screens. Run by the README's start command: mvn -q test -Dtest=Launch
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch extends AppTest {

    @Test
    public void launch() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolving the MAIN and LAUNCHER intent limited to this package yields the manifest's
        // launcher activity, whose component the intent then targets.
        intent.setComponent(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0)
                .getComponentInfo().getComponentName());
        // The screen limit stops a chain of screens that keep opening one another.
        for (int screen = 1; intent != null && screen <= 10; screen++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
            // The three-second limit is wall-clock time, not Robolectric's clock.
            long end = System.currentTimeMillis() + 3000;
            // intent is assigned in the loop condition, so a screen that starts nothing within the
            // limit leaves it null and ends the outer loop after this screen is saved.
            while (System.currentTimeMillis() < end && (intent = shadowOf(activity).getNextStartedActivity()) == null) {
                // Each pass moves the main looper's clock forward 100 ms so delayed posts such as
                // timers run, and the short real sleep gives background threads time to reply.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                Thread.sleep(20);
            }
            File png = new File("target/screens/" + screen + "-" + type.getSimpleName() + ".png");
            View root = activity.getWindow().getDecorView();
            // The decor view has a real size only because visible() attached it; native graphics
            // mode makes the drawing produce real pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Creates target/screens before the first file is written into it.
            png.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("[app] " + type.getSimpleName() + " -> " + png);
        }
    }
}
