/*
 * Starts the game to the main menu and checks that the drawn screen is not one flat colour. Every
 * fourth pixel in both directions is compared with the top-left pixel until one differs.
 */
package cwa.superCS.fxsd;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;

public class StartTest extends GameTest {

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
