package com.obberex;

import com.obberex.fk.Actor;
import com.obberex.fk.Enemy;

public class GameLogic_1 extends GameLogic_2 {

    /**
     * Advances and draws one effect slot per call. The slot layout as used here: [0] image set,
     * [1] action, [2] frame, [3] tick within the frame, [4] completed loops, [5]/[6] position, [8]
     * active flag, [10] follow-up effect, [11] origin mode, [12..15] motion.
     */
    public void controlActorEffPaint(int[] effect, int x, int y, int roleType, int xx, int yy, boolean b, int h) {
        int x0 = 0;
        int y0 = 0;

        // Mode 0 places the effect relative to the actor at x, y. Mode 1 uses [5]/[6] as absolute
        // coordinates. Any other mode leaves the origin at 0, 0.
        if ((effect[11] == 0)) {
            x0 = (x + effect[5]);
            y0 = (y + effect[6]);
        } else {
            if ((effect[11] == 1)) {
                x0 = effect[5];
                y0 = effect[6];
            }
        }

        // A slot with [8] at zero or below is neither drawn nor advanced, so clearing [8] is how
        // an effect ends.
        if ((effect[8] > 0)) {
            // The last row of the action, index k, is not a drawable frame. Its [0] holds the loop
            // count, so frames run from 0 to k-1.
            int k = ImgData[effect[0]].actionData[effect[1]].length - 1;
            // The current frame is drawn before the counters advance, so a newly started effect
            // shows frame 0 first.
            canvas.effectPaint(effect[0], effect[1], effect[2], effect[7], x0, y0, image_role, ImgData[effect[0]].moduleData, ImgData[effect[0]].framepicData, ImgData[effect[0]].actionData, xx, yy, b, h);

            // A frame whose duration is -1 is held forever. The effect then never reaches its loop
            // count and never triggers its follow-up.
            if ((ImgData[effect[0]].actionData[effect[1]][effect[2]][0] != -1)) {
                // A frame lasts exactly its duration in ticks. With a duration of 3, the tick goes
                // 0, 1, 2, then resets and the frame index moves on.
                if ((++effect[3] > ImgData[effect[0]].actionData[effect[1]][effect[2]][0] - 1)) {
                    effect[3] = 0;

                    // Passing frame k-1 completes one loop and wraps to frame 0. This happens
                    // whether or not the loop count has been reached.
                    if ((++effect[2] > k - 1)) {
                        // A loop count of zero or less skips the counting, so the effect repeats
                        // until something else clears [8].
                        if (ImgData[effect[0]].actionData[effect[1]][k][0] > 0) {
                            if ((++effect[4] >= ImgData[effect[0]].actionData[effect[1]][k][0])) {
                                effect[4] = 0;
                                effect[8] = 0;

                                // A non-negative [10] reuses this same slot for the next effect at
                                // the current position. A negative [10] simply ends the effect.
                                if ((effect[10] >= 0)) {
                                    setEffect(effect, effect[10], effect[5], effect[6], effect[7], effect[0], 1, 1, -1, 0, 0, 0, 0, 0);
                                }
                            }
                        }

                        effect[2] = 0;
                    }

                    effect[3] = 0;
                }
            } else if ((menuState[0] == 23)) {
                shortRecord[11] = 1;
            }

            // The vertical speed in [14] is reduced by [15] before it is added to the position.
            // With [14]=5 and [15]=1, y moves by 4, 3, 2, ... and then starts going back. Under
            // origin mode 0 this moves the offset, not the actor.
            if ((effect[12] == 1)) {
                effect[5] += effect[13];
                effect[14] -= effect[15];
                effect[6] += effect[14];
            }
        }
    }

