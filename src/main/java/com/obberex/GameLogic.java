package com.obberex;

import com.obberex.fk.Actor;
import com.obberex.fk.Enemy;
import com.obberex.fk.Prop;
import com.obberex.fk.XUtils;

import javax.microedition.lcdui.Image;

/**
 * The game's frame logic: update() advances the current state and buildGraphics() draws it.
 * gameState 0 logo, 1 sound prompt, 2 loading the menus, 15 cover, 4 menus (by menuState),
 * 13 loading map mapC, 7 in the stage, 24 leaving a camp NPC's menu, 22 paused while the app
 * is hidden, 28 the game won.
 */
public class GameLogic extends GameLogic_1 {

    public static boolean isContro;
    public boolean isCall;
    public boolean canSeeG;
    public boolean isLightOpen;
    public boolean isRecommend;
    public int lightCount;
    public int screenX;
    public int screenY;
    public Image mission;
    public Enemy[] npc;
    /** The pause menu's rows: settings, help, return to the main menu (back resumes). */
    static final byte[] pauseContent = {2, 3, 0};
    /** The score page after a mission stage (0 or 1) and how far the win screen has unrolled. */
    int scorePage;
    int gameWinX;
    /** Frames counted on the logo screen. */
    static final int LOGO_FRAMES = 50;

    public GameLogic(MainCanvas canvas) {
        super();
        GameLogic_2.canvas = canvas;
        setCommanState(gameState, 0);
    }

    public void update() {
        switch (gameState[0]) {
        case 0:
            if (count[0] == 0) {
                gameInitData();
                loadPlayerData(0);
            }
            if (++count[0] > LOGO_FRAMES) {
                setCommanState(gameState, 1);
            }
            break;
        case 1:
            keyReqSnd(key);
            break;
        case 2:
            loadMenuStep();
            break;
        case 15:
            keyMenuCover(key);
            if (shortRecord[77] == 1) {
                setMenuEff(shortRecord[0] == 1 ? 0 : 4);
                setCommanState(gameState, 4);
                setCommanState(menuState, 0);
            }
            break;
        case 4:
            updateMenu();
            break;
        case 13:
            loadStageStep();
            break;
        case 7:
            switch (shortRecord[5]) {
            case 0:
                updateStage();
                if (gameState[0] == 7) {
                    if (!gamePause) {
                        checkpass(mapC);
                    }
                    // a step may wait on an NPC met while the game stands still
                    checkTeach();
                }
                break;
            case 1:
                keyTeach(shortRecord[64]);
                break;
            case 2:
                keyPlayerDead();
                break;
            case 4:
                // a money purchase's answer ends the wait (state 11, then back returns)
                if (shortRecord[6] == 10 && (success == 0 || success == 1)) {
                    shortRecord[6] = 11;
                }
                keyPickUpProp();
                break;
            }
            break;
        case 28:
            keyGameWin();
            break;
        case 22:
            keyAllPause();
            break;
        case 24:
            backToCamp();
            break;
        }
    }

    /** gameState 24: an NPC's menu is left, the camp goes on where it was. */
    void backToCamp() {
        gamePause = false;
        shortRecord[100] = 0;
        // menuState 25 would keep the screen-wide OK and back taps on over the camp
        setCommanState(menuState, 0);
        canvas.getbufferData();
        setUIData_1(85, player.kind, cur_sign[player.kind], -1, -1, -1, -1, -1);
        setUIData_1(60, player.kind, cur_sign[player.kind], -1, -1, -1, -1, -1);
        setCommanState(gameState, 7);
        gameSoundPlay(sndHistory[0][0], -1, 1);
    }

    /** Camp: OK at an NPC, or a tap on one (selectNpcType), opens that NPC's menu. */
    void meetNpc() {
        for (int i = 0; i < npc.length; i++) {
            if (selectNpcType == -1 && Math.abs(player.x - npc[i].x) < 30) {
                selectNpcType = npc[i].type;
            }
        }
        for (int i = 0; i < npc.length && gameState[0] == 7; i++) {
            playeronnpc(npc[i]);
        }
        selectNpcType = -1;
    }

    /** gameState 22, the game paused while the app was hidden: a tap goes back to where it was. */
    void keyAllPause() {
        if (getKeyState(-6) == 1 || getKeyState(-5) == 1 || getKeyState(53) == 1) {
            setKeyState(-6, 0);
            setKeyState(-5, 0);
            setKeyState(53, 0);
            setCommanState(gameState, gameState[1]);
            if (gameState[0] == 7) {
                canvas.getbufferData();
                gamePause = false;
            }
            gameSoundPlay(sndHistory[0][0], -1, 1);
        }
    }

    /** One step of the menu loading: the menu roles first, then each UI set. */
    void loadMenuStep() {
        loadSteps = ui_index.length + 1;
        if (loadStep == 0) {
            loadMenuData();
            mission = createImage("/s60/mission.png");
            for (int i = 0; i < enemydis[enemydis.length - 1].length; i++) {
                addXmlArray(xmlArray, enemydis[enemydis.length - 1][i]);
                loadImages_Actor(enemydis[enemydis.length - 1][i]);
            }
        } else {
            loadUIData(loadStep - 1);
        }
        if (++loadStep >= loadSteps) {
            setCoverEff();
            appearC = 4;
            setCommanState(gameState, 15);
        }
    }

