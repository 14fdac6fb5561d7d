/*
 * Launches the app through AppTestSupport under Robolectric with native graphics, then sizes the
 * launched activity's decor view to a 1080 by 2160 pixel screen and draws it into a bitmap. The
 * bitmap is saved as start.png, and every text on screen is written on its own line to start.txt.
 */
package org.fennora.justexpenses;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program as a device would (the manifest's Application and launcher activity), then
 * writes a screenshot to target/screenshots/start.png and the texts on screen to start.txt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {
    @Before public void setUp() { AppTestSupport.setUp(); }
    @After public void tearDown() { AppTestSupport.tearDown(); }

    @Test
    public void start() throws Exception {
        Activity activity = AppTestSupport.launch().get();
        View root = activity.getWindow().getDecorView();
        // Drawing needs a measured and laid-out view tree, and the EXACTLY specs force the full
        // screen size whatever the views ask for.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2160, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2160);
        Bitmap bitmap = Bitmap.createBitmap(1080, 2160, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        // The result of mkdirs is ignored, so a directory left by an earlier run is reused and its
        // files are overwritten.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "start.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The newline is appended after the join so that the last text also ends its line.
        Files.write(new File(dir, "start.txt").toPath(), String.join("\n", AppTestSupport.textsOnScreen(activity)).concat("\n").getBytes("UTF-8"));
        assertFalse(AppTestSupport.textsOnScreen(activity).isEmpty());
    }
}