    /**
     * Chooses the aim target from the rows 0..listnum that were filled in this frame. The lowest
     * value in column 0 wins, and ties go to the smallest column 1. The chosen target sets the
     * attack direction and, unless state 4 is set, the facing.
     */
    public void Aim() {
        if (player.fire) {
            int best = 0;
            final int defaultFace = 2;
            // The search starts at 2, so rows with a column 0 value above 2 can never be chosen.
            // If no row is below 2, rows equal to 2 compete.
            int priority = defaultFace;

            int k;
            for (k = 0; k < (listnum + 1); k++) {
                if (list[k][0] < priority) {
                    priority = list[k][0];
                    // Zero is treated as the best possible priority, so the scan stops early.
                    if (priority == 0) {
                        break;
                    }
                }
            }

            // Because the comparison is strict, the earliest row wins a tie in column 1.
            for (k = 0; k < (listnum + 1); k++) {
                if (list[k][0] == priority) {
                    if (list[best][1] > list[k][1]) {
                        best = k;
                    }
                }
            }

            if (!flag1 && !flag2) {
                // listnum is -1 when nothing was listed. In that case both loops are skipped and
                // best stays 0.
                if (listnum > -1) {
                    AttDirection = getDirection(list[best][2], bulletAngle);

                    AttAction = AttDirection;
                } else {
                    // Direction 6 is the horizontal case in bulletArray, so with no target the
                    // shot goes straight ahead.
                    AttAction = 6;
                    AttDirection = 6;
                }

                if (!player.boolState[4]) {
                    player.face = (list[best][3] == 1 ? (short) 1 : (short) defaultFace);
                }

                flag3 = true;
            }

            // The chosen row index is kept in enemycount. listnum is then reset, so the list has
            // to be refilled before the next call.
            enemycount = best;
            listnum = -1;
        } else {
            AttAction = 6;
            AttDirection = 6;
        }
    }

    /**
     * Converts the attack direction shifted by b steps into a bullet velocity for the current
     * weapon.
     */
    public void bulletArray(int b) {
        player.temp_dic = ((AttAction + b));

        // The direction is folded onto 0..12, so mirrored directions give the same velocity. For
        // example, -2 becomes 2, and 15 becomes 24-15=9.
        if (player.temp_dic < 0) {
            player.temp_dic = (-player.temp_dic);
        }

        // The fold is correct only for sums from -12 to 24. A sum of 25 gives -1, and -13 gives
        // 11.
        if (player.temp_dic > 12) {
            player.temp_dic = (24 - player.temp_dic);
        }

        // Bullet velocity from the weapon speed and the fixed-point (>> 16) angle table
        if ((player.weaponType <= 7)) {
            // A folded value outside 0..12, or a weapon type above 7, matches nothing. In those
            // cases b_xv and b_yv keep their previous values.
            switch (player.temp_dic) {
                case 0:
                    player.b_xv = 0;
                    player.b_yv = (bulletManager[player.weaponType][2]);
                break;

                case 1:
                    // Example: speed 3 with a table entry of 32768 gives 98304 >> 16 = 1. With
                    // -32768 the result is -2, because the arithmetic shift rounds toward negative
                    // infinity.
                    player.b_xv = ((bulletManager[player.weaponType][2] * angleData[5][0]) >> 16);
                    player.b_yv = ((bulletManager[player.weaponType][2] * angleData[5][1]) >> 16);
                break;

                case 2:
                    player.b_xv = ((bulletManager[player.weaponType][2] * angleData[4][0]) >> 16);
                    player.b_yv = ((bulletManager[player.weaponType][2] * angleData[4][1]) >> 16);
                break;

                case 3:
                    player.b_xv = ((bulletManager[player.weaponType][2] * angleData[3][0]) >> 16);
                    player.b_yv = ((bulletManager[player.weaponType][2] * angleData[3][1]) >> 16);
                break;

                case 4:
                    player.b_xv = ((bulletManager[player.weaponType][2] * angleData[2][0]) >> 16);
                    player.b_yv = ((bulletManager[player.weaponType][2] * angleData[2][1]) >> 16);
                break;

                case 5:
                    player.b_xv = ((bulletManager[player.weaponType][2] * angleData[1][0]) >> 16);
                    player.b_yv = ((bulletManager[player.weaponType][2] * angleData[1][1]) >> 16);
                break;

                case 6:
                    // Cases 0, 6 and 12 are the axis directions and use the speed directly,
                    // without the table.
                    player.b_xv = (bulletManager[player.weaponType][2]);
                    player.b_yv = 0;
                break;

                case 7:
                    player.b_xv = ((bulletManager[player.weaponType][2] * angleData[23][0]) >> 16);
                    player.b_yv = ((bulletManager[player.weaponType][2] * angleData[23][1]) >> 16);
                break;

                case 8:
                    player.b_xv = ((bulletManager[player.weaponType][2] * angleData[22][0]) >> 16);
                    player.b_yv = ((bulletManager[player.weaponType][2] * angleData[22][1]) >> 16);
                break;

                case 9:
                    player.b_xv = ((bulletManager[player.weaponType][2] * angleData[21][0]) >> 16);
                    player.b_yv = ((bulletManager[player.weaponType][2] * angleData[21][1]) >> 16);
                break;

                case 10:
                    player.b_xv = ((bulletManager[player.weaponType][2] * angleData[20][0]) >> 16);
                    player.b_yv = ((bulletManager[player.weaponType][2] * angleData[20][1]) >> 16);
                break;

                case 11:
                    player.b_xv = ((bulletManager[player.weaponType][2] * angleData[19][0]) >> 16);
                    player.b_yv = ((bulletManager[player.weaponType][2] * angleData[19][1]) >> 16);
                break;

                case 12:
                    player.b_xv = 0;
                    player.b_yv = (-bulletManager[player.weaponType][2]);
                break;
            }
        }
    }