    void updateMenu() {
        switch (menuState[0]) {
        case 0:
            // Back from the exit prompt shows the cover again (setCoverEff).
            if (shortRecord[77] == 0) {
                setCommanState(gameState, 15);
                break;
            }
            // A chosen entry acts once the selection has been held for 15 frames.
            if (isMenuSelect) {
                menuSelectCount++;
            } else {
                menuSelectCount = 0;
            }
            keyMainMenuProcess(BizOrder, key);
            break;
        case 2:
            keySettingMenuProcess(key);
            break;
        case 3:
            keyHelpMenuProcess(key, 1);
            break;
        case 4:
            keyAboutMenuProcess(key);
            break;
        case 6:
            keyMenuMap(key);
            leaveMenuForStage();
            break;
        case 10:
            keyNewGameOverSave();
            break;
        case 11:
            keyMenuLevel(buttonState);
            break;
        case 12:
            keyMenuRole(buttonState);
            // Key 7 opens the gun choice for the highlighted character.
            if (getKeyState(55) == 1 && menuState[0] == 12) {
                setKeyState(55, 0);
                player.kind = (byte) buttonState[2];
                setUIData_1(45, buttonState[2], cur_sign[player.kind], -1, -1, -1, -1, -1);
                setUIData_1(71, buttonState[2], cur_sign[player.kind], -1, -1, -1, -1, -1);
                setCommanState(menuState, 13);
                gameMuseicEffSoundPlay(12, 1, 1);
            }
            break;
        case 13:
            keyMenuGun(buttonState);
            break;
        case 14:
            keyChoiceMade();
            break;
        case 24:
            keyMenuPass(key);
            leaveMenuForStage();
            break;
        case 38:
            keyADSMenuProcess(key);
            break;
        case 1:
            if (shortRecord[37] == 1) {
                keyToMain();
            } else {
                keyMenuPauseButtonProcess(pauseContent, 0);
            }
            break;
        case 18:
            if (shortRecord[50] == 0) {
                chackHonor();
            }
            keyGameSystem(GameSystemOrder, buttonState, key);
            break;
        case 15:
            keyGundate(null, buttonState, key);
            // the upgrade shows 20 frames (counted in shortRecord[104]), then its result
            if (shortRecord[103] == 1 && ++shortRecord[104] > 20) {
                shortRecord[103] = 0;
                shortRecord[104] = 0;
                setUIData_1(29, player.kind, cur_sign[player.kind], -1, -1, -1, -1, -1);
            }
            break;
        case 16:
            // the shop keeps its tab in buttonState (BizOrder: 8 buy, 9 sell)
            keyMenuBiz(BizOrder, buttonState, key);
            break;
        case 17:
            keyMenuGambling();
            break;
        case 25:
            keyMenuDepot();
            break;
        case 7:
            keyStageEnd();
            break;
        }
    }

    /**
     * menuState 7, after a stage: the curtain closes, a cleared mission stage shows its two score
     * pages (shortRecord[79] 1), then the world map opens with the next stage or mission.
     */
    void keyStageEnd() {
        if (canvas.effect != -1) {
            return;
        }
        if (shortRecord[79] == 1 && !(getKeyState(-6) == 1 || getKeyState(-5) == 1 || getKeyState(53) == 1)) {
            return;
        }
        setKeyState(-6, 0);
        setKeyState(-5, 0);
        setKeyState(53, 0);
        if (shortRecord[79] == 1 && scorePage == 0) {
            scorePage = 1;
            return;
        }
        scorePage = 0;
        isJifenTips = false;
        if (shortRecord[79] == 1 && openNextStage()) {
            gameWinX = 0;
            setCommanState(gameState, 28);
            return;
        }
        toWorldMap();
        gameSoundPlay(0, -1, 1);
    }

    /**
     * Opens what comes after the cleared stage tempmapC: the mission's next stage, or the next
     * mission (and its camp). True when it was the last mission's last stage, which also opens
     * the next difficulty.
     */
    boolean openNextStage() {
        int difficulty = stageLevel[0], mission = emprise;
        int next = indexIn(map_stage[mission], tempmapC) + 1;
        boolean last = false;
        if (next < map_stage[mission].length) {
            if (cur_map_num[difficulty][mission][1] < next) {
                cur_map_num[difficulty][mission][1] = next;
                cur_map_num[difficulty][mission][0] = next;
            }
        } else if (mission < 9) {
            mapPointCoord[difficulty][mission + 1][2] = 1;
            cur_map_num[difficulty][10][0] = (mission + 1) / 2;
        } else {
            last = true;
            if (stageLevel[1] < difficulty + 1 && difficulty < 2) {
                stageLevel[1] = difficulty + 1;
            }
        }
        savePlayerData(0);
        return last;
    }

    /** The world map, with the chosen mission's story ready to scroll. */
    void toWorldMap() {
        int mission = x_Order[point[stageLevel[0]]];
        if (mission != 10 && mapPointCoord[stageLevel[0]][mission][2] == 1) {
            timer[10] = 0;
            timer[11] = canvas.getStringLine(passStr[mission], 0xff00, 95, 290, 18, 134, 20, font[1]) * 18 + 134;
        }
        setUIData_1(47, player.kind, shortRecord[46], -1, -1, -1, -1, -1);
        setCommanState(gameState, 4);
        setCommanState(menuState, 6);
    }

