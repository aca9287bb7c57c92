package calvano.zjc.com.client_android_calvano;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program (README: mvn -B test -Dtest=Start): the backend stand-in, then the
 * manifest's launcher activity through the Application, following each screen that hands on to
 * another (the first-run guide is passed with its button) until one stays; prints that screen's activity and
 * visible texts and writes target/screen.png. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    @Test
    public void start() throws IOException {
        Harness.backend();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = Harness.start(launch);
        System.out.println("Screen: " + screen.getClass().getName());
        while (true) {
            if (screen.isFinishing()) {
                screen = Harness.next(screen);
                System.out.println("Screen: " + screen.getClass().getName());
            } else if (screen.findViewById(R.id.tv_guide_start) != null) {
                screen.findViewById(R.id.tv_guide_start).performClick();
            } else {
                break;
            }
        }
        Harness.idleUntil(() -> true);
        View root = screen.getWindow().getDecorView();
        System.out.println("Texts: " + Harness.texts(root));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/screen.png");
    }
}