    /**
     * Each actisover row pairs an action with a state index. When that action's last frame has
     * been reached, the state is cleared.
     */
    public void checkActIsOver(int action) {
        for (int i = 0; i < actisover.length; i++) {
            if ((action == actisover[i][0]) && player.isFrameEnd) {
                player.boolState[actisover[i][1]] = false;

                // Finishing the action tied to state 3 also sets passmap.
                if ((actisover[i][1] == 3)) {
                    passmap = true;
                    player.boolState[3] = false;
                }

                // Only the first matching row is handled, even if later rows list the same action.
                return;
            }
        }
    }

    /**
     * Updates the lean states from the player's position relative to the enemy once action 28
     * finishes, or on any frame of action 29. Nothing happens while state 9 or 27 is set.
     */
    public void checkLean(Enemy enemy) {
        if ((player.boolState[9] || player.boolState[27])) {
            return;
        }

        // Because of operator precedence, isFrameEnd is required only for action 28.
        if ((player.action[0] == 28) && player.isFrameEnd
                || (player.action[0] == 29)) {
            player.boolState[22] = false;
            player.boolState[17] = false;
            player.boolState[18] = false;

            // This branch sets state 24. It needs state 23 as well as state 25 with the player
            // right of the enemy, or state 26 with the player left of the enemy.
            if (((player.boolState[25] && (player.x > enemy.x) || (player.boolState[26] && (player.x < enemy.x)))
                    && player.boolState[23])) {
                player.boolState[24] = true;
                player.boolState[14] = false;
                player.boolState[23] = false;
                return;
            }

            // This is the opposite side, and state 23 is not required. If the x positions are
            // equal, neither branch matches.
            if (((player.boolState[25] && (player.x < enemy.x)) || (player.boolState[26] && (player.x > enemy.x)))) {
                player.boolState[14] = false;
                player.boolState[23] = false;
                return;
            }
        }
    }

