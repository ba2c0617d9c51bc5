package com.obberex;

import com.obberex.fk.Actor;
import com.obberex.fk.Enemy;
import com.obberex.fk.XUtils;

public class GameLogic_1 extends GameLogic_2 {

    //role:攻击方
    //target:被攻击方
    public void controlActionChainPlay(Actor role, Actor target, int targetX, int targetY) {
        // type indexes both ImgData and ActionChain, so each type needs an entry in both.
        int type = role.type;
        //在未进入攻击链前或没有动作动画播放完成前不切换动作
        if (!role.forceAction && role.AChainDelay - 1 >= 0) {
            role.AChainDelay--;

        } else {
            int actionlen = ImgData[type].actionData[role.action[0]].length;

            //在淡入淡出动作效果期间动作不切换
            if (role.forceAction || role.isFrameEnd || ImgData[type].actionData[role.action[0]][actionlen - 1][0] <= 0) {
                // Each pass reads one entry of the chain. Control tags below -2 fall through to
                // the check at the bottom and loop again in the same call, so a run of tags costs
                // no frame. A wait, a delay, an action or the end tag returns, and reading resumes
                // here on a later call.
                while (role.AChain >= 0) {
                    //在动作播放完成时判断攻击链控制
                    //以“-2”作为标签终止攻击链
                    if (ActionChain[type][role.AChain][role.AChainIndex] == -2) {
                        role.forceAction = false;
                        role.AChain = -1;
                        role.AChainIndex = 0;
                        return;
                    } else if (ActionChain[type][role.AChain][role.AChainIndex] == -13) {
                        role.move = 0;
                        role.moveMode = -1;
                        role.AChainIndex++;
                    }
                    //处理怪物停止移动
                    else if (ActionChain[type][role.AChain][role.AChainIndex] == -14) {
                        role.shortCounter[10] = 0;
                        //进入到濒死战斗状态
                        role.agonal = true;
                        //停止任意移动
                        role.move = 0;
                        role.moveMode = -1;
                        role.AChainIndex++;
                    }
                    //在攻击链端设置enemybullet的攻击方向。
                    else if (ActionChain[type][role.AChain][role.AChainIndex] == -22) {
                        if (role.face != (target.x > role.x ? 2 : 1))
                            role.face = target.x > role.x ? (short) 2 : (short) 1;

                        //控制发射炮弹的角度方向为朝向玩家方向。
                        role.shortCounter[10] = (short) getDirection(getAngleofObject(role, player), enemybulletAngle);
                        // shortCounter[12] keeps the angle after shortCounter[10] is cleared when
                        // the next action starts.
                        role.shortCounter[12] = role.shortCounter[10];
                        role.AChainIndex++;

                    }
                    //EnemyboltcannonO控制（微调角度位置发炮站）
                    else if (ActionChain[type][role.AChain][role.AChainIndex] == -31) {
                        if (role.face != (target.x > role.x ? 2 : 1))
                            role.face = target.x > role.x ? (short) 2 : (short) 1;

                        //控制发射炮弹的角度方向为朝向玩家方向。
                        role.shortCounter[10] = (short) getDirection(getAngleofObject(role, player), enemybulletAngle45);
                        role.shortCounter[12] = role.shortCounter[10];
                        role.AChainIndex++;

                    }
                    //BossmanO控制（无规则角度）
                    else if (ActionChain[type][role.AChain][role.AChainIndex] == -33) {
                        // Waits without advancing until movement has finished, and the tag is
                        // re-read on a later call.
                        if (role.move != 0 || role.moveMode != -1)
                            return;


                        //控制发射炮弹的角度方向为朝向玩家方向。
                        role.shortCounter[10] = (short) getDirection(getAngleofObject(role, player), bossbulletAngle_All);
                        role.shortCounter[12] = role.shortCounter[10];
                        role.AChainIndex++;

                    }
                    //BossmanO控制（有规则角度）
                    else if (ActionChain[type][role.AChain][role.AChainIndex] == -32) {
                        //控制发射炮弹的角度方向为朝向玩家方向。
                        role.shortCounter[10] = (short) getDirection(getAngleofObject(role, player), bossbulletAngle_D);
                        role.shortCounter[12] = role.shortCounter[10];
                        role.AChainIndex++;

                    }
                    //BossmanO回收（搭配bossbulletD使用）
                    else if (ActionChain[type][role.AChain][role.AChainIndex] == -34) {
                        if (role.move != 0 || role.moveMode != -1)
                            return;

                        // Sets 1 when the player is on the side the actor is not facing, else 0.
                        // Face 2 means facing larger x, as -3 sets it. For example, face 2 with
                        // the player at smaller x gives 1.
                        if (role.face == 2) {
                            if (role.x > player.x)
                                role.shortCounter[10] = 1;
                            else role.shortCounter[10] = 0;

                        } else {
                            if (role.x > player.x)
                                role.shortCounter[10] = 0;
                            else role.shortCounter[10] = 1;
                        }

                        role.shortCounter[12] = role.shortCounter[10];
                        role.AChainIndex++;

                    }
                    //标签-12:开火并设置武器类型
                    else if (ActionChain[type][role.AChain][role.AChainIndex] == -12) {
                        role.fire = true;
                        // Layout is [-12, weaponType], and the value is cut to a byte.
                        role.weaponType = (byte) ActionChain[type][role.AChain][role.AChainIndex + 1];
                        role.AChainIndex += 2;
                    }
                    //标签-26和标签-27等待动作播放完成
                    else if (ActionChain[type][role.AChain][role.AChainIndex] == -26) {
                        if (!role.isFrameEnd)
                            return;

                        role.AChainIndex += 2;

                    } else if (ActionChain[type][role.AChain][role.AChainIndex] == -27) {
                        if (!role.isFrameEnd)
                            return;
                        role.AChainIndex++;

                    }
                    //处理获取靶向目标的水平位置。
                    else if (ActionChain[type][role.AChain][role.AChainIndex] == -29) {
                        // Stored in the shared shortRecord array, not on the actor, so the last
                        // actor to run -29 sets it for every reader.
                        shortRecord[69] = (short) player.x;
                        role.AChainIndex++;

                    }
                    //攻击链片断跳转。
                    else if (ActionChain[type][role.AChain][role.AChainIndex] == -25) {
                        // This is a relative jump counted from the tag itself, so an offset of 5
                        // moves past the tag and the four slots after it. An offset of 0 would
                        // re-read the same tag forever inside the loop.
                        role.AChainIndex += ActionChain[type][role.AChain][role.AChainIndex + 1];
                    }
                    //将角色定位到目标附近的指定位置
                    else if (ActionChain[type][role.AChain][role.AChainIndex] == -18) {
                        if (!role.isFrameEnd)
                            return;

                        switch (ActionChain[type][role.AChain][role.AChainIndex + 1]) {
                            case 0: {
                                // Layout is [-18, mode, dx, dy]. Writing x, x0, x1 and ox together
                                // places the actor at once with no leftover path. dx is multiplied
                                // by modulus[target.face], so the offset follows the target's
                                // facing.
                                role.x =
                                        role.x0 =
                                                role.x1 =
                                                        role.ox =
                                                                target.x + modulus[target.face] * ActionChain[type][role.AChain][role.AChainIndex + 2];
                                break;
                            }
                            case 1: {
                                role.y =
                                        role.y0 =
                                                role.y1 =
                                                        role.oy =
                                                                target.y + ActionChain[type][role.AChain][role.AChainIndex + 3];
                                break;
                            }
                            case 2: {
                                role.x =
                                        role.x0 =
                                                role.x1 =
                                                        role.ox =
                                                                target.x - modulus[target.face] * ActionChain[type][role.AChain][role.AChainIndex + 2];

                                role.y =
                                        role.y0 =
                                                role.y1 =
                                                        role.oy =
                                                                target.y + ActionChain[type][role.AChain][role.AChainIndex + 3];
                                break;
                            }
                            //绝对坐标
                            case 3: {
                                role.x =
                                        role.x0 =
                                                role.x1 =
                                                        role.ox =
                                                                ActionChain[type][role.AChain][role.AChainIndex + 2];
                                role.y =
                                        role.y0 =
                                                role.y1 =
                                                        role.oy =
                                                                ActionChain[type][role.AChain][role.AChainIndex + 3];
                            }
                        }
                        // After any repositioning the actor turns toward the target. A mode
                        // outside 0..3 only turns, and the four slots are still skipped.
                        if (role.face != (target.x > role.x ? 2 : 1)) {
                            role.face = target.x > role.x ? (short) 2 : (short) 1;

                        }

                        role.AChainIndex += 4;
                    }
                    //-19表示执行新角色创建。
                    else if (ActionChain[type][role.AChain][role.AChainIndex] == -19) {

                        // role must be an Enemy or the cast throws ClassCastException. Layout is
                        // [-19, a, b], with the actor's own type passed last.
                        produceEnemy((Enemy) role, ActionChain[type][role.AChain][role.AChainIndex + 1],
                                ActionChain[type][role.AChain][role.AChainIndex + 2],
                                role.type);
                        role.AChainIndex += 3;
                    }
                    //处理随机数记录(X方向)
                    else if (ActionChain[type][role.AChain][role.AChainIndex] == -23) {
                        // Subtracts half of the second argument, so a second argument of 10 shifts
                        // the stored X value down by 5. Case 12 of -9 later multiplies it by 20.
                        role.shortCounter[6] = (short) (XUtils.creatRandom(ActionChain[type][role.AChain][role.AChainIndex + 1], ActionChain[type][role.AChain][role.AChainIndex + 2]) - ActionChain[type][role.AChain][role.AChainIndex + 2] / 2);

                        role.AChainIndex += 3;
                    }
                    //处理随机数记录(Y方向)
                    else if (ActionChain[type][role.AChain][role.AChainIndex] == -24) {
                        role.shortCounter[8] = (short) XUtils.creatRandom(role.AChainIndex + 1, role.AChainIndex + 2);

                        role.AChainIndex += 3;
                    } else if (ActionChain[type][role.AChain][role.AChainIndex] == -11) {
                        role.AChainIndex++;
                    } else if (ActionChain[type][role.AChain][role.AChainIndex] == -15) {
                        // While the action is still running, the delay is zeroed so this tag is
                        // re-read on the very next call instead of after a wait.
                        if (!role.isFrameEnd) {
                            role.AChainDelay = 0;
                            return;
                        }
                        // Once the action has ended, the actor is disabled with blood at 0.
                        // controlCannonAi skips actors whose enable is false.
                        role.boolState[0] = true;
                        role.enable = false;
                        //清除相应的实体信息。
                        role.blood[0] = 0;
                        role.shortCounter[10] = 0;
                        role.AChainIndex++;
                    }
                    //角色面向目标。
                    else if (ActionChain[type][role.AChain][role.AChainIndex] == -3) {
                        if (role.face != (target.x > role.x ? 2 : 1))
                            role.face = target.x > role.x ? (short) 2 : (short) 1;

                        role.AChainIndex++;
                    }
                    //角色背向目标。
                    else if (ActionChain[type][role.AChain][role.AChainIndex] == -4) {
                        // This is the opposite of -3. With equal x the actor takes face 2 here and
                        // face 1 under -3.
                        if (role.face != (target.x <= role.x ? 2 : 1))
                            role.face = target.x <= role.x ? (short) 2 : (short) 1;

                        role.AChainIndex++;
                    }
                    //当怪物在移动且动作播放完成时不实施面向变化
                    else if (ActionChain[type][role.AChain][role.AChainIndex] == -16) {
                        // Turns and advances only when stationary or while the current action is
                        // still playing. It always returns, so no further entry is read in this
                        // call.
                        if (role.move == 0 && role.moveMode == -1 || !role.isFrameEnd) {
                            if (role.face != (target.x > role.x ? 2 : 1))
                                role.face = target.x > role.x ? (short) 2 : (short) 1;

                            role.AChainIndex++;
                        }
                        return;
                    }
                    //设置动画切换时间(delay+随机阈值)。
                    //delay==-1动画切换时间与关卡级数相关。
                    //delay==-2动画切换时间为0到10之间的一个随机数。
                    else if (ActionChain[type][role.AChain][role.AChainIndex] == -10) {
                        // Layout is [-10, delay]. The pre-increment moves to the delay slot, and
                        // the increment below passes it. The return makes the delay take effect
                        // from the next call.
                        role.AChainDelay = ActionChain[type][role.AChain][++role.AChainIndex];
                        if (role.AChainDelay == -1) {
                            // Higher levels give a shorter delay. With mapLevel plus
                            // Level_increment equal to 30, the delay is 15 - 10 = 5. Any sum of 42
                            // or more ends at 1.
                            role.AChainDelay = 15 - (mapLevel[mapC] + Level_increment[stageLevel[0]]) / 3;
                            if (role.AChainDelay < 1)
                                role.AChainDelay = 1;
                        } else if (role.AChainDelay == -2)
                            role.AChainDelay = XUtils.creatRandom(0, 10);

                            //delay==-3动画切换时间由指定动作的帧数决定
                        else if (role.AChainDelay == -3) {
                            // The index sits on the delay slot, so index - 2 is the slot just
                            // before the -10 tag. Its value is used as an action number, and the
                            // delay is that action's frame count minus 2.
                            role.AChainDelay = ImgData[type].actionData[
                                    ActionChain[type][role.AChain][role.AChainIndex - 2]
                                ].length - 2;
                        }
                        role.AChainIndex++;
                        return;
                    }
                    //根据朝向跳过攻击链片断
                    else if (ActionChain[type][role.AChain][role.AChainIndex] == -8) {
                        // After this increment, index + 2 is the fourth slot counted from -8. If
                        // that slot is -3 or -4 and the facing it asks for already holds, five
                        // more slots are skipped, landing six past -8. Otherwise reading continues
                        // right after -8.
                        role.AChainIndex++;
                        if (ActionChain[type][role.AChain][role.AChainIndex + 2] == -3) {
                            if (role.face == (target.x > role.x ? 2 : 1))
                                role.AChainIndex += 5;
                        } else if (ActionChain[type][role.AChain][role.AChainIndex + 2] == -4) {
                            if (role.face == (target.x <= role.x ? 2 : 1))
                                role.AChainIndex += 5;
                        }
                    }
                    //水平追踪目标
                    else if (ActionChain[type][role.AChain][role.AChainIndex] == -30) {
                        // Unlike -9, this waits only when movement is pending and the action has
                        // ended.
                        if ((role.move != 0 || role.moveMode != -1) && role.isFrameEnd)
                            return;

                        Actor.setRange(role.movingRect, role.x, role.y, target.x, role.y);
                        role.moveMode = 0;
                        // Step is the distance divided by the value in the next slot, so 90 apart
                        // with a divisor of 30 gives 3. The divisor must not be 0, and the result
                        // is cut to a byte.
                        role.step[0] = (byte) Math.abs((target.x - role.x) / ActionChain[type][role.AChain][role.AChainIndex + 1]);

                        role.AChainIndex += 2;
                    }
                    //标签-9处理敌方的移动指令
                    else if (ActionChain[type][role.AChain][role.AChainIndex] == -9) {
                        if (role.move != 0 || role.moveMode != -1)
                            return;
                        // Layout is [-9, mode, dx, dy], and the index always advances by 4
                        // whatever mode ran. Modes 13, 16, 18, 19 and 20 read index + 4, + 5 and +
                        // 8, which lie in the entries that follow. Index + 4 is used as an action
                        // number, so the distance matches that action's frames.
                        switch (ActionChain[type][role.AChain][role.AChainIndex + 1]) {
                            case 0: {
                                Actor.setRange(role.movingRect, role.x, role.y,
                                        target.x,
                                        target.y);
                                break;
                            }
                            case 1: {
                                Actor.setRange(role.movingRect, role.x, role.y,
                                        target.x,
                                        role.y);

                                break;
                            }
                            case 2: {
                                Actor.setRange(role.movingRect, role.x, role.y,
                                        role.x, target.y);
                                break;
                            }
                            case 3: {
                                // modulus[role.face] signs the offset by the actor's own facing.
                                // Case 4 moves the same distance the other way.
                                Actor.setRange(role.movingRect, role.x, role.y,
                                        role.x - modulus[role.face] * ActionChain[type][role.AChain][role.AChainIndex + 2],
                                        role.y);

                                break;
                            }
                            case 4: {
                                Actor.setRange(role.movingRect, role.x, role.y,
                                        role.x + modulus[role.face] * ActionChain[type][role.AChain][role.AChainIndex + 2],
                                        role.y);
                                break;
                            }
                            case 5: {
                                Actor.setRange(role.movingRect, role.x, role.y,
                                        target.x - ActionChain[type][role.AChain][role.AChainIndex + 2] * modulus[target.face],
                                        target.y + ActionChain[type][role.AChain][role.AChainIndex + 3]);
                                break;
                            }
                            case 6: {
                                Actor.setRange(role.movingRect, role.x, role.y,
                                        role.x, role.y - (role.legalRect[3] - role.legalRect[1]));
                                break;
                            }
                            case 7: {
                                Actor.setRange(role.movingRect, role.x, role.legalRect[1],
                                        role.x, role.legalRect[3]);
                                break;
                            }
                            case 8: {
                                Actor.setRange(role.movingRect, role.legalRect[0], role.y,
                                        role.legalRect[2], role.y);
                                break;
                            }
                            //攻击链到达目标的X坐标，Y坐标偏移到指定位置
                            case 9: {
                                Actor.setRange(role.movingRect, role.x, role.y,
                                        target.x - modulus[role.face] * ActionChain[type][role.AChain][role.AChainIndex + 2],
                                        target.y + ActionChain[type][role.AChain][role.AChainIndex + 3]);
                                break;
                            }
                            //顶起来动作
                            case 10: {
                                Actor.setRange(role.movingRect, role.x, role.y,
                                        role.x, role.y - ActionChain[type][role.AChain][role.AChainIndex + 3]);
                                break;
                            }
                            //下砸动作
                            case 11: {
                                Actor.setRange(role.movingRect, role.x, role.y,
                                        role.x, role.y + ActionChain[type][role.AChain][role.AChainIndex + 3]);
                                break;
                            }
                            //定位到目标附近的随机偏移位置
                            case 12: {
                                // Uses the random values left by -23 and -24, scaled by 20.
                                Actor.setRange(role.movingRect, role.x, role.y,
                                        target.x + role.shortCounter[6] * 20, target.y + role.shortCounter[8] * 20);
                                break;
                            }

                            case 13: {
                                // Distance is (frames of that action - 2) times the amount at
                                // index + 8, signed by facing. An action of 12 frames with 4 per
                                // step moves 40.
                                Actor.setRange(role.movingRect, role.x, role.y,
                                        role.x - (ImgData[type].actionData[ActionChain[type][role.AChain][role.AChainIndex + 4]].length - 2) * ActionChain[type][role.AChain][role.AChainIndex + 8] * modulus[role.face],
                                        role.y);
                                break;
                            }
                            //斜向位移
                            case 14: {
                                Actor.setRange(role.movingRect, role.x, role.y,
                                        role.x - modulus[role.face] * ActionChain[type][role.AChain][role.AChainIndex + 2],
                                        role.y + ActionChain[type][role.AChain][role.AChainIndex + 3]);
                                break;
                            }
                            //在合法区域内移动
                            case 15: {
                                Actor.setRange(role.movingRect, role.legalRect[0], role.legalRect[1],
                                        role.legalRect[2], role.legalRect[3]);
                                break;
                            }
                            //移动到当前动作编号指定的动作层的移动偏移(Y）处
                            case 16: {
                                Actor.setRange(role.movingRect, role.x, role.y,
                                        role.x, role.y - ImgData[type].actionData[ActionChain[type][role.AChain][role.AChainIndex + 4]][0][0] * ActionChain[type][role.AChain][role.AChainIndex + 8]);
                                break;
                            }
                            //水平位移到目标位置
                            case 17: {
                                Actor.setRange(role.movingRect, role.x, role.y,
                                        target.x, role.y);
                                break;
                            }
                            //往下移动
                            case 18: {
                                Actor.setRange(role.movingRect, role.x, role.y,
                                        role.x, role.y + (ImgData[type].actionData[ActionChain[type][role.AChain][role.AChainIndex + 4]].length - 2) * ActionChain[type][role.AChain][role.AChainIndex + 8]);

                                break;
                            }
                            //水平正方向移动
                            case 19: {
                                Actor.setRange(role.movingRect, role.x, role.y,
                                        role.x + (ImgData[type].actionData[ActionChain[type][role.AChain][role.AChainIndex + 4]].length - 2) * ActionChain[type][role.AChain][role.AChainIndex + 5] * ActionChain[type][role.AChain][role.AChainIndex + 8],
                                        role.y);
                                break;
                            }
                            //水平反方向移动
                            case 20: {
                                Actor.setRange(role.movingRect, role.x, role.y,
                                        role.x - (ImgData[type].actionData[ActionChain[type][role.AChain][role.AChainIndex + 4]].length - 2) * ActionChain[type][role.AChain][role.AChainIndex + 5] * ActionChain[type][role.AChain][role.AChainIndex + 8],
                                        role.y);
                                break;
                            }
                        }
                        role.AChainIndex += 4;
                    }
                    //处理敌方的移动速度变化
                    else if (ActionChain[type][role.AChain][role.AChainIndex] == -6) {
                        // Layout is [-6, moveMode, speed]. Speeds above 2 are scaled by 8/10 with
                        // integer division, so 5 becomes 4, while 1 and 2 stay as they are.
                        role.moveMode = (byte) ActionChain[type][role.AChain][role.AChainIndex + 1];

                        // Type 53 scales by 16/10, doubles, then adds 15% of the percentage of
                        // health lost. Speed 5 gives 8 * 2 = 16, and at half health 50 * 15 / 100
                        // = 7 more, 23 in total. Types 53 to 56 divide by blood[1], which must not
                        // be 0.
                        if (role.type == 53)
                            role.step[0] = (byte) ((ActionChain[type][role.AChain][role.AChainIndex + 2] > 2 ?
                                    ActionChain[type][role.AChain][role.AChainIndex + 2] * 16 / 10 :
                                    ActionChain[type][role.AChain][role.AChainIndex + 2]) * 2
                                    + (role.blood[1] - role.blood[0]) * 100 / role.blood[1] * 15 / 100);
                        else if (role.type == 54 || role.type == 55 || role.type == 56)
                            role.step[0] = (byte) ((ActionChain[type][role.AChain][role.AChainIndex + 2] > 2 ?
                                    ActionChain[type][role.AChain][role.AChainIndex + 2] * 8 / 10 :
                                    ActionChain[type][role.AChain][role.AChainIndex + 2])
                                    + (role.blood[1] - role.blood[0]) * 100 / role.blood[1] * 15 / 100);
                        else
                            role.step[0] = (byte) (ActionChain[type][role.AChain][role.AChainIndex + 2] > 2 ?
                                    ActionChain[type][role.AChain][role.AChainIndex + 2] * 8 / 10 :
                                    ActionChain[type][role.AChain][role.AChainIndex + 2]);
                        role.AChainIndex += 3;
                    }
                    /**
                     * 动作处理
                     * */
                    if (ActionChain[type][role.AChain][role.AChainIndex] >= 0) {

                        // An action starts only when forced or when no movement is pending.
                        // Otherwise the index stays put and the same entry is tried on the next
                        // call.
                        if (role.forceAction || (role.move == 0 && role.moveMode == -1)) {
                            // Type 0 neither applies nor clears the shortCounter[10] offset.
                            if (type == 0) {
                                updateActorAction(role, ActionChain[type][role.AChain][role.AChainIndex],
                                        0,
                                        ActionChain[type][role.AChain][role.AChainIndex + 1]);
                            } else {
                                //为外观角度变化指定临时动画层
                                updateActorAction(role, ActionChain[type][role.AChain][role.AChainIndex] + role.shortCounter[10],
                                        0,
                                        ActionChain[type][role.AChain][role.AChainIndex + 1]);
                                // shortCounter[10] is added to the action number. It is set by the
                                // angle tags (-22, -31, -32, -33, -34), so action 6 with offset 2
                                // plays action 8. It is cleared here so only this one action is
                                // shifted, and shortCounter[12] keeps the copy.
                                role.shortCounter[10] = 0;

                            }

                            role.AChainIndex += 2;
                            role.forceAction = false;
                        }
                    } else if (ActionChain[type][role.AChain][role.AChainIndex] == -2) {
                        role.AChain = -1;
                        role.AChainIndex = 0;
                        return;
                    }

                    // A tag below -2 now at the index is handled in the next pass. An action that
                    // could not start, or a -1, ends this call.
                    if (ActionChain[type][role.AChain][role.AChainIndex] < -2)
                        continue;
                    //在动画播放完成之前跳出循环，等待动画播放完毕
                    return;
                }

            } else return;
        }

    }

