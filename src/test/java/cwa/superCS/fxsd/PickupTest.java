/*
 * Drops a class-3 gun beside the player, taps it, and follows the pickup panel. shortRecord[5] 4
 * is the panel, and shortRecord[6] is its current page. One test grows a full depot, trying SmsPay
 * first and then money. The other fills a depot that cannot grow, and sells one item away.
 */
package cwa.superCS.fxsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obberex.GameLogic;
import com.obberex.fk.Actor;
import com.obberex.fk.Enemy;
import com.obberex.fk.Prop;
import com.sms.pay.SmsPay;

import org.junit.Test;

/** The pickup panel over a stage: a gun tapped goes to the depot, or the full depot is dealt with. */
public class PickupTest extends GameTest {

    /** A gun of class 3 dropped next to the player and tapped. */
    static void tapADroppedGun(GameDriver d) throws Exception {
        GameLogic g = d.game();
        CombatTest.hold(d, true);
        Enemy e = g.enemy[0];
        // Enemy 0 is put 120 px right of the player at y 100 and disabled, so that dropprop places
        // its gun there.
        Actor.setCoord(e, g.player.x + 120, 100);
        e.enable = false;
        g.drop_Prop[e.type] = new int[] {3, 99};
        g.dropprop(e);
        CombatTest.hold(d, false);
        d.waitMs(1500);
        Prop gun = e.prop;
        // World y grows upwards, so screen y is 290 - (world y - camera y), less 10 to land inside
        // the gun. Example: gun at y 100 with camera y 0 gives screen y 180.
        d.tap(gun.x - g.worldCameraCoord[0], 290 - (gun.y - g.worldCameraCoord[1]) - 10);
        assertEquals(4, g.shortRecord[5]);
    }

    @Test
    public void aFullDepotGrowsForItsPriceAndTheMoneyPurchaseStaysUnpaid() throws Exception {
        GameDriver d = new GameDriver();
        GameLogic g = StageTest.newGame(d);
        g.depot_num = g.depot_max;
        tapADroppedGun(d);
        // A full depot opens page 7. Confirm taps go to 8, then 9; (270, 150) goes to 10; (270,
        // 300) asks SmsPay, giving 11.
        assertEquals(7, g.shortRecord[6]);
        d.tap(270, 280);
        assertEquals(8, g.shortRecord[6]);
        d.tap(270, 280);
        assertEquals(9, g.shortRecord[6]);
        SmsPay.setPaidForTest(false);
        d.tap(270, 150);
        assertEquals(10, g.shortRecord[6]);
        d.tap(270, 300);
        d.waitMs(300);
        assertEquals(11, g.shortRecord[6]);
        assertEquals(1, g.success);
        // After the unpaid answer (success 1), back at (500, 15) returns to page 7.
        d.tap(500, 15);
        assertEquals(7, g.shortRecord[6]);
        g.money = 3500;
        d.tap(270, 280);
        assertEquals(0, g.shortRecord[5]);
        assertEquals(12, g.depot_max);
        // Growing the depot to 12 costs money: 3500 before, 500 after, so the price is 3000.
        assertEquals(500, g.money);
    }

    @Test
    public void aDepotThatCannotGrowListsItsItemsToViewAndThrowAway() throws Exception {
        GameDriver d = new GameDriver();
        GameLogic g = StageTest.newGame(d);
        // depot_max set to the array's length means no growth is possible. Item i gets kind i % 8
        // and value 100 + i at index 17.
        g.depot_max = g.depot.length;
        g.depot_num = g.depot_max;
        for (int i = 0; i < g.depot_num; i++) {
            g.depot[i][0] = 0;
            g.depot[i][1] = g.depot[i][23] = (short) (i % 8);
            g.depot[i][17] = (short) (100 + i);
        }
        tapADroppedGun(d);
        assertEquals(1, g.shortRecord[6]);
        d.tap(270, 300);
        assertEquals(2, g.shortRecord[6]);
        // Key 0 switches between pages 2 and 3.
        d.key("0");
        assertEquals(3, g.shortRecord[6]);
        d.key("0");
        assertEquals(2, g.shortRecord[6]);
        int money = g.money;
        // (150, 160) picks the second item, whose value is 101. Throwing it away pays 101, and
        // item 2 (value 102) moves down into slot 1.
        d.tap(150, 160);
        assertEquals(5, g.shortRecord[6]);
        d.tap(270, 300);
        assertEquals(6, g.shortRecord[6]);
        assertEquals(money + 101, g.money);
        assertEquals(g.depot.length - 1, g.depot_num);
        assertEquals(102, g.depot[1][17]);
        d.tap(270, 300);
        assertEquals(2, g.shortRecord[6]);
    }
}