    /**
     * Chooses the action chains for the two body parts and places both parts on the player. After
     * that it plays them and clears the firing and movement input where needed.
     */
    public void controlPlayerPartAct() {
        if ((player.state == 0)) {
            if ((player.blood[player.kind][0] > 0)) {
                if (player.boolState[6]) {
                    if (player.boolState[9] || player.boolState[10] || player.boolState[3]) {
                        player.part[0].boolState[2] = false;
                    } else if (player.fire || player.jaculate || player.knifefire) {
                        // Move bits 4 and 8 select chain 1. When neither bit is set, chain 0 is
                        // used.
                        if ((player.move & 12) == 0) {
                            player.part[0].AChain = 0;
                        } else {
                            player.part[0].AChain = 1;
                        }
                        player.part[0].AChainIndex = 0;
                        player.part[0].forceAction = true;
                        player.part[0].boolState[2] = true;
                    } else if (player.boolState[19] || player.boolState[21]) {
                        if ((player.move & 12) == 0) {
                            player.part[0].AChain = 0;
                        } else {
                            player.part[0].AChain = 1;
                        }
                        player.part[0].AChainIndex = 0;
                        player.part[0].forceAction = true;
                        player.part[0].boolState[2] = true;
                    } else {
                        player.part[0].boolState[2] = false;
                    }
                } else if (!player.boolState[9]) {
                    if (player.fire || player.jaculate || player.knifefire) {
                        player.part[0].AChain = 3;
                        player.part[0].AChainIndex = 0;
                        player.part[0].forceAction = true;
                        player.part[0].boolState[2] = true;
                    } else if (player.boolState[19] || player.boolState[21]) {
                        player.part[0].AChain = 3;
                        player.part[0].AChainIndex = 0;
                        player.part[0].forceAction = true;
                        player.part[0].boolState[2] = true;
                    } else {
                        player.part[0].boolState[2] = false;
                    }
                } else {
                    player.part[0].boolState[2] = false;
                }
            }
        } else {
            if ((player.blood[player.kind][0] > 0)) {
                if (player.boolState[6]) {
                    if (!player.boolState[9] && !player.boolState[3]) {
                        player.part[1].AChain = ((player.move & 12) == 0 ? 4 : 5);
                        player.part[1].AChainIndex = 0;
                        player.part[1].forceAction = true;
                        player.part[1].boolState[2] = true;
                        player.part[0].boolState[2] = false;
                    }
                } else if (!player.boolState[9]) {
                    if (player.fire || player.jaculate || player.knifefire) {
                        player.part[0].AChain = 3;
                        player.part[0].AChainIndex = 0;
                        player.part[0].forceAction = true;
                        player.part[0].boolState[2] = true;
                    } else if (player.boolState[19] || player.boolState[21]) {
                        player.part[0].AChain = 3;
                        player.part[0].AChainIndex = 0;
                        player.part[0].forceAction = true;
                        player.part[0].boolState[2] = true;
                    } else {
                        player.part[0].boolState[2] = false;
                    }

                    player.part[1].AChain = 8;
                    player.part[1].AChainIndex = 0;
                    player.part[1].forceAction = true;
                    player.part[1].boolState[2] = true;
                } else {
                    player.part[1].AChain = 8;
                    player.part[1].AChainIndex = 0;
                    player.part[1].forceAction = true;
                    player.part[1].boolState[2] = true;
                    player.part[0].boolState[2] = false;
                }
            } else {
                if (player.boolState[9]) {
                    if (player.boolState[27]) {
                        player.part[1].AChain = 8;
                        player.part[1].AChainIndex = 0;
                        player.part[1].forceAction = true;
                        player.part[1].boolState[2] = true;
                    } else {
                        player.part[1].AChain = 4;
                        player.part[1].AChainIndex = 0;
                        player.part[1].forceAction = true;
                        player.part[1].boolState[2] = true;
                    }
                }
            }
        }

        player.part[0].face = player.face;
        player.part[0].x = player.x;
        player.part[0].y = player.y;

        // All the stored positions are set to the same value, so each part starts the frame at the
        // player's position and is not offset from where it was last frame.
        player.part[0].x0 = (player.part[0].x1 = player.part[0].ox = player.part[0].x);
        player.part[0].y0 = (player.part[0].y1 = player.part[0].oy = player.part[0].y);
        player.part[1].face = 2;
        player.part[1].x = player.x;
        // Part 1 is not placed at the player's y. Its y comes from the map row stored for mapC,
        // scaled by 20, and its face is always 2.
        player.part[1].y = (player_y[mapC] * 20);

        player.part[1].x0 = (player.part[1].x1 = player.part[1].ox = player.part[1].x);
        player.part[1].y0 = (player.part[1].y1 = player.part[1].oy = player.part[1].y);
        controlActionChainPlay(player.part[0], null, 0, 0);
        controlActionChainPlay(player.part[1], null, 0, 0);

        // Firing ends only after the last frame of an action in 59..71 has played, and only if
        // state 20 is not set. Clearing it earlier would cut the shot animation short.
        if ((player.action[0] >= 59) && (player.action[0] <= 71) && !player.boolState[20] && player.isFrameEnd) {
            player.fire = false;
            flag1 = false;
            flag2 = false;
        }

        // This runs after the chains have been chosen. It drops move bits 4 and 8, which were read
        // above, so they have to be set again for the next frame.
        if ((shortRecord[87] == 0) && !player.boolState[17] && !player.boolState[18] && !player.boolState[24]) {
            player.move &= 3;
        }
    }