    /** gameState 28, the last mission cleared: the win unrolls, a tap goes to the main menu. */
    void keyGameWin() {
        if (gameWinX < 540) {
            gameWinX += 20;
        }
        if (getKeyState(-6) == 1 || getKeyState(-5) == 1 || getKeyState(53) == 1) {
            setKeyState(-6, 0);
            setKeyState(-5, 0);
            setKeyState(53, 0);
            toMainMenu();
        }
    }

    /** Back to the main menu from a game: the menu's role is loaded again (a new game drops it). */
    void toMainMenu() {
        loadMenuData();
        loadImages_Actor(80);
        setMenuEff(shortRecord[0] == 1 ? 0 : 4);
        buttonState[2] = shortRecord[0];
        setCommanState(gameState, 4);
        setCommanState(menuState, 0);
        gameSoundPlay(0, -1, 1);
    }

    /** "Return to the main menu?" over the pause: confirm leaves the stage, back stays. */
    void keyToMain() {
        if (getKeyState(-6) == 1 || getKeyState(-5) == 1) {
            setKeyState(-6, 0);
            setKeyState(-5, 0);
            shortRecord[37] = 0;
            gamePause = false;
            releaseData();
            toMainMenu();
        } else if (getKeyState(-7) == 1) {
            setKeyState(-7, 0);
            shortRecord[37] = 0;
        }
    }

    /** A stage chosen on the map or the list loads in gameState 13; the menus are left behind. */
    void leaveMenuForStage() {
        if (gameState[0] == 13) {
            setCommanState(menuState, 0);
        }
    }

    /** menuState 14, the choice made: confirm opens the world map, back the character choice. */
    void keyChoiceMade() {
        if (getKeyState(-6) == 1 || getKeyState(-5) == 1 || getKeyState(53) == 1) {
            setKeyState(-6, 0);
            setKeyState(-5, 0);
            setKeyState(53, 0);
            toWorldMap();
            gameMuseicEffSoundPlay(12, 1, 1);
        } else if (getKeyState(-7) == 1) {
            setKeyState(-7, 0);
            buttonState[2] = player.kind;
            setUIData_1(44, buttonState[2], -1, -1, -1, -1, -1, -1);
            setUIData_1(57, 0, buttonState[2], -1, -1, -1, -1, -1);
            setUIData_1(71, buttonState[2], -1, -1, -1, -1, -1, -1);
            setCommanState(menuState, 12);
            gameMuseicEffSoundPlay(12, 1, 1);
        }
    }

    /** menuState 10, "new game erases the save?": confirm starts the new game, back returns. */
    void keyNewGameOverSave() {
        if (getKeyState(-6) == 1 || getKeyState(-5) == 1) {
            // With shortRecord[0] cleared, the main menu's new-game entry runs on the next frame.
            shortRecord[0] = 0;
            buttonState[0] = 0;
            isMenuSelect = true;
            menuSelectCount = 16;
            setCommanState(menuState, 0);
            setKeyState(-6, 0);
            setKeyState(-5, 0);
        } else if (getKeyState(-7) == 1) {
            setMenuEff(0);
            setCommanState(menuState, 0);
            gameMuseicEffSoundPlay(12, 1, 1);
            setKeyState(-7, 0);
        }
    }

    public void buildGraphics() {
        switch (gameState[0]) {
        case 0:
            canvas.initLogoToPaint(img, 0);
            break;
        case 1:
            canvas.drawMenuSound(font[1]);
            break;
        case 2:
            // The loading effect's role is the first thing the loading reads.
            if (ImgData[80] != null) {
                canvas.drawProgressBar(ImgData[80], font[1], loadTips, loadStep, loadSteps);
            }
            break;
        case 15:
            canvas.fillRect(0, 0, 540, 320, 0, MainCanvas.g);
            canvas.drawMenuMain(ImgData[80], font[1], buttonState[2], shortRecord[77]);
            canvas.drawCoverTap(appearC);
            break;
        case 4:
            drawMenu();
            break;
        case 13:
            // ImgData[80] is released on a new game; the UI role stays loaded.
            canvas.drawProgressBar(ImgData[166], font[1], loadTips, loadStep, loadSteps);
            break;
        case 7:
            drawStage();
            if (shortRecord[5] == 0 && mapC >= 40) {
                canvas.drawLeaveTip();
            } else if (shortRecord[5] == 1) {
                canvas.drawTeach(image_role, ImgData[166].moduleData, ImgData[166].framepicData, 166, shortRecord[64], font[1], timer);
            } else if (shortRecord[5] == 2) {
                canvas.drawPlayerDead(UIData, image_role, ImgData, player, worldCameraCoord[0], worldCameraCoord[1]);
            } else if (shortRecord[5] == 4) {
                canvas.drawPickUp(UIData, image_role, ImgData, player, worldCameraCoord[0], worldCameraCoord[1], shortRecord[6]);
            }
            break;
        case 28:
            canvas.drawGameWin(UIData, image_role, ImgData, player, 0, 0, gameWinX);
            break;
        case 22:
            canvas.drawAllPause(font[1]);
            break;
        }
    }

    /** One step of loading map mapC: the map, each role type of its enemydis row, the start. */
    void loadStageStep() {
        loadSteps = enemydis[mapC].length + 2;
        if (loadStep == 0) {
            setPlayerChains();
            npc = readMap(mapC);
            initCombat();
        } else if (loadStep < loadSteps - 1) {
            int t = enemydis[mapC][loadStep - 1];
            if (ImgData[t] == null) {
                ImgData[t] = new Actor(t);
            }
            loadAnimateData(t);
            loadImages_Actor(t);
        } else {
            startStage();
        }
        loadStep++;
    }

