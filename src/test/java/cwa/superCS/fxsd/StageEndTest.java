/*
 * Each test starts in map 0 through firstStage, reached by DPAD_LEFT from the main menu. One test
 * clears the stage by marking every enemy down and moving the player near the map's end. Another
 * kills the player. A third calls the scoring methods directly. endStage jumps straight to the
 * score pages by writing the game's state fields. Tests that close and restart the game show what
 * was kept in the save.
 */
package cwa.superCS.fxsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obberex.GameLogic;
import com.obberex.fk.Actor;
import com.obberex.fk.Enemy;

import org.junit.Test;

/** How a stage ends: cleared to its score and the map, the player dying, what opens next. */
public class StageEndTest extends GameTest {

    static GameDriver firstStage() throws Exception {
        GameDriver d = new GameDriver();
        assertTrue(d.toMainMenu());
        d.key("DPAD_LEFT");
        assertTrue(d.waitFor(7, -1, 8000));
        return d;
    }

    @Test
    public void aClearedStageShowsItsScoreThenTheMapWithTheNextStageOpen() throws Exception {
        GameDriver d = firstStage();
        GameLogic g = d.game();
        for (int i = 0; i < g.enemy.length; i++) {
            // boolState[0] true marks every enemy as down, so only the distance to the map's end
            // remains.
            g.enemy[i].boolState[0] = true;
        }
        Actor.setCoord(g.player, g.mapWidths - 200, g.player.y + 40);
        assertTrue(d.waitFor(4, 7, 15000));
        // The score page waits before it takes taps; the two taps then lead to the map, menu 6.
        d.waitMs(1500);
        d.tap(270, 290);
        d.tap(270, 290);
        assertTrue(d.waitFor(4, 6, 3000));
        assertEquals(1, g.cur_map_num[0][0][1]);
        assertTrue(g.allscore[0] > 0);
        d.close();

        d = new GameDriver();
        assertTrue(d.toMainMenu());
        // A fresh game reads cur_map_num 1 at the main menu, so the opened stage was saved.
        assertEquals(1, d.game().cur_map_num[0][0][1]);
    }

    @Test
    public void aDeadPlayerGoesToTheCampByATapAndLeavesItForTheMap() throws Exception {
        GameDriver d = firstStage();
        GameLogic g = d.game();
        g.player.blood[g.player.kind][0] = 0;
        g.player.boolState[0] = true;
        d.waitMs(2000);
        // 2000 ms after the death, shortRecord[5] 2 shows the death prompt. A tap moves the player
        // to the camp, map 42, with blood refilled to its maximum [1].
        assertEquals(2, g.shortRecord[5]);
        d.tap(270, 300);
        assertTrue(d.waitFor(7, -1, 8000));
        assertEquals(42, g.mapC);
        assertEquals(g.player.blood[g.player.kind][1], g.player.blood[g.player.kind][0]);
        // the camp's welcome, then its leave button: back to the map with no score
        d.waitMs(1500);
        d.tap(270, 300);
        Enemy n = g.npc[0];
        // The leave button sits at x 490, 70 px below the NPC's top. That top is the NPC's y less
        // its collision box's top offset for the current frame, turned into screen y as 290 minus
        // the camera-relative height.
        d.tap(490, 290 - (n.y - g.ImgData[n.type].colliData[n.globalFrame][1] - g.worldCameraCoord[1]) + 70);
        assertTrue(d.waitFor(4, 6, 5000));
        // Leaving the camp returns to the map with shortRecord[79] at 0, so no score page follows.
        assertEquals(0, g.shortRecord[79]);
    }

    @Test
    public void theTimeScoreFallsPastTwoMinutesAndOnlyABetterScoreIsKept() throws Exception {
        GameDriver d = firstStage();
        GameLogic g = d.game();
        // With the stage paused, only these direct calls change the score.
        g.gamePause = true;
        g.resetscore();
        g.p_second = 3000;
        g.statistic();
        // p_second 3000 gives a timescore of 1700. A slower 6000 then leaves allscore[0] at its
        // earlier best.
        assertEquals(1700, g.timescore);
        short best = g.allscore[0];
        g.resetscore();
        g.p_second = 6000;
        g.statistic();
        assertEquals(best, g.allscore[0]);
    }

    /** The stage end's score pages for stage tempmapC of mission e, confirmed by taps. */
    static void endStage(GameDriver d, int e, int map) throws Exception {
        GameLogic g = d.game();
        CombatTest.hold(d, true);
        g.emprise = e;
        g.tempmapC = map;
        // shortRecord[79] 1, state 4 with menu 7 and initEffect open the score pages that a
        // cleared stage would show.
        g.shortRecord[79] = 1;
        g.gameState[0] = 4;
        g.menuState[0] = 7;
        g.canvas.initEffect();
        CombatTest.hold(d, false);
        d.waitMs(1500);
        d.tap(270, 290);
        d.tap(270, 290);
    }

    @Test
    public void theLastStageOfAMissionOpensTheNextMissionAndTheLastMissionWinsTheGame() throws Exception {
        GameDriver d = firstStage();
        GameLogic g = d.game();
        // map 2 is mission 0's last stage
        endStage(d, 0, 2);
        assertTrue(d.waitFor(4, 6, 3000));
        // Ending map 2 opens mission 1's first point, [0][1][2] = 1.
        assertEquals(1, g.mapPointCoord[0][1][2]);
        assertEquals(0, g.cur_map_num[0][0][1]);
        // map 39 is the last mission's last stage: the win, then the main menu
        endStage(d, 9, 39);
        // Ending map 39 of mission 9 leads to state 28 with stageLevel[1] 1. A tap there returns
        // to the main menu.
        assertTrue(d.waitFor(28, -1, 3000));
        assertEquals(1, g.stageLevel[1]);
        d.tap(270, 160);
        assertTrue(d.waitFor(4, 0, 3000));
    }
}
