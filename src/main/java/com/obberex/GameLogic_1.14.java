package com.obberex;

public class GameLogic_1 extends GameLogic_2 {

    /**
     * Per-frame key handler for the gambling screen, with shortRecord[99] as its sub-state. Each
     * accepted key is cleared so one press acts only once.
     */
    public void keyMenuGambling() {
        if (shortRecord[99] == 0) {
            if (getKeyState(50) == 1 || getKeyState(-1) == 1) {
                setKeyState(50, 0);
                setKeyState(-1, 0);
                showGamblingIndex--;
                // The cursor is clamped to rows 0..2 and does not wrap.
                showGamblingIndex = showGamblingIndex < 0 ? 0 : showGamblingIndex;
                setUIData_1(31, player.kind, showGamblingIndex, -1, -1, -1, -1, -1);
            } else if (getKeyState(56) == 1 || getKeyState(-2) == 1) {
                setKeyState(56, 0);
                setKeyState(-2, 0);
                showGamblingIndex++;
                showGamblingIndex = showGamblingIndex > 2 ? 2 : showGamblingIndex;
                setUIData_1(31, player.kind, showGamblingIndex, -1, -1, -1, -1, -1);
            } else if (getKeyState(-6) == 1 || getKeyState(-5) == 1 || getKeyState(53) == 1) {
                setKeyState(-6, 0);
                setKeyState(-5, 0);
                setKeyState(53, 0);
                // Maps kind and row to the pool in shortRecord[98]: kind 0 gives 0, 1, 5; kind 1
                // gives 0, 2, 3; kind 2 gives 4, 6, 7. Any other kind keeps the previous value.
                if (player.kind == 0) {
                    if (showGamblingIndex == 0) {
                        shortRecord[98] = 0;
                    } else if (showGamblingIndex == 1) {
                        shortRecord[98] = 1;
                    } else if (showGamblingIndex == 2) {
                        shortRecord[98] = 5;
                    }
                } else if (player.kind == 1) {
                    if (showGamblingIndex == 0) {
                        shortRecord[98] = 0;
                    } else if (showGamblingIndex == 1) {
                        shortRecord[98] = 2;
                    } else if (showGamblingIndex == 2) {
                        shortRecord[98] = 3;
                    }
                } else if (player.kind == 2) {
                    if (showGamblingIndex == 0) {
                        shortRecord[98] = 4;
                    } else if (showGamblingIndex == 1) {
                        shortRecord[98] = 6;
                    } else if (showGamblingIndex == 2) {
                        shortRecord[98] = 7;
                    }
                }
                // Depot room is checked only here, before spinning. Every later path that writes
                // depot[depot_num] and increments depot_num relies on this check.
                if (depot_num >= depot_max) {
                    shortRecord[99] = 2;
                    setUIData_1(33, -1, -1, -1, -1, -1, -1, shortRecord[99]);
                } else {
                    shortRecord[99] = 3;//shortRecord[91]控制转轮转速
                    setAnyShow(showThree, gambling_gun.length, -1);
                    setUIData_1(34, shortRecord[91], -1, -1, -1, -1, -1, -1);
                    setUIData_1(68, shortRecord[98], -1, -1, -1, -1, -1, -1);
                    shortRecord[91] = 1;
                    // Y starts from column 23 of each gambling_gun row.
                    for (int i = 0; i < gambling_gun.length; i++) {
                        Y[i] = gambling_gun[i][23];
                    }
                }
                // This runs whether or not the depot was full.
                getgambling_gun();
            } else if (getKeyState(-7) == 1) {
                setKeyState(-7, 0);
                shortRecord[99] = 0;
                setCommanState(gameState, 24);
                gameMuseicEffSoundPlay(12, 1, 1);
            }
        } else if (shortRecord[99] == 1 || shortRecord[99] == 2) {
            if (getKeyState(-6) == 1 || getKeyState(-7) == 1 ||
                    getKeyState(-5) == 1 || getKeyState(53) == 1) {
                setKeyState(-6, 0);
                setKeyState(-7, 0);
                setKeyState(-5, 0);
                setKeyState(53, 0);
                shortRecord[99] = 0;
            }
        } else if (shortRecord[99] == 3) {//转动中
            // Stopping is accepted only at full speed (phase 6). Earlier presses are not cleared,
            // so they stay pending until then.
            if (shortRecord[91] == 6 && (getKeyState(-6) == 1 || getKeyState(-5) == 1 || getKeyState(53) == 1)) {
                setKeyState(-6, 0);
                setKeyState(-5, 0);
                setKeyState(53, 0);
                setUIData_1(35, -1, -1, -1, -1, -1, -1, -1);
                setUIData_1(68, shortRecord[98], -1, -1, -1, -1, -1, -1);
                shortRecord[91] = 7;
                shortRecord[94] = 10;
                shortRecord[99] = 4;
            }
            gamblingGunWheel();
        } else if (shortRecord[99] == 4) {//停止转动，显示几种装备信息
            // Waits until the slowdown has run out (phase 0) before taking shortRecord[95] as the
            // drawn item. The wheel keeps ticking each frame in states 3 and 4.
            if (shortRecord[91] == 0) {
                showThree[1] = shortRecord[95];
                setUIData_1(36, player.kind, cur_sign[player.kind], -1, -1, -1, -1, -1);
                setUIData_1(69, player.kind, cur_sign[player.kind], shortRecord[98], -1, -1, -1, -1);
                shortRecord[99] = 5;
            }
            gamblingGunWheel();
        } else if (shortRecord[99] == 5) { //抽到装备
            if (getKeyState(-6) == 1 || getKeyState(-5) == 1 || getKeyState(53) == 1) {
                setKeyState(-6, 0);
                setKeyState(-5, 0);
                setKeyState(53, 0);
                shortRecord[99] = 6;
                setUIData_1(37, -1, -1, -1, -1, -1, -1, -1);
                setUIData_1(65, -1, -1, -1, -1, -1, -1, 1);
            } else if (getKeyState(-7) == 1) {
                setKeyState(-7, 0);
                shortRecord[99] = 12;
                setUIData_1(42, player.kind, -1, -1, -1, -1, -1, -1);
                setUIData_1(65, -1, -1, -1, -1, -1, -1, 1);
            }
        } else if (shortRecord[99] == 6) { //提示是否购买
            if (getKeyState(-6) == 1 || getKeyState(-5) == 1 || getKeyState(53) == 1) {
                setKeyState(-6, 0);
                setKeyState(-5, 0);
                setKeyState(53, 0);
                // Price is column 17 × gun_correct_10[column 3] × 15 / 100 ×
                // VIPcardabate[Viplevel] / 10 × 2, worked in integers left to right. For example
                // 200, 10 and 9 give 2000 → 30000 → 300 → 2700 → 270 → 540, with truncation at
                // each division. The money check runs only while shortRecord[50] is 0; otherwise
                // the next branch deducts without comparing.
                if (shortRecord[50] == 0 && money < gambling_gun[showThree[1]][17] * gun_correct_10[gambling_gun[showThree[1]][3]] * 15 / 100 * VIPcardabate[player.Viplevel] / 10 * 2) {
                    shortRecord[99] = 7;
                    setUIData_1(38, -1, -1, -1, -1, -1, -1, -1);
                    setUIData_1(65, -1, -1, -1, -1, -1, -1, 1);
                } else {
                    // This must stay the same expression as the check above, or the amount tested
                    // and the amount taken differ.
                    money -= gambling_gun[showThree[1]][17] * gun_correct_10[gambling_gun[showThree[1]][3]] * 15 / 100 * VIPcardabate[player.Viplevel] / 10 * 2;
                    shortRecord[99] = 9;
                    setUIData_1(40, -1, -1, -1, -1, -1, -1, -1);
                    setUIData_1(65, -1, -1, -1, -1, -1, -1, 1);
                    // The achievement is recorded only on a paid purchase.
                    GameLogic.setAchieveData(11);
                }
            } else if (getKeyState(-7) == 1) {
                setKeyState(-7, 0);
                // Backing out of the purchase prompt returns to the drawn-item screen.
                shortRecord[99] = 5;
            }
        } else if (shortRecord[99] == 7) {
            if (getKeyState(-6) == 1 || getKeyState(-5) == 1 ||
                    getKeyState(53) == 1) {
                setKeyState(-6, 0);
                setKeyState(-5, 0);
                setKeyState(53, 0);
                shortRecord[99] = 0;
                setUIData_1(31, player.kind, showGamblingIndex, -1, -1, -1, -1, -1);
                setUIData_1(66, player.kind, -1, -1, -1, -1, -1, -1);
            }
        } else if (shortRecord[99] == 8) {
            if (getKeyState(-6) == 1 || getKeyState(-5) == 1 || getKeyState(53) == 1) {
                setKeyState(-6, 0);
                setKeyState(-5, 0);
                setKeyState(53, 0);
                shortRecord[99] = 0;
                setUIData_1(31, player.kind, showGamblingIndex, -1, -1, -1, -1, -1);
                setUIData_1(66, player.kind, -1, -1, -1, -1, -1, -1);
                setCommanState(gameState, 24);
                gameMuseicEffSoundPlay(12, 1, 1);
            } else if (getKeyState(-7) == 1) {
                shortRecord[99] = 0;
                setKeyState(-7, 0);
            }
        } else if (shortRecord[99] == 9) {
            if (getKeyState(-6) == 1 || getKeyState(-5) == 1 || getKeyState(53) == 1) {
                setKeyState(-6, 0);
                setKeyState(-5, 0);
                setKeyState(53, 0);
                // The player's level for the current kind must reach column 21 to equip the drawn
                // gun. If it does, the drawn gun replaces the one in slot cur_sign and the old one
                // moves into the depot. Otherwise the drawn gun goes into the depot unequipped.
                if (player.level[player.kind] >= gambling_gun[showThree[1]][21]) {
                    if (tote_Gun[player.kind][cur_sign[player.kind]][1] != gambling_gun[showThree[1]][1]) {
                        chooseGunImg(gambling_gun[showThree[1]][1]);
                    }
                    short[] tempgun = new short[tote_Gun[player.kind][cur_sign[player.kind]].length];
                    // The loop runs over the tote_Gun row length, so gambling_gun and depot rows
                    // must be at least that long.
                    for (int i = 0; i < tote_Gun[player.kind][cur_sign[player.kind]].length; i++) {
                        tempgun[i] = tote_Gun[player.kind][cur_sign[player.kind]][i];
                        tote_Gun[player.kind][cur_sign[player.kind]][i] = gambling_gun[showThree[1]][i];
                        depot[depot_num][i] = tempgun[i];
                    }
                    // Column 23 of a stored item is always set from its column 1.
                    depot[depot_num][23] = depot[depot_num][1];
                    // This is narrowed to byte, so column 1 must fit in -128..127.
                    player.weaponType = (byte) tote_Gun[player.kind][cur_sign[player.kind]][1];
                    gunType = player.weaponType;
                    depot_num++;
                    shortRecord[99] = 10;
                    getplayerattrib();
                    setUIData_1(41, -1, -1, -1, -1, -1, -1, shortRecord[99]);
                    setUIData_1(65, -1, -1, -1, -1, -1, -1, 1);
                } else {
                    shortRecord[99] = 11;
                    for (int i = 0; i < depot[depot_num].length; i++) {
                        depot[depot_num][i] = gambling_gun[showThree[1]][i];
                    }
                    depot[depot_num][23] = depot[depot_num][1];
                    depot_num++;
                    setUIData_1(41, -1, -1, -1, -1, -1, -1, shortRecord[99]);
                    setUIData_1(65, -1, -1, -1, -1, -1, -1, 1);
                }
            } else if (getKeyState(-7) == 1) {
                setKeyState(-7, 0);
                // Declining still keeps the drawn gun: it goes into the depot and the menu
                // reopens.
                for (int i = 0; i < depot[depot_num].length; i++) {
                    depot[depot_num][i] = gambling_gun[showThree[1]][i];
                }
                depot[depot_num][23] = depot[depot_num][1];
                depot_num++;
                shortRecord[99] = 0;
                setUIData_1(31, player.kind, showGamblingIndex, -1, -1, -1, -1, -1);
                setUIData_1(66, player.kind, -1, -1, -1, -1, -1, -1);
            }
        } else if (shortRecord[99] == 10) {
            if (getKeyState(-6) == 1 || getKeyState(-7) == 1 ||
                    getKeyState(-5) == 1 || getKeyState(53) == 1) {
                setKeyState(-6, 0);
                setKeyState(-7, 0);
                setKeyState(-5, 0);
                setKeyState(53, 0);
                shortRecord[99] = 0;
                setUIData_1(31, player.kind, showGamblingIndex, -1, -1, -1, -1, -1);
                setUIData_1(66, player.kind, -1, -1, -1, -1, -1, -1);
            }
        } else if (shortRecord[99] == 12) {
            if (getKeyState(-6) == 1 || getKeyState(-5) == 1 || getKeyState(53) == 1) {
                setKeyState(-6, 0);
                setKeyState(-5, 0);
                setKeyState(53, 0);
                shortRecord[99] = 0;
                setUIData_1(31, player.kind, showGamblingIndex, -1, -1, -1, -1, -1);
                setUIData_1(66, player.kind, -1, -1, -1, -1, -1, -1);
            } else if (getKeyState(-7) == 1) {
                setKeyState(-7, 0);
                // State 12 also returns to state 5 on back, so the drawn item is offered again.
                shortRecord[99] = 5;
            }
        } else if (shortRecord[99] == 13) {
            if (getKeyState(-6) == 1 || getKeyState(-5) == 1 || getKeyState(53) == 1) {
                setKeyState(-6, 0);
                setKeyState(-5, 0);
                setKeyState(53, 0);
                shortRecord[99] = 0;
                setUIData_1(31, player.kind, showGamblingIndex, -1, -1, -1, -1, -1);
                setUIData_1(66, player.kind, -1, -1, -1, -1, -1, -1);
            } else if (getKeyState(-7) == 1) {
                setKeyState(-7, 0);
                shortRecord[99] = 0;
                setCommanState(gameState, 24);
                gameMuseicEffSoundPlay(12, 1, 1);
            }
        } else if (shortRecord[99] == 14) {
            if (getKeyState(-6) == 1 || getKeyState(-5) == 1 || getKeyState(53) == 1) {
                setKeyState(-6, 0);
                setKeyState(-5, 0);
                setKeyState(53, 0);
                // This is the same start as from state 0, but it reuses the last shortRecord[98]
                // and does not call getgambling_gun().
                if (depot_num >= depot_max) {
                    shortRecord[99] = 2;
                    setUIData_1(33, -1, -1, -1, -1, -1, -1, shortRecord[99]);
                } else {
                    shortRecord[99] = 3;//shortRecord[91]控制转轮转速
                    setAnyShow(showThree, gambling_gun.length, -1);
                    setUIData_1(34, shortRecord[91], -1, -1, -1, -1, -1, -1);
                    setUIData_1(68, shortRecord[98], -1, -1, -1, -1, -1, -1);
                    shortRecord[91] = 1;
                    for (int i = 0; i < gambling_gun.length; i++) {
                        Y[i] = gambling_gun[i][23];
                    }
                }
            } else if (getKeyState(-7) == 1) {
                setKeyState(-7, 0);
                shortRecord[99] = 0;
            }

        }
    }

