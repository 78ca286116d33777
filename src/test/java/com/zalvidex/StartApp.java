package com.zalvidex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.zalvidex.activity.SplashActivity;
import com.zalvidex.stub.BackendStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The README's start command: starts the backend stand-in, points the app at it, launches the
 * launcher activity as a fresh install and follows the screens it opens, saving each as
 * target/screens/NN-ActivityName.png. Not a test (surefire picks it up only by name, -Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendStub backend = BackendStub.start(Integer.getInteger("zalvidex.port", 0));
        System.setProperty(BackendUrlRewriter.PROPERTY, backend.baseUrl());
        File dir = new File("target/screens");
        dir.mkdirs();
        try {
            Intent next = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClass(BetterCompanyApplication.getInstance(), SplashActivity.class);
            for (int n = 1; next != null && n < 10; n++) {
                Activity activity = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
                save(activity, new File(dir, String.format("%02d-%s.png", n, activity.getClass().getSimpleName())));
                next = awaitNextScreen(activity);
            }
        } finally {
            BetterCompanyApplication.getInstance().getRequestQueue().stop();
            backend.stop();
        }
    }

    /** Runs the app until the screen opens another one; null when it waits (for a tap) instead. */
    private static Intent awaitNextScreen(Activity activity) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(10);
        }
        return null;
    }

    private static void save(Activity activity, File file) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + file);
    }
}
