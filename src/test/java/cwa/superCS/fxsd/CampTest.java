package cwa.superCS.fxsd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obberex.GameLogic;
import com.sms.pay.SmsPay;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/**
 * The camp (map 40) as the player uses it: its NPCs' menus opened by a tap (depot x 120, smith
 * 220, shop 320, gambler 420; feet at y 40, so a tap at y 220 is on them) and its own keys.
 */
public class CampTest extends GameTest {

    /** The saved game of MenuTest (character 1 at level 3, 1234 money) in the camp, its NPCs met. */
    static GameDriver inCamp() throws Exception {
        GameDriver d = MissionTest.onTheMap();
        d.game().shortRecord[68] = 0x2e;
        d.game().tote_Gun[1][0][17] = 100;
        d.tap(38, 159);
        assertTrue(d.waitFor(7, -1, 8000));
        assertEquals(40, d.game().mapC);
        return d;
    }

    static void open(GameDriver d, int x, int ms) throws Exception {
        d.tap(x, 220);
        assertTrue(d.waitFor(4, ms, 3000));
    }

    /** Back from a menu goes through gameState 24 to the running camp. */
    static void leave(GameDriver d) throws Exception {
        d.tap(500, 15);
        assertTrue(d.waitFor(7, -1, 3000));
        assertTrue(!d.game().gamePause);
        assertEquals(0, d.game().shortRecord[100]);
    }

    @Test
    public void theSmithUpgradesAGunForItsPrice() throws Exception {
        GameDriver d = inCamp();
        GameLogic g = d.game();
        open(d, 220, 15);
        short[] gun = g.tote_Gun[1][g.cur_sign[1]];
        // [17] 100, quality 0 (8), level 0: 100*4*8*25/10/10, full rate at VIP 0
        d.tap(270, 290);
        assertEquals(1234 - 800, g.money);
        assertEquals(1, gun[18]);
        assertEquals(105, gun[17]);
        d.waitMs(2000);
        assertEquals(0, g.shortRecord[103]);
        d.tap(270, 290);
        assertEquals(0, g.shortRecord[105]);
        // level 1 at [17] 105: 105*4*8*31/100 = 1041 is more than is left
        d.tap(270, 290);
        assertEquals(2, g.shortRecord[105]);
        assertEquals(434, g.money);
        d.tap(500, 15);
        leave(d);
    }

    @Test
    public void theShopSellsAtTheVipPriceIntoTheDepotAndBuysBack() throws Exception {
        GameDriver d = MissionTest.onTheMap();
        GameLogic g = d.game();
        g.shortRecord[68] = 0x2e;
        g.player.Viplevel = 1;
        d.tap(38, 159);
        assertTrue(d.waitFor(7, -1, 8000));
        open(d, 320, 16);
        // the third grenade (level 7): price unit 18 at rate 9/10 is 16, times 10
        d.tap(130, 185);
        d.tap(290, 185);
        assertEquals(1, g.shortRecord[101]);
        d.tap(270, 290);
        assertEquals(1234 - 160, g.money);
        d.tap(270, 290);
        // level 3 is too low to use it: it waits in the depot
        assertEquals(4, g.shortRecord[101]);
        assertEquals(1, g.depot_num);
        assertEquals(8, g.depot[0][23]);
        d.tap(270, 290);
        d.tap(360, 30);
        d.tap(290, 118);
        d.tap(270, 290);
        assertEquals(2, g.shortRecord[101]);
        assertEquals(1234 - 160 + 60, g.money);
        assertEquals(0, g.depot_num);
        d.tap(270, 290);
        // an empty depot has no details to show
        d.key("0");
        // with the honour earned (shortRecord[50]) no money is asked for, nor taken
        g.shortRecord[50] = 1;
        g.money = 0;
        d.tap(170, 30);
        d.tap(130, 185);
        d.tap(290, 185);
        d.tap(270, 290);
        assertEquals(2, g.shortRecord[101]);
        assertEquals(0, g.money);
        d.tap(270, 290);
        d.tap(270, 290);
        leave(d);
    }