    /** Puts the player at the map's start with his guns and the camera on him, then plays. */
    void startStage() {
        Actor.setCoord(player, mapStart[0], mapStart[1]);
        player.face = (short) mapStart[2];
        resetPlayer();
        setArea(0, mapWidths, mapHeights, 0);
        int[] c = genCameraCoord(player);
        worldCameraCoord[0] = c[0];
        worldCameraCoord[1] = c[1];
        int k = player.kind;
        chooseGunImg(tote_Gun[k][cur_sign[k]][1]);
        if (tote_Gun[k][1 - cur_sign[k]][0] == 0) {
            chooseSpareGunImg(tote_Gun[k][1 - cur_sign[k]][1]);
        }
        addXmlArray(xmlArray, 999);
        canvas.MapBuffer();
        resetscore();
        shortRecord[57] = 0;
        shortRecord[5] = 0;
        gamePause = false;
        setUIData_1(mapC >= 40 ? 85 : 4, k, cur_sign[k], -1, -1, -1, -1, -1);
        setUIData_1(60, k, cur_sign[k], -1, -1, -1, -1, -1);
        if (mapC >= 40) {
            // the camp's shop and gambler stock up
            getShop_Equip(player.Viplevel);
            getgambling_gun();
        }
        setCommanState(gameState, 7);
    }

    /** One frame of play: keys, the player's moves and animation, the camera. */
    void updateStage() {
        if (shortRecord[5] != 0) {
            return;
        }
        // The bottom-right touch button (key 56) switches guns on missions.
        if (mapC < 40 && getKeyState(56) == 1) {
            setKeyState(56, 0);
            canvas.keyPressed(55);
        }
        if (mapC >= 40) {
            meetNpc();
            // the camp's character keys (42, 35, 56) before KeyPlayerControl, which takes 42
            keyRun();
            if (gameState[0] != 7) {
                return;
            }
        }
        KeyPlayerControl(key);
        keyRun();
        if (gameState[0] != 7 || gamePause) {
            return;
        }
        CurrentTime();
        aimList();
        Aim();
        controlPlayerAct();
        controlPlayerPartAct();
        playFrames(player);
        playFrames(player.part[0]);
        playFrames(player.part[1]);
        change_gun(player);
        playerActOver();
        updateGunPoint(player);
        playerhitisover();
        creatinvincible();
        armor_grow();
        playerupgrade();
        checkPlayerDead();
        if (blindage.length > 0) {
            checkLean(blindage[shortRecord[57]]);
        }
        playAll(npc);
        playAll(blindage);
        playAll(organ);
        playAll(landmine);
        playAll(enemy);
        playAll(newenemy);
        playAll(pickup);
        updateCombat();
        moveCamera(player, 0, 0);
        screenX = player.x - worldCameraCoord[0];
        screenY = player.y - worldCameraCoord[1];
    }

    void playAll(Enemy[] foes) {
        for (int i = 0; i < foes.length; i++) {
            playFrames(foes[i]);
        }
    }

    /** The map, the actors, the player and his parts, then the HUD. */
    void drawStage() {
        int cx = worldCameraCoord[0], cy = worldCameraCoord[1];
        int tile = 74 + sceneId;
        cy += shortRecord[113];
        canvas.bufferpaint(bkgroundData, bottomData, bottomData1, image_role, ImgData[tile].moduleData, cx, cy, mapStage, tile, 0);
        paintAll(npc);
        paintAll(blindage);
        paintAll(organ);
        paintAll(landmine);
        paintAll(pickup);
        paintAll(enemy);
        paintAll(newenemy);
        drawFoes(cx, cy);
        for (int i = 1; i >= 0; i--) {
            if (player.part[i].boolState[2]) {
                paintActor(player.part[i]);
            }
        }
        paintActor(player);
        for (int i = 0; i < player.effData.length; i++) {
            if (player.effData[i][8] > 0) {
                controlActorEffPaint(player.effData[i], player.x, player.y, 0, cx, cy, true, 290);
            }
        }
        drawBullet(player, cx, cy);
        for (int i = 0; i < player.numeff.length; i++) {
            drawnumEff(player.numeff[i]);
        }
        MainCanvas.g.setClip(0, 0, 540, 320);
        canvas.drawRun(UIData, image_role, ImgData, player, cx, cy);
        canvas.drawOneUi(UIData[60], image_role, ImgData, player, MainCanvas.g, cx, cy);
        drawCombatTips(cx, cy);
    }

    void paintAll(Enemy[] foes) {
        for (int i = 0; i < foes.length; i++) {
            if (foes[i].enable) {
                paintActor(foes[i]);
            }
        }
    }

    void paintActor(Actor a) {
        Actor d = ImgData[a.type];
        canvas.actorPaint(a, image_role, d.moduleData, d.framepicData, d.actionData, d.colliData, d.gunPointCoord,
                worldCameraCoord[0], worldCameraCoord[1] + shortRecord[113], 0, 0, 540, 290, 0, null, null, null);
    }