    /**
     * States run 0 to 1 to 4, and 4 returns to 1 once the chain has ended, movement is done and
     * blood is above 0. Disabled actors are not processed.
     */
    public void controlCannonAi(Enemy role) {
        if (role.enable) {
            switch (role.state[0]) {
                //出生
                case 0:
                    role.state[0] = 1;
                    break;

                //根据与玩家的距离选择攻击链
                case 1:
                    // Chain 1 is chosen when checkDist passes with the AiRate[0] limits, chain 0
                    // otherwise. Both start at their first entry.
                    if (checkDist(player.x, player.y, role.x, role.y, AiRate[0][0], AiRate[0][2])) {
                        role.AChain = 1;
                        role.AChainIndex = 0;
                    } else {
                        role.AChain = 0;
                        role.AChainIndex = 0;
                    }
                    role.state[0] = 4;

                    break;

                //死亡处理
                case 2:
                    // Chain 2 is forced so it starts without waiting for the running action. State
                    // 4 returns to 1 only while blood is above 0, so the actor stays on this
                    // chain.
                    if (role.blood[0] <= 0) {
                        role.fire = false;
                        role.AChainIndex = 0;
                        role.AChain = 2;
                        role.state[0] = 4;
                        //强制切换动作
                        role.forceAction = true;
                        role.recordState[6] = 1;
                    }
                    break;

                //攻击响应
                case 4:
                    controlActionChainPlay(role, player, 0, 0);
                    if (role.AChain == -1 && role.move == 0 && role.moveMode == -1 && role.blood[0] > 0) {
                        role.state[0] = 1;
                    }

                    break;
            }
        }
    }
}