    @Test
    public void moneyBoughtBySmsIsAddedOnlyWhenPaid() throws Exception {
        GameDriver d = inCamp();
        GameLogic g = d.game();
        g.money = 0;
        open(d, 320, 16);
        d.tap(290, 118);
        assertEquals(6, g.shortRecord[101]);
        d.tap(270, 230);
        assertEquals(11, g.shortRecord[101]);
        d.tap(270, 150);
        assertEquals(12, g.shortRecord[101]);
        d.tap(270, 280);
        d.waitMs(300);
        assertEquals(1, g.success);
        assertEquals(0, g.money);
        d.tap(500, 15);
        d.tap(270, 150);
        SmsPay.setPaidForTest(true);
        d.tap(270, 280);
        d.waitMs(300);
        SmsPay.setPaidForTest(false);
        assertEquals(50000, g.money);
    }

    @Test
    public void theWheelSellsTheGunItStopsAt() throws Exception {
        GameDriver d = inCamp();
        GameLogic g = d.game();
        g.money = 5000;
        open(d, 415, 17);
        d.tap(319, 165);
        d.tap(270, 290);
        assertEquals(3, g.shortRecord[99]);
        assertEquals(2, g.shortRecord[98]);
        d.waitMs(3500);
        d.tap(270, 290);
        assertEquals(4, g.shortRecord[99]);
        assertTrue(d.waitFor(4, 17, 100) && waitWheel(d));
        short[] gun = g.gambling_gun[g.showThree[1]];
        int price = gun[17] * new int[] {8, 10, 12, 14, 16}[gun[3]] * 15 / 100 * 2;
        d.tap(270, 290);
        d.tap(270, 290);
        assertEquals(9, g.shortRecord[99]);
        assertEquals(5000 - price, g.money);
        d.tap(270, 290);
        assertEquals(1, g.depot_num);
        assertEquals(2, gun[1]);
    }

    static boolean waitWheel(GameDriver d) throws Exception {
        for (int i = 0; i < 100 && d.game().shortRecord[99] != 5; i++) {
            d.waitMs(100);
        }
        return d.game().shortRecord[99] == 5;
    }

    @Test
    public void theDepotPutsOnAGunOnlyAtItsLevel() throws Exception {
        GameDriver d = inCamp();
        GameLogic g = d.game();
        for (int i = 0; i < 2; i++) {
            g.depot[i][0] = 0;
            g.depot[i][1] = g.depot[i][23] = 3;
            g.depot[i][21] = 4;
        }
        g.depot_num = 2;
        open(d, 120, 25);
        d.tap(360, 30);
        d.tap(130, 118);
        d.tap(290, 118);
        assertEquals(9, g.shortRecord[100]);
        d.tap(270, 290);
        g.player.level[1] = 4;
        // the second row's gun goes into slot 0, the one in hand (cur_sign 0), with its picture
        assertEquals(0, g.cur_sign[1]);
        Image inHand = g.image_role[36];
        Image other = g.gunImg;
        d.tap(360, 30);
        d.tap(130, 153);
        d.tap(290, 153);
        assertEquals(10, g.shortRecord[100]);
        assertEquals(3, g.tote_Gun[1][0][1]);
        assertEquals(0, g.depot[1][1]);
        assertNotSame(inHand, g.image_role[36]);
        assertSame(other, g.gunImg);
        d.tap(270, 290);
        leave(d);
    }

    @Test
    public void anEmptyDepotListOpensAndEquipsNothing() throws Exception {
        GameDriver d = inCamp();
        GameLogic g = d.game();
        assertEquals(0, g.depot_num);
        short[] gun = g.tote_Gun[1][0].clone();
        open(d, 120, 25);
        // its details (0) and its confirm (5)
        d.key("DPAD_LEFT");
        d.key("0");
        d.key("5");
        assertEquals(1, g.shortRecord[100]);
        assertEquals(0, g.depot_num);
        assertArrayEquals(gun, g.tote_Gun[1][0]);
    }

    @Test
    public void theCampsKeysChangeTheCharacter() throws Exception {
        GameDriver d = inCamp();
        d.key("STAR");
        assertEquals(0, d.game().player.kind);
        d.key("8");
        assertEquals(2, d.game().player.kind);
        d.tap(60, 280);
        assertEquals(0, d.game().player.kind);
    }
}