    void drawMenu() {
        int cx = worldCameraCoord[0], cy = worldCameraCoord[1];
        switch (menuState[0]) {
        case 0:
            canvas.fillRect(0, 0, 540, 320, 0, MainCanvas.g);
            canvas.drawMenuMain(ImgData[80], font[1], buttonState[2], shortRecord[77]);
            canvas.drawStr(0);
            break;
        case 2:
            canvas.drawMenuSetting(UIData, image_role, ImgData, player, cx, cy, font[1], shortRecord[63]);
            break;
        case 3:
            canvas.drawMenuHelp(UIData, image_role, ImgData, player, cx, cy, shortRecord[63]);
            break;
        case 4:
            canvas.drawMenuAbout(UIData, image_role, ImgData, player, cx, cy);
            break;
        case 6: {
            int p = point[stageLevel[0]];
            canvas.drawMenuMap(UIData, image_role, ImgData, player, cx, cy, p);
            // The chosen mission's story scrolls through the window at 95,156.
            if (shortRecord[46] != 2 && x_Order[p] != 10 && mapPointCoord[stageLevel[0]][x_Order[p]][2] == 1) {
                canvas.drawScrollString(passStr[x_Order[p]], 95, 290, 95, 156, 134, 134, font[1], 18, 0x00ff00, timer);
            }
            break;
        }
        case 11:
            canvas.drawMenuLevel(UIData, image_role, ImgData, player, cx, cy);
            break;
        case 12:
            canvas.drawMenuRole(UIData, image_role, ImgData, player, cx, cy);
            break;
        case 13:
            canvas.drawMenuGun(UIData, image_role, ImgData, player, cx, cy);
            break;
        case 14:
            canvas.drawMenuChoiceSucceed(UIData, image_role, ImgData, player, cx, cy);
            break;
        case 24:
            canvas.drawMenuPass(UIData, image_role, ImgData, player, cx, cy);
            break;
        case 10:
            canvas.fillRect(0, 0, 540, 320, 0, MainCanvas.g);
            canvas.drawMenuMain(ImgData[80], font[1], buttonState[2], shortRecord[77]);
            canvas.drawDel(image_role, 0, ImgData[165].moduleData, ImgData[165].framepicData, font[1]);
            break;
        case 38:
            canvas.drawExitGame();
            break;
        case 1:
            canvas.drawMenuPause(UIData, image_role, ImgData, player, cx, cy);
            if (shortRecord[37] == 1) {
                canvas.drawToMain(image_role, ImgData[166].moduleData, ImgData[166].framepicData, 166, font[1]);
            }
            break;
        case 7:
            if (canvas.effect != -1) {
                canvas.interludeEffect();
            } else if (shortRecord[79] == 1) {
                canvas.drawGameScore(UIData, image_role, ImgData, player, cx, cy, scorePage);
            }
            break;
        case 18:
            switch (GameSystemOrder[buttonState[2]]) {
            case 34:
                canvas.drawSystemState(UIData, image_role, ImgData, player, cx, cy);
                break;
            case 36:
                canvas.drawSystemEquip(UIData, image_role, ImgData, player, cx, cy);
                break;
            case 37:
                canvas.drawSystemCredit(UIData, image_role, ImgData, player, cx, cy);
                break;
            case 39:
                canvas.drawSystemEquipSee(UIData, image_role, ImgData, player, cx, cy, shortRecord[107]);
                break;
            }
            break;
        case 15:
            canvas.drawMenuGunUpdate(UIData, image_role, ImgData, player, cx, cy, shortRecord[105], shortRecord[103]);
            break;
        case 16:
            if (buttonState[2] == 0) {
                canvas.drawMenuBizBuy(UIData, image_role, ImgData, player, cx, cy, shortRecord[101]);
            } else {
                canvas.drawMenuBizSell(UIData, image_role, ImgData, player, cx, cy, shortRecord[101]);
            }
            break;
        case 17:
            canvas.drawMenuGambling(UIData, image_role, ImgData, player, cx, cy, shortRecord[99], gambling_gun, shortRecord[94], wheel_gun_Y);
            break;
        case 25:
            canvas.drawMenuDepot(UIData, image_role, ImgData, player, cx, cy, shortRecord[100]);
            break;
        }
    }

    /** The app is hidden: the game stops where it is and shows the pause (gameState 22). */
    public void gamePause() {
        if (gameState[0] != 22) {
            stopAllSound();
            gamePause = true;
            setCommanState(gameState, 22);
        }
    }

    /** The app is shown again: the pause stays until the player taps it. */
    public void gameReturn() {
    }

    /** Keeps each character's energy maximum at its level's (level / 4 + 15) and under it. */
    public void checkAndUpdateEnergy() {
        for (int k = 0; k < 3; k++) {
            player.energy[k][1] = player.level[k] / 4 + 15;
            if (player.energy[k][0] > player.energy[k][1]) {
                player.energy[k][0] = player.energy[k][1];
            }
        }
    }

    /** Records honour id (1..24) as earned; names[id - 1] is its name. */
    public static void setAchieveData(int id) {
        achieve[id] = 1;
    }

    /** A touch rectangle given by its bottom edge, as {x, top, w, h}. */
    public int[] getCoords(int x, int bottom, int w, int h) {
        return new int[] {x, bottom - h, w, h};
    }

    public boolean isInRect(int x, int y, int[] rect) {
        return x >= rect[0] && x < rect[0] + rect[2] && y >= rect[1] && y < rect[1] + rect[3];
    }

    // ---- combat ----

    /** The foe lists: placed enemies, spawned ones, organs and landmines. */
    Enemy[][] foeLists() {
        return new Enemy[][] {enemy, newenemy, organ, landmine};
    }

