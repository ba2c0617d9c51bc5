package cwa.superCS.fxsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obberex.GameLogic;
import com.obberex.fk.Actor;

import org.junit.Test;

/** The first stage of a new game (map 0: ground top y 40, a stone block at x 480..520 up to y 80, a platform at x 960..1020 on y 140). */
public class StageTest extends GameTest {

    static GameLogic newGame(GameDriver d) throws Exception {
        assertTrue(d.toMainMenu());
        d.key("DPAD_LEFT");
        assertTrue(d.waitFor(7, -1, 8000));
        return d.game();
    }

    /** Puts the player at (x, y) standing still, with the game's own update held meanwhile. */
    static void place(GameDriver d, int x, int y) throws Exception {
        GameLogic g = d.game();
        g.isCall = true;
        d.waitMs(120);
        Actor.setCoord(g.player, x, y);
        g.player.v = 0;
        g.isCall = false;
        d.waitMs(1200);
    }

    @Test
    public void walksAndJumpsByKeysAndTouch() throws Exception {
        GameDriver d = new GameDriver();
        GameLogic g = newGame(d);
        d.waitMs(300);
        assertEquals(40, g.player.y);
        d.hold("DPAD_RIGHT", true);
        d.waitMs(600);
        d.hold("DPAD_RIGHT", false);
        assertTrue(g.player.x > 100);
        d.key("DPAD_UP");
        assertTrue(g.player.y > 60);
        d.waitMs(1500);
        assertEquals(40, g.player.y);
        d.tap(g.screenX, 290 - g.screenY - 90);
        assertTrue(g.player.y > 60);
    }

    @Test
    public void wallsAndPlatformsHoldThePlayerAndTheCameraFollows() throws Exception {
        GameDriver d = new GameDriver();
        GameLogic g = newGame(d);
        // no enemies to shoot him about
        g.enemy = new com.obberex.fk.Enemy[0];
        // a wall stops him at the block's side; he lands on its top and on the platform's
        place(d, 440, 40);
        d.hold("DPAD_RIGHT", true);
        d.waitMs(800);
        d.hold("DPAD_RIGHT", false);
        assertEquals(480 - 12, g.player.x);
        place(d, 500, 200);
        assertEquals(80, g.player.y);
        place(d, 990, 200);
        assertEquals(140, g.player.y);
        // the camera keeps him 270 px from the left and 120 px under its target line
        assertEquals(990 - 270, g.worldCameraCoord[0]);
        assertEquals(140 - 120, g.worldCameraCoord[1]);
        // it does not scroll back on a mission far from the map's end
        place(d, 300, 40);
        assertEquals(990 - 270, g.worldCameraCoord[0]);
        assertEquals(0, g.worldCameraCoord[1]);
        // on an auto-scroll map the camera pushes the player along with it
        g.isCall = true;
        d.waitMs(120);
        g.mapC = 1;
        int cam = g.worldCameraCoord[0], x = g.player.x;
        g.isCall = false;
        d.waitMs(600);
        g.isCall = true;
        d.waitMs(120);
        assertTrue(g.worldCameraCoord[0] > cam);
        assertEquals(g.worldCameraCoord[0] - cam, g.player.x - x);
        g.mapC = 0;
        g.isCall = false;
        // at the right end the camera stops at the map's last screen
        place(d, g.mapWidths - 30, 40);
        d.waitMs(1000);
        assertEquals(g.mapWidths - 540, g.worldCameraCoord[0]);
    }

    @Test
    public void theAlarmStepShowsBeforeTheFirstStageEndsAndItsConfirmResumes() throws Exception {
        GameDriver d = new GameDriver();
        GameLogic g = newGame(d);
        for (int i = 0; i < g.enemy.length; i++) {
            g.enemy[i].boolState[0] = true;
        }
        // on the last stone block (x 2400..2440), then on to the right
        place(d, 2405, 200);
        d.hold("DPAD_RIGHT", true);
        d.waitMs(600);
        d.hold("DPAD_RIGHT", false);
        assertEquals(1, g.shortRecord[5]);
        assertEquals(8, g.shortRecord[64]);
        // the step takes no key for its first 22 frames
        d.waitMs(1500);
        d.tap(270, 290);
        assertEquals(0, g.shortRecord[5]);
        d.hold("DPAD_RIGHT", true);
        assertTrue(d.waitFor(4, 7, 15000));
        d.hold("DPAD_RIGHT", false);
    }
}
