/*
 * Starts `Main_Activity` on a fresh install and checks that it opens the intro. It then draws the
 * intro screen at 1080 by 1920 into target/start.png. The class does not extend `ShopTest`, so the
 * `appFirstRun` flag is never set to false. NATIVE graphics mode makes the drawing produce real
 * pixels.
 */
package com.dorsavio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dorsavio.intro.Intro_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The app's start: a fresh install opens the intro. Also the README's start command: it saves the screen to target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void freshInstallOpensIntro() throws Exception {
        Robolectric.buildActivity(Main_Activity.class).setup();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The first activity started must be the intro.
        assertEquals(Intro_Activity.class.getName(), next.getComponent().getClassName());

        Activity intro = Robolectric.buildActivity(Intro_Activity.class, next).setup().get();
        View root = intro.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // EXACTLY specs make the decor view fill the bitmap, whatever its content asks for.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // there.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