    /** Can be hit now: alive, enabled and in range. */
    static boolean isTarget(Enemy e) {
        return e != null && e.enable && e.boolState[2] && !e.boolState[0];
    }

    /**
     * Fills list for Aim() with the foes on screen, rows {rank, distance, angle, side}: rank 0
     * enemies and bosses, 1 organs, 2 landmines; the angle from the gun, 0 up .. 180 down.
     */
    void aimList() {
        listnum = -1;
        Enemy[][] all = foeLists();
        for (int k = 0; k < all.length; k++) {
            for (int i = 0; i < all[k].length && listnum < list.length - 1; i++) {
                Enemy e = all[k][i];
                if (isTarget(e) && e.x > worldCameraCoord[0] && e.x < worldCameraCoord[0] + 540) {
                    short[] c = ImgData[e.type].colliData[e.globalFrame];
                    int dx = Math.abs(e.x - player.x), dy = e.y - (c[1] + c[3]) / 2 - (player.y + 30);
                    int[] row = list[++listnum];
                    row[0] = k < 2 ? 0 : k - 1;
                    row[1] = dx + Math.abs(dy);
                    row[2] = ((int) Math.toDegrees(Math.atan2(dx, dy)) + 360) % 360;
                    row[3] = e.x < player.x ? 1 : 2;
                }
            }
        }
    }

    /** One frame of the fight: the player's shots and grenades, the foes, the shots, the drops. */
    void updateCombat() {
        playerShoot();
        Enemy[][] all = foeLists();
        for (int k = 0; k < all.length; k++) {
            for (int i = 0; i < all[k].length; i++) {
                updateFoe(all[k][i], k);
            }
        }
        movePlayerShots();
        for (int k = 0; k < all.length; k++) {
            for (int i = 0; i < all[k].length; i++) {
                Enemy e = all[k][i];
                moveFoeShots(e);
                if (e.child != null) {
                    for (int j = 0; j < e.child.length; j++) {
                        moveFoeShots(e.child[j]);
                    }
                }
                updateDrop(e.prop);
                if (e.prop_boss != null) {
                    for (int j = 0; j < e.prop_boss.length; j++) {
                        updateDrop(e.prop_boss[j]);
                    }
                }
            }
        }
        for (int i = 0; i < pickup.length; i++) {
            pickup[i].boolState[2] = checkEnemyAttack(pickup[i]);
            playeronprop(pickup[i]);
        }
        // a tap counts once
        pointerX = pointerY = -1000;
        isPlayBossSound();
        if (isshake) {
            shortRecord[113] = (short) (shakecount % 2 == 0 ? 5 : -5);
            if (++shakecount > 10) {
                isshake = false;
                shortRecord[113] = 0;
            }
        }
    }

    /** A shot (burst step) when the gun is ready; a grenade at the start of a throw. */
    void playerShoot() {
        short[] gun = tote_Gun[player.kind][cur_sign[player.kind]];
        if (player.fire && !burstPause && !betweenShots && !player.boolState[21] && gun[20] > 0
                && player.action[0] >= 59 && player.action[0] < 85) {
            gun[20]--;
            int w = player.weaponType;
            int x = player.x - disp_M_coord[w][AttAction][0] * modulus[player.face];
            int y = player.y - disp_M_coord[w][AttAction][1];
            int n = Math.max(1, gun[10]);
            int harm = gun[22] * (player_attrib[0] + gun_attrib[0]) / 100;
            for (int i = 0; i < n; i++) {
                bulletArray(i - n / 2);
                int[] b = newShot(player, x, y, player.face, 90, 0, 97, w, harm, w);
                if (b != null) {
                    b[1] = player.face == 1 ? -player.b_xv : player.b_xv;
                    b[2] = player.b_yv;
                    b[10] = bulletManager[w][3];
                }
            }
            setgunPointEff(player);
            setcartridgecase(player, numSlot % 3, 0, 0);
            gameMuseicEffSoundPlay(gunSoundEff[gunType], 1, 1);
            // a burst gun waits its burst speed between shots; a single shot waits the gap
            if (gun[8] > 0) {
                betweenShots = true;
            } else {
                burstPause = true;
            }
            numSlot++;
        }
        if (player.jaculate && !grenadeOut) {
            grenadeOut = true;
            if (tote_Equip[player.kind][0][8] > 0) {
                tote_Equip[player.kind][0][8]--;
                int w = player.weaponType;
                int[] b = newShot(player, player.x, player.y + 40, player.face, 45,
                        bulletManager[w][2] + 4, 97, w, 60 + player.level[player.kind] * 10, w);
                if (b != null) {
                    b[12] = 1;
                }
            }
        } else if (!player.jaculate) {
            grenadeOut = false;
        }
        if (player.knifefire && player.frame == 0 && player.cycles == 0) {
            knifeHits();
        }
    }

    /** The knife's box (as KnifeIsOn has it) hurts every foe in it with the gun's harm. */
    void knifeHits() {
        int kx = player.face == 2 ? player.x - 8 : player.x - 30;
        Enemy[][] all = foeLists();
        for (int k = 0; k < 2; k++) {
            for (int i = 0; i < all[k].length; i++) {
                Enemy e = all[k][i];
                if (isTarget(e)) {
                    short[] c = ImgData[e.type].colliData[e.globalFrame];
                    if (XUtils.collision(kx, player.y + 40, 38, 40, e.x + c[0], e.y - c[1], c[2] - c[0], c[3] - c[1])) {
                        hitFoe(e, tote_Gun[player.kind][cur_sign[player.kind]][22] * 2, e.x, e.y + 30, false);
                    }
                }
            }
        }
    }

