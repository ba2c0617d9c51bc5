package cwa.superCS.fxsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obberex.GameLogic;
import com.obberex.fk.Actor;
import com.obberex.fk.ArrayManager;
import com.obberex.fk.Enemy;
import com.obberex.fk.Prop;

import org.junit.Test;

/** Fights in the first stage (map 0: ground top y 40, the first enemies at x 640 and 800). */
public class CombatTest extends GameTest {

    /** Holds the game's update so the test can set things up between frames. */
    static void hold(GameDriver d, boolean on) throws Exception {
        d.game().isCall = on;
        d.waitMs(on ? 120 : 0);
    }

    @Test
    public void theGunShootsAnEnemyInViewDead() throws Exception {
        GameDriver d = new GameDriver();
        GameLogic g = StageTest.newGame(d);
        Enemy e = g.enemy[0];
        short[] gun = g.tote_Gun[g.player.kind][g.cur_sign[g.player.kind]];
        StageTest.place(d, 560, 40);
        for (int i = 0; i < 40 && e.enable; i++) {
            d.waitMs(100);
        }
        // it died, played its death chain out and left a drop; the shots cost ammo and gave exp
        assertFalse(e.enable);
        assertTrue(e.boolState[0]);
        assertNotNull(e.prop);
        assertTrue(gun[20] < gun[5]);
        assertTrue(g.player.exp[g.player.kind] > 0);
    }

    @Test
    public void theArmourTakesHitsFirstWithAGraceAfterEach() throws Exception {
        GameDriver d = new GameDriver();
        GameLogic g = StageTest.newGame(d);
        g.enemy = new Enemy[0];
        d.waitMs(300);
        int k = g.player.kind, blood = g.player.blood[k][0];
        hold(d, true);
        // a cannon's shell (40)
        g.hurtPlayer(40, 30);
        assertEquals(20, g.tote_Equip[k][1][6]);
        assertEquals(blood, g.player.blood[k][0]);
        // a counted hit starts the first hit reaction, and he is invincible for a while
        assertEquals(1, g.player.recordState[0]);
        assertTrue(g.invincible);
        g.hurtPlayer(13, 30);
        assertEquals(20, g.tote_Equip[k][1][6]);
        hold(d, false);
        d.waitMs(2000);
        assertFalse(g.invincible);
        hold(d, true);
        g.hurtPlayer(13, 30);
        assertEquals(0, g.tote_Equip[k][1][6]);
        assertEquals(blood - 10, g.player.blood[k][0]);
        hold(d, false);
    }

    @Test
    public void theAimTakesTheNearestOfTheBestRankAndTheShotGoesAlongIt() throws Exception {
        GameDriver d = new GameDriver();
        GameLogic g = StageTest.newGame(d);
        hold(d, true);
        // a near organ (rank 1) and an enemy (rank 0) at 150 degrees, both behind him
        g.list[0] = new int[] {1, 50, 90, 1};
        g.list[1] = new int[] {0, 200, 150, 1};
        g.listnum = 1;
        g.player.fire = true;
        g.Aim();
        assertEquals(1, g.enemycount);
        assertEquals(1, g.player.face);
        assertEquals(10, g.AttAction);
        // 60 degrees below the level
        int v = ArrayManager.bulletManager[g.player.weaponType][2];
        g.bulletArray(0);
        assertEquals(v / 2, g.player.b_xv);
        assertEquals((int) Math.floor(-v * Math.sqrt(3) / 2), g.player.b_yv);
        // with nothing in view he shoots straight ahead, facing the way he walks
        g.player.face = 2;
        g.player.fire = true;
        g.Aim();
        assertEquals(6, g.AttAction);
        assertEquals(2, g.player.face);
        hold(d, false);
    }

    @Test
    public void dropsFallAndAreTakenByWalkingOverOrTapping() throws Exception {
        GameDriver d = new GameDriver();
        GameLogic g = StageTest.newGame(d);
        hold(d, true);
        Enemy[] two = {g.enemy[0], g.enemy[1]};
        int[] kinds = {3, 11};
        // a drop drifts sideways at random as it falls; from here it can't reach the stone block at
        // x 480, and the gun stays clear of the menu's last tap (270, 160), which the stage's
        // first frame may still take for a tap on it
        for (int i = 0; i < 2; i++) {
            Actor.setCoord(two[i], 150 + 150 * i, 100);
            two[i].enable = false;
            g.drop_Prop[two[i].type] = new int[] {kinds[i], 99};
            g.dropprop(two[i]);
        }
        Prop bag = two[1].prop, gun = two[0].prop;
        int money = g.money;
        hold(d, false);
        d.waitMs(1500);
        assertEquals(0, bag.move);
        assertEquals(40, gun.y);
        // money is taken by walking over it
        StageTest.place(d, bag.x, 40);
        assertTrue(bag.taken);
        assertEquals(money + bag.prop_attribute[0] / 5, g.money);
        // a gun by tapping it: it goes to the depot and the pickup panel opens
        d.tap(gun.x - g.worldCameraCoord[0], 290 - (gun.y - g.worldCameraCoord[1]) - 10);
        assertTrue(gun.taken);
        // after the depot keeper's armour
        assertEquals(2, g.depot_num);
        assertEquals(3, g.depot[1][1]);
        assertEquals(4, g.shortRecord[5]);
    }

    @Test
    public void hitsHurtEnemiesKillsGiveExpAndExpRaisesTheLevel() throws Exception {
        GameDriver d = new GameDriver();
        GameLogic g = StageTest.newGame(d);
        int k = g.player.kind;
        hold(d, true);
        Enemy e = g.enemy[0];
        int blood = e.blood[0];
        g.hitFoe(e, 3, e.x, e.y, true);
        assertEquals(blood - 6, e.blood[0]);
        g.hitFoe(e, 100, e.x, e.y, false);
        assertTrue(e.boolState[0]);
        assertEquals(2, e.state[0]);
        assertTrue(g.player.exp[k] > 0);
        g.player.exp[k] = g.player.exp_max[k] + 1;
        g.player.blood[k][0] = 1;
        hold(d, false);
        d.waitMs(300);
        assertEquals(2, g.player.level[k]);
        assertEquals(0, g.player.exp[k]);
        assertEquals(4 * 100 / 7 + 1200, g.player.exp_max[k]);
        assertEquals(g.player.blood[k][1], g.player.blood[k][0]);
    }

    @Test
    public void aTapOnTheGrenadeBoxThrowsOne() throws Exception {
        GameDriver d = new GameDriver();
        GameLogic g = StageTest.newGame(d);
        int k = g.player.kind, n = g.tote_Equip[k][0][8];
        int[] box = g.UIData[4].labelData[9];
        d.tap(box[2] + box[4] / 2, box[3] + box[5] / 2);
        d.waitMs(600);
        assertEquals(n - 1, g.tote_Equip[k][0][8]);
        assertEquals("手榴弹 " + (n - 1), g.UIData[4].labelString[10]);
    }
}