    /**
     * Advances the wheel by one tick per call. shortRecord[91] is the phase, [93] counts ticks
     * within it and [94] is the speed. A phase ends when the counter exceeds its limit, so it
     * lasts limit + 1 calls. Phases 1 to 5 raise the speed 1, 3, 5, 7, 10, 15 over 19+11+8+6+4 =
     * 48 calls, then phase 6 holds until the player stops it. Phases 7 to 12 slow it down over
     * 4+6+8+11+34+51 = 114 calls and end at phase 0 with speed 0.
     */
    public void gamblingGunWheel() {
        if (shortRecord[91] == 1) {
            shortRecord[94] = 1;
            shortRecord[93]++;
            if (shortRecord[93] > 18) {
                shortRecord[91] = 2;
                shortRecord[93] = 0;
                shortRecord[94] = 3;
            }
        } else if (shortRecord[91] == 2) {
            shortRecord[93]++;
            if (shortRecord[93] > 10) {
                shortRecord[91] = 3;
                shortRecord[93] = 0;
                shortRecord[94] = 5;
            }
        } else if (shortRecord[91] == 3) {
            shortRecord[93]++;
            if (shortRecord[93] > 7) {
                shortRecord[91] = 4;
                shortRecord[93] = 0;
                shortRecord[94] = 7;
            }
        } else if (shortRecord[91] == 4) {
            shortRecord[93]++;
            if (shortRecord[93] > 5) {
                shortRecord[91] = 5;
                shortRecord[93] = 0;
                shortRecord[94] = 10;
            }
        } else if (shortRecord[91] == 5) {
            shortRecord[93]++;
            if (shortRecord[93] > 3) {
                shortRecord[91] = 6;
                shortRecord[93] = 0;
                shortRecord[94] = 15;
                setUIData_1(34, shortRecord[91], -1, -1, -1, -1, -1, -1);
            }
        } else if (shortRecord[91] == 7) {
            shortRecord[93]++;
            if (shortRecord[93] > 3) {
                shortRecord[91] = 8;
                shortRecord[93] = 0;
                shortRecord[94] = 7;
            }
        } else if (shortRecord[91] == 8) {
            shortRecord[93]++;
            if (shortRecord[93] > 5) {
                shortRecord[91] = 9;
                shortRecord[93] = 0;
                shortRecord[94] = 5;
            }
        } else if (shortRecord[91] == 9) {
            shortRecord[93]++;
            if (shortRecord[93] > 7) {
                shortRecord[91] = 10;
                shortRecord[93] = 0;
                shortRecord[94] = 3;
            }
        } else if (shortRecord[91] == 10) {
            shortRecord[93]++;
            if (shortRecord[93] > 10) {
                shortRecord[91] = 11;
                shortRecord[93] = 0;
                shortRecord[94] = 1;
            }
        } else if (shortRecord[91] == 11) {
            shortRecord[93]++;
            if (shortRecord[93] > 33) {
                shortRecord[91] = 12;
                shortRecord[93] = 0;
                shortRecord[94] = 0;
            }
        } else if (shortRecord[91] == 12) {
            shortRecord[93]++;
            if (shortRecord[93] > 50) {
                shortRecord[91] = 0;
                shortRecord[93] = 0;
                shortRecord[94] = 0;
            }
        }

    }




}
