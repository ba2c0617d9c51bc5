/*
 * Walks from continue to a loading stage. savedGame, then onTheCharacters, then onTheMap each
 * return the driver one menu deeper, so a test starts where it needs to. Taps hit fixed screen
 * points; assertions read menu numbers and GameLogic fields. Two tests change the static
 * superCSActivity.openAllMap, and SmsPay's test answer, and put them back, since both outlive a
 * single game.
 */
package cwa.superCS.fxsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obberex.GameLogic;
import com.sms.pay.SmsPay;

import org.junit.Test;

/** From "continue" to a loading stage: difficulty, character, gun, world map, stage list. */
public class MissionTest extends GameTest {

    /** Continue a saved game through the second difficulty to the character choice. */
    static GameDriver onTheCharacters() throws Exception {
        GameDriver d = MenuTest.savedGame();
        d.tap(140, 135);
        assertTrue(d.waitFor(4, 11, 3000));
        // (200, 160) is the second difficulty; afterwards stageLevel[0] reads 1 and menu 12 shows
        // the characters.
        d.tap(200, 160);
        assertTrue(d.waitFor(4, 12, 3000));
        return d;
    }

    /** Continue a saved game through the difficulty and the character to the world map. */
    static GameDriver onTheMap() throws Exception {
        GameDriver d = onTheCharacters();
        assertEquals(1, d.game().stageLevel[0]);
        // The same spot is tapped twice; after that, menu 14 follows and player.kind is 1.
        d.tap(260, 100);
        d.tap(260, 100);
        assertTrue(d.waitFor(4, 14, 3000));
        assertEquals(1, d.game().player.kind);
        // (270, 300) leaves menu 14 for the world map, menu 6.
        d.tap(270, 300);
        assertTrue(d.waitFor(4, 6, 3000));
        return d;
    }

    @Test
    public void aMissionsStageLoads() throws Exception {
        GameDriver d = onTheMap();
        // (98, 153) is a mission point on the map and opens its stage list, menu 24. (378, 88)
        // then starts a stage, state 13 with map 0.
        d.tap(98, 153);
        assertTrue(d.waitFor(4, 24, 3000));
        d.tap(378, 88);
        assertTrue(d.waitFor(13, -1, 3000));
        assertEquals(0, d.game().mapC);
        assertTrue(d.game().menuState[0] != 6 && d.game().menuState[0] != 24);
    }

    @Test
    public void theCharacterKeysWrapAtBothEnds() throws Exception {
        GameDriver d = onTheCharacters();
        // buttonState[2] is the shown character, from 0 to 2. LEFT from 0 wraps to 2, RIGHT from 2
        // wraps to 0, and RIGHT again gives 1.
        assertEquals(0, d.game().buttonState[2]);
        d.key("DPAD_LEFT");
        assertEquals(2, d.game().buttonState[2]);
        d.key("DPAD_RIGHT");
        assertEquals(0, d.game().buttonState[2]);
        d.key("DPAD_RIGHT");
        assertEquals(1, d.game().buttonState[2]);
        assertFalse(d.activity.isFinishing());
    }

    @Test
    public void theGunChoiceSwitchesTheGun() throws Exception {
        GameDriver d = MenuTest.savedGame();
        GameLogic g = d.game();
        g.tote_Gun[0][1][0] = 0;
        d.tap(140, 135);
        assertTrue(d.waitFor(4, 11, 3000));
        d.tap(200, 100);
        assertTrue(d.waitFor(4, 12, 3000));
        // Key 7 on the character choice opens the gun choice, menu 13.
        d.key("7");
        assertTrue(d.waitFor(4, 13, 3000));
        d.tap(240, 90);
        assertEquals(1, g.cur_sign[0]);
        // the gun key turns the guns of the character shown (1), not those of the one played (0)
        g.tote_Gun[1][1][0] = 0;
        d.key("DPAD_RIGHT");
        d.key("7");
        assertEquals(1, g.cur_sign[1]);
        assertEquals(1, g.cur_sign[0]);
        // The shown character goes back to 0 before (270, 300) confirms and leads on to menu 14.
        d.key("DPAD_LEFT");
        d.tap(270, 300);
        assertTrue(d.waitFor(4, 14, 3000));
    }

    @Test
    public void aMissionAboveThePlayersLevelIsRefused() throws Exception {
        GameDriver d = onTheMap();
        GameLogic g = d.game();
        // With this entry at 1, a tap on the mission at (161, 181) leaves the game on the map,
        // menu 6.
        g.mapPointCoord[1][2][2] = 1;
        d.tap(161, 181);
        d.waitMs(500);
        assertEquals(6, g.menuState[0]);
    }

    @Test
    public void theLockedMissionOpensOnlyOnAPaidAnswer() throws Exception {
        GameDriver d = onTheMap();
        GameLogic g = d.game();
        // openAllMap is static and outlives the game, so it is cleared here and cleared again at
        // the end.
        superCSActivity.openAllMap = 0;
        g.mapPointCoord[1][1][2] = 1;
        // The player's level is raised, so the refusal below rests on the lock alone.
        g.player.level[1] = 5;
        SmsPay.setPaidForTest(false);
        d.tap(161, 181);
        // shortRecord[46] 2 is the purchase prompt. (260, 280) asks SmsPay, whose answer is posted
        // to the main looper, hence the 300 ms wait.
        assertEquals(2, g.shortRecord[46]);
        d.tap(260, 280);
        d.waitMs(300);
        // An unpaid answer sets success to 1 and leaves openAllMap at 0. Back at (500, 20) and
        // another tap bring the prompt up again.
        assertEquals(1, g.success);
        assertEquals(0, superCSActivity.openAllMap);
        d.tap(500, 20);
        d.tap(161, 181);
        assertEquals(2, g.shortRecord[46]);

        SmsPay.setPaidForTest(true);
        d.tap(260, 280);
        d.waitMs(300);
        // pay copies the flag when it is called, so clearing it after the wait does not change the
        // answer already posted.
        SmsPay.setPaidForTest(false);
        assertEquals(1, superCSActivity.openAllMap);
        d.tap(260, 280);
        // After the paid answer, the prompt moves to 3, then to 0 on the next map tap. A further
        // tap opens the stage list, 24.
        assertEquals(3, g.shortRecord[46]);
        d.tap(161, 181);
        assertEquals(0, g.shortRecord[46]);
        d.tap(161, 181);
        assertTrue(d.waitFor(4, 24, 3000));
        superCSActivity.openAllMap = 0;
    }
}