    /**
     * Picks the player's body chain from state, health and flags, then plays it. The if-else order
     * is the priority: earlier flags win.
     */
    public void controlPlayerAct() {
        // Finished actions clear their states first, then vertical and horizontal movement run.
        // Only after that is the chain chosen, so the choice sees this frame's states.
        checkActIsOver(player.action[0]);
        controlActorVerticalMove(player);
        controlActorHorizontalMove(player);

        if ((player.state == 0)) {
            if ((player.blood[player.kind][0] > 0)) {
                if (player.boolState[6]) {
                    if (player.boolState[3]) {
                        // Kinds 0..2 map to three consecutive chains. Any other kind keeps the
                        // previous chain.
                        if ((player.kind == 0)) {
                            player.AChain = 84;
                        } else if ((player.kind == 1)) {
                            player.AChain = 85;
                        } else if ((player.kind == 2)) {
                            player.AChain = 86;
                        }
                    } else if (player.boolState[10]) {
                        if ((player.kind == 0)) {
                            player.AChain = 67;
                        } else if ((player.kind == 1)) {
                            player.AChain = 68;
                        } else if ((player.kind == 2)) {
                            player.AChain = 69;
                        }
                    } else if (!player.boolState[9]) {
                        if ((player.move & 12) == 0) {
                            if (player.fire) {
                                if (player.boolState[21]) {
                                    player.AChain = 28;
                                    player.forceAction = true;
                                } else {
                                    // AttAction is used directly as a chain number. The direction
                                    // values that Aim produces, including 6, must therefore be
                                    // valid chains.
                                    player.AChain = AttAction;
                                    player.forceAction = true;
                                }
                            } else if (player.jaculate) {
                                player.AChain = 30;
                            } else if (player.knifefire) {
                                player.AChain = 70;
                            } else if (player.boolState[13]) {
                                player.AChain = 48;
                            } else if (player.boolState[14]) {
                                player.AChain = 49;
                                player.forceAction = true;
                            } else if (player.boolState[22]) {
                                player.AChain = 32;
                            } else if (player.boolState[23]) {
                                if (player.boolState[19]) {
                                    player.AChain = 26;
                                } else if (player.boolState[21]) {
                                    player.AChain = 28;
                                } else {
                                    player.AChain = 33;
                                    player.forceAction = true;
                                }
                            } else if (player.boolState[24]) {
                                player.AChain = 34;
                            } else if (player.boolState[19]) {
                                player.AChain = 26;
                            } else if (player.boolState[21]) {
                                player.AChain = 28;
                            } else if (player.boolState[12]) {
                                player.AChain = 47;
                            } else if (player.boolState[15]) {
                                player.AChain = 45;
                            } else if (player.boolState[16]) {
                                player.AChain = 46;
                            } else {
                                player.AChain = 40;
                                player.forceAction = true;
                            }
                        } else if (player.fire) {
                            if (player.boolState[21]) {
                                player.AChain = 28;
                            } else {
                                player.AChain = AttAction;
                                player.forceAction = true;
                            }
                        } else if (player.jaculate) {
                            player.AChain = 30;
                        } else if (player.knifefire) {
                            player.AChain = 70;
                        } else if (player.boolState[24]) {
                            player.AChain = 34;
                        } else if (player.boolState[22]) {
                            player.AChain = 32;
                        } else if (player.boolState[23]) {
                            if (player.boolState[19]) {
                                player.AChain = 26;
                            } else if (player.boolState[21]) {
                                player.AChain = 28;
                            } else {
                                player.AChain = 33;
                                player.forceAction = true;
                            }
                        } else if (player.boolState[17]) {
                            player.AChain = 50;
                        } else if (player.boolState[18]) {
                            player.AChain = 51;
                        } else if (player.boolState[19]) {
                            player.AChain = 26;
                        } else if (player.boolState[21]) {
                            player.AChain = 28;
                        } else {
                            player.AChain = 42;
                            player.forceAction = true;
                        }
                    } else if ((player.recordState[0] == 1)) {
                        player.AChain = 35;
                        player.forceAction = true;
                    } else if ((player.recordState[0] == 2)) {
                        player.AChain = 36;
                        player.forceAction = true;
                    } else if ((player.recordState[0] == 3)) {
                        player.AChain = 37;
                        player.forceAction = true;
                    } else if ((player.recordState[0] == 4)) {
                        player.AChain = 38;
                        player.forceAction = true;
                    } else if (player.boolState[27]) {
                        player.AChain = 64;
                    } else if (player.boolState[28]) {
                        player.AChain = 65;
                    } else if (player.boolState[29]) {
                        player.AChain = 66;
                    }
                } else if (!player.boolState[9]) {
                    if ((player.v > 0)) {
                       if (player.fire) {
                            if (player.boolState[21]) {
                                player.AChain = 28;
                            } else {
                                player.AChain = AttAction;
                                player.forceAction = true;
                            }
                        } else if (player.jaculate) {
                            player.AChain = 30;
                        } else if (player.knifefire) {
                            player.AChain = 70;
                        } else if (player.boolState[19]) {
                            player.AChain = 26;
                        } else if (player.boolState[21]) {
                            player.AChain = 28;
                        } else if (!player.boolState[11]) {
                            player.AChain = 43;
                            player.forceAction = true;
                        } else {
                            player.AChain = 41;
                            player.forceAction = true;
                        }
                    } else if (player.fire) {
                       if (player.boolState[21]) {
                            player.AChain = 28;
                        } else {
                            player.AChain = AttAction;
                            player.forceAction = true;
                        }
                    } else if (player.jaculate) {
                        player.AChain = 30;
                    } else if (player.knifefire) {
                        player.AChain = 70;
                    } else if (player.boolState[19]) {
                        player.AChain = 26;
                    } else if (player.boolState[21]) {
                        player.AChain = 28;
                    } else {
                        player.AChain = 44;
                        player.forceAction = true;
                    }
                } else if ((player.recordState[1] == 1)) {
                    player.AChain = 62;
                    player.forceAction = true;
                } else if ((player.recordState[1] == 2)) {
                    player.AChain = 63;
                    player.forceAction = true;
                } else if (player.boolState[27]) {
                    player.AChain = 64;
                } else if (player.boolState[28]) {
                    player.AChain = 65;
                } else if (player.boolState[29]) {
                    player.AChain = 66;
                }
            } else {
                // With no health, only states 27 and 28 change the chain.
                if (player.boolState[27]) {
                    player.AChain = 64;
                } else if (player.boolState[28]) {
                    player.AChain = 65;
                }
            }
        } else if ((player.state == 1)) {
            if ((player.blood[player.kind][0] > 0)) {
                if (player.boolState[6]) {
                    if (player.boolState[3]) {
                        if ((player.kind == 0)) {
                            player.AChain = 87;
                        } else if ((player.kind == 1)) {
                            player.AChain = 88;
                        } else if ((player.kind == 2)) {
                            player.AChain = 89;
                        }
                    } else if (player.boolState[10]) {
                        if ((player.kind == 0)) {
                            player.AChain = 81;
                        } else if ((player.kind == 1)) {
                            player.AChain = 82;
                        } else if ((player.kind == 2)) {
                            player.AChain = 83;
                        }
                    } else if (!player.boolState[9]) {
                        if ((player.move & 12) == 0) {
                            if (player.fire) {
                                if (player.boolState[21]) {
                                    player.AChain = 28;
                                } else {
                                    player.AChain = AttAction;
                                    player.forceAction = true;
                                }
                            } else if (player.jaculate) {
                                player.AChain = 30;
                            } else if (player.knifefire) {
                                player.AChain = 70;
                            } else if (player.boolState[19]) {
                                player.AChain = 26;
                            } else if (player.boolState[21]) {
                                player.AChain = 28;
                            } else if (player.boolState[12]) {
                                player.AChain = 54;
                            } else if (player.boolState[15]) {
                                player.AChain = 58;
                            } else if (player.boolState[16]) {
                                player.AChain = 61;
                            } else {
                                player.AChain = 52;
                                player.forceAction = true;
                            }
                        } else if (player.fire) {
                            if (player.boolState[21]) {
                                player.AChain = 28;
                            } else {
                                player.AChain = AttAction;
                                player.forceAction = true;
                            }
                        } else if (player.jaculate) {
                            player.AChain = 30;
                        } else if (player.knifefire) {
                            player.AChain = 70;
                        } else if (player.boolState[17]) {
                            player.AChain = 59;
                        } else if (player.boolState[18]) {
                            player.AChain = 60;
                        } else if (player.boolState[19]) {
                            player.AChain = 26;
                        } else if (player.boolState[21]) {
                            player.AChain = 28;
                        } else {
                            player.AChain = 53;
                            player.forceAction = true;
                        }
                    } else if ((player.recordState[0] == 1)) {
                        player.AChain = 72;
                        player.forceAction = true;
                    } else if ((player.recordState[0] == 2)) {
                        player.AChain = 73;
                        player.forceAction = true;
                    } else if ((player.recordState[0] == 3)) {
                        player.AChain = 74;
                        player.forceAction = true;
                    } else if ((player.recordState[0] == 4)) {
                        player.AChain = 75;
                        player.forceAction = true;
                    } else if (player.boolState[27]) {
                        player.AChain = 76;
                    } else if (player.boolState[28]) {
                        player.AChain = 77;
                    } else if (player.boolState[29]) {
                        player.AChain = 78;
                    }
                } else if (!player.boolState[9]) {
                    if ((player.v > 0)) {
                        // In state 1, while v is above zero, firing always uses AttAction and
                        // never checks state 21.
                        if (player.fire) {
                            player.AChain = AttAction;
                            player.forceAction = true;
                        } else if (player.jaculate) {
                            player.AChain = 30;
                        } else if (player.knifefire) {
                            player.AChain = 70;
                        } else if (player.boolState[19]) {
                            player.AChain = 26;
                        } else if (player.boolState[21]) {
                            player.AChain = 28;
                        } else if (!player.boolState[11]) {
                            player.AChain = 55;
                            player.forceAction = true;
                        } else {
                            player.AChain = 56;
                            player.forceAction = true;
                        }
                    } else if (player.fire) {
                        player.forceAction = true;
                        player.AChain = AttAction;
                    } else if (player.jaculate) {
                        player.AChain = 30;
                    } else if (player.knifefire) {
                        player.AChain = 70;
                    } else if (player.boolState[19]) {
                        player.AChain = 26;
                    } else if (player.boolState[21]) {
                        player.AChain = 28;
                    } else {
                        player.AChain = 57;
                        player.forceAction = true;
                    }
                } else if ((player.recordState[1] == 1)) {
                    player.AChain = 79;
                    player.forceAction = true;
                } else if ((player.recordState[1] == 2)) {
                    player.AChain = 80;
                    player.forceAction = true;
                } else if (player.boolState[27]) {
                    player.AChain = 76;
                } else if (player.boolState[28]) {
                    player.AChain = 77;
                } else if (player.boolState[29]) {
                    player.AChain = 78;
                }
            } else {
                if (player.boolState[27]) {
                    player.AChain = 76;
                } else if (player.boolState[28]) {
                    player.AChain = 77;
                }
            }
        }

        // forceAction is set true and the chain index reset on every call, whatever branch ran
        // above. The chain therefore restarts from its first entry each frame.
        player.forceAction = true;
        player.AChainIndex = 0;
        controlActionChainPlay(player, null, 0, 0);
    }
}
