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
            g.enemy[i].boolState[0] = true;
        }
        Actor.setCoord(g.player, g.mapWidths - 200, g.player.y + 40);
        assertTrue(d.waitFor(4, 7, 15000));
        d.waitMs(1500);
        d.tap(270, 290);
        d.tap(270, 290);
        assertTrue(d.waitFor(4, 6, 3000));
        assertEquals(1, g.cur_map_num[0][0][1]);
        assertTrue(g.allscore[0] > 0);
        d.close();

        d = new GameDriver();
        assertTrue(d.toMainMenu());
        assertEquals(1, d.game().cur_map_num[0][0][1]);
    }

    @Test
    public void aDeadPlayerGoesToTheCampByATapAndLeavesItForTheMap() throws Exception {
        GameDriver d = firstStage();
        GameLogic g = d.game();
        g.player.blood[g.player.kind][0] = 0;
        g.player.boolState[0] = true;
        d.waitMs(2000);
        assertEquals(2, g.shortRecord[5]);
        d.tap(270, 300);
        assertTrue(d.waitFor(7, -1, 8000));
        assertEquals(42, g.mapC);
        assertEquals(g.player.blood[g.player.kind][1], g.player.blood[g.player.kind][0]);
        // the camp's welcome, then its leave button: back to the map with no score
        d.waitMs(1500);
        d.tap(270, 300);
        Enemy n = g.npc[0];
        d.tap(490, 290 - (n.y - g.ImgData[n.type].colliData[n.globalFrame][1] - g.worldCameraCoord[1]) + 70);
        assertTrue(d.waitFor(4, 6, 5000));
        assertEquals(0, g.shortRecord[79]);
    }

    @Test
    public void theTimeScoreFallsPastTwoMinutesAndOnlyABetterScoreIsKept() throws Exception {
        GameDriver d = firstStage();
        GameLogic g = d.game();
        g.gamePause = true;
        g.resetscore();
        g.p_second = 3000;
        g.statistic();
        assertEquals(1700, g.timescore);
        short best = g.allscore[0];
        g.resetscore();
        g.p_second = 6000;
        g.statistic();
        assertEquals(best, g.allscore[0]);
    }

    @Test
    public void theLastStageOfAMissionOpensTheNextMissionAndTheLastMissionTheNextDifficulty() throws Exception {
        GameDriver d = firstStage();
        GameLogic g = d.game();
        g.gamePause = true;
        g.emprise = 0;
        g.tempmapC = 2;
        d.waitMs(100);
        // map 2 is mission 0's last stage
        g.shortRecord[79] = 1;
        assertTrue(!g.openNextStage());
        assertEquals(1, g.mapPointCoord[0][1][2]);
        assertEquals(0, g.cur_map_num[0][0][1]);
        g.emprise = 9;
        g.tempmapC = 39;
        assertTrue(g.openNextStage());
        assertEquals(1, g.stageLevel[1]);
    }
}
