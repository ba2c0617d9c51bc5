package cwa.superCS.fxsd;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(J2meRunner.class)
@Config(qualifiers = "w540dp-h320dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void soundPromptAndCoverLeadToTheMainMenu() throws Exception {
        GameDriver d = new GameDriver();
        assertTrue(d.toMainMenu());
        d.waitMs(500);
        Bitmap b = d.screen();
        int first = b.getPixel(0, 0);
        boolean varied = false;
        for (int y = 0; y < b.getHeight() && !varied; y += 4) {
            for (int x = 0; x < b.getWidth() && !varied; x += 4) {
                varied = b.getPixel(x, y) != first;
            }
        }
        assertTrue(varied);
    }
}
