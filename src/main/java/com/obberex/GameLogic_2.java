package com.obberex;

import android.content.Context;

import com.obberex.fk.Actor;
import com.obberex.fk.ArrayManager_1;
import com.obberex.fk.Enemy;
import com.obberex.fk.Jpres;
import com.obberex.fk.MediaControl;
import com.obberex.fk.Player;
import com.obberex.fk.Prop;
import com.obberex.fk.UI;
import com.obberex.fk.XUtils;

import cwa.superCS.fxsd.superCSActivity;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;

/**
 * Game state, tables and the shared helpers that GameLogic_1 builds on: key states, menu state
 * stacks, effect slots, image and animation loading.
 */
public class GameLogic_2 extends ArrayManager_1 {

    /** The canvas that created the game; MainCanvas reads it as GameLogic.canvas. */
    public static MainCanvas canvas;

    // ---------------- state stacks: [0] current, [1] previous ----------------
    public int[] gameState = new int[2];
    public int[] menuState = new int[2];
    /** [0] action code, [1] previous code, [2] cursor. */
    public int[] buttonState = new int[3];
    /** General state slots; see the notes on each index where it is used. */
    public short[] shortRecord = new short[120];
    public static int[] timer = new int[12];
    public int[] count = new int[7];
    public int key;
    public boolean isKeyRepeat;
    public boolean gamePause;
    Hashtable keyStates = new Hashtable();

    // ---------------- images and animation data ----------------
    public Image[] img = new Image[2];
    /** Global image slots, filled per actor type through image_role_index. */
    public Image[] image_role = new Image[400];
    /** One Actor per role type, holding that type's animation data and effect slots. */
    public Actor[] ImgData = new Actor[181];
    public UI[] UIData = new UI[92];
    /** Role types whose data is loaded; -1 is a free slot, 999 stands for the map's enemies. */
    public int[] xmlArray = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
    public Image gunImg;
    public Image tempGunImg;

    // ---------------- loading screen ----------------
    /** Loading progress: current step and number of steps. */
    public int loadStep;
    public int loadSteps;
    public StringBuffer[] loadTips = new StringBuffer[0];

