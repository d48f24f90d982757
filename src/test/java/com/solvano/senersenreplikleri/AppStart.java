package com.solvano.senersenreplikleri;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.solvano.senersenreplikleri.ui.MainActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host here, Robolectric: prints the clip names that the list shows and
 * writes a picture of the window to target/screen.png.
 * Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        MainActivity activity = AppHost.start();
        // Going by songs.size() skips the rate row at the end.
        for (int i = 0; i < activity.songs.size(); i++) {
            TextView name = AppHost.row(activity, i).findViewById(R.id.soundName);
            System.out.println((i + 1) + ". " + name.getText());
        }
        // Scrolling back to the top makes the picture show the first rows.
        AppHost.row(activity, 0);
        View window = activity.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        // Real pixels are drawn only because the class runs in NATIVE graphics mode.
        window.draw(new Canvas(screen));
        // The path is relative to the working directory, which is the project root under Maven.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/screen.png");
    }
}
