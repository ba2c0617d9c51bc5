/*
 * Drives the main menu through taps at fixed points of the 540x320 screen and through named keys,
 * then reads GameLogic and MediaControl fields to see where the game went. savedGame writes a save
 * in one game, closes it and starts a fresh game. Tests that begin there therefore see only what
 * came back from the save. The volume test also closes and restarts, to tell a value that was
 * stored apart from one held only in memory. The second argument of waitFor matches menuState[0],
 * which is 0 on the main menu.
 */
package cwa.superCS.fxsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obberex.GameLogic;
import com.obberex.fk.MediaControl;

import org.junit.Test;

/** The main menu's entries, as a player picks them by taps and keys. */
public class MenuTest extends GameTest {

    /** A game played up to level 3 with the first gun, saved; the menu comes up on it. */
    static GameDriver savedGame() throws Exception {
        GameDriver d = new GameDriver();
        // The fields are set only once the game has reached state 1; the timeout is 8000 ms.
        assertTrue(d.waitFor(1, -1, 8000));
        GameLogic g = d.game();
        g.shortRecord[0] = 1;
        g.money = 1234;
        g.stageLevel[1] = 1;
        for (int k = 0; k < 3; k++) {
            g.player.level[k] = 3;
            g.tote_Gun[k][1][0] = -1;
        }
        // Slot 0 takes the values set above. Closing and starting a new GameDriver means the 1234
        // money seen later comes from the save, not from this object.
        g.savePlayerData(0);
        d.close();
        d = new GameDriver();
        assertTrue(d.toMainMenu());
        return d;
    }

    @Test
    public void newGameStartsTheFirstStage() throws Exception {
        GameDriver d = new GameDriver();
        assertTrue(d.toMainMenu());
        d.tap(140, 190);
        // (140, 190) is the new-game entry; without a save it goes straight to state 13 with map
        // 0.
        assertTrue(d.waitFor(13, -1, 3000));
        assertEquals(0, d.game().mapC);
        assertEquals(1, d.game().shortRecord[0]);
        // the depot keeper's gift waits in the depot: one armour
        assertEquals(1, d.game().depot_num);
        assertEquals(9, d.game().depot[0][23]);
    }

    @Test
    public void newGameOverASaveAsksFirst() throws Exception {
        GameDriver d = savedGame();
        d.tap(140, 190);
        // With a save present, new game first opens prompt 10. (490, 180) declines back to menu 0,
        // and (270, 300) accepts.
        assertTrue(d.waitFor(4, 10, 3000));
        d.tap(490, 180);
        assertTrue(d.waitFor(4, 0, 3000));
        d.tap(140, 190);
        assertTrue(d.waitFor(4, 10, 3000));
        d.tap(270, 300);
        assertTrue(d.waitFor(13, -1, 3000));
        // Money back at 0 shows that the new game replaced the saved 1234.
        assertEquals(0, d.game().money);
    }

    @Test
    public void continueLoadsTheSaveAndOpensTheDifficultyChoice() throws Exception {
        GameDriver d = savedGame();
        GameLogic g = d.game();
        // Checked before any tap: the save's values are already in the fields while the main menu
        // shows.
        assertEquals(1234, g.money);
        assertEquals(3, g.player.level[2]);
        // (140, 135) is continue; with a save it opens menu 11, the difficulty choice.
        d.tap(140, 135);
        assertTrue(d.waitFor(4, 11, 3000));
    }

    @Test
    public void continueWithoutASaveStays() throws Exception {
        GameDriver d = new GameDriver();
        assertTrue(d.toMainMenu());
        d.tap(140, 135);
        // Nothing is awaited here, so the test lets 1500 ms pass and then checks that the menu is
        // still 0.
        d.waitMs(1500);
        assertEquals(0, d.game().menuState[0]);
    }

    @Test
    public void settingsKeepTheConfirmedVolume() throws Exception {
        GameDriver d = new GameDriver();
        assertTrue(d.toMainMenu());
        // Music starts at 4, so two lowering taps at (150, 170) leave 2, which (270, 300)
        // confirms.
        MediaControl.setVolumn((byte) 1, 4);
        d.tap(140, 250);
        assertTrue(d.waitFor(4, 2, 3000));
        d.tap(150, 170);
        d.tap(150, 170);
        d.tap(270, 300);
        assertTrue(d.waitFor(4, 0, 3000));
        // lowered again but left by back: not kept
        d.tap(140, 250);
        d.tap(150, 170);
        d.tap(500, 20);
        // A third lowering leaves 1 in memory even though back was used.
        assertEquals(1, MediaControl.mediaState((byte) 1));
        d.close();
        d = new GameDriver();
        d.waitMs(500);
        // The restarted game reads 2, the last confirmed value, not the 1 left by back.
        assertEquals(2, MediaControl.mediaState((byte) 1));
    }

    @Test
    public void helpAndAboutOpenAndGoBack() throws Exception {
        GameDriver d = new GameDriver();
        assertTrue(d.toMainMenu());
        d.tap(380, 280);
        assertTrue(d.waitFor(4, 3, 3000));
        d.tap(500, 20);
        assertTrue(d.waitFor(4, 0, 3000));
        // From the main menu, DPAD_DOWN alone opens menu 4, and BACK leaves it.
        d.key("DPAD_DOWN");
        assertTrue(d.waitFor(4, 4, 3000));
        d.key("BACK");
        assertTrue(d.waitFor(4, 0, 3000));
    }

    @Test
    public void exitEndsTheProgram() throws Exception {
        GameDriver d = new GameDriver();
        assertTrue(d.toMainMenu());
        d.key("BACK");
        // BACK on the main menu opens the exit prompt 38, and (270, 300) confirms it.
        assertTrue(d.waitFor(4, 38, 3000));
        d.tap(270, 300);
        d.waitMs(500);
        assertTrue(d.activity.isFinishing());

        // A second game is needed because the first activity is already finishing. The tap at
        // (487, 290) ends it with no prompt.
        d = new GameDriver();
        assertTrue(d.toMainMenu());
        d.tap(487, 290);
        d.waitMs(500);
        assertTrue(d.activity.isFinishing());
    }
}