    // ---------------- player and world ----------------
    public Player player;
    public Enemy[] enemy;
    public Enemy[] newenemy;
    public Enemy[] organ;
    public Enemy[] landmine;
    public Enemy[] blindage;
    public int[] worldCameraCoord = new int[2];
    public int[] limitPlayer = new int[4];
    public int mapC;
    public int tempmapC;
    public int mapWidths;
    public int mapHeights;
    public int sceneId;
    public int[] player_y;
    public int emprise;
    public int[] stageLevel = new int[2];
    public int[] point = new int[3];
    /** World map point 0..10 -> mission (emprise); 10 is the camp. */
    public static int[] x_Order = {10, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
    /** The maps (mapC) of each mission's stages; the camp's last. */
    public int[][] map_stage = {
        {0, 1, 2}, {3, 4, 5}, {6, 7, 8}, {9, 10, 11}, {12, 13, 14}, {15, 16, 17, 18, 19},
        {20, 21, 22, 23, 24}, {25, 26, 27}, {28, 29, 30, 31, 32}, {33, 34, 35, 36, 37, 38, 39},
        {40, 41, 42, 43, 44}
    };
    /** [difficulty][mission][2]: 1 when the mission is open. */
    public int[][][] mapPointCoord = new int[3][11][3];
    /** [difficulty][mission]: {chosen stage, last open stage}. */
    public int[][][] cur_map_num = new int[3][11][2];
    /** The stages shown in the list's three rows. */
    public int[] showThree = new int[3];
    public int showPassIndex;
    public int[][] enemydis = {
        // last row: the role types the menus need
        {80}
    };

    // ---------------- player attributes and equipment ----------------
    public short[][][] tote_Gun = new short[3][2][24];
    public short[][][] tote_Equip = new short[3][3][24];
    public byte[] cur_sign = new byte[3];
    public byte gunType;
    public int money;
    public short[][] depot = new short[60][24];
    public int depot_num;
    public int depot_max = 10;
    public int[] equip = new int[5];
    public int equip_num;
    public short[] changeequip = new short[24];
    public short[][] shop_Equipment = new short[20][24];
    public int shop_Equipment_num;
    public byte[] BizOrder = {8, 9};
    public short[][] gambling_gun = new short[12][24];
    public int[] Y = new int[12];
    public int[] player_basic_attrib = new int[13];
    public int[] 护甲回复间隔 = {100, 80, 60, 40, 20};
    public int 护甲回复间隔计数;
    public int[][] vs;

    // ---------------- menus ----------------
    public static int[] GameSystemOrder = {34, 36, 37, 39};
    public int gameSystemState;
    public int[] npc_function = {15, 16, 17, 25};
    public static int showBuyIndex;
    public static int showSellIndex;
    public static int showDepotIndex;
    public static int showEquipIndex;
    public static int showCreditIndex;
    public static byte showGamblingIndex;
    public int showChooseIndex;
    public static int[] showFour = new int[2];
    public static int[] showFive = new int[2];
    public int[][] smsData = new int[1][1];
    public int[][] sndHistory = new int[1][1];
    public SmsSender smsSender = new SmsSender();
    public int success = -1;
    public boolean isUpdataGun;
    public boolean isDrawShouLei;
    public boolean isJifenTips;

    // ---------------- combat ----------------
    public int[][][] ActionChain;
    public int[][] actisover;
    public int[][] AiRate;
    public int AttAction;
    public int AttDirection;
    public int[] bulletAngle;
    public int[] enemybulletAngle;
    public int[] enemybulletAngle45;
    public int[] bossbulletAngle_All;
    public int[] bossbulletAngle_D;
    public int[] enemybulletlight;
    public int[][] bossdic;
    public int[] gunpointeff;
    public int[] gunSoundEff;
    public int[][] drop_Prop;
    public int[][] enemy_place;
    public int[][][] disp_coord;
    public int[][][] disp_M_coord;
    public int[][] list = new int[20][4];
    public int listnum = -1;
    public int enemycount;
    public int enemy_num;
    public int stagenewtime;
    public int stagenewnum;
    public boolean stoproduce;
    public boolean flag1;
    public boolean flag2;
    public boolean flag3;
    public boolean invincible;
    public boolean isBoss;
    public boolean isBossEnable;
    public boolean isBossPlay;
    public boolean isChangeGun;
    public boolean isshake;
    public int shakecount;
    public int shaketime;
    public boolean passmap;
    public int passmaptime;

    // ---------------- scores ----------------
    public short[] allscore = new short[45];
    public int[] taskallscore = new int[10];
    public int[] score_project = new int[18];
    public int[] score_project_num = new int[8];
    public int can_num;
    public int curetime;
    public int enemyscore;
    public int harm_num;
    public int harmscore;
    public int jifen;
    public int killEnemyNum;
    public int p_second;
    public int task1score;
    public int task2score;
    public int timescore;

    public GameLogic_2() {
        if (image_role_index == null) {
            InputStream is = XUtils.getInputStream("/data/mid/role_img.mid");
            image_role_index = XUtils.getShort2DArray(is);
            try {
                is.close();
            } catch (Exception e) {
            }
        }
        sndHistory[0][0] = 0;
        player = new Player();
        resetWorld();
    }

    /** A new game's world: on each difficulty the first mission and the camp are open. */
    public void resetWorld() {
        for (int s = 0; s < mapPointCoord.length; s++) {
            for (int e = 0; e < mapPointCoord[s].length; e++) {
                mapPointCoord[s][e][2] = (e == 0 || e == 10) ? 1 : 0;
                cur_map_num[s][e][0] = 0;
                cur_map_num[s][e][1] = 0;
            }
        }
    }

    // ---------------- state and keys ----------------

    /** Pushes a new value: the old one moves to [1]. */
    public void setCommanState(int[] state, int value) {
        state[1] = state[0];
        state[0] = value;
    }

    public int getKeyState(int keyCode) {
        Integer s = (Integer) keyStates.get(new Integer(keyCode));
        return s == null ? 0 : s.intValue();
    }

    public void setKeyState(int keyCode, int state) {
        keyStates.put(new Integer(keyCode), new Integer(state));
    }

    public void resetKeyState() {
        keyStates.clear();
    }

    // ---------------- images and animation data ----------------

    /** Loads a class-path image; a missing file is reported and gives null. */
    public Image createImage(String path) {
        try {
            return Image.createImage(path);
        } catch (Exception e) {
            System.out.println("createImage " + path + ": " + e);
            return null;
        }
    }

    /** Reads an image packed as plain PNG bytes in a data file. */
    public Image readPngData(String path) {
        try {
            InputStream is = XUtils.getInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = is.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            is.close();
            byte[] data = out.toByteArray();
            return Image.createImage(data, 0, data.length);
        } catch (Exception e) {
            System.out.println("readPngData " + path + ": " + e);
            return null;
        }
    }

    public void loadAnimateData(int type) {
    }

    /** Loads every global image the role type's modules draw from. */
    public void loadImages_Actor(int type) {
        short[] ids = image_role_index[type];
        for (int i = 0; i < ids.length; i++) {
            if (image_role[ids[i]] == null) {
                image_role[ids[i]] = readPngData("/data/img/" + ids[i] + ".mid");
            }
        }
    }

    /** Drops a role type's animation data; all five sections go together. */
    public void releaseSomeMenuData(int type) {
        if (ImgData[type] != null) {
            ImgData[type].moduleData = null;
            ImgData[type].framepicData = null;
            ImgData[type].colliData = null;
            ImgData[type].gunPointCoord = null;
            ImgData[type].actionData = null;
        }
    }

    public void addXmlArray(int[] arr, int type) {
        for (int i = 0; i < arr.length; i++) {
            if (arr[i] == type) {
                return;
            }
        }
        for (int i = 0; i < arr.length; i++) {
            if (arr[i] == -1) {
                arr[i] = type;
                return;
            }
        }
    }

    public void delXmlArray(int[] arr, int type) {
        for (int i = 0; i < arr.length; i++) {
            if (arr[i] == type) {
                arr[i] = -1;
            }
        }
    }

    /** Starts the loading screen; the update of gameState 2 or 13 then runs its steps. */
    public void setLoading() {
        loadStep = 0;
        // A tip's lines are separated by "#n"; drawProgressBar draws one line per entry.
        String tip = littleTip[XUtils.creatRandom(littleTip.length)];
        java.util.Vector lines = new java.util.Vector();
        int start = 0, end;
        while ((end = tip.indexOf("#n", start)) != -1) {
            lines.addElement(new StringBuffer(tip.substring(start, end)));
            start = end + 2;
        }
        lines.addElement(new StringBuffer(tip.substring(start)));
        loadTips = new StringBuffer[lines.size()];
        lines.copyInto(loadTips);
    }

    // ---------------- effects ----------------

    /** Starts effect slot i of an actor; the arguments follow setEffect. */
    public void setActorEffect(Actor role, int i, int action, int x, int y, int face, int type,
            int frame, int active, int next, int mode, int motion, int dx, int vy, int dvy) {
        setEffect(role.effData[i], action, x, y, face, type, frame, active, next, mode, motion, dx, vy, dvy);
    }

    /** Fills an effect slot; the layout is described at controlActorEffPaint. */
    public void setEffect(int[] e, int action, int x, int y, int face, int type, int frame,
            int active, int next, int mode, int motion, int dx, int vy, int dvy) {
        e[0] = type;
        e[1] = action;
        e[2] = frame;
        e[3] = 0;
        e[4] = 0;
        e[5] = x;
        e[6] = y;
        e[7] = face;
        e[8] = active;
        e[10] = next;
        e[11] = mode;
        e[12] = motion;
        e[13] = dx;
        e[14] = vy;
        e[15] = dvy;
    }

    // ---------------- UI panels ----------------

    /** Fills panel id's labels for what it shows now; -1 marks an unused argument. */
    public void setUIData_1(int id, int a1, int a2, int a3, int a4, int a5, int a6, int a7) {
        UI ui = UIData[id];
        if (ui == null) {
            return;
        }
        int[][] l = ui.labelData;
        String[] t = ui.labelString;
        switch (id) {
        case 55:
            // 0 (or -1) help, 1 about
            t[1] = a1 == 1 ? Jpres.wMan21 : Jpres.wMan20;
            break;
        case 51:
            // a1 cursor; difficulties above stageLevel[1] are not open yet
            for (int i = 0; i < 3; i++) {
                l[2 + i][2] = i == a1 ? 6 : 5;
                l[2 + i][1] = l[5 + i][1] = l[8 + i][1] = i > stageLevel[1] ? 1 : 0;
                t[5 + i] = levelname[i];
                t[8 + i] = suggest[i];
            }
            break;
        case 44:
            // a1 cursor
            for (int i = 0; i < 3; i++) {
                l[2 + i][2] = i == a1 ? 8 : 7;
            }
            t[8] = prologueStr[a1][0];
            t[9] = prologueStr[a1][1];
            t[10] = player_intro[a1][0];
            t[11] = player_intro[a1][1];
            break;
        case 57:
            // a1 0 choosing / 1 picked, a2 kind
            l[0][2] = a2 + 3 * a1;
            break;
        case 71:
            // a1 kind, a2 gun slot (-1: the one in use)
            short[] gun = tote_Gun[a1][a2 < 0 ? cur_sign[a1] : a2];
            l[0][1] = l[1][1] = gun[0] == -1 ? 1 : 0;
            l[0][2] = gun[1] * 6 + 63 + gun[3];
            t[1] = gunname[gun[1]];
            break;
        case 45:
            // a1 kind, a2 gun slot
            t[8] = prologueStr[a1][0];
            for (int i = 0; i < 3; i++) {
                l[2 + i][2] = i == a1 ? 30 : 29;
            }
            for (int i = 0; i < 2; i++) {
                l[11 + i][1] = tote_Gun[a1][i][0] == -1 ? 1 : 0;
                t[11 + i] = gunname[tote_Gun[a1][i][1]];
            }
            l[13][2] = a2 == 1 ? 363 : 206;
            break;
        case 46:
            // a1 kind
            t[2] = prologueStr[a1][0];
            t[3] = player_intro[a1][0];
            t[4] = player_intro[a1][1];
            break;
        case 47: {
            // the points' pictures: camp, open, closed, and the chosen one
            int p = point[stageLevel[0]], e = x_Order[p];
            t[1] = taskname[e];
            t[2] = e == 10 ? "" : Jpres.wGl49 + levelPass[e];
            for (int i = 0; i < x_Order.length; i++) {
                l[25 + i][2] = i == p ? 15 : x_Order[i] == 10 ? 16
                        : mapPointCoord[stageLevel[0]][x_Order[i]][2] == 1 ? 13 : 14;
            }
            break;
        }
        case 48:
            // a2 last open stage, a3 cursor row, a4 mission
            t[1] = taskname[a4];
            for (int i = 0; i < 3; i++) {
                int stage = showThree[i];
                l[2 + i][1] = l[5 + i][1] = stage < map_stage[a4].length ? 0 : 1;
                l[2 + i][2] = stage > a2 ? 21 : i == a3 ? 20 : 19;
                t[5 + i] = stage < map_stage[a4].length ? mapname[a4][stage] : "";
            }
            break;
        case 91: {
            GameLogic_1 g = (GameLogic_1) this;
            t[2] = g.smsName[0];
            t[3] = g.smsDescription[0];
            t[4] = Jpres.wGl48 + g.smsMoney[0] / 100 + "元";
            l[5][1] = success == 0 || success == 1 ? 0 : 1;
            t[5] = success == 0 ? "购买成功" : "购买失败";
            break;
        }
        }
    }

    public void setUIData_3(int id, int a1, int a2, int a3, int a4, int a5, int a6, int a7) {
        setUIData_1(id, a1, a2, a3, a4, a5, a6, a7);
    }

    public void updataUIData(int id) {
    }

    // ---------------- sound ----------------

    /** Starts music id (looping when loop is -1) in place of any other, remembered for resuming. */
    public void gameSoundPlay(int id, int loop, int ch) {
        stopAllSound();
        sndHistory[0][0] = id;
        MediaControl.play("music_" + id, loop == -1);
    }

    /** Plays sound effect id once. */
    public void gameMuseicEffSoundPlay(int id, int loop, int ch) {
        MediaControl.play("sound_" + id, false);
    }

    public void stopAllSound() {
        MediaControl.stop("");
    }

    public void stopAllSndEff() {
        MediaControl.stop("sound_");
    }

    public void vibrate() {
    }

    // ---------------- maths ----------------

    public int sqrt(int n) {
        return (int) Math.sqrt(n);
    }

    // ---------------- declared for the jobs that fill them ----------------

    public int actorOnMap(Actor role, int dir, boolean b) {
        return 3000;
    }

    public int playerOnblindage(Actor role, Actor b, int dir, boolean c) {
        return 3000;
    }

    public int checkRectCollision(int[] r1, int x1, int y1, int f1, int t1, int[] r2, int x2, int y2, int f2, int t2, int d) {
        return 3000;
    }

    public boolean clickObjectCollision(int x, int y, Actor role, int cx, int cy) {
        return false;
    }

    public int correctObjectCollision(Actor a, Actor b, int i, int j, boolean c, Actor[] data) {
        return 3000;
    }

    public int getAngleofObject(Actor a, Actor b) {
        return 0;
    }

    public int getDirection(int angle, int[] table) {
        return 0;
    }

    public void makeWeight(Actor role) {
    }

    public void produceEnemy(Enemy role, int a, int b, int type) {
    }

    public void setPropState(Prop prop, int kind, Enemy enemy) {
    }

    /** Moves a list's window of visible entries over n entries: -1 to the top, 0 up, 1 down. */
    public void setAnyShow(int[] show, int n, int dir) {
        if (dir == -1) {
            for (int i = 0; i < show.length; i++) {
                show[i] = i;
            }
        } else if (dir == 1 && show[show.length - 1] < n - 1 || dir == 0 && show[0] > 0) {
            for (int i = 0; i < show.length; i++) {
                show[i] += dir == 1 ? 1 : -1;
            }
        }
    }

    public void updataShow(int[] show, int all) {
    }

    public void updataDepotEquip(int i) {
    }

    public void getShop_Equip(int vip) {
    }

    public void getgambling_gun() {
    }

    public void cleanVK(int a, int b) {
    }

    /** A paid purchase: 1 money, 4 the full version. */
    public void billing(int type) {
        if (type == 1) {
            money += 50000;
        } else if (type == 4) {
            superCSActivity.openAllMap = 1;
        }
        savePlayerData(0);
    }

    /** What lasts between games besides the arrays in lastingArrays. */
    int[] lastingValues() {
        return new int[] {shortRecord[0], shortRecord[17], shortRecord[50], shortRecord[68],
                shortRecord[73], shortRecord[118], emprise, mapC, tempmapC, money, killEnemyNum,
                player.kind, player.Viplevel, depot_num, depot_max, superCSActivity.openAllMap};
    }

    void setLastingValues(int[] v) {
        shortRecord[0] = (short) v[0];
        shortRecord[17] = (short) v[1];
        shortRecord[50] = (short) v[2];
        shortRecord[68] = (short) v[3];
        shortRecord[73] = (short) v[4];
        shortRecord[118] = (short) v[5];
        emprise = v[6];
        mapC = v[7];
        tempmapC = v[8];
        money = v[9];
        killEnemyNum = v[10];
        player.kind = (byte) v[11];
        player.Viplevel = (short) v[12];
        depot_num = v[13];
        depot_max = v[14];
        superCSActivity.openAllMap = v[15];
    }

    Object[] lastingArrays() {
        return new Object[] {lastingValues(), stageLevel, point, cur_map_num, mapPointCoord, allscore,
                player.level, player.exp, player.blood, player.energy, cur_sign, tote_Gun, tote_Equip,
                depot, smsData};
    }

    /** Writes the lasting data to the app's private file "save" + slot, replacing it. */
    public void savePlayerData(int slot) {
        try {
            DataOutputStream out = new DataOutputStream(
                    superCSActivity.getActivity().openFileOutput("save" + slot, Context.MODE_PRIVATE));
            writeArray(out, lastingArrays());
            out.close();
        } catch (Exception e) {
            System.out.println("savePlayerData: " + e);
        }
    }

    /** Reads a saved game back; false when there is none. */
    public boolean loadPlayerData(int slot) {
        try {
            DataInputStream in = new DataInputStream(superCSActivity.getActivity().openFileInput("save" + slot));
            Object[] arrays = lastingArrays();
            readArray(in, arrays);
            in.close();
            setLastingValues((int[]) arrays[0]);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    static void writeArray(DataOutputStream out, Object a) throws IOException {
        if (a instanceof Object[]) {
            Object[] o = (Object[]) a;
            for (int i = 0; i < o.length; i++) {
                writeArray(out, o[i]);
            }
        } else if (a instanceof int[]) {
            int[] v = (int[]) a;
            for (int i = 0; i < v.length; i++) {
                out.writeInt(v[i]);
            }
        } else if (a instanceof short[]) {
            short[] v = (short[]) a;
            for (int i = 0; i < v.length; i++) {
                out.writeShort(v[i]);
            }
        } else if (a instanceof byte[]) {
            out.write((byte[]) a);
        }
    }

    /** Reads into arrays of the same shapes as writeArray wrote. */
    static void readArray(DataInputStream in, Object a) throws IOException {
        if (a instanceof Object[]) {
            Object[] o = (Object[]) a;
            for (int i = 0; i < o.length; i++) {
                readArray(in, o[i]);
            }
        } else if (a instanceof int[]) {
            int[] v = (int[]) a;
            for (int i = 0; i < v.length; i++) {
                v[i] = in.readInt();
            }
        } else if (a instanceof short[]) {
            short[] v = (short[]) a;
            for (int i = 0; i < v.length; i++) {
                v[i] = in.readShort();
            }
        } else if (a instanceof byte[]) {
            in.readFully((byte[]) a);
        }
    }

    public void resetData() {
    }

    public void resetPlayer() {
    }

    public void revert() {
    }

    public void releaseactor() {
    }

    public void releaseData() {
    }
}
