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
    /** Vehicle row per map (0 = on foot); riding maps move with the camera. */
    public int[] player_y = {0, 2, 0, 0, 2, 0, 0, 0, 0, 0, 0, 2, 0, 0, 0, 2, 2, 0, 0, 0, 0, 0, 0, 0, 0,
        2, 0, 0, 0, 0, 0, 0, 0, 0, 2, 0, 0, 0, 2, 0, 0, 0, 0, 0, 0};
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
        // maps 0..39 and camps 40..44: the role types each map loads (player, legs, vehicle,
        // effects, tiles 74 + sceneId, organs, landmines, cover, enemies, boss, camp NPCs)
        {0, 1, 81, 79, 95, 96, 97, 98, 99, 64, 65, 66, 67, 74, 57, 60, 62, 70, 2, 3}, {0, 1, 81, 79, 95, 96, 97, 98, 99, 64, 65, 66, 67, 74, 57, 60, 62, 70, 4, 5}, {0, 1, 81, 79, 95, 96, 97, 98, 99, 64, 65, 66, 67, 74, 57, 60, 62, 70, 6, 7},
        {0, 1, 81, 79, 95, 96, 97, 98, 99, 64, 65, 66, 67, 74, 57, 60, 62, 70, 8, 9, 47}, {0, 1, 81, 79, 95, 96, 97, 98, 99, 64, 65, 66, 67, 74, 57, 60, 62, 70, 10, 11}, {0, 1, 81, 79, 95, 96, 97, 98, 99, 64, 65, 66, 67, 74, 57, 60, 62, 70, 12, 13},
        {0, 1, 81, 79, 95, 96, 97, 98, 99, 64, 65, 66, 67, 74, 57, 60, 62, 70, 14, 15}, {0, 1, 81, 79, 95, 96, 97, 98, 99, 64, 65, 66, 67, 74, 57, 60, 62, 70, 16, 17, 48}, {0, 1, 81, 79, 95, 96, 97, 98, 99, 64, 65, 66, 67, 74, 57, 60, 62, 70, 18, 19},
        {0, 1, 81, 79, 95, 96, 97, 98, 99, 64, 65, 66, 67, 74, 57, 60, 62, 70, 20, 21}, {0, 1, 81, 79, 95, 96, 97, 98, 99, 64, 65, 66, 67, 74, 57, 60, 62, 70, 22, 23}, {0, 1, 81, 79, 95, 96, 97, 98, 99, 64, 65, 66, 67, 74, 57, 60, 62, 70, 24, 25},
        {0, 1, 81, 79, 95, 96, 97, 98, 99, 64, 65, 66, 67, 74, 57, 60, 62, 70, 26, 27}, {0, 1, 81, 79, 95, 96, 97, 98, 99, 64, 65, 66, 67, 74, 57, 60, 62, 70, 28, 29}, {0, 1, 81, 79, 95, 96, 97, 98, 99, 64, 65, 66, 67, 74, 57, 60, 62, 70, 30, 31},
        {0, 1, 81, 79, 95, 96, 97, 98, 99, 64, 65, 66, 67, 74, 57, 60, 62, 70, 32, 33}, {0, 1, 81, 79, 95, 96, 97, 98, 99, 64, 65, 66, 67, 74, 57, 60, 62, 70, 34, 35}, {0, 1, 81, 79, 95, 96, 97, 98, 99, 64, 65, 66, 67, 74, 57, 60, 62, 70, 36, 37, 49},
        {0, 1, 81, 79, 95, 96, 97, 98, 99, 64, 65, 66, 67, 74, 57, 60, 62, 70, 38, 39}, {0, 1, 81, 79, 95, 96, 97, 98, 99, 64, 65, 66, 67, 74, 57, 60, 62, 70, 40, 41, 50}, {0, 1, 81, 79, 95, 96, 97, 98, 99, 64, 65, 66, 67, 74, 57, 60, 62, 70, 42, 43},
        {0, 1, 81, 79, 95, 96, 97, 98, 99, 64, 65, 66, 67, 74, 57, 60, 62, 70, 44, 45, 51}, {0, 1, 81, 79, 95, 96, 97, 98, 99, 64, 65, 66, 67, 74, 57, 60, 62, 70, 46, 2}, {0, 1, 81, 79, 95, 96, 97, 98, 99, 64, 65, 66, 67, 74, 57, 60, 62, 70, 3, 4},
        {0, 1, 81, 79, 95, 96, 97, 98, 99, 64, 65, 66, 67, 74, 57, 60, 62, 70, 5, 6}, {0, 1, 81, 79, 95, 96, 97, 98, 99, 64, 65, 66, 67, 74, 57, 60, 62, 70, 7, 8}, {0, 1, 81, 79, 95, 96, 97, 98, 99, 64, 65, 66, 67, 74, 57, 60, 62, 70, 9, 10},
        {0, 1, 81, 79, 95, 96, 97, 98, 99, 64, 65, 66, 67, 74, 57, 60, 62, 70, 11, 12}, {0, 1, 81, 79, 95, 96, 97, 98, 99, 64, 65, 66, 67, 74, 57, 60, 62, 70, 13, 14}, {0, 1, 81, 79, 95, 96, 97, 98, 99, 64, 65, 66, 67, 74, 57, 60, 62, 70, 15, 16},
        {0, 1, 81, 79, 95, 96, 97, 98, 99, 64, 65, 66, 67, 74, 57, 60, 62, 70, 17, 18, 52}, {0, 1, 81, 79, 95, 96, 97, 98, 99, 64, 65, 66, 67, 74, 57, 60, 62, 70, 19, 20}, {0, 1, 81, 79, 95, 96, 97, 98, 99, 64, 65, 66, 67, 74, 57, 60, 62, 70, 21, 22},
        {0, 1, 81, 79, 95, 96, 97, 98, 99, 64, 65, 66, 67, 74, 57, 60, 62, 70, 23, 24}, {0, 1, 81, 79, 95, 96, 97, 98, 99, 64, 65, 66, 67, 74, 57, 60, 62, 70, 25, 26}, {0, 1, 81, 79, 95, 96, 97, 98, 99, 64, 65, 66, 67, 74, 57, 60, 62, 70, 27, 28},
        {0, 1, 81, 79, 95, 96, 97, 98, 99, 64, 65, 66, 67, 74, 57, 60, 62, 70, 29, 30}, {0, 1, 81, 79, 95, 96, 97, 98, 99, 64, 65, 66, 67, 74, 57, 60, 62, 70, 31, 32}, {0, 1, 81, 79, 95, 96, 97, 98, 99, 64, 65, 66, 67, 74, 57, 60, 62, 70, 33, 34},
        {0, 1, 81, 79, 95, 96, 97, 98, 99, 64, 65, 66, 67, 74, 57, 60, 62, 70, 35, 36}, {0, 1, 81, 79, 74, 154, 155, 156, 171}, {0, 1, 81, 79, 74, 154, 155, 156, 171},
        {0, 1, 81, 79, 74, 132, 133, 134, 170}, {0, 1, 81, 79, 74, 154, 155, 156, 171}, {0, 1, 81, 79, 74, 154, 155, 156, 171},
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
    /** The wheel's guns; drawGamblingGunWheel puts slot 0 after slot 9, so ten. */
    public short[][] gambling_gun = new short[10][24];
    public int[] wheel_gun_Y = new int[12];
    public int[] player_basic_attrib = {100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100};
    public int[] 护甲回复间隔 = {100, 80, 60, 40, 20};
    public int 护甲回复间隔计数;

    // ---------------- menus ----------------
    public static byte[] GameSystemOrder = {34, 36, 37, 39};
    public int gameSystemState;
    public int[] npc_function = {15, 16, 17, 25};
    /** The last source (a7) of side panel 58, kept live by updataUIData. */
    int side58;
    public static int showBuyIndex;
    public static int showSellIndex;
    public static int showDepotIndex;
    public static int showEquipIndex;
    public static int showCreditIndex;
    public static byte showGamblingIndex;
    public int showChooseIndex;
    public static int[] showFour = new int[4];
    public static int[] showFive = new int[5];
    public int[][] smsData = new int[1][1];
    public int[][] sndHistory = new int[1][1];
    public SmsSender smsSender = new SmsSender();
    public int success = -1;
    /** Honours earned, by id (GameLogic.setAchieveData), and their names. */
    public static short[] achieve = new short[25];
    static final String[] achieveName = {Jpres.wGl4, Jpres.wGl5, Jpres.wGl6, Jpres.wGl7, Jpres.wGl8,
        Jpres.wGl9, Jpres.wGl10, Jpres.wGl11, Jpres.wGl12, Jpres.wGl13, Jpres.wGl14, Jpres.wGl15,
        Jpres.wGl16, Jpres.wGl17, Jpres.wGl18, Jpres.wGl19, Jpres.wGl20, Jpres.wGl21, Jpres.wGl22,
        Jpres.wGl23, Jpres.wGl24, Jpres.wGl25, Jpres.wGl26, Jpres.wGl27};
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
    public boolean burstPause;
    public boolean betweenShots;
    public boolean aimed;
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

    /** Reads role type's animation file; GameLogic_1 holds the reading. */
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
        case 4:
        case 60:
        case 85:
            setStageUI(id, a1, a2);
            break;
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
        case 71: {
            // a1 kind, a2 gun slot (-1: the one in use)
            short[] gun = tote_Gun[a1][a2 < 0 ? cur_sign[a1] : a2];
            l[0][1] = l[1][1] = gun[0] == -1 ? 1 : 0;
            l[0][2] = gun[1] * 6 + 63 + gun[3];
            t[1] = gunname[gun[1]];
            break;
        }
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
            int p = point[stageLevel[0]], mission = x_Order[p];
            t[1] = taskname[mission];
            t[2] = mission == 10 ? "" : Jpres.wGl49 + levelPass[mission];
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
        case 10:
            // a1 cursor
            for (int i = 0; i < 3; i++) {
                l[2 + i][2] = i == a1 ? 6 : 5;
            }
            break;
        case 0: {
            // a1 kind, a2 mission, a3 map
            int all = 0, rank = 0;
            for (int i = 0; i < 40; i++) {
                all += allscore[i];
            }
            while (rank < Credit_score.length - 1 && all >= Credit_score[rank + 1]) {
                rank++;
            }
            t[7] = prologueStr[a1][0];
            t[8] = Jpres.wGl39 + player.level[a1];
            t[9] = Jpres.wGl28 + player.blood[a1][0] + "/" + player.blood[a1][1];
            t[10] = Jpres.wGl29 + player.exp[a1] + "/" + player.exp_max[a1];
            t[11] = Jpres.wGl30 + money;
            t[12] = Credit_name[rank];
            t[13] = a3 >= 40 ? taskname[10] : taskname[a2] + " " + mapname[a2][indexIn(map_stage[a2], a3)];
            break;
        }
        case 1:
            // a1 kind, a2 cursor: two guns, then grenade, armour, medal
            for (int i = 0; i < 5; i++) {
                l[7 + i][2] = i == a2 ? 13 : 12;
                short[] row = i < 2 ? tote_Gun[a1][i] : tote_Equip[a1][i - 2];
                t[12 + i] = row[0] == -1 ? Jpres.wGl35 : itemName(row, i < 2 ? row[1] : 6 + i);
            }
            break;
        case 2:
            // a1 cursor in the five shown missions
            for (int i = 0; i < 5; i++) {
                int mission = showFive[0] + i;
                t[7 + i] = (i == a1 ? "> " : "  ") + taskname[mission] + "  " + taskallscore[mission];
            }
            t[12] = shortRecord[50] == 1 ? Jpres.wGl38 : "";
            // the honours earned, in the order of their ids
            for (int i = 1, n = 0; i < achieve.length && n < 6; i++) {
                if (achieve[i] == 1) {
                    t[13 + n++] = achieveName[i - 1];
                }
            }
            break;
        case 3:
        case 12:
        case 59: {
            // a1 kind, a2 slot (a7 0, or -1 for 12) or a1 the depot window's row (a7 1)
            short[] gun = a7 == 1 ? depot[showFour[a1]] : tote_Gun[a1][a2];
            if (id == 59) {
                l[0][2] = gun[1] * 6 + 63 + gun[3];
                break;
            }
            t[1] = itemName(gun, gun[1]);
            t[2] = Jpres.wGl40 + gun_Quality[gun[3]];
            t[3] = Jpres.wGl39 + gun[18];
            t[4] = Jpres.wGl41 + gun[22];
            t[5] = Jpres.wGl43 + gun[5];
            t[6] = Jpres.wGl48 + gun[17];
            t[7] = Jpres.wGl49 + gun[21];
            break;
        }
        case 7:
        case 61:
        case 73: {
            // a7 0 (and 73): kind a1's slot a2 (2 grenade, 3 armour, 4 medal; 1..3 on the depot
            // screen); 1 the shop window's row a1; 61 with 2 or 4: the item just bought;
            // otherwise the depot window's row a1
            int src = id == 73 ? 0 : a7, slot = a2 - (menuState[0] == 25 ? 1 : 2);
            short[] row = src == 0 ? tote_Equip[a1][slot] : src == 1 ? shop_Equipment[showFour[a1]]
                    : id == 61 && src != 3 ? changeequip : depot[showFour[a1]];
            int kind = src == 0 ? slot + 8 : row[23];
            if (id == 61) {
                l[0][1] = kind > 10 ? 1 : 0;
                l[0][2] = kind + 103;
                break;
            }
            t[1] = itemName(row, kind);
            t[2] = kind == 8 ? Jpres.wGl51 + row[8] : kind == 9 ? Jpres.wGl52 + row[6] + "/" + row[5] : "";
            t[3] = kind == 8 ? Jpres.wGl52 + row[5] : "";
            t[4] = Jpres.wGl48 + row[17];
            break;
        }
        case 6: {
            // a1 cursor in the four shown depot rows
            for (int i = 0; i < 4; i++) {
                int r = showFour[i];
                l[1 + i][1] = l[5 + i][1] = r < depot_num ? 0 : 1;
                l[1 + i][2] = i == a1 ? 13 : 12;
                t[5 + i] = r < depot_num ? itemName(depot[r], depot[r][23]) : "";
            }
            t[9] = Jpres.wGl91 + depot_num + "/" + depot_max;
            break;
        }
        case 88:
            t[2] = Jpres.wGl48 + (depot_max * 1000 - 7000);
            break;
        case 80: {
            GameLogic_1 g = (GameLogic_1) this;
            t[1] = g.smsName[1];
            l[3][1] = success == 0 || success == 1 ? 0 : 1;
            t[3] = success == 0 ? "购买成功" : "购买失败";
            break;
        }
        case 58: {
            // a7 0: the equipped item under the cursor (system menu, or the depot screen's rows
            // gun, grenade, armour, medal); 1 the shop's highlighted row; 2 the depot's
            side58 = a7;
            boolean depotScreen = gameState[0] == 4 && menuState[0] == 25;
            int i = depotScreen ? (showEquipIndex == 0 ? 0 : showEquipIndex + 1) : shortRecord[107];
            short[] row = i < 2 ? tote_Gun[player.kind][i] : tote_Equip[player.kind][i - 2];
            int kind = i < 2 ? row[1] : 6 + i;
            if (a7 != 0) {
                int c = a7 == 1 ? showBuyIndex : depotScreen ? showDepotIndex : showSellIndex;
                int r = showFour[c < 0 ? 0 : c];
                row = a7 == 1 ? shop_Equipment[r] : depot[r];
                kind = r < (a7 == 1 ? shop_Equipment_num : depot_num) ? row[23] : 11;
            }
            l[0][1] = l[1][1] = row[0] == -1 || kind == 11 ? 1 : 0;
            l[0][1] |= kind > 10 ? 1 : 0;
            l[0][2] = kind < 8 ? kind * 6 + 63 + row[3] : kind + 103;
            t[1] = itemName(row, kind);
            break;
        }
        case 72:
            // a7 0 a new item went to the depot, 1 the depot is full, 2 the player died
            for (int i = 0; i < 3; i++) {
                l[1 + i][1] = i == a7 ? 0 : 1;
            }
            break;
        case 49:
            t[1] = taskname[emprise] + " " + mapname[emprise][indexIn(map_stage[emprise], tempmapC)];
            t[2] = "" + timescore;
            t[3] = "" + enemyscore;
            t[4] = "" + harmscore;
            t[5] = "" + levlescore[stageLevel[0]];
            t[6] = "" + (task1score + task2score);
            t[7] = "" + shortRecord[51];
            break;
        case 50:
            t[2] = "" + allscore[tempmapC];
            t[3] = "" + jifen;
            l[4][1] = isJifenTips ? 0 : 1;
            break;
        case 52:
            t[3] = "（" + levelname[stageLevel[0]] + Jpres.wGl82;
            break;
        case 11:
            // a1 kind, a2 cursor: the gun in slot 0, then grenade, armour, medal
            for (int i = 0; i < 4; i++) {
                short[] row = i == 0 ? tote_Gun[a1][0] : tote_Equip[a1][i - 1];
                listRow(ui, i, i == a2, row[0] == -1 ? Jpres.wGl35 : itemName(row, i == 0 ? row[1] : 7 + i), "");
            }
            t[23] = Jpres.wGl91 + depot_num + "/" + depot_max;
            break;
        case 18:
        case 24:
            // a1 cursor: the depot's rows in the window showFour, with the level they need (18)
            // or what they sell for (24)
            for (int i = 0; i < 4; i++) {
                short[] row = depot[showFour[i]];
                listRow(ui, i, i == a1, showFour[i] < depot_num ? itemName(row, row[23]) : null,
                        id == 24 ? "" + sellPrice(row) : Jpres.wGl39 + (row[23] < 8 ? row[21] : row[2]));
            }
            t[23] = id == 24 ? Jpres.wGl30 + money : Jpres.wGl91 + depot_num + "/" + depot_max;
            break;
        case 21:
            // a1 cursor in the shop's window
            for (int i = 0; i < 4; i++) {
                short[] row = shop_Equipment[showFour[i]];
                listRow(ui, i, i == a1, showFour[i] < shop_Equipment_num ? itemName(row, row[10]) : null,
                        row[10] == 21 ? ((GameLogic_1) this).smsMoney[1] / 100 + "元" : "" + buyPrice(row));
            }
            t[23] = Jpres.wGl30 + money;
            break;
        case 78:
            // a1 VIP level: its card and price rate
            t[0] = a1 == 0 ? "" : VIPname[a1 - 1] + " " + VIPcardabate[a1] * 10 + "%";
            break;
        case 22:
            // the item about to be bought
            t[2] = itemName(changeequip, changeequip[10]);
            t[3] = Jpres.wGl48 + buyPrice(changeequip);
            break;
        case 23:
            // a7 the shop's state: 2 bought, 3 worn, 4 stored, 5 used, 6 no money, 7/8 depot full
            t[1] = SHOP_SAYS[a7 - 2];
            t[2] = a7 == 2 || a7 == 3 || a7 == 7 ? SHOP_SAYS[a7 + 5] : a7 == 5 ? Jpres.wGl30 + money : "";
            l[3][1] = a7 == 6 ? 0 : 1;
            break;
        case 25:
        case 26: {
            // a1 the depot window's row: sell it? / sold
            short[] row = depot[showFour[a1]];
            t[2] = itemName(row, row[23]);
            t[3] = id == 25 ? Jpres.wGl48 + sellPrice(row) : Jpres.wGl30 + money;
            break;
        }
        case 13:
            // a7 8 nothing to put on, 9 level too low, 10 done
            if (a7 >= 8) {
                t[1] = DEPOT_SAYS[a7 - 8];
            }
            break;
        case 14:
        case 15:
        case 16:
        case 17: {
            // a2 the choice among the fitting depot rows equip[]
            short[] row = depot[equip[a2]];
            t[2] = itemName(row, row[23]);
            t[3] = Jpres.wGl49 + (row[23] < 8 ? row[21] : row[2]);
            t[4] = (a2 + 1) + "/" + equip_num;
            break;
        }
        case 62:
        case 63: {
            // a3 the choice
            short[] row = depot[equip[a3]];
            l[0][2] = row[23] < 8 ? row[1] * 6 + 63 + row[3] : row[23] + 103;
            break;
        }
        case 27:
        case 29: {
            // a1 kind, a2 gun slot: the gun, its level and the next level's price
            short[] g = tote_Gun[a1][a2];
            t[2] = itemName(g, g[1]) + " " + Jpres.wGl39 + g[18];
            t[3] = g[18] == 9 ? Jpres.wGl72 : Jpres.wGl73 + upgradePrice(g);
            t[4] = Jpres.wGl30 + money;
            break;
        }
        case 30:
            // a7 2 no money, 3 top level
            t[1] = a7 == 2 ? SHOP_SAYS[4] : Jpres.wGl87;
            l[2][1] = a7 == 2 ? 0 : 1;
            break;
        case 64:
        case 65:
        case 66:
        case 69: {
            // a gun's picture: kind a1's slot a2 (64, 65 with a7 0), the one in hand (66), the
            // wheel's result (65 with a7 1, 69)
            short[] g = id == 66 ? tote_Gun[a1][cur_sign[a1]]
                    : id == 69 || a7 == 1 ? gambling_gun[showThree[1]] : tote_Gun[a1][a2];
            l[0][2] = g[1] * 6 + 63 + g[3];
            break;
        }
        case 31:
            // a1 kind, a2 cursor: the character's three gun classes
            for (int i = 0; i < 3; i++) {
                l[2 + i][2] = i == a2 ? 23 : 22;
                t[5 + i] = Jpres.wArr2[a1][i];
            }
            t[10] = Jpres.wGl30 + money;
            break;
        case 34:
            // a1 the wheel's phase: at full speed (6) it can be stopped
            t[1] = a1 == 6 ? "点确定停下" : "转动中…";
            break;
        case 36:
        case 37: {
            // the gun the wheel stopped at
            short[] g = gambling_gun[showThree[1]];
            t[2] = itemName(g, g[1]) + " " + gun_Quality[g[3]];
            t[3] = Jpres.wGl49 + g[21] + "  " + Jpres.wGl41 + g[22];
            t[4] = Jpres.wGl48 + gamblePrice(g);
            break;
        }
        case 41:
            // a7 10 put in hand, 11 stored
            t[1] = a7 == 10 ? "已装备! 换下的枪放入仓库" : DEPOT_SAYS[1] + " 已放入仓库";
            break;
        case 87:
        case 91: {
            // 91 the full version, 87 money
            GameLogic_1 g = (GameLogic_1) this;
            int i = id == 91 ? 0 : 1;
            t[2] = g.smsName[i];
            t[3] = g.smsDescription[i];
            t[4] = Jpres.wGl48 + g.smsMoney[i] / 100 + "元";
            l[5][1] = success == 0 || success == 1 ? 0 : 1;
            t[5] = success == 0 ? "购买成功" : "购买失败";
            break;
        }
        }
    }

    /** An item's name: classes 0-7 guns, 8 grenade, 9 armour, 10 medal; shop goods 12-21. */
    String itemName(short[] row, int kind) {
        return kind < 8 ? gun_name[kind] : kind == 8 ? mine_postfix[row[1] % 3]
                : kind == 9 ? armor_name[row[1] % 3] : kind == 10 ? medal_name[row[4]] + Jpres.wGl34
                : kind == 12 ? Jpres.wGl54 : kind == 16 ? Jpres.wGl57 : kind == 18 ? Jpres.wGl62 : Jpres.wGl99;
    }

    /** The shop's messages by its state 2..8, then the second lines of 2, 3 and 7. */
    static final String[] SHOP_SAYS = {"购买成功!", "已装备!", "等级不够, 已放入仓库", "使用成功!", "金钱不足!",
        "仓库已满!", "仓库已满, 不能再扩展!", "确定: 装备   返回: 放入仓库", "换下的装备已放入仓库", "", "", "", "扩展仓库吗?"};
    static final String[] DEPOT_SAYS = {"仓库中没有能换的装备", "等级不够!", "装备成功!"};

    /** Row i of a four-row list panel: labels 5+i frame, 9+i name, 13+i value, 17+i button; no name hides it. */
    static void listRow(UI ui, int i, boolean on, String name, String value) {
        int[][] l = ui.labelData;
        l[5 + i][1] = l[9 + i][1] = l[13 + i][1] = l[17 + i][1] = name == null ? 1 : 0;
        l[5 + i][2] = on ? 4 : 3;
        ui.labelString[9 + i] = name;
        ui.labelString[13 + i] = value;
    }

    /** A shop row's price as keyMenuBiz takes it: types up to 10 cost [11]*10, the others [11]*4. */
    static int buyPrice(short[] r) {
        return r[10] <= 10 ? r[11] * 10 : r[11] * 4;
    }

    /** What the shop pays for a depot row, as keyMenuBiz does: guns [17], grenades [7], armour [4], medals [5]. */
    static int sellPrice(short[] r) {
        return r[23] < 8 ? r[17] : r[23] == 8 ? r[7] : r[23] == 9 ? r[4] : r[23] == 10 ? r[5] : 0;
    }

    /** The smith's price of a gun's next level, as keyGundate takes it. */
    int upgradePrice(short[] g) {
        return g[17] * 4 * gun_correct_10[g[3]] * (25 + g[18] * 5 + g[18] * g[18]) / 10 / 10 * VIPcardabate[player.Viplevel] / 10;
    }

    /** The gambler's price of a gun, as keyMenuGambling takes it. */
    int gamblePrice(short[] g) {
        return g[17] * gun_correct_10[g[3]] * 15 / 100 * VIPcardabate[player.Viplevel] / 10 * 2;
    }

    static int indexIn(int[] a, int v) {
        for (int i = 0; i < a.length; i++) {
            if (a[i] == v) {
                return i;
            }
        }
        return 0;
    }

    public void setUIData_3(int id, int a1, int a2, int a3, int a4, int a5, int a6, int a7) {
        setUIData_1(id, a1, a2, a3, a4, a5, a6, a7);
    }

    public void updataUIData(int id) {
        switch (id) {
        case 28:
            // the upgrade's bar fills over its 20 frames
            UIData[28].labelData[3][4] = shortRecord[104] * 10;
            break;
        case 58:
            setUIData_1(58, -1, -1, -1, -1, -1, -1, side58);
            break;
        case 4:
        case 60:
        case 85:
            setStageUI(id, player.kind, cur_sign[player.kind]);
            break;
        case 49:
        case 50:
        case 52:
        case 80:
            setUIData_1(id, -1, -1, -1, -1, -1, -1, -1);
            break;
        }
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

    /** A short buzz of the phone, started without waiting for it. */
    public void vibrate() {
        try {
            android.os.Vibrator v = (android.os.Vibrator) superCSActivity.getActivity()
                    .getSystemService(Context.VIBRATOR_SERVICE);
            if (v != null) {
                v.vibrate(80);
            }
        } catch (Exception e) {
        }
    }

    // ---------------- maths ----------------

    public int sqrt(int n) {
        return (int) Math.sqrt(n);
    }

    // ---------------- collision, spawning, lists, shop, saves and combat ----------------

    /**
     * Tests the role's box against the map grid on the side given by dir (1 up, 2 down, 4 left,
     * 8 right): 3000 is free, 1000 + the cell value is blocked. With putBack the role is put back
     * against the cell it ran into.
     */
    public int actorOnMap(Actor role, int dir, boolean putBack) {
        short[] c = ImgData[role.type].colliData[role.globalFrame];
        int l = role.face == 1 ? role.x - c[2] : role.x + c[0];
        int r = Math.max(role.face == 1 ? role.x - c[0] : role.x + c[2], l + 1);
        int foot = role.y - c[3];
        int head = Math.max(role.y - c[1], foot + 1);
        if ((dir & 2) != 0) {
            int row = cellOf(foot);
            for (int col = cellOf(l); col <= cellOf(r - 1); col++) {
                int v = mapCell(col, row);
                // a platform (2) only holds what comes down onto its top
                if (v == 1 || v == 2 && foot >= row * 20 + 16) {
                    if (putBack) {
                        role.y = (row + 1) * 20 + c[3];
                    }
                    return 1000 + v;
                }
            }
        } else if ((dir & 1) != 0) {
            int row = cellOf(head - 1);
            for (int col = cellOf(l); col <= cellOf(r - 1); col++) {
                if (mapCell(col, row) == 1) {
                    if (putBack) {
                        role.y = row * 20 + c[1];
                    }
                    return 1001;
                }
            }
        } else if ((dir & 12) != 0) {
            int col = cellOf((dir & 4) != 0 ? l : r - 1);
            for (int row = cellOf(foot); row <= cellOf(head - 1); row++) {
                if (mapCell(col, row) == 1) {
                    if (putBack) {
                        role.x += (dir & 4) != 0 ? (col + 1) * 20 - l : col * 20 - r;
                    }
                    return 1001;
                }
            }
        }
        return 3000;
    }

    /** As actorOnMap, against the box of one cover actor: 1000 when they overlap. */
    public int playerOnblindage(Actor role, Actor cover, int dir, boolean putBack) {
        short[] r = ImgData[role.type].colliData[role.globalFrame];
        short[] o = ImgData[cover.type].colliData[cover.globalFrame];
        int l = role.face == 1 ? role.x - r[2] : role.x + r[0];
        int w = r[2] - r[0];
        int bl = cover.face == 1 ? cover.x - o[2] : cover.x + o[0];
        int bw = o[2] - o[0];
        if (l < bl + bw && bl < l + w && role.y - r[3] < cover.y - o[1] && cover.y - o[3] < role.y - r[1]) {
            if (putBack) {
                if ((dir & 2) != 0) {
                    role.y = cover.y - o[1] + r[3];
                } else if ((dir & 1) != 0) {
                    role.y = cover.y - o[3] + r[1];
                } else if ((dir & 4) != 0) {
                    role.x += bl + bw - l;
                } else if ((dir & 8) != 0) {
                    role.x -= l + w - bl;
                }
            }
            return 1000;
        }
        return 3000;
    }

    /** Boxes given by left, top (world, y up), width and height: 1000 when they overlap. */
    public int checkRectCollision(int[] r1, int x1, int y1, int w1, int h1, int[] r2, int x2, int y2, int w2, int h2, int d) {
        if (x1 < x2 + w2 && x2 < x1 + w1 && y1 - h1 < y2 && y2 - h2 < y1) {
            return 1000;
        }
        return 3000;
    }

    /** A tap at screen x, y on the role's box (10 px to spare), the camera at cx, cy. */
    public boolean clickObjectCollision(int x, int y, Actor role, int cx, int cy) {
        short[] c = ImgData[role.type].colliData[role.globalFrame];
        int sx = role.x - cx, sy = 290 - (role.y - cy);
        return x >= sx + c[0] - 10 && x <= sx + c[2] + 10 && y >= sy + c[1] - 10 && y <= sy + c[3] + 10;
    }

    /** 1000 when the two boxes overlap, else 3000. */
    public int correctObjectCollision(Actor a, Actor b, int i, int j, boolean c, Actor[] data) {
        return boxesMeet(a, b) ? 1000 : 3000;
    }

    /**
     * The angle from a to b in degrees, 0 straight up, 90 level ahead (a's facing), 180 straight
     * down, up to 359 behind.
     */
    public int getAngleofObject(Actor a, Actor b) {
        int dx = (b.x - a.x) * (a.face == 1 ? -1 : 1);
        return ((int) Math.toDegrees(Math.atan2(dx, b.y - a.y)) + 360) % 360;
    }

    /** The index of the table's angle nearest to angle. */
    public int getDirection(int angle, int[] table) {
        int best = 0;
        for (int i = 1; i < table.length; i++) {
            if (angleGap(angle, table[i]) < angleGap(angle, table[best])) {
                best = i;
            }
        }
        return best;
    }

    /** Gravity: the speed drops by 3 each frame and y1 is where this frame's move ends. */
    public void makeWeight(Actor role) {
        role.v -= 3;
        role.y1 = role.y + role.v;
    }

    /**
     * Chain tag -19: an enemy of type enemyType appears distance px ahead of role, in a free
     * newenemy slot.
     */
    public void produceEnemy(Enemy role, int enemyType, int distance, int roleType) {
        for (int i = 0; i < newenemy.length; i++) {
            if (!newenemy[i].enable) {
                Enemy e = new Enemy();
                e.type = enemyType;
                e.face = role.face;
                Actor.setCoord(e, role.x + (role.face == 1 ? -distance : distance), role.y);
                initFoe(e);
                newenemy[i] = e;
                return;
            }
        }
    }

    /**
     * Fills a drop's prop_attribute for kind: 0..7 a gun of that class ([0..15] its row from
     * column 2, [16] column 19, [17] column 21), 11 money ([0] the amount), 12 grenades, 13 +50
     * and 14 +200 blood; [18] the icon (falling), [19] the kind.
     */
    public void setPropState(Prop prop, int kind, Enemy enemy) {
        short[] a = prop.prop_attribute;
        if (kind < 8) {
            short[] g = new short[24];
            newGun(g, kind);
            g[3] = (short) XUtils.creatRandom(3);
            for (int i = 0; i < 16; i++) {
                a[i] = g[i + 2];
            }
            a[16] = g[19];
            a[17] = g[21];
            a[18] = (short) (6 + kind);
        } else if (kind == 11) {
            a[0] = (short) (500 + foeLevel(enemy.type) * 50);
            a[18] = 1;
        } else {
            a[18] = (short) (kind == 12 ? 3 : 5);
        }
        a[19] = (short) kind;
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

    /** After a row is taken out of a list of all rows: the window moves up while it runs past the end. */
    public void updataShow(int[] show, int all) {
        while (show[show.length - 1] >= all && show[0] > 0) {
            setAnyShow(show, all, 0);
        }
    }

    /**
     * The depot rows (at most equip.length) that fit row i of the depot screen into equip[]:
     * 0 a gun of the character's classes, 1 grenades, 2 armour, 3 medals.
     */
    public void updataDepotEquip(int i) {
        equip_num = 0;
        for (int r = 0; r < depot_num && equip_num < equip.length; r++) {
            int t = depot[r][23];
            byte[] c = player_gun[player.kind];
            if (i == 0 ? t == c[0] || t == c[1] || t == c[2] || t == c[3] : t == i + 7) {
                equip[equip_num++] = r;
            }
        }
    }

    /**
     * The camp shop's goods, type in [10] and [23]: three grenades (8), armours (9) and medals
     * (10) needing level [2], worth [17]; then full energy (12), two more depot places (16)
     * while the depot can grow, the VIP card (18) below the top level, and money by SMS (21).
     * [11] is the price unit at VIP level vip (keyMenuBiz charges [11]*10 or [11]*4).
     */
    public void getShop_Equip(int vip) {
        shop_Equipment_num = 0;
        for (int t = 8; t <= 10; t++) {
            for (int i = 0; i < 3; i++) {
                short[] r = shopRow(t, (6 + 4 * (t - 8)) * (i + 1) * VIPcardabate[vip] / 10);
                r[1] = (short) i;
                r[2] = (short) (1 + 3 * i + t - 8);
                r[17] = (short) ((20 + 20 * (t - 8)) * (i + 1));
                if (t == 8) {
                    r[5] = r[8] = (short) (5 + 2 * i);
                    r[7] = r[17];
                } else if (t == 9) {
                    r[5] = r[6] = (short) (60 + 30 * i);
                    r[4] = r[17];
                } else {
                    r[4] = (short) (i * 2);
                    r[5] = r[17];
                }
            }
        }
        shopRow(12, 25 * VIPcardabate[vip] / 10);
        if (depot_max < depot.length) {
            shopRow(16, (depot_max * 1000 - 7000) * VIPcardabate[vip] / 40);
        }
        if (vip < VIPname.length) {
            shopRow(18, 500 * VIPcardabate[vip] / 10);
        }
        shopRow(21, 0);
    }

    /** The shop's next row, of the given type and price unit. */
    short[] shopRow(int type, int priceUnit) {
        short[] r = shop_Equipment[shop_Equipment_num++];
        for (int i = 0; i < r.length; i++) {
            r[i] = 0;
        }
        r[10] = r[23] = (short) type;
        r[11] = (short) priceUnit;
        return r;
    }

    /**
     * The wheel's ten guns of the class in shortRecord[98] (the pool chosen): a random quality
     * (common ones more often) that scales the power, a level need around the character's, and
     * in [23] the gun's place on the wheel, 39 px apart from 100.
     */
    public void getgambling_gun() {
        int lv = player.level[player.kind];
        for (int i = 0; i < gambling_gun.length; i++) {
            short[] g = gambling_gun[i];
            newGun(g, shortRecord[98]);
            int r = XUtils.creatRandom(100);
            g[3] = (short) (r < 50 ? 0 : r < 75 ? 1 : r < 90 ? 2 : r < 97 ? 3 : 4);
            g[12] = g[22] = (short) (g[12] * correct[g[3]] / 10);
            g[21] = (short) Math.max(1, lv - 1 + XUtils.creatRandom(4));
            g[17] = (short) (100 + 20 * g[21]);
            g[23] = (short) (100 + 39 * i);
        }
    }

    /** Lets go of every held key, so none carries into the next screen. */
    public void cleanVK(int a, int b) {
        resetKeyState();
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
                depot, smsData, achieve};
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

    /**
     * A new game: each character at level 1 with two guns of its classes (player_gun) and full
     * ammo, 3 grenades and light armour; no medal, no money, and in the depot the armour that the
     * depot keeper's first meeting gives (teach step 5): the shop's cheapest, its row 3.
     */
    public void resetData() {
        for (int k = 0; k < 3; k++) {
            player.level[k] = 1;
            player.exp[k] = 0;
            // blood 0: getplayerattrib sets the maximum and the caller fills it
            player.blood[k][0] = player.blood[k][1] = 0;
            cur_sign[k] = 0;
            for (int i = 0; i < 2; i++) {
                newGun(tote_Gun[k][i], player_gun[k][i]);
            }
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < tote_Equip[k][i].length; j++) {
                    tote_Equip[k][i][j] = 0;
                }
            }
            for (int i = 0; i < 3; i++) {
                tote_Equip[k][i][10] = (short) (8 + i);
            }
            tote_Equip[k][0][5] = 5;    // grenades: cap, count
            tote_Equip[k][0][8] = 3;
            tote_Equip[k][1][5] = 50;   // armour: cap, current
            tote_Equip[k][1][6] = 50;
            tote_Equip[k][2][0] = -1;   // no medal
        }
        depot_max = 10;
        money = 0;
        killEnemyNum = 0;
        player.Viplevel = 0;
        getShop_Equip(0);
        depot[0] = shop_Equipment[3].clone();
        depot_num = 1;
        for (int i = 0; i < allscore.length; i++) {
            allscore[i] = 0;
        }
        stageLevel[0] = stageLevel[1] = 0;
        resetWorld();
    }

    /**
     * A gun row of the given class, columns: [0] 0 present, [1] class, [3] quality, [4] critical
     * chance, [5] clip, [6] reload time, [7] burst count, [8] burst speed, [9] burst gap,
     * [10] bullets per shot, [12] damage, [13..15] affixes (-1 none), [17] price, [18] upgrade
     * level, [20] ammo, [21] level needed, [22] damage with bonus, [23] class.
     */
    void newGun(short[] g, int gunClass) {
        for (int i = 0; i < g.length; i++) {
            g[i] = 0;
        }
        g[1] = g[23] = (short) gunClass;
        g[4] = doubledamage[gunClass][0];
        g[5] = g[20] = capability[gunClass][0];
        g[6] = changetime[gunClass][0];
        g[7] = dartlenum[gunClass][0];
        g[8] = dartletime[gunClass][0];
        g[9] = dartlespace[gunClass][0];
        g[10] = bulletnum[gunClass][0];
        g[12] = g[22] = (short) (10 + gunClass * 4);
        g[13] = g[14] = g[15] = -1;
        g[17] = 100;
        g[21] = 1;
    }

    /** Clears the player's actions and moves where he stands; his parts get their types. */
    public void resetPlayer() {
        for (int i = 0; i < player.boolState.length; i++) {
            player.boolState[i] = false;
        }
        player.move = 0;
        player.v = 0;
        player.fire = player.jaculate = player.knifefire = false;
        burstPause = betweenShots = false;
        player.recordState[0] = player.recordState[1] = 0;
        player.action[0] = player.action[1] = 0;
        player.frame = 0;
        player.enable = true;
        // riding maps have a vehicle row (state 1)
        player.state = player_y[mapC] > 0 ? 1 : 0;
        player.part[0].type = 1;
        player.part[1].type = 81;
        for (int i = 0; i < 2; i++) {
            player.part[i].boolState[2] = false;
            player.part[i].AChain = 0;
            player.part[i].face = 2;
        }
    }

    /** The player after a stage or a death: full blood and armour, on his feet. */
    public void revert() {
        player.blood[player.kind][0] = player.blood[player.kind][1];
        if (tote_Equip[player.kind][1][0] != -1) {
            tote_Equip[player.kind][1][6] = tote_Equip[player.kind][1][5];
        }
        player.enable = true;
    }

    /** Drops the animation data of the map's enemies, bosses and organs; the next map loads its own. */
    public void releaseactor() {
        for (int t = 2; t < 64; t++) {
            releaseSomeMenuData(t);
        }
    }

    /** Drops the map's actors. */
    public void releaseData() {
        enemy = newenemy = organ = landmine = blindage = pickup = new Enemy[0];
    }

    // ---- stage ----
    /** Tile layers of the loaded map, as bufferpaint draws them. */
    public short[][] bottomData;
    public short[][] bottomData1;
    public short[][] bkgroundData;
    /** Collision grid in 20 px cells, [row][col], row 0 at the bottom: 0 free, 1 solid, 2 platform. */
    public short[][] mapGrid;
    /** Stage colour (MainCanvas.backColor index). */
    public int mapStage;
    /** The player's start: x, y, face. */
    public int[] mapStart = new int[3];

    /**
     * Player chains {chain, action, loops, speed}: a speed puts a -6 tag (walking speed) first.
     * Chains 0..12 fire (action 59 + chain); chains not listed stand.
     */
    static final int[][] PLAYER_CHAINS = {
        {26, 12, 1, 0}, {28, 85, 1, 0}, {30, 13, 1, 0}, {32, 28, 1, 0}, {33, 29, 0, 0}, {34, 15, 1, 0},
        {35, 18, 1, 0}, {36, 19, 1, 0}, {37, 20, 1, 0}, {38, 21, 1, 0},
        {40, 0, 0, 0}, {41, 3, 1, 10}, {42, 1, 0, 10}, {43, 2, 1, 10}, {44, 4, 0, 10},
        {45, 5, 1, 0}, {46, 6, 1, 0}, {47, 7, 1, 0}, {48, 8, 1, 0}, {49, 9, 0, 0},
        {50, 10, 1, 15}, {51, 11, 1, 10},
        {52, 30, 0, 0}, {53, 31, 0, 10}, {54, 37, 1, 0}, {55, 32, 1, 10}, {56, 33, 1, 10},
        {57, 34, 0, 10}, {58, 35, 1, 0}, {59, 40, 1, 15}, {60, 41, 1, 10}, {61, 36, 1, 0},
        {62, 22, 1, 0}, {63, 23, 1, 0}, {64, 24, 0, 0}, {65, 25, 1, 0}, {66, 27, 1, 0},
        {67, 16, 1, 0}, {68, 16, 1, 0}, {69, 16, 1, 0}, {70, 14, 1, 0},
        {72, 48, 1, 0}, {73, 49, 1, 0}, {74, 50, 1, 0}, {75, 51, 1, 0}, {76, 54, 0, 0},
        {77, 55, 1, 0}, {78, 57, 1, 0}, {79, 52, 1, 0}, {80, 53, 1, 0},
        {81, 46, 1, 0}, {82, 46, 1, 0}, {83, 46, 1, 0}, {84, 17, 1, 0}, {85, 17, 1, 0},
        {86, 17, 1, 0}, {87, 47, 1, 0}, {88, 47, 1, 0}, {89, 47, 1, 0},
    };
    /** Legs (type 1): 0 standing, 1 walking, 3 in the air. Vehicle (type 81): 4, 5 moving, 8. */
    static final int[][] LEGS_CHAINS = {{1, 1, 0, 0}, {3, 2, 0, 0}};
    static final int[][] CAR_CHAINS = {{5, 1, 0, 0}, {8, 2, 0, 0}};
    /** {action, boolState}: the state ends with the action. */
    static final int[][] ACT_OVER = {
        {5, 15}, {6, 16}, {7, 12}, {8, 13}, {16, 10}, {17, 3},
        {35, 15}, {36, 16}, {37, 12}, {46, 10}, {47, 3},
    };
    /** HUD gun box colour by gun class. */
    static final int[] GUN_COLOR = {0x303030, 0x505078, 0x6a4a2a, 0x2a5a5a, 0x5a2a5a, 0x707020, 0x803020, 0x205080};

    /** Chain table for one role type from rows {chain, action, loops, speed}. */
    static int[][] makeChains(int n, int[][] rows) {
        int[][] c = new int[n][];
        for (int i = 0; i < n; i++) {
            c[i] = new int[] {0, 0, -2};
        }
        for (int i = 0; i < rows.length; i++) {
            int[] r = rows[i];
            c[r[0]] = r[3] > 0 ? new int[] {-6, -1, r[3], r[1], r[2], -2} : new int[] {r[1], r[2], -2};
        }
        return c;
    }

    /** The chains and end states the player's actions run on. */
    public void setPlayerChains() {
        if (ActionChain == null) {
            ActionChain = new int[181][][];
        }
        ActionChain[0] = makeChains(90, PLAYER_CHAINS);
        // he fires by himself whenever a foe is in view, so he walks at his speed while firing
        for (int i = 0; i <= 12; i++) {
            ActionChain[0][i] = new int[] {-6, -1, 10, 59 + i, 1, -2};
        }
        ActionChain[1] = makeChains(9, LEGS_CHAINS);
        ActionChain[81] = makeChains(9, CAR_CHAINS);
        actisover = ACT_OVER;
    }

    /**
     * Reads /data/map/m.mid: head {cols, rows, stage, sceneId, startX, startY, face}, the three
     * tile layers, the collision grid, then enemies, organs, landmines, blindage, npcs and
     * pickups (64..67) as rows {type, x, y, face}. Returns the npcs.
     */
    public Enemy[] readMap(int m) {
        InputStream is = XUtils.getInputStream("/data/map/" + m + ".mid");
        short[] head = XUtils.getShort2DArray(is)[0];
        mapWidths = head[0] * 20;
        mapHeights = head[1] * 20;
        mapStage = head[2];
        sceneId = head[3];
        mapStart[0] = head[4];
        mapStart[1] = head[5];
        mapStart[2] = head[6];
        bottomData = XUtils.getShort2DArray(is);
        bottomData1 = XUtils.getShort2DArray(is);
        bkgroundData = XUtils.getShort2DArray(is);
        mapGrid = XUtils.getShort2DArray(is);
        enemy = makeActors(XUtils.getShort2DArray(is));
        organ = makeActors(XUtils.getShort2DArray(is));
        landmine = makeActors(XUtils.getShort2DArray(is));
        blindage = makeActors(XUtils.getShort2DArray(is));
        Enemy[] npcs = makeActors(XUtils.getShort2DArray(is));
        pickup = makeActors(XUtils.getShort2DArray(is));
        try {
            is.close();
        } catch (Exception e) {
        }
        // cover always takes part in collisions
        for (int i = 0; i < blindage.length; i++) {
            blindage[i].boolState[2] = true;
        }
        return npcs;
    }

    Enemy[] makeActors(short[][] rows) {
        Enemy[] a = new Enemy[rows.length];
        for (int i = 0; i < rows.length; i++) {
            a[i] = new Enemy();
            a[i].type = rows[i][0];
            Actor.setCoord(a[i], rows[i][1], rows[i][2]);
            a[i].face = rows[i][3];
            a[i].enable = true;
        }
        return a;
    }

    /** Grid cell of a world coordinate. */
    static int cellOf(int v) {
        return v < 0 ? -1 - (-1 - v) / 20 : v / 20;
    }

    /** Grid value; below the map is solid, beside and above it free. */
    public int mapCell(int col, int row) {
        if (row < 0) {
            return 1;
        }
        if (row >= mapGrid.length || col < 0 || col >= mapGrid[row].length) {
            return 0;
        }
        return mapGrid[row][col];
    }

    /** HUD panels: 4 (mission) and 85 (camp) blood, ammo, grenades, the character buttons; 60 the gun. */
    void setStageUI(int id, int kind, int slot) {
        UI ui = UIData[id];
        short[] gun = tote_Gun[kind][slot];
        if (id == 60) {
            ui.labelData[0][6] = GUN_COLOR[gun[1]];
            ui.labelString[1] = gunname[gun[1]];
            return;
        }
        int b = player.blood[kind][0], max = player.blood[kind][1];
        ui.labelData[3][4] = max > 0 ? b * 100 / max : 0;
        ui.labelString[4] = b + "/" + max;
        if (id == 4) {
            ui.labelString[5] = "弹 " + gun[20] + "/" + gun[5];
            ui.labelString[6] = "雷 " + tote_Equip[kind][0][8];
            ui.labelString[10] = "手榴弹 " + tote_Equip[kind][0][8];
            return;
        }
        // key 35's region is the first one of touchData[1] only while the first character is played
        int x = canvas.touchData[1][kind == 0 ? 0 : 1][0] + 4;
        ui.labelData[10][2] = x;
        ui.labelData[11][2] = x + 51;
        for (int k = 0; k < 3; k++) {
            ui.labelData[8 + 2 * k][6] = k == kind ? 0xe09a20 : 0x2f6fb0;
        }
    }

    // ---- combat ----
    /** Pickups lying on the map (types 64..67, playeronprop). */
    public Enemy[] pickup;
    /**
     * Enemy weapons (chain tag -12) as pairs {weapon, look}: the look is the action of the shot
     * (type 98: 0 bullet, 1 shell, 2 ball). 13 soldiers, 40 cannons, 41 bosses, 42 organs.
     */
    static final int[] ENEMY_SHOT_LOOK = {13, 0, 40, 1, 41, 2, 42, 1};
    /** Invincible frames after a hit (shortRecord[83]). */
    static final int HIT_GRACE = 20;
    /** Rounds of respawns and frames before one (reproduceEnemy). */
    static final int RESPAWNS = 1, RESPAWN_TIME = 120;
    /** Counts hits and shots, to take turns over the effect and number slots. */
    int numSlot;
    /** The grenade in the air belongs to the throw now playing. */
    boolean grenadeOut;

    /** Enemy chains: soldiers patrol (moveact), flyers close in on a line (MoveActorLine). */
    static final int[][] SOLDIER_CHAINS = {
        {1, 3, -6, 1, 2, 0, 1, -2},
        {-22, 4, 1, -12, 13, -10, 12, -2},
        {2, 1, -2},
        {3, 1, -15, -2},
    };
    static final int[][] FLYER_CHAINS = {
        {-3, 1, 4, -9, 9, 60, 100, -6, 0, 4, 0, 1, -2},
        {-22, 4, 1, -12, 13, -10, 16, -2},
        {2, 1, -2},
        {3, 1, -15, -2},
    };
    /** Cannons (controlCannonAi): 0 wait, 1 aimed shell, 2 (and 3 as a child) destroyed. */
    static final int[][] CANNON_CHAINS = {
        {0, 1, -10, 10, -2},
        {-31, 4, 1, -12, 40, -10, 15, -2},
        {3, 1, -15, -2},
        {3, 1, -15, -2},
    };
    /** Organs (controlorganAi): 0 fire at the player, 1 destroyed. */
    static final int[][] ORGAN_CHAINS = {
        {0, 2, -22, 4, 1, -12, 42, -10, 25, -2},
        {3, 1, -15, -2},
    };

    /** Boss chains: one per blood phase (0 full .. 3 nearly dead), 4 the death (51..56). */
    int[][] bossChains(int minion) {
        return new int[][] {
            {-33, 4, 1, -12, 41, -10, 10, -3, 1, 2, -6, 1, 2, 0, 1, -2},
            {-32, 4, 1, -12, 41, -10, 8, -3, 1, 2, -6, 1, 3, 0, 1, -2},
            {-33, 4, 1, -12, 41, -10, 6, -19, minion, 80, -3, 1, 2, -6, 1, 4, 0, 1, -2},
            {-34, 4, 1, -12, 41, -10, 4, -3, 1, 2, -6, 1, 5, 0, 1, -2},
            {-14, 3, 1, -15, -2},
        };
    }

    /** Cannons are 18..22, flyers 38..42; the other enemies 2..46 are soldiers. */
    static boolean isCannon(int t) {
        return t >= 18 && t <= 22;
    }

    /** The combat tables and every role's chains for the map just read. */
    public void initCombat() {
        AiRate = new int[][] {{360, 1, 1}, {2}, {3}};
        bulletAngle = new int[] {0, 15, 30, 45, 60, 75, 90, 105, 120, 135, 150, 165, 180};
        enemybulletAngle = new int[] {60, 90, 120};
        enemybulletAngle45 = new int[] {45, 90, 135};
        bossbulletAngle_All = new int[] {30, 60, 90, 120, 150};
        bossbulletAngle_D = new int[] {90, 270};
        enemybulletlight = ENEMY_SHOT_LOOK;
        // each boss's shots sweep over these steps of its angle table (getwer)
        bossdic = new int[][] {{0, -1, 1}, {0, 1}, {0, -1, 0, 1}, {0}, {0, 1, -1}, {0, -1}, {0}, {0, 1}, {0}, {0}};
        gunpointeff = new int[16];
        gunSoundEff = new int[16];
        disp_M_coord = new int[16][13][2];
        disp_coord = new int[16][13][2];
        for (int w = 0; w < 16; w++) {
            gunpointeff[w] = 99;
            gunSoundEff[w] = 40 + w % 8;
            for (int d = 0; d < 13; d++) {
                // the muzzle 30 px out from the shoulder along the aim; the case leaves the gun
                disp_M_coord[w][d][0] = 6 + (int) (30 * Math.sin(Math.toRadians(d * 15)));
                disp_M_coord[w][d][1] = -30 - (int) (30 * Math.cos(Math.toRadians(d * 15)));
                disp_coord[w][d][0] = 4;
                disp_coord[w][d][1] = -32;
            }
        }
        drop_Prop = new int[64][];
        enemy_place = new int[45][];
        for (int t = 0; t < 64; t++) {
            // {kind, roll limit} pairs: money, grenades, +50, +200, a gun of the type's class
            drop_Prop[t] = t >= 47 && t <= 56 ? new int[] {11, 40, 14, 70, t % 8, 99}
                    : new int[] {11, 45, 12, 60, 13, 75, 14, 82, t % 8, 99};
            if (t < 45) {
                enemy_place[t] = new int[] {0, 0, 0, 2};
            }
        }
        stagenewtime = RESPAWN_TIME;
        stagenewnum = RESPAWNS;
        int minion = enemy.length > 0 ? enemy[0].type : 2;
        for (int t = 2; t < 64; t++) {
            ActionChain[t] = t >= 47 && t <= 56 ? bossChains(minion) : t >= 57 ? ORGAN_CHAINS
                    : isCannon(t) ? CANNON_CHAINS : t >= 38 && t <= 42 ? FLYER_CHAINS : SOLDIER_CHAINS;
        }
        Enemy[][] all = {enemy, organ, landmine};
        for (int k = 0; k < all.length; k++) {
            for (int i = 0; i < all[k].length; i++) {
                initFoe(all[k][i]);
            }
        }
        // free slots for spawns (-19); camps have none
        newenemy = new Enemy[mapC >= 40 ? 0 : 4];
        for (int i = 0; i < newenemy.length; i++) {
            newenemy[i] = new Enemy();
            newenemy[i].type = minion;
            newenemy[i].boolState[0] = true;
        }
        player.bullets = new int[1][24][16];
        for (int i = 0; i < enemy.length; i++) {
            // bosses 51 and 52 carry two gunners of the map's first kind
            if (enemy[i].type == 51 || enemy[i].type == 52) {
                enemy[i].child = new Enemy[2];
                for (int k = 0; k < 2; k++) {
                    Enemy c = new Enemy();
                    c.type = minion;
                    c.isChild = true;
                    Actor.setCoord(c, enemy[i].x - 70 + 140 * k, enemy[i].y);
                    initFoe(c);
                    enemy[i].child[k] = c;
                }
            }
        }
        isBoss = isBossPlay = isBossEnable = false;
        invincible = false;
        shortRecord[83] = HIT_GRACE;
        shortRecord[88] = shortRecord[89] = shortRecord[113] = 0;
        isshake = false;
        grenadeOut = false;
        burstPause = betweenShots = aimed = false;
        listnum = -1;
        // drawEndure's blink and length
        timer[5] = 20;
        timer[7] = 40;
    }

    /** Level of a foe type on this map and difficulty. */
    int foeLevel(int type) {
        return mapLevel[mapC] + Level_increment[stageLevel[0]] + enemyLevel[type];
    }

    /** A value growing with the level from a {divisor, base} parameter row. */
    int byLevel(short[] p, int level) {
        return p[1] + level * 1000 / p[0];
    }

    /** Blood, attack, moves and shot slots of a placed or new foe. */
    public void initFoe(Enemy e) {
        int lv = foeLevel(e.type);
        e.blood[0] = e.blood[1] = byLevel(blood_parameter[bloodType[e.type]], lv);
        e.temp_att = e.att_data = byLevel(Dmg_parameter[Dmgtype[e.type]], lv);
        e.enable = true;
        e.moveMode = -1;
        e.AChain = -1;
        e.state[0] = 0;
        // soldiers patrol 80 px each way; the rest may cross the map
        if (e.type >= 2 && e.type <= 46 && !isCannon(e.type) && !(e.type >= 38 && e.type <= 42)) {
            Actor.setRange(e.legalRect, e.x - 80, 0, 160, mapHeights);
        } else {
            Actor.setRange(e.legalRect, 0, 0, mapWidths, mapHeights);
        }
        if (e.type >= 51 && e.type <= 56) {
            e.prop_boss = new Prop[3];
        }
        e.bullets = new int[1][4][16];
    }

    /** Exp for killing a foe of this type. */
    int foeExp(int type) {
        return byLevel(Exp_parameter[Exptype[type]], foeLevel(type));
    }

    /** The world boxes of two actors overlap. */
    public boolean boxesMeet(Actor a, Actor b) {
        short[] c = ImgData[a.type].colliData[a.globalFrame];
        short[] o = ImgData[b.type].colliData[b.globalFrame];
        int al = a.face == 1 ? a.x - c[2] : a.x + c[0];
        int bl = b.face == 1 ? b.x - o[2] : b.x + o[0];
        return al < bl + o[2] - o[0] && bl < al + c[2] - c[0]
                && a.y - c[3] < b.y - o[1] && b.y - o[3] < a.y - c[1];
    }

    /** A point inside an actor's world box, with some px to spare. */
    public boolean pointIn(Actor a, int x, int y, int spare) {
        short[] c = ImgData[a.type].colliData[a.globalFrame];
        int l = a.face == 1 ? a.x - c[2] : a.x + c[0];
        return c[2] > c[0] && x >= l - spare && x <= l + c[2] - c[0] + spare
                && y >= a.y - c[3] - spare && y <= a.y - c[1] + spare;
    }

    static int angleGap(int a, int b) {
        int d = Math.abs(a - b) % 360;
        return d > 180 ? 360 - d : d;
    }

    /**
     * Starts a shot in a free slot of the owner's row: at x, y, going at speed along angle
     * (degrees from straight up towards face), with its look, harm and weapon.
     */
    public int[] newShot(Actor owner, int x, int y, int face, int angle, int speed, int type, int action,
            int harm, int weapon) {
        int[][] row = owner.bullets[0];
        for (int i = 0; i < row.length; i++) {
            if (row[i][0] == 0) {
                int[] b = row[i];
                int k = ((90 - angle) / 15 % 24 + 24) % 24;
                b[0] = 1;
                b[1] = (speed * angleData[k][0] >> 16) * (face == 1 ? -1 : 1);
                b[2] = speed * angleData[k][1] >> 16;
                b[3] = x;
                b[4] = y;
                b[5] = face;
                b[6] = 0;
                b[7] = action;
                b[8] = harm;
                b[9] = weapon;
                b[10] = 540;
                b[11] = type;
                b[12] = 0;
                return b;
            }
        }
        return null;
    }

    /** A shot moves one frame; it ends past its range or in the ground (false then). */
    public boolean moveShot(int[] b) {
        b[3] += b[1];
        b[4] += b[2];
        b[10] -= Math.abs(b[1]) + Math.abs(b[2]);
        if (b[10] <= 0 || b[4] < 0 || mapCell(cellOf(b[3]), cellOf(b[4])) == 1) {
            b[0] = 0;
            return false;
        }
        return true;
    }
}