    /** A foe's frame: in range it thinks (its kind's AI), moves and fires. */
    void updateFoe(Enemy e, int listIndex) {
        if (e == null) {
            return;
        }
        e.boolState[2] = checkEnemyAttack(e);
        if (!e.boolState[2]) {
            return;
        }
        int t = e.type;
        if (t >= 47 && t <= 56) {
            controlBossAi(e);
            // bosses without a death chain go up in a blast
            if (e.enable && e.blood[0] <= 0 && e.state[0] == 2) {
                blast(e.x, e.y + 40, 22);
                e.enable = false;
            }
            if (e.child != null) {
                for (int j = 0; j < e.child.length; j++) {
                    Enemy c = e.child[j];
                    c.boolState[2] = c.enable && checkEnemyAttack(c);
                    playFrames(c);
                    moveFoe(c);
                }
            }
        } else if (listIndex == 3) {
            // a landmine goes off under the player
            if (e.enable && !e.boolState[0] && boxesMeet(player, e)) {
                killFoe(e);
                hurtPlayer(45, e.temp_att * 3);
            }
            return;
        } else if (listIndex == 2) {
            controlorganAi(e);
        } else if (isCannon(t)) {
            controlCannonAi(e);
        } else {
            if (!stoproduce && listIndex == 0) {
                reproduceEnemy(e);
            }
            controlEnemyAi(e);
        }
        moveFoe(e);
    }

    /** Moves by the chain's move mode (0 straight line, 1 to and fro) and fires a set shot. */
    void moveFoe(Enemy e) {
        if (e.moveMode == 0) {
            MoveActorLine(e);
        } else if (e.moveMode == 1) {
            moveact(e);
        }
        if (e.fire && e.enable) {
            e.fire = false;
            foeShot(e);
        }
    }

    /** A foe's shot from its gun point along its aim (shortCounter[12]) in its angle table. */
    void foeShot(Enemy e) {
        updateGunPoint(e);
        boolean boss = e.type >= 47 && e.type <= 56;
        int[] table = isCannon(e.type) ? enemybulletAngle45
                : boss ? (e.AChain % 2 == 1 ? bossbulletAngle_D : bossbulletAngle_All) : enemybulletAngle;
        int d = e.shortCounter[12];
        if (boss) {
            d += bossdic[e.type - 47][shortRecord[88]];
            getwer(e.type - 47);
        }
        d = Math.max(0, Math.min(table.length - 1, d));
        int look = getEBlight(e.weaponType);
        newShot(e, e.gunPoint[0][0], e.gunPoint[0][1], e.face, table[d], 9 - 2 * look, 98, look,
                boss ? e.att_data : e.temp_att, e.weaponType);
    }

    /** The player's shots fly; one that meets a foe hurts it; a grenade falls and blows up. */
    void movePlayerShots() {
        int[][] row = player.bullets[0];
        for (int i = 0; i < row.length; i++) {
            int[] b = row[i];
            if (b[0] == 0) {
                continue;
            }
            if (b[12] == 1) {
                b[2] -= 1;
            }
            boolean flying = moveShot(b);
            Enemy e = foeAt(b[3], b[4]);
            if (b[12] == 1) {
                if (!flying || e != null) {
                    b[0] = 0;
                    grenadeBlast(b[3], b[4], b[8]);
                }
            } else if (e != null) {
                b[0] = 0;
                hitFoe(e, b[8], b[3], b[4], isdouble());
            }
        }
    }

    /** The first foe (or boss gunner) whose box holds the point. */
    Enemy foeAt(int x, int y) {
        Enemy[][] all = foeLists();
        for (int k = 0; k < all.length; k++) {
            for (int i = 0; i < all[k].length; i++) {
                Enemy e = all[k][i];
                if (isTarget(e) && pointIn(e, x, y, 2)) {
                    return e;
                }
                if (e.child != null && e.blood[0] > 0) {
                    for (int j = 0; j < e.child.length; j++) {
                        if (isTarget(e.child[j]) && pointIn(e.child[j], x, y, 2)) {
                            return e.child[j];
                        }
                    }
                }
            }
        }
        return null;
    }

    /** A grenade's blast hurts every foe within 70 px, knocking survivors down. */
    void grenadeBlast(int x, int y, int harm) {
        blast(x, y, 20);
        Enemy[][] all = foeLists();
        for (int k = 0; k < all.length; k++) {
            for (int i = 0; i < all[k].length; i++) {
                Enemy e = all[k][i];
                if (isTarget(e) && Math.abs(e.x - x) < 70 && Math.abs(e.y - y) < 90) {
                    hitFoe(e, harm, e.x, e.y + 30, false);
                    if (e.blood[0] > 0 && e.type >= 2 && e.type <= 46 && !isCannon(e.type)) {
                        e.state[0] = 3;
                    }
                }
            }
        }
    }

    /** An explosion (type 95) at a world point, with the screen shaking and the phone buzzing. */
    void blast(int x, int y, int action) {
        Actor fx = ImgData[74 + sceneId];
        shortRecord[89] = (short) ((shortRecord[89] + 1) % 30);
        setActorEffect(fx, shortRecord[89], action, x, y, 2, 95, 0, 1, -1, 1, 0, 0, 0, 0);
        setEffectLoop(95, action, 1);
        isshake = true;
        shakecount = 0;
        vibrate();
    }

