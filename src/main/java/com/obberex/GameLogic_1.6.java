package com.obberex;

import com.obberex.fk.Actor;
import com.obberex.fk.Prop;
import com.obberex.fk.XUtils;

/**
 * Handles prop pickup, enemy drops, weapon and bullet changes, player state resets,
 * and key-driven player switching.
 */
public class GameLogic_1 extends GameLogic_2 {

    int pointerX = 0;
    int pointerY = 0;

    /**
     * Stores a prop clicked by the pointer into the next depot row, with a different field layout
     * per prop type. It does nothing while paused, when the current character has no blood left,
     * or for a null prop.
     */
    public void getEnemyWeapon(Prop prop) {
        if (!gamePause && player.blood[player.kind][0] > 0) {
            if (prop != null) {
                if (clickObjectCollision(pointerX, pointerY, prop, worldCameraCoord[0], worldCameraCoord[1])) {
                    switch (prop.propType) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            if (depot_num < depot_max) {
                                depot[depot_num][0] = 0;
                                depot[depot_num][1] = prop.prop_attribute[19];
                                depot[depot_num][2] = prop.prop_attribute[0];
                                depot[depot_num][3] = prop.prop_attribute[1];
                                depot[depot_num][4] = prop.prop_attribute[2];
                                depot[depot_num][5] = prop.prop_attribute[3];
                                depot[depot_num][6] = prop.prop_attribute[4];
                                depot[depot_num][7] = prop.prop_attribute[5];
                                depot[depot_num][8] = prop.prop_attribute[6];
                                depot[depot_num][9] = prop.prop_attribute[7];
                                depot[depot_num][10] = prop.prop_attribute[8];
                                depot[depot_num][11] = prop.prop_attribute[9];
                                depot[depot_num][12] = prop.prop_attribute[10];
                                depot[depot_num][13] = prop.prop_attribute[11];
                                depot[depot_num][14] = prop.prop_attribute[12];
                                depot[depot_num][15] = prop.prop_attribute[13];
                                depot[depot_num][16] = prop.prop_attribute[14];
                                depot[depot_num][17] = prop.prop_attribute[15];
                                depot[depot_num][18] = 0;
                                depot[depot_num][19] = prop.prop_attribute[16];
                                // Slot 20 copies slot 5, slot 22 copies slot 12 and slot 23 copies
                                // slot 1, so those source slots must be written first. Moving
                                // these lines up would copy whatever the reused row held before.
                                depot[depot_num][20] = depot[depot_num][5];
                                depot[depot_num][21] = prop.prop_attribute[17];
                                depot[depot_num][22] = depot[depot_num][12];
                                depot[depot_num][23] = depot[depot_num][1];
                                // This runs after all the copies, and no copied slot reads slot
                                // 10. So for types 2 and 3 in slot 1, only slot 10 itself changes
                                // to 36.
                                if (depot[depot_num][1] == 2 || depot[depot_num][1] == 3) {
                                    depot[depot_num][10] = 36;
                                }

                                // Types 0–7 choose the achievement by slot 3, while types 8–10 use
                                // slot 1. Values outside 1–4 record nothing.
                                switch (depot[depot_num][3]) {
                                    case 1:
                                        GameLogic.setAchieveData(6);
                                        break;
                                    case 2:
                                        GameLogic.setAchieveData(7);
                                        break;
                                    case 3:
                                        GameLogic.setAchieveData(8);
                                        break;
                                    case 4:
                                        GameLogic.setAchieveData(9);
                                        break;
                                }
                                // The count rises only after the row is written, so depot_num is
                                // both the fill count and the next free row.
                                depot_num += 1;

                                // The pickup UI and pause are triggered only when state 4 is not
                                // already set. This keeps repeated pickups from re-opening it.
                                if (shortRecord[5] != 4) {
                                    shortRecord[5] = 4;
                                    gamePause = true;
                                    shortRecord[6] = 0;
                                    player.isPickUp = false;
                                    setUIData_1(72, -1, -1, -1, -1, -1, -1, 0);
                                    player.fire = false;
                                    flag1 = false;
                                    flag2 = false;
                                    setKeyState(53, 0);
                                }
                                // The prop is marked taken only after a slot was filled, so with a
                                // full depot the prop stays where it is.
                                prop.prop_bool = true;
                            } else {
                                if (shortRecord[5] != 4) {
                                    shortRecord[5] = 4;
                                    gamePause = true;
                                    // Chooses the message by whether the depot array has more rows
                                    // than the current cap. UI 88 goes with shortRecord[6] = 7, UI
                                    // 72 with shortRecord[6] = 1.
                                    if (depot.length - depot_max > 0) {
                                        shortRecord[6] = 7;
                                        setUIData_1(88, -1, -1, -1, -1, -1, -1, 1);
                                    } else {
                                        shortRecord[6] = 1;
                                        setUIData_1(72, -1, -1, -1, -1, -1, -1, 1);
                                    }
                                }
                            }
                            break;
                        case 8:
                            if (depot_num < depot_max) {
                                // This layout writes only some of the 24 slots. The others keep
                                // whatever the reused depot row held before.
                                depot[depot_num][0] = 0;
                                depot[depot_num][1] = prop.prop_attribute[3];
                                depot[depot_num][2] = prop.prop_attribute[2];
                                depot[depot_num][3] = prop.prop_attribute[0];
                                depot[depot_num][4] = prop.prop_attribute[1];
                                depot[depot_num][5] = prop.prop_attribute[5];
                                depot[depot_num][6] = prop.prop_attribute[4];
                                depot[depot_num][7] = prop.prop_attribute[6];
                                // Slot 8 mirrors slot 5. Slot 10 is set to 8, the same as the prop
                                // type, and slot 23 copies it.
                                depot[depot_num][8] = depot[depot_num][5];
                                depot[depot_num][9] = 1;
                                depot[depot_num][10] = 8;
                                depot[depot_num][23] = depot[depot_num][10];

                                switch (depot[depot_num][1]) {
                                    case 1:
                                        GameLogic.setAchieveData(6);
                                        break;
                                    case 2:
                                        GameLogic.setAchieveData(7);
                                        break;
                                    case 3:
                                        GameLogic.setAchieveData(8);
                                        break;
                                    case 4:
                                        GameLogic.setAchieveData(9);
                                        break;
                                }
                                depot_num += 1;

                                if (shortRecord[5] != 4) {
                                    shortRecord[5] = 4;
                                    gamePause = true;
                                    shortRecord[6] = 0;
                                    player.isPickUp = false;
                                    setUIData_1(72, -1, -1, -1, -1, -1, -1, 0);
                                }
                                prop.prop_bool = true;
                            } else {
                                // Unlike the type 0–7 branch, this one has no state-4 check, so a
                                // full depot pauses and re-sends the UI call on every call.
                                shortRecord[5] = 4;
                                gamePause = true;
                                if (depot.length - depot_max > 0) {
                                    shortRecord[6] = 7;
                                    setUIData_1(88, -1, -1, -1, -1, -1, -1, 1);
                                } else {
                                    shortRecord[6] = 1;
                                    setUIData_1(72, -1, -1, -1, -1, -1, -1, 1);
                                }
                            }
                            break;
                        case 9:
                            if (depot_num < depot_max) {
                                // As with type 8, the unwritten slots of this row keep their
                                // earlier contents.
                                depot[depot_num][0] = 0;
                                depot[depot_num][1] = prop.prop_attribute[2];
                                depot[depot_num][2] = prop.prop_attribute[1];
                                depot[depot_num][3] = prop.prop_attribute[0];
                                depot[depot_num][4] = prop.prop_attribute[5];
                                depot[depot_num][5] = prop.prop_attribute[3];
                                depot[depot_num][6] = depot[depot_num][5];
                                depot[depot_num][10] = 9;
                                depot[depot_num][23] = depot[depot_num][10];

                                switch (depot[depot_num][1]) {
                                    case 1:
                                        GameLogic.setAchieveData(6);
                                        break;
                                    case 2:
                                        GameLogic.setAchieveData(7);
                                        break;
                                    case 3:
                                        GameLogic.setAchieveData(8);
                                        break;
                                    case 4:
                                        GameLogic.setAchieveData(9);
                                        break;
                                }
                                depot_num += 1;

                                if (shortRecord[5] != 4) {
                                    shortRecord[5] = 4;
                                    gamePause = true;
                                    shortRecord[6] = 0;
                                    player.isPickUp = false;
                                    setUIData_1(72, -1, -1, -1, -1, -1, -1, 0);
                                }
                                prop.prop_bool = true;
                            } else {
                                shortRecord[5] = 4;
                                gamePause = true;
                                if (depot.length - depot_max > 0) {
                                    shortRecord[6] = 7;
                                    setUIData_1(88, -1, -1, -1, -1, -1, -1, 1);
                                } else {
                                    shortRecord[6] = 1;
                                    setUIData_1(72, -1, -1, -1, -1, -1, -1, 1);
                                }
                            }
                            break;
                        case 10:
                            if (depot_num < depot_max) {
                                // As with type 8, the unwritten slots of this row keep their
                                // earlier contents. Slot 3 mirrors slot 1 here.
                                depot[depot_num][0] = 0;
                                depot[depot_num][1] = prop.prop_attribute[1];
                                depot[depot_num][2] = prop.prop_attribute[0];
                                depot[depot_num][3] = depot[depot_num][1];
                                depot[depot_num][4] = prop.prop_attribute[2];
                                depot[depot_num][5] = prop.prop_attribute[3];
                                depot[depot_num][6] = prop.prop_attribute[4];
                                depot[depot_num][7] = prop.prop_attribute[5];
                                depot[depot_num][8] = prop.prop_attribute[6];
                                depot[depot_num][10] = 10;
                                depot[depot_num][23] = depot[depot_num][10];

                                switch (depot[depot_num][1]) {
                                    case 1:
                                        GameLogic.setAchieveData(6);
                                        break;
                                    case 2:
                                        GameLogic.setAchieveData(7);
                                        break;
                                    case 3:
                                        GameLogic.setAchieveData(8);
                                        break;
                                    case 4:
                                        GameLogic.setAchieveData(9);
                                        break;
                                }
                                depot_num += 1;

                                if (shortRecord[5] != 4) {
                                    shortRecord[5] = 4;
                                    gamePause = true;
                                    shortRecord[6] = 0;
                                    player.isPickUp = false;
                                    setUIData_1(72, -1, -1, -1, -1, -1, -1, 0);
                                }
                                prop.prop_bool = true;
                            } else {
                                shortRecord[5] = 4;
                                gamePause = true;
                                if (depot.length - depot_max > 0) {
                                    shortRecord[6] = 7;
                                    setUIData_1(88, -1, -1, -1, -1, -1, -1, 1);
                                } else {
                                    shortRecord[6] = 1;
                                    setUIData_1(72, -1, -1, -1, -1, -1, -1, 1);
                                }
                            }
                            break;
                    }

                }
            }
        }
    }

    /**
     * Collects a prop that the player is close to. It applies money, ammo or healing by type and
     * advances the pickup-effect slot.
     */
    public void getEnemyProp(Prop prop) {
        if (!gamePause && player.blood[player.kind][0] > 0) {
            if (prop != null) {
                int dis = correctObjectCollision(player, prop, 2, 1, false, ImgData);
                // Any distance below 3000 counts as in range and flags attribute 20, whatever the
                // type. Exactly 3000 clears the flag, and values above 3000 leave it unchanged.
                if (dis < 3000) {
                    prop.prop_attribute[20] = 1;
                    switch (prop.propType) {
                        case 11:
                            if (shortRecord[50] == 0) {
                                // Multiplication runs before the division, so the integer division
                                // loses less. For example, 100 × (200 + 50) / 500 = 50. The effect
                                // below still shows the amount when shortRecord[50] blocks the
                                // money.
                                money += prop.prop_attribute[0] * (player_attrib[5] + gun_attrib[5]) / 500;
                            }
                            setgetpropeff(shortRecord[86], 26, 79);
                            setHarmEff(player.x + 10, player.y - ImgData[0].colliData[player.globalFrame][1] + 31, player, shortRecord[86], 6, 113, 8, prop.prop_attribute[0] * (player_attrib[5] + gun_attrib[5]) / 500);
                            prop.prop_bool = true;
                            break;
                        case 12:
                            tote_Equip[player.kind][0][8] += 3;
                            // The cap is the base from slot 5 scaled by a percentage. For example,
                            // 10 × (120 + 30) / 100 = 15. The result is narrowed to short.
                            if (tote_Equip[player.kind][0][8] > tote_Equip[player.kind][0][5] * (player_attrib[12] + gun_attrib[12]) / 100) {
                                tote_Equip[player.kind][0][8] = (short) (tote_Equip[player.kind][0][5] * (player_attrib[12] + gun_attrib[12]) / 100);
                            }
                            setgetpropeff(shortRecord[86], 88, 79);
                            player.isPickUp = false;
                            shortRecord[71] = 0;
                            prop.prop_bool = true;
                            gameMuseicEffSoundPlay(15, 1, 1);
                            break;
                        case 13:
                            // Healing clamps to the maximum in blood slot 1, so it never goes
                            // above it.
                            player.blood[player.kind][0] += 50;
                            if (player.blood[player.kind][0] >= player.blood[player.kind][1]) {
                                player.blood[player.kind][0] = player.blood[player.kind][1];
                            }
                            setgetpropeff(shortRecord[86], 89, 79);
                            prop.prop_bool = true;
                            curetime++;
                            gameMuseicEffSoundPlay(15, 1, 1);
                            break;
                        case 14:
                            player.blood[player.kind][0] += 200;
                            if (player.blood[player.kind][0] >= player.blood[player.kind][1]) {
                                player.blood[player.kind][0] = player.blood[player.kind][1];
                            }
                            setgetpropeff(shortRecord[86], 90, 79);
                            prop.prop_bool = true;
                            curetime++;
                            gameMuseicEffSoundPlay(15, 1, 1);
                            break;
                    }
                    // Cycles the effect slot through 0, 1 and 2. It advances on every in-range
                    // call, including for types outside 11–14.
                    shortRecord[86] += 1;
                    if (shortRecord[86] > 2) {
                        shortRecord[86] = 0;
                    }
                }
                if (dis == 3000) {
                    prop.prop_attribute[20] = 0;
                }
            }
        }
    }

    public int getEBlight(int kind) {
        int num = 0;
        // Reads the array as (kind, value) pairs at even indices. The first match wins, and 0 is
        // returned when no kind matches.
        for (int i = 0; i < enemybulletlight.length; i += 2) {
            if (kind == enemybulletlight[i]) {
                num = enemybulletlight[i + 1];
                break;
            }
        }
        return num;
    }

    public boolean isdouble() {
        boolean is = false;
        int ran = XUtils.creatRandom(100);
        // Threshold example: 120 + (10 + 5) − 100 = 35, so a roll of 35 or less returns true. A
        // threshold below the lowest roll never succeeds.
        if (ran <= tote_Gun[player.kind][cur_sign[player.kind]][4] + (player_attrib[3] + gun_attrib[3]) - 100) {
            is = true;
        }
        return is;
    }

    public void getwer(int enemyindex) {
        shortRecord[88]++;
        // Wraps back to 0 after the last entry of this enemy's row. An empty row always leaves 0.
        if (shortRecord[88] > bossdic[enemyindex].length - 1) {
            shortRecord[88] = 0;
        }
    }

    public void change_bullet() {
        if (player.boolState[21] && player.action[0] == 85 && player.isFrameEnd) {
            // Refills the ammo in slot 20 from the capacity in slot 5 scaled by a percentage. For
            // example, 30 × (100 + 20) / 100 = 36.
            tote_Gun[player.kind][cur_sign[player.kind]][20] = (short) (tote_Gun[player.kind][cur_sign[player.kind]][5] * (player_attrib[2] + gun_attrib[2]) / 100);
            score_project_num[5]++;
            player.boolState[21] = false;
            ((Actor) player.part[0]).boolState[2] = false;
            ((Actor) player.part[1]).boolState[2] = false;
            // Firing resumes only if slot 20 is still set. Otherwise the fire flags are cleared so
            // firing does not restart by itself.
            if (player.boolState[20]) {
                player.fire = true;
            } else {
                flag1 = false;
                flag2 = false;
            }
            stopAllSndEff();
        }
    }

    public void change_gun(Actor role) {
        if (player.boolState[19]) {
            // The weapon steps only on animation frames whose marker is 0. It steps again on each
            // further such frame while slot 19 stays set.
            if (ImgData[role.type].actionData[role.action[0]][role.frame][0] == 0) {
                cur_sign[player.kind]++;
                if (cur_sign[player.kind] > tote_Gun[player.kind].length - 1) {
                    cur_sign[player.kind] = 0;
                }
                // Skips slots marked −1. At least one slot must have a value other than −1, or
                // this loop never ends.
                while (tote_Gun[player.kind][cur_sign[player.kind]][0] == -1) {
                    cur_sign[player.kind]++;
                    if (cur_sign[player.kind] > tote_Gun[player.kind].length - 1) {
                        cur_sign[player.kind] = 0;
                    }
                }
                player.weaponType = (byte) tote_Gun[player.kind][cur_sign[player.kind]][1];
                gunType = player.weaponType;
                // Swaps the two gun images through tempGunImg, so a second swap restores them.
                if (tote_Gun[player.kind][1][0] == 0) {
                    tempGunImg = image_role[36];
                    image_role[36] = gunImg;
                    gunImg = tempGunImg;
                    getplayerattrib();
                    updataUIData(4);
                }
            }
            // At the end of the animation, the switch state is cleared, the attributes are
            // recomputed and the UI is told about the new slot.
            if (player.isFrameEnd) {
                player.boolState[19] = false;
                ((Actor) player.part[0]).boolState[2] = false;
                ((Actor) player.part[1]).boolState[2] = false;
                getplayerattrib();
                setUIData_1(60, player.kind, cur_sign[player.kind], -1, -1, -1, -1, -1);
            }
        }
    }

    /**
     * Clears one-shot action states once their animation reaches its last frame.
     */
    public void playerActOver() {
        if (player.jaculate) {
            if (player.isFrameEnd) {
                player.jaculate = false;
                ((Actor) player.part[0]).boolState[2] = false;
                ((Actor) player.part[1]).boolState[2] = false;
            }
        }
        if (player.knifefire) {
            if (player.isFrameEnd) {
                player.knifefire = false;
                ((Actor) player.part[0]).boolState[2] = false;
                ((Actor) player.part[1]).boolState[2] = false;
            }
        }
        if (player.boolState[24]) {
            if (player.isFrameEnd) {
                player.boolState[24] = false;
            }
        }
        // Slot 18 is cleared only while slot 17 is off. Slot 17 is checked below, so if both end
        // together, slot 18 survives this call and is cleared on a later call at the earliest.
        if (player.boolState[18] && !player.boolState[17]) {
            if (player.isFrameEnd) {
                player.boolState[18] = false;
                // Only the low two bits of move are kept; every higher bit is dropped.
                player.move &= 3;
            }
        }
        if (player.boolState[17]) {
            if (player.isFrameEnd) {
                player.boolState[17] = false;
            }
        }
        if (player.boolState[21]) {
            if (player.isFrameEnd) {
                change_bullet();
            }
        }
    }

    /**
     * The previous gun point moves to row 1 before row 0 is recomputed. A face other than 1 or 2
     * leaves row 0 equal to row 1.
     */
    public void updateGunPoint(Actor role) {
        role.gunPoint[1][0] = role.gunPoint[0][0];
        role.gunPoint[1][1] = role.gunPoint[0][1];
        int ry = ImgData[role.type].gunPointCoord[role.globalFrame][0];
        int dy = ImgData[role.type].gunPointCoord[role.globalFrame][1];

        switch (role.face) {
            case 1:
                // Facing 1 subtracts offset 2 from x, while facing 2 adds ry (offset 0). Both
                // subtract offset 1 from y.
                role.gunPoint[0][0] = role.x - ImgData[role.type].gunPointCoord[role.globalFrame][2];
                role.gunPoint[0][1] = role.y - dy;
                break;
            case 2:
                role.gunPoint[0][0] = role.x + ry;
                role.gunPoint[0][1] = role.y - dy;
                break;
        }
    }

    public void keyRun() {
        if (getKeyState(-6) == 1) {
            setKeyState(-6, 0);

            buttonState[2] = 0;
            gamePause = true;
            stopAllSound();
            setCommanState(gameState, 4);
            setCommanState(menuState, 1);
            gameMuseicEffSoundPlay(12, 1, 1);
            setUIData_1(10, 0, -1, -1, -1, -1, -1, -1);
        } else if (getKeyState(-7) == 1) {
            shortRecord[107] = 0;
            shortRecord[108] = 5;
            buttonState[2] = 1;
            setKeyState(-7, 0);
            gamePause = true;
            // Each total adds allscore over that task's stages. map_stage needs at least as many
            // rows as taskallscore.
            for (int i = 0; i < taskallscore.length; i++) {
                taskallscore[i] = 0;
                for (int j = 0; j < map_stage[i].length; j++) {
                    taskallscore[i] += allscore[map_stage[i][j]];
                }
            }
            setUIData_1(1, player.kind, 0, -1, -1, -1, -1, -1);
            setUIData_1(58, player.kind, -1, -1, -1, -1, -1, 0);
            setCommanState(gameState, 4);
            setCommanState(menuState, 18);
            gameMuseicEffSoundPlay(12, 1, 1);
        } else {
            // Character switching is allowed only when mapC is 40 or more, and only to a character
            // other than the current one.
            if (mapC >= 40) {
                if (getKeyState(42) == 1 && player.kind != 0) {
                    setKeyState(key, 0);
                    player.kind = 0;
                    getplayerattrib();
                    // Switching to a character with no blood left restores it to full.
                    if (player.blood[player.kind][0] <= 0) {
                        player.blood[player.kind][0] = player.blood[player.kind][1];
                    }
                    player.weaponType = (byte) tote_Gun[player.kind][cur_sign[player.kind]][1];
                    gunType = player.weaponType;
                    // Example at level 10: 10 × 10 × 100 / 7 + 10 × 600 = 1428 + 6000 = 7428.
                    player.exp_max[player.kind] = player.level[player.kind] * player.level[player.kind] * 100 / 7 + player.level[player.kind] * 600;
                    player.weaponType = (byte) tote_Gun[player.kind][cur_sign[player.kind]][1];
                    gunType = player.weaponType;
                    if (tote_Gun[player.kind][1][0] == 0) {
                        tempGunImg = image_role[36];
                        image_role[36] = gunImg;
                        gunImg = tempGunImg;
                        getplayerattrib();
                        setUIData_1(85, player.kind, cur_sign[player.kind], -1, -1, -1, -1, -1);
                    }
                    resetPlayer();
                    setActorEffect(player, 1, 110, player.x, player.y, player.face, 79, 0, 1, -1, 1, 0, 0, 0, 0);
                    setEffectLoop(79, 110, 1);
                    // Loads animation data for the first length / 4 entries of this map's row,
                    // then their images, in two separate passes.
                    for (int i = 0; i < enemydis[mapC].length / 4; i++) {
                        loadAnimateData(enemydis[mapC][i]);
                    }
                    for (int i = 0; i < enemydis[mapC].length / 4; i++) {
                        loadImages_Actor(enemydis[mapC][i]);
                    }
                } else if (getKeyState(35) == 1 && player.kind != 1) {
                    setKeyState(key, 0);
                    player.kind = 1;
                    getplayerattrib();
                    if (player.blood[player.kind][0] <= 0) {
                        player.blood[player.kind][0] = player.blood[player.kind][1];
                    }
                    player.weaponType = (byte) tote_Gun[player.kind][cur_sign[player.kind]][1];
                    gunType = player.weaponType;
                    player.exp_max[player.kind] = player.level[player.kind] * player.level[player.kind] * 100 / 7 + player.level[player.kind] * 600;
                    player.weaponType = (byte) tote_Gun[player.kind][cur_sign[player.kind]][1];
                    gunType = player.weaponType;
                    if (tote_Gun[player.kind][1][0] == 0) {
                        tempGunImg = image_role[36];
                        image_role[36] = gunImg;
                        gunImg = tempGunImg;
                        getplayerattrib();
                        setUIData_1(85, player.kind, cur_sign[player.kind], -1, -1, -1, -1, -1);
                    }
                    resetPlayer();
                    setActorEffect(player, 1, 110, player.x, player.y, player.face, 79, 0, 1, -1, 1, 0, 0, 0, 0);
                    setEffectLoop(79, 110, 1);
                    for (int i = 0; i < enemydis[mapC].length / 4; i++) {
                        loadAnimateData(enemydis[mapC][i]);
                    }
                    for (int i = 0; i < enemydis[mapC].length / 4; i++) {
                        loadImages_Actor(enemydis[mapC][i]);
                    }
                } else if (getKeyState(56) == 1 && player.kind != 2) {
                    setKeyState(key, 0);
                    player.kind = 2;
                    getplayerattrib();
                    if (player.blood[player.kind][0] <= 0) {
                        player.blood[player.kind][0] = player.blood[player.kind][1];
                    }
                    player.weaponType = (byte) tote_Gun[player.kind][cur_sign[player.kind]][1];
                    gunType = player.weaponType;
                    player.exp_max[player.kind] = player.level[player.kind] * player.level[player.kind] * 100 / 7 + player.level[player.kind] * 600;
                    player.weaponType = (byte) tote_Gun[player.kind][cur_sign[player.kind]][1];
                    gunType = player.weaponType;
                    if (tote_Gun[player.kind][1][0] == 0) {
                        tempGunImg = image_role[36];
                        image_role[36] = gunImg;
                        gunImg = tempGunImg;
                        getplayerattrib();
                        setUIData_1(85, player.kind, cur_sign[player.kind], -1, -1, -1, -1, -1);
                    }
                    resetPlayer();
                    setActorEffect(player, 1, 110, player.x, player.y, player.face, 79, 0, 1, -1, 1, 0, 0, 0, 0);
                    setEffectLoop(79, 110, 1);
                    for (int i = 0; i < enemydis[mapC].length / 4; i++) {
                        loadAnimateData(enemydis[mapC][i]);
                    }
                    for (int i = 0; i < enemydis[mapC].length / 4; i++) {
                        loadImages_Actor(enemydis[mapC][i]);
                    }
                }
            }
        }
    }

    /**
     * Any of the four keys leaves the death screen. All four are cleared so the same press is not
     * handled again.
     */
    public void keyPlayerDead() {
        if (getKeyState(-6) == 1 || getKeyState(-7) == 1 || getKeyState(-5) == 1 || getKeyState(53) == 1) {
            setKeyState(-6, 0);
            setKeyState(-7, 0);
            setKeyState(-5, 0);
            setKeyState(53, 0);
            stopAllSound();
            for (int i = 0; i < player.boolState.length; i++) {
                player.boolState[i] = false;
            }
            setCommanState(gameState, 13);
            // mapC is set before the release and loading calls that follow.
            mapC = 42;
            releaseData();
            releaseactor();
            setLoading();
            // Ammo is refilled from the current kind and slot before revert() runs.
            tote_Gun[player.kind][cur_sign[player.kind]][20] = (short) (tote_Gun[player.kind][cur_sign[player.kind]][5] * (player_attrib[2] + gun_attrib[2]) / 100);
            revert();
        }
    }
}
