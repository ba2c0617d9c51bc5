/*
 * Each test starts inside map 0 through StageEndTest.firstStage and works the menus laid over the
 * running stage. It covers the pause menu, the system menu's tabs and gun details, an activity
 * pause driven through the ActivityController, and the camp tutorial after a death. Checks read
 * menuState, gameState and shortRecord entries, plus the static GameLogic.achieve.
 */
package cwa.superCS.fxsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obberex.GameLogic;
import com.obberex.fk.Jpres;

import org.junit.Test;

/** The menus over a running stage, the tutorial, honours, and the pause while the app is hidden. */
public class OverStageTest extends GameTest {

    @Test
    public void thePauseMenuOpensSettingsHelpAndTheWayBackToTheMainMenu() throws Exception {
        GameDriver d = StageEndTest.firstStage();
        GameLogic g = d.game();
        // (40, 40) is the pause button, which opens menu 1. From there (324, 110) opens settings
        // (2), and shortRecord[63] is 1 while it shows.
        d.tap(40, 40);
        assertTrue(d.waitFor(4, 1, 2000));
        d.tap(324, 110);
        assertTrue(d.waitFor(4, 2, 2000));
        assertEquals(1, g.shortRecord[63]);
        d.tap(500, 20);
        assertTrue(d.waitFor(4, 1, 2000));
        d.tap(324, 170);
        assertTrue(d.waitFor(4, 3, 2000));
        d.tap(500, 20);
        // (324, 230) opens the quit prompt, shortRecord[37] 1; (490, 180) declines it back to 0.
        d.tap(324, 230);
        assertEquals(1, g.shortRecord[37]);
        d.tap(490, 180);
        assertEquals(0, g.shortRecord[37]);
        // Back on the pause menu resumes the stage, state 7, with gamePause cleared.
        d.tap(500, 20);
        assertTrue(d.waitFor(7, -1, 2000));
        assertTrue(!g.gamePause);
        d.tap(40, 40);
        // Paused again, quitting and confirming with (270, 300) ends on the main menu.
        d.tap(324, 230);
        d.tap(270, 300);
        assertTrue(d.waitFor(4, 0, 2000));
    }

    @Test
    public void theSystemMenuShowsTheStateTheEquipmentAndAGunsDetails() throws Exception {
        GameDriver d = StageEndTest.firstStage();
        GameLogic g = d.game();
        d.key("BACK");
        assertTrue(d.waitFor(4, 18, 2000));
        // GameSystemOrder maps the tab index in buttonState[2] to a page number. BACK during a
        // stage opens menu 18 on page 36, and (300, 300) opens page 39.
        assertEquals(36, GameLogic.GameSystemOrder[g.buttonState[2]]);
        d.tap(300, 300);
        assertEquals(39, GameLogic.GameSystemOrder[g.buttonState[2]]);
        // the details hold the tabs still
        d.key("DPAD_RIGHT");
        assertEquals(39, GameLogic.GameSystemOrder[g.buttonState[2]]);
        d.key("BACK");
        // BACK here closes only the details; a second BACK after LEFT leaves the system menu.
        assertEquals(36, GameLogic.GameSystemOrder[g.buttonState[2]]);
        d.key("DPAD_LEFT");
        assertEquals(34, GameLogic.GameSystemOrder[g.buttonState[2]]);
        assertEquals(Jpres.wGl39 + 1, g.UIData[0].labelString[8]);
        d.key("BACK");
        assertTrue(d.waitFor(7, -1, 2000));
    }

    @Test
    public void hidingTheAppPausesTheGameAndATapResumesIt() throws Exception {
        GameDriver d = StageEndTest.firstStage();
        GameLogic g = d.game();
        // pause() drives the activity's onPause, which puts the game into state 22. resume() alone
        // does not leave it; only the tap does.
        d.controller.pause();
        assertEquals(22, g.gameState[0]);
        d.controller.resume();
        d.waitMs(300);
        assertEquals(22, g.gameState[0]);
        d.tap(270, 160);
        assertTrue(d.waitFor(7, -1, 2000));
        assertTrue(!g.gamePause);
    }

    @Test
    public void theCampsTutorialShowsOnceAndAJumpIsAnHonourKeptInTheSave() throws Exception {
        GameDriver d = StageEndTest.firstStage();
        GameLogic g = d.game();
        // A jump sets the static honour achieve[3] to 1 at once.
        d.key("DPAD_UP");
        assertEquals(1, GameLogic.achieve[3]);
        // Zero blood together with boolState[0] makes the player die. After the 2000 ms wait, a
        // tap takes him to the camp.
        g.player.blood[g.player.kind][0] = 0;
        g.player.boolState[0] = true;
        d.waitMs(2000);
        d.tap(270, 300);
        assertTrue(d.waitFor(7, -1, 8000));
        d.waitMs(300);
        // In the camp, the tutorial shows as shortRecord[5] 1 with step 64 at 1. After 1500 ms a
        // tap closes it and sets bit 2 of shortRecord[68].
        assertEquals(1, g.shortRecord[5]);
        assertEquals(1, g.shortRecord[64]);
        d.waitMs(1500);
        d.tap(270, 300);
        assertEquals(0, g.shortRecord[5]);
        assertTrue((g.shortRecord[68] & 2) != 0);
        // Both marks are cleared in memory after saving. loadPlayerData(0) bringing them back
        // shows that the save holds them.
        g.savePlayerData(0);
        GameLogic.achieve[3] = 0;
        g.shortRecord[68] = 0;
        assertTrue(g.loadPlayerData(0));
        assertEquals(1, GameLogic.achieve[3]);
        assertTrue((g.shortRecord[68] & 2) != 0);
    }
}
