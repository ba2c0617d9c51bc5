package com.obberex;

import com.obberex.fk.Actor;
import com.obberex.fk.Enemy;
import com.obberex.fk.Prop;
import com.obberex.fk.XUtils;

public class GameLogic_1 extends GameLogic_2 {

/**
控制NPC、敌人的AI、以及攻击类型动作(每次攻击结束重新进入循环攻击时，包括状态恢复时)
 **/
public void controlEnemyAi(Enemy enemy) {
    
    // AiRate[0][0] is shared, so it is rewritten on every call before checkDist reads it: the
    // listed types use 176, all others 360.
    if (enemy.type == 4 || enemy.type == 7 || enemy.type == 11 || enemy.type == 17 || enemy.type == 20 || enemy.type == 27 || enemy.type == 32
			|| enemy.type == 37 || enemy.type == 42 || enemy.type == 45) {
        AiRate[0][0] = 176;
    } else
		AiRate[0][0] = 360;

    if (enemy.enable) {
		// These are separate ifs, not else-ifs, so one call can go 0 to 1 to 4 and play the chain
		// in the same frame.
		if (enemy.state[0] == 0) //0 刷入 1 正常AI 2 死亡 3 攻击被击倒时 4 攻击循环
			enemy.state[0] = 1;

        if (enemy.state[0] == 1) {
            if (checkDist(player.x, player.y, enemy.x, enemy.y, AiRate[0][0], AiRate[0][2])) {
                enemy.AChain = AiRate[0][1];
                enemy.AChainIndex = 0;
            } else {
                enemy.AChain = 0;
                enemy.AChainIndex = 0;
            }
			enemy.state[0] = 4;
        }
        if (enemy.state[0] == 2) {
            if (enemy.blood[0] > 0) {
                if (enemy.isFrameEnd)
					enemy.state[0] = 0;
			} else {
				enemy.fire = false;
				if (enemy.type > 1 && enemy.type < 15)
					gameMuseicEffSoundPlay(25, 1, 1);
				else if (enemy.type > 14 && enemy.type < 21)
					gameMuseicEffSoundPlay(8, 1, 1);
				else if (enemy.type > 22 && enemy.type < 47) 
					gameMuseicEffSoundPlay(28, 1, 1);
				enemy.AChainIndex = 0;
				enemy.AChain = AiRate[2][XUtils.creatRandom(AiRate[2].length)];
				enemy.state[0] = 4;
				enemy.forceAction = true;
				enemy_num++;
				// The count stops at 9999; every kill after that calls setAchieveData(19) instead.
				if (killEnemyNum < 9999)
					killEnemyNum++;
				else
					GameLogic.setAchieveData(19);
				enemyscore += 5;
			}
		}
		if (enemy.state[0] == 3) {
			if (enemy.type > 14 && enemy.type < 18)
				gameMuseicEffSoundPlay(31, 1, 1);
			enemy.AChain = AiRate[1][0];
			enemy.AChainIndex = 0;
			enemy.state[0] = 4;
			enemy.forceAction = true;
			enemy.shortCounter[10] = 0;
		}
		if (enemy.state[0] == 4) {
			controlActionChainPlay(enemy, player, 0, 0);
			// A dead enemy keeps blood at or below 0, so it never goes back to state 1 and stays
			// on its death chain.
			if (enemy.AChain == -1 && enemy.move == 0 && enemy.moveMode == -1 && enemy.blood[0] > 0)
				enemy.state[0] = 1;
		}
		// Only types 2 to 46 reach the repositioning, drop and child handling below.
		if (enemy.type >= 47 || enemy.type < 2) {
			return;
		}
        if ((enemy.type == 13 || enemy.type == 14) && enemy.y+48<0){
            int i=player.y+290;
			enemy.y0=enemy.y1=enemy.y=enemy.oy=i;
        }

        // dropprop sets recordState[5] to 1 when it creates the prop, which ends this block for
        // non-child enemies; children skip dropprop.
        if (enemy.boolState[0] && enemy.recordState[5] == 0) {
            int tempRdn1 = XUtils.creatRandom(6);
            Actor actor = ImgData[sceneId + 74];
			short s = shortRecord[89];
			// Collision-box centre: with x-range 10..50 the offset is 10 + 20 = 30, applied in the
			// direction given by modulus[face].
			int i=enemy.x - modulus[enemy.face] * (ImgData[enemy.type].colliData[enemy.globalFrame][0] + (
					ImgData[enemy.type].colliData[enemy.globalFrame][2] -
					ImgData[enemy.type].colliData[enemy.globalFrame][0]) / 2);
			int i1=enemy.y - ImgData[enemy.type].colliData[enemy.globalFrame][1];
            setActorEffect(actor, s, tempRdn1 + 29, i,((ImgData[enemy.type].colliData[enemy.globalFrame][3] -
							ImgData[enemy.type].colliData[enemy.globalFrame][1]) / 2)+i1,
					2, 95, 0, 1, -1, 1, 0, 0, 0, 0);
            setEffectLoop(95, tempRdn1 + 29, 1);
            if (!enemy.isChild)
				dropprop(enemy);
			// Children are only driven while the parent still has blood.
			if (enemy.child != null&&enemy.blood[0]>0)
                for (int i2 = 0; i2 < enemy.child.length; i2++) {
					if (enemy.child[i2] != null && enemy.child[i2].enable)
						controlEnemyAi(enemy.child[i2]);
				}
		}
	}
}

/**
控制器官的AI、以及攻击类型动作(每次攻击结束重新进入循环攻击时，包括状态恢复时)
 **/
public void controlorganAi(Enemy enemy) {
    if (enemy.enable) {
		if (enemy.state[0] == 0) //0 刷入 1 正常AI 2 死亡 3 攻击被击倒时 4 攻击循环
			enemy.state[0] = 1;
		if (enemy.state[0] == 1) {
			enemy.AChain = 0;
            enemy.AChainIndex = 0;
			enemy.state[0] = 4;
		}
        if (enemy.state[0] == 2) {
			if (enemy.blood[0] <= 0) {
				enemy.AChainIndex = 0;
                enemy.AChain = 1;
                // recordState[5] makes the death effect, shake and score count happen once.
                if (enemy.recordState[5] == 0) {
					if (enemy.type != 60 && enemy.type != 61) {
						setActorEffect(enemy, 0, 27, enemy.x, (enemy.y -
										ImgData[enemy.type].colliData[enemy.globalFrame][3]),
                                2, 95, 0, 1, -1, 1, 0, 0, 0, 0);
                        setEffectLoop(95, 27, 1);
                    } else {
						setActorEffect(enemy, 0, 24, enemy.x, (enemy.y -
										ImgData[enemy.type].colliData[enemy.globalFrame][3]),
                                2, 95, 0, 1, -1, 1, 0, 0, 0, 0);
                        setEffectLoop(95, 24, 1);
                        // Type 60 counts into score_project_num[1] and type 61 into [0].
                        if (enemy.type == 60)
							score_project_num[1]++;
						else if (enemy.type == 61)
							score_project_num[0]++;
					}
					enemy.recordState[5] = 1;
					isshake = true;
					vibrate();
					shakecount = 0;
					shaketime = 0;
				}
			}
			// Every state 2 moves to 4. While blood remains, AChain is left as it was.
			enemy.state[0] = 4;
		}
		if (enemy.state[0] == 4) {
			controlActionChainPlay(enemy, player, 0, 0);
			if (enemy.AChain == -1 && enemy.move == 0 && enemy.moveMode == -1 && enemy.blood[0] > 0)
				enemy.state[0] = 1;
        }
	}
}

/**
掉落道具
 **/
public void dropprop(Enemy enemy) {
    // The prop is created only once, and later calls do nothing.
    if (enemy.prop == null) {
		enemy.prop = new Prop();
		((Prop) enemy.prop).boolState = new boolean[3];
		enemy.prop.type = 96;
		enemy.prop.face = 2;
		int random_int,k;
		random_int = XUtils.creatRandom(100);
		// drop_Prop rows are (prop, threshold) pairs and the first threshold not below the roll
		// wins. For {a, 30, b, 80}, a roll of 50 picks b. If none matches, setPropState is not
		// called.
		for (k = 1; k < drop_Prop[enemy.type].length; k += 2) {
			if (random_int <= drop_Prop[enemy.type][k]) {
				setPropState(enemy.prop, drop_Prop[enemy.type][k - 1], enemy);
				enemy.prop.propType = enemy.prop.prop_attribute[19];
				enemy.prop.propIcon = enemy.prop.prop_attribute[18];
				break;
			}
		}

		updateActorAction(enemy.prop, enemy.prop.propIcon, 0, 0);
		Actor.setRange(enemy.prop.legalRect, 0, 0, mapWidths, mapHeights);
		Actor.setCoord(enemy.prop, enemy.x,
				(enemy.y - ImgData[enemy.type].colliData[enemy.globalFrame][3]));
		// The offset of 4 lets the horizontal step go either way.
		enemy.prop.step[0] = (byte) (XUtils.creatRandom(0, 8) - 4);
		enemy.prop.step[1] = (byte) XUtils.creatRandom(2, 20);
		enemy.prop.accelerat = (byte) XUtils.creatRandom(2, 4);
		enemy.prop.move = 1;
		enemy.recordState[5] = 1;
	}
}

/**
//判断是否进入攻击路线
*/
public boolean checkEnemyAttack(Actor enemy) {
    // The view is 540 by 320 from worldCameraCoord with a margin that depends on type. Types not
    // matched here return false.
    if (enemy.type < 2 || enemy.type > 72) {
		if (enemy.type >= 97 && enemy.type <= 117) {
            if (enemy.x >= worldCameraCoord[0] - 140 && enemy.x <= worldCameraCoord[0] + 540 + 40 && enemy.y >= worldCameraCoord[1] - 50 && enemy.y <= worldCameraCoord[1] + 320 + 50)
                return true;
            else
				return false;
		}
		if (enemy.type == 96) {
            if (enemy.x >= worldCameraCoord[0] - 10 && enemy.x <= worldCameraCoord[0] + 540 + 10 && enemy.y >= worldCameraCoord[1] - 100 && enemy.y <= worldCameraCoord[1] + 320 + 50)
                return true;
            else
				return false;
		}
	} else if (enemy.type != 13 && enemy.type != 14) {
		if (enemy.type >= 51 && enemy.type <= 56) {
            if (enemy.x >= worldCameraCoord[0] - 270 && enemy.x <= worldCameraCoord[0] + 540 + 270 && enemy.y >= worldCameraCoord[1] - 30 && enemy.y <= worldCameraCoord[1] + 320 + 30)
                return true;
            else
				return false;
		}
		// With a camera x of 1000, a normal enemy counts as in range for x from 968 to 1572.
		if (enemy.x >= worldCameraCoord[0] - 32 && enemy.x <= worldCameraCoord[0] + 540 + 32 && enemy.y >= worldCameraCoord[1] - 30 && enemy.y <= worldCameraCoord[1] + 320 + 30)
            return true;
        else
			return false;
	} else if (enemy.x >= worldCameraCoord[0] - 10 && enemy.x <= worldCameraCoord[0] + 540 + 10 && enemy.y >= worldCameraCoord[1] - 100 && enemy.y <= worldCameraCoord[1] + 320 + 50)
        return true;
    else
		return false;
	return false;
}

public boolean isArrive(int x, int x1, int face) {
	// Any face other than 1 or 2 never arrives.
	return ((face == 2) && x >= x1) || ((face == 1) && x <= x1);
}

/**
控制BOSS的AI每次攻击结束重新进入循环攻击时，包括状态恢复时)
 **/
public void controlBossAi(Enemy enemy) {
	if (enemy.enable) {
		// Unlike controlEnemyAi, this switch handles one state per call, so state 0 only becomes 1
		// here and 1 is handled on the next call.
		switch (enemy.state[0]) {
			case 0:
				enemy.state[0] = 1;
				break;

			case 1: {
				enemy.recordState[2] = 0;
				enemy.state[0] = 4;
				byte[] blood_per = new byte[4];

				blood_per[0] = 60;
				blood_per[1] = 30;
				blood_per[2] = 10;

				int blood_p;
				// Needs blood[1] non-zero. Integer percent, e.g. 45 of 100 gives 45, so AChain 1
				// and att_data = 50 + 50*1*2/10 = 60 for temp_att 50.
				blood_p = enemy.blood[0] * 100 / enemy.blood[1];

				// blood_per[3] is 0, so some phase always matches: at least 60% gives chain 0,
				// 30-59 gives 1, 10-29 gives 2, below 10 gives 3.
				for (byte kk = 0; kk < blood_per.length; kk++) {
					if (blood_p >= blood_per[kk]) {
						enemy.AChain = kk;
						// att_data = temp_att * (1 + 0.2 * AChain)
						enemy.att_data = enemy.temp_att + ((enemy.temp_att * enemy.AChain * 2) / 10);
						break;
					}
				}
				shortRecord[88] = 0;
				enemy.AChainIndex = 0;
				if (enemy.type == 53)
					if (enemy.AChain == 1) {
						// Each phase effect starts only while effData[..][8] is 0, so it is not
						// restarted every time state 1 runs.
						if (enemy.effData[30][8] == 0)
							setActorEffect(enemy, 10, 14, 0, 0, enemy.face, 53, 0, 1, -1, 0, 0, 0, 0,
									0);
					} else if (enemy.AChain == 2) {
						if (enemy.effData[31][8] == 0)
							setActorEffect(enemy, 11, 15, 0, 0, enemy.face, 53, 0, 1, -1, 0, 0, 0, 0,
									0);
					} else if (enemy.AChain == 3) {
						if (enemy.effData[32][8] == 0)
							setActorEffect(enemy, 12, 16, 0, 0, enemy.face, 53, 0, 1, -1, 0, 0, 0, 0,
									0);
					}
				if (enemy.type == 54)
					if (enemy.AChain == 1) {
						if (enemy.effData[30][8] == 0)
							setActorEffect(enemy, 10, 11, 0, 0, enemy.face, 54, 0, 1, -1, 0, 0, 0, 0,
									0);
					} else if (enemy.AChain == 2) {
						if (enemy.effData[31][8] == 0)
							setActorEffect(enemy, 11, 12, 0, 0, enemy.face, 54, 0, 1, -1, 0, 0, 0, 0,
									0);
					} else if (enemy.AChain == 3) {
						if (enemy.effData[32][8] == 0)
							setActorEffect(enemy, 12, 13, 0, 0, enemy.face, 54, 0, 1, -1, 0, 0, 0, 0,
									0);
					}
				if (enemy.type == 55)
					if (enemy.AChain == 1) {
						if (enemy.effData[30][8] == 0)
							setActorEffect(enemy, 10, 9, 0, 0, enemy.face, 55, 0, 1, -1, 0, 0, 0, 0,
									0);
					} else if (enemy.AChain == 2) {
						if (enemy.effData[31][8] == 0)
							setActorEffect(enemy, 11, 10, 0, 0, enemy.face, 55, 0, 1, -1, 0, 0, 0, 0,
									0);
					} else if (enemy.AChain == 3) {
						if (enemy.effData[32][8] == 0)
							setActorEffect(enemy, 12, 11, 0, 0, enemy.face, 55, 0, 1, -1, 0, 0, 0, 0,
									0);
					}
			}
			break;
			case 2:
				if (enemy.blood[0] <= 0) {
					if ((enemy.type > 46 && enemy.type < 51) || (enemy.type > 52 && enemy.type < 57))
						gameMuseicEffSoundPlay(17, 1, 1);

					// Type 51 enters its death chain only on the listed maps within the listed
					// heights. Elsewhere it stays in state 2.
					if (enemy.type == 51
							&& (((mapC == 8 || mapC == 37) && enemy.y <= 20) || ((mapC == 0 || mapC == 6 || mapC == 12 || mapC == 14 || mapC == 33
									|| mapC == 36) && enemy.y <= 40) || (mapC == 26 && enemy.y <= 160)
									|| (mapC == 27) || (mapC == 35 && enemy.y <= 160))) {
						enemy.AChain = 4;
						enemy.AChainIndex = 0;
						enemy.recordState[2] = 0;
						enemy.state[0] = 4;
						enemy.forceAction = true;
						// recordState[6] is 0 or 1. Drops with index up to it use a random roll,
						// and later drops use 99.
						enemy.recordState[6] = (XUtils.creatRandom(2));
					}
					if (enemy.type >= 52 && enemy.type <= 56) {
						enemy.AChain = 4;
						enemy.AChainIndex = 0;
						enemy.recordState[2] = 0;
						enemy.state[0] = 4;
						enemy.forceAction = true;
						enemy.recordState[6] = (XUtils.creatRandom(2));
					}

					if (enemy.child != null) {
						for (int k = 0; k < enemy.child.length; k++) {
							if (enemy.child[k] != null) {
								enemy.child[k].enable = false;
								enemy.child[k].boolState[2] = false;
								enemy.child[k].boolState[0] = true;
							}
						}
					}

					enemy_num++;
					enemyscore += 5;
					if (killEnemyNum < 9999)
						killEnemyNum++;
					else
						GameLogic.setAchieveData(19);
					shortRecord[88] = 0;
					shortRecord[4] = -1;
					// Rewrites effect slots 10 to 15, which include the three phase slots used in
					// state 1.
					if (enemy.type == 53 || enemy.type == 54 || enemy.type == 55) {

						setActorEffect(enemy, 10, 9, 0, 0, enemy.face, enemy.type, 0, 0, -1, 0, 0,
								0, 0, 0);
						setActorEffect(enemy, 11, 10, 0, 0, enemy.face, enemy.type, 0, 0, -1, 0, 0,
								0, 0, 0);
						setActorEffect(enemy, 12, 11, 0, 0, enemy.face, enemy.type, 0, 0, -1, 0, 0,
								0, 0, 0);

						setActorEffect(enemy, 13, 9, 0, 0, enemy.face, enemy.type, 0, 0, -1, 0, 0,
								0, 0, 0);
						setActorEffect(enemy, 14, 10, 0, 0, enemy.face, enemy.type, 0, 0, -1, 0, 0,
								0, 0, 0);
						setActorEffect(enemy, 15, 11, 0, 0, enemy.face, enemy.type, 0, 0, -1, 0, 0,
								0, 0, 0);
					}
				}
				break;

			case 4:
				controlActionChainPlay(enemy, player, 0, 0);
				// Unlike regular enemies, there is no blood check before going back to state 1.
				if (enemy.AChain == -1 && enemy.move == 0 && enemy.moveMode == -1)
					enemy.state[0] = 1;
				break;
		}
		if (enemy.child != null && enemy.blood[0] > 0) {
			for (int k = 0; k < enemy.child.length; k++) {
				if (enemy.child[k] != null && enemy.child[k].enable) {
					controlEnemyAi(enemy.child[k]);

					if (enemy.type == 53)
						enemy.child[k].x = enemy.x + (new int[]{-20, 10})[k];
				}
			}
		}
	}
	// This runs even when the boss is disabled. A frame marker of -1 spawns one effect and one
	// drop, and -2 starts a delayed burst.
	if (enemy.type >= 47 && enemy.type <= 56 && enemy.agonal) {
		if (ImgData[enemy.type].actionData[enemy.action[0]][enemy.frame][0] == -1) {
			int temp = XUtils.creatRandom(3);
			int tempx = XUtils.creatRandom((ImgData[enemy.type].colliData[enemy.globalFrame][2] - ImgData[enemy.type].colliData[enemy.globalFrame][0])) - ((ImgData[enemy.type].colliData[enemy.globalFrame][2] - ImgData[enemy.type].colliData[enemy.globalFrame][0]) / 2);
			int tempy = XUtils.creatRandom(ImgData[enemy.type].colliData[enemy.globalFrame][3] - ImgData[enemy.type].colliData[enemy.globalFrame][1]);
			setActorEffect(enemy, enemy.recordState[5], temp + 20, tempx, tempy, 2, 95, 0, 1, -1, 0, 0, 0, 0, 0);
			setEffectLoop(95, temp + 20, 1);

			// recordState[5] counts drops and is bounded by prop_boss.length. Only types 51 to 56
			// drop here.
			if (enemy.prop_boss != null && enemy.type > 50 && enemy.recordState[5] < enemy.prop_boss.length) {
				enemy.prop_boss[enemy.recordState[5]] = new Prop();
				((Prop) enemy.prop_boss[enemy.recordState[5]]).boolState = new boolean[3];
				enemy.prop_boss[enemy.recordState[5]].type = 96;
				enemy.prop_boss[enemy.recordState[5]].face = 2;
				int random_int = 99;
				if (enemy.recordState[5] <= enemy.recordState[6]) {
					System.out.println("drop_Prop[" + enemy.type + "][" + (drop_Prop[enemy.type].length - 3) + "] = " + drop_Prop[enemy.type][drop_Prop[enemy.type].length - 3]);
					// The limit is the third-from-last entry of the row.
					random_int = XUtils.creatRandom(drop_Prop[enemy.type][drop_Prop[enemy.type].length - 3]);
				}
				int k = 1;
				while (k < drop_Prop[enemy.type].length) {
					System.out.println("random_int = " + random_int);
					System.out.println("drop_Prop[" + enemy.type + "][" + k + "] = " + drop_Prop[enemy.type][k]);
					if (random_int <= drop_Prop[enemy.type][k]) {
						setPropState(enemy.prop_boss[enemy.recordState[5]], drop_Prop[enemy.type][k - 1], enemy);
						enemy.prop_boss[enemy.recordState[5]].propType = enemy.prop_boss[enemy.recordState[5]].prop_attribute[19];
						enemy.prop_boss[enemy.recordState[5]].propIcon = enemy.prop_boss[enemy.recordState[5]].prop_attribute[18];
						System.out.println("1enemy.type = " + enemy.type + "，enemy.prop_boss[enemy.recordState[5]].propIcon = " + (enemy.prop_boss[enemy.recordState[5]]).propIcon);
						break;
					}
					k += 2;
				}
				updateActorAction(enemy.prop_boss[enemy.recordState[5]], (enemy.prop_boss[enemy.recordState[5]]).propIcon, 0, 0);
				Actor.setRange((enemy.prop_boss[enemy.recordState[5]]).legalRect, 0, 0, mapWidths, mapHeights);
				Actor.setCoord(enemy.prop_boss[enemy.recordState[5]], enemy.x,
						(enemy.y - ImgData[enemy.type].colliData[enemy.globalFrame][3]));

				if (enemy.type == 56) {
					(enemy.prop_boss[enemy.recordState[5]]).step[1] = (byte) XUtils.creatRandom(20, 24);
					(enemy.prop_boss[enemy.recordState[5]]).accelerat = (byte) XUtils.creatRandom(1, 3);
					(enemy.prop_boss[enemy.recordState[5]]).step[0] = (byte) (XUtils.creatRandom(0, 10) - 5);
				} else {
					(enemy.prop_boss[enemy.recordState[5]]).step[1] = (byte) XUtils.creatRandom(10, 20);
					(enemy.prop_boss[enemy.recordState[5]]).accelerat = (byte) XUtils.creatRandom(2, 4);
					(enemy.prop_boss[enemy.recordState[5]]).step[0] = (byte) (XUtils.creatRandom(0, 16) - 8);
				}
				(enemy.prop_boss[enemy.recordState[5]]).move = 1;
				enemy.recordState[5]++;
			}
		} else if (ImgData[enemy.type].actionData[enemy.action[0]][enemy.frame][0] == -2) {
			shortRecord[114] = 1;
			shortRecord[20] = 0;
			gameMuseicEffSoundPlay(10, 1, 1);
		}

		if (shortRecord[114] == 1) {
			shortRecord[20]++;
			// The burst fires on the ninth call after the -2 marker.
			if (shortRecord[20] > 8) {
				shortRecord[20] = 0;
				shortRecord[114] = 0;

				// There are 9 passes (i = 0, 3, ..., 24), and each uses slots i, i+1 and i+2, so
				// slots 0 to 26 are used.
				for (int i = 0; i < 27; i += 3) {
					int temp = XUtils.creatRandom(3);
					int tempx = XUtils.creatRandom((ImgData[enemy.type].colliData[enemy.globalFrame][2] - ImgData[enemy.type].colliData[enemy.globalFrame][0])) - ((ImgData[enemy.type].colliData[enemy.globalFrame][2] - ImgData[enemy.type].colliData[enemy.globalFrame][0]) / 2);
					int tempy = XUtils.creatRandom(ImgData[enemy.type].colliData[enemy.globalFrame][3] - ImgData[enemy.type].colliData[enemy.globalFrame][1]);

					setActorEffect(enemy, i, temp + 20, tempx, tempy, 2, 95, 0, 1, -1, 0, 0, 0, 0, 0);
					setEffectLoop(95, temp + 20, 1);

					setActorEffect(enemy, i + 1, XUtils.creatRandom(8, 10), tempx, tempy, player.face, 79, 0, 1, -1, 0, 1, XUtils.creatRandom(0, 4) - 8, XUtils.creatRandom(2, 20), XUtils.creatRandom(2, 4));
					setActorEffect(enemy, i + 2, XUtils.creatRandom(8, 10), tempx, tempy, player.face, 79, 0, 1, -1, 0, 1, XUtils.creatRandom(0, 4), XUtils.creatRandom(2, 20), XUtils.creatRandom(2, 4));
				}
			}
		}
	}
}


}