    /** A hit on a foe: sparks, the harm (doubled by a critical) shown, and death at no blood. */
    public void hitFoe(Enemy e, int harm, int x, int y, boolean crit) {
        if (crit) {
            harm *= 2;
        }
        e.blood[0] -= harm;
        setGunEff(e, numSlot % 9 * 3, x, y, crit ? 1 : 0);
        setHarmEff(x - 8, y + 24, e, numSlot % e.numeff.length, 6, 173, 9, harm);
        numSlot++;
        if (e.blood[0] <= 0) {
            killFoe(e);
        }
    }

    /** A foe dies: its AI takes it from state 2; exp for the player, a blast for machines. */
    public void killFoe(Enemy e) {
        e.blood[0] = 0;
        e.boolState[0] = true;
        e.state[0] = 2;
        e.fire = false;
        player.exp[player.kind] += foeExp(e.type);
        if (isCannon(e.type) || e.type == 62) {
            blast(e.x, e.y + 30, 24);
        }
        if (e.type == 62) {
            e.enable = false;
        }
        if (e.type >= 47 && e.type <= 56) {
            isBossEnable = true;
            isshake = true;
            shakecount = 0;
            vibrate();
        }
    }

    /** A foe's shots fly; cover stops them; one that meets the player hurts him. */
    void moveFoeShots(Enemy e) {
        if (e == null || e.bullets == null) {
            return;
        }
        int[][] row = e.bullets[0];
        for (int i = 0; i < row.length; i++) {
            int[] b = row[i];
            if (b[0] == 0 || !moveShot(b)) {
                continue;
            }
            for (int j = 0; j < blindage.length; j++) {
                if (blindage[j].enable && pointIn(blindage[j], b[3], b[4], 0)) {
                    b[0] = 0;
                }
            }
            if (b[0] == 1 && pointIn(player, b[3], b[4], 2)) {
                b[0] = 0;
                hurtPlayer(b[9], b[8]);
            }
        }
    }

    /**
     * A hit on the player: the armour takes it first, the blood the rest, then the hit reaction
     * (PlayerBeHit) and a while of invincibility.
     */
    public void hurtPlayer(int weapon, int harm) {
        int k = player.kind;
        if (invincible || player.blood[k][0] <= 0 || harm <= 0) {
            return;
        }
        int rest = harm;
        short[] armour = tote_Equip[k][1];
        if (armour[0] != -1 && armour[6] > 0) {
            int a = Math.min(armour[6], rest);
            armour[6] -= a;
            rest -= a;
        }
        player.blood[k][0] -= rest;
        harm_num++;
        harmscore = Math.max(0, harmscore - harm);
        PlayerBeHit(weapon, harm);
        invincible = true;
        shortRecord[49] = 0;
        setHarmEff(player.x - 8, player.y + 70, player, numSlot % player.numeff.length, 6, 173, 9, harm);
        numSlot++;
    }

    /** A drop falls and lies; walking over money and supplies takes them, a tap takes a gun. */
    void updateDrop(Prop p) {
        if (p == null || p.taken) {
            return;
        }
        propmove(p);
        playFrames(p);
        getEnemyProp(p);
        if (!p.taken && p.propType < 11 && pointerX > -1000) {
            getEnemyWeapon(p);
        }
        if (p.taken) {
            p.boolState[2] = false;
        }
    }

    /** Foe children, drops, shots, effects and numbers, and the boss's blood bar. */
    void drawFoes(int cx, int cy) {
        Enemy[][] all = foeLists();
        for (int k = 0; k < all.length; k++) {
            for (int i = 0; i < all[k].length; i++) {
                Enemy e = all[k][i];
                if (e.child != null) {
                    for (int j = 0; j < e.child.length; j++) {
                        if (e.child[j].enable) {
                            paintActor(e.child[j]);
                        }
                        drawFoeEffects(e.child[j], cx, cy);
                    }
                }
                controlEnemyProps(e);
                drawFoeEffects(e, cx, cy);
            }
        }
        Actor fx = ImgData[74 + sceneId];
        for (int i = 0; i < fx.effData.length; i++) {
            if (fx.effData[i][8] > 0) {
                controlActorEffPaint(fx.effData[i], 0, 0, 0, cx, cy, true, 290);
            }
        }
    }

    void drawFoeEffects(Enemy e, int cx, int cy) {
        drawBullet(e, cx, cy);
        for (int i = 0; i < e.effData.length; i++) {
            if (e.effData[i][8] > 0) {
                controlActorEffPaint(e.effData[i], e.x, e.y, 0, cx, cy, true, 290);
            }
        }
        for (int i = 0; i < e.numeff.length; i++) {
            drawnumEff(e.numeff[i]);
        }
    }

    /** Over the HUD: the boss bar, "no grenades", the full-up notes and the flash. */
    void drawCombatTips(int cx, int cy) {
        canvas.bossBlood(UIData, image_role, ImgData, player, cx, cy, enemy, (short) -1);
        if (shortRecord[71] == 1) {
            canvas.drawEndure(font[1], timer);
        }
        if (canvas.yiman) {
            canvas.drawEndure1(font[1], timer, 0);
        } else if (canvas.bloodMan) {
            canvas.drawEndure1(font[1], timer, 1);
        }
        if (isLightOpen) {
            canvas.drawLight(2);
            lightCount++;
        }
    }
}
