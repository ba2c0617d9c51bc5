package com.obberex;

import com.obberex.fk.Enemy;
import com.obberex.fk.XUtils;

import cwa.superCS.fxsd.superCSActivity;

public class GameLogic_1 extends GameLogic_2 {

	// 购买短信计费数据
	public String[] smsName = { "正版验证", "购买金钱" };
	/**
	 * smsName, smsID and smsMoney are parallel and share one index.
	 */
	public String[] smsID = { "01", "02" };
	public int[] smsMoney = { 400, 200 };// 短信的价格
	// 计费点
	public String billingName = null;
	public String billingDescription = null;
	public String billingId = null;
	public int billingMoney = -1;

	public boolean KnifeIsOn() // 判断玩家的刀有没有和敌人碰撞
	{
		// 只在 mapC 小于 40 时判断刀的碰撞
		if (mapC < 40) {

			if (enemy != null) {
				for (int i = 0; i < enemy.length; i++) {
					if ((enemy[i].type >= 2 && enemy[i].type <= 17)
							|| (enemy[i].type >= 23 && enemy[i].type <= 46)
							|| (enemy[i].type >= 51 && enemy[i].type <= 52))
					{
						if (enemy[i] != null && enemy[i].enable
								&& enemy[i].boolState[2]
								&& enemy[i].boolState[0] == false) {

							int width = ImgData[enemy[i].type].colliData[enemy[i].globalFrame][2]
									- ImgData[enemy[i].type].colliData[enemy[i].globalFrame][0];
							int height = ImgData[enemy[i].type].colliData[enemy[i].globalFrame][3]
									- ImgData[enemy[i].type].colliData[enemy[i].globalFrame][1];
							// A frame with zero width or height has no hitbox and is skipped.
							if (!((width == 0) || (height == 0))) {
								// Knife box is 38 by 40 starting at player.y+40. Its left edge is
								// x-8 when face is 2, else x-30. The enemy box grows upward from
								// y, using colliData columns 0..3 as left, top, right, bottom.
								if (XUtils
										.collision(
												player.face == 2 ? player.x - 8
														: player.x - 30,
												player.y + 40,
												38,
												40,
												(enemy[i].x + ImgData[enemy[i].type].colliData[enemy[i].globalFrame][0]),
												(enemy[i].y - ImgData[enemy[i].type].colliData[enemy[i].globalFrame][1]),
												(ImgData[enemy[i].type].colliData[enemy[i].globalFrame][2]
														- ImgData[enemy[i].type].colliData[enemy[i].globalFrame][0]),
												(ImgData[enemy[i].type].colliData[enemy[i].globalFrame][3]
														- ImgData[enemy[i].type].colliData[enemy[i].globalFrame][1])))
									return true;
							}
						}

						// Only types 51 and 52 have their children tested. Children of other types
						// are ignored.
						if (enemy[i].type >= 51
								&& enemy[i].type <= 52) // 这两类敌人还要判断其子对象
						{
							if (enemy[i].child != null) {
								for (int k = 0; k < enemy[i].child.length; k++) {
									if (enemy[i].child[k] != null
											&& enemy[i].child[k].enable
											&& enemy[i].child[k].boolState[2]
											&& enemy[i].child[k].boolState[0] == false) {

										int width = ImgData[enemy[i].child[k].type].colliData[enemy[i].child[k].globalFrame][2]
												- ImgData[enemy[i].child[k].type].colliData[enemy[i].child[k].globalFrame][0];
										int height = ImgData[enemy[i].child[k].type].colliData[enemy[i].child[k].globalFrame][3]
												- ImgData[enemy[i].child[k].type].colliData[enemy[i].child[k].globalFrame][1];
										if (!((width == 0) || (height == 0))) {
											if (XUtils
													.collision(
															player.face == 2 ? player.x - 8
																	: player.x - 30,
															player.y + 40,
															38,
															40,
															(enemy[i].child[k].x + ImgData[enemy[i].child[k].type].colliData[enemy[i].child[k].globalFrame][0]),
															(enemy[i].child[k].y - ImgData[enemy[i].child[k].type].colliData[enemy[i].child[k].globalFrame][1]),
															(ImgData[enemy[i].child[k].type].colliData[enemy[i].child[k].globalFrame][2]
																	- ImgData[enemy[i].child[k].type].colliData[enemy[i].child[k].globalFrame][0]),
															(ImgData[enemy[i].child[k].type].colliData[enemy[i].child[k].globalFrame][3]
																	- ImgData[enemy[i].child[k].type].colliData[enemy[i].child[k].globalFrame][1])))
												return true;
										}
									}
								}
							}
						}
					}
				}
			}

			if (newenemy != null) {
				for (int i = 0; i < newenemy.length; i++) {
					// Unlike the enemy array, types 51 and 52 are not checked here.
					if ((newenemy[i].type >= 2 && newenemy[i].type <= 17)
							|| (newenemy[i].type >= 23 && newenemy[i].type <= 46))
					{
						if (newenemy[i] != null && newenemy[i].enable
								&& newenemy[i].boolState[2]
								&& newenemy[i].boolState[0] == false) {

							int width = ImgData[newenemy[i].type].colliData[newenemy[i].globalFrame][2]
									- ImgData[newenemy[i].type].colliData[newenemy[i].globalFrame][0];
							int height = ImgData[newenemy[i].type].colliData[newenemy[i].globalFrame][3]
									- ImgData[newenemy[i].type].colliData[newenemy[i].globalFrame][1];
							if (XUtils
									.collision(
											player.face == 2 ? player.x - 8
													: player.x - 30,
											player.y + 40,
											38,
											40,
											(newenemy[i].x + ImgData[newenemy[i].type].colliData[newenemy[i].globalFrame][0]),
											(newenemy[i].y - ImgData[newenemy[i].type].colliData[newenemy[i].globalFrame][1]),
											(ImgData[newenemy[i].type].colliData[newenemy[i].globalFrame][2]
													- ImgData[newenemy[i].type].colliData[newenemy[i].globalFrame][0]),
											(ImgData[newenemy[i].type].colliData[newenemy[i].globalFrame][3]
													- ImgData[newenemy[i].type].colliData[newenemy[i].globalFrame][1])))
											return true;
								}
					}
				}
			}
		}

		return false;
	}

	public void reproduceEnemy(Enemy enemy) {
		// 死亡的敌人在计时结束后重新出现
		if (enemy != null && enemy.boolState[0]
				&& enemy.shortCounter[4] < stagenewnum) {
			// Respawns on the call where the counter reaches stagenewtime, so stagenewtime+1 calls
			// after death. For example, 3 gives 0→1→2→3, then respawn.
			if (enemy.shortCounter[2] < stagenewtime)
			{
				enemy.shortCounter[2]++;
			} else {
				enemy.shortCounter[2] = 0;
				// Health is refilled to blood[1].
				enemy.blood[0] = enemy.blood[1];
				enemy.boolState[0] = false;
				enemy.enable = true;
				enemy.recordState[5] = 0;

				enemy.ox = enemy.x0 = enemy.x1 = enemy.x;
				
				if (enemy.type == 14
						|| enemy.type == 13) {
					// Types 13 and 14 return to a fixed height from enemy_place, indexed by
					// type-2. A value of 5 gives y=100. Other types respawn at their last y.
					int enemyNewY = enemy_place[enemy.type - 2][3] * 20;
					enemy.y = enemyNewY;
					enemy.y1 = enemyNewY;
					enemy.y0 = enemyNewY;
					enemy.oy = enemyNewY;
				} else {
					enemy.y1 = enemy.y;
					enemy.y0 = enemy.y;
					enemy.oy = enemy.y;
				}
				enemy.state[0] = 3;
				enemy.shortCounter[4]++;
				enemy.shortCounter[16] = 0;

			}
		}
	}

	// shortRecord[105] 为武器升级界面的子状态
	public void keyGundate(byte[] buttonContent, int buttonState[], int key) {
		if (shortRecord[105] == 0) {
			if (getKeyState(55) == 1) {
				// Swaps image_role[36] with gunImg on every switch.
				tempGunImg = image_role[36];
				image_role[36] = gunImg;
				gunImg = tempGunImg;

				cur_sign[player.kind]++;
				if (cur_sign[player.kind] > tote_Gun[player.kind].length - 1)
					cur_sign[player.kind] = 0;
				// Skips slots whose [0] is -1, wrapping to 0. At least one slot of this kind must
				// have [0] other than -1, or this loop never ends.
				while (tote_Gun[player.kind][cur_sign[player.kind]][0] == -1) {
					cur_sign[player.kind]++;
					if (cur_sign[player.kind] > tote_Gun[player.kind].length - 1)
						cur_sign[player.kind] = 0;
				}
				player.weaponType = (byte) tote_Gun[player.kind][cur_sign[player.kind]][1];
				gunType = player.weaponType;
				getPackGunAttrib(tote_Gun[player.kind][cur_sign[player.kind]]);

				setUIData_1(27,
						player.kind, cur_sign[player.kind], -1, -1, -1, -1, -1);
				setUIData_1(64, player.kind,
						cur_sign[player.kind], -1, -1, -1, -1, -1);
				getplayerattrib();
				// Each handled key is cleared so one press is acted on only once.
				setKeyState(55, 0);// 清空直接切换的输入状态

			} else if (getKeyState(53) == 1
					|| getKeyState(-6) == 1
					|| getKeyState(-5) == 1) {
				setKeyState(53, 0);
				setKeyState(-6, 0);
				setKeyState(-5, 0);

				// Level 9 is treated as the cap, so state 3 is shown instead of charging.
				if (tote_Gun[player.kind][cur_sign[player.kind]][18] == 9) {
					shortRecord[105] = 3;
					setUIData_1(30, player.kind,
							cur_sign[player.kind], -1, -1, -1, -1,
							shortRecord[105]);
					setUIData_1(
							65,
							player.kind,
							cur_sign[player.kind],
							-1,
							-1,
							-1,
							-1,
							0);
				} else if (shortRecord[50] == 0
						&& ((money < (tote_Gun[player.kind][cur_sign[player.kind]][17]
								* 4
								* gun_correct_10[tote_Gun[player.kind][cur_sign[player.kind]][3]]
								* (25
										+ tote_Gun[player.kind][cur_sign[player.kind]][18]
										* 5 + tote_Gun[player.kind][cur_sign[player.kind]][18]
										* tote_Gun[player.kind][cur_sign[player.kind]][18])
								/ 10 / 10 * VIPcardabate[player.Viplevel] / 10)))) {// 如果现有金钱小于该武器的升级费用，不能升级
					// The money check runs only while shortRecord[50] is 0. With any other value
					// the upgrade always goes ahead.
					shortRecord[105] = 2;
					setUIData_1(30, player.kind,
							cur_sign[player.kind], -1, -1, -1, -1,
							shortRecord[105]);
					setUIData_1(65,
							player.kind,
							cur_sign[player.kind],
							-1,
							-1,
							-1,
							-1,
							0);
				} else {
						shortRecord[105] = 1;
						shortRecord[103] = 1;
						setUIData_1(28, player.kind,
								cur_sign[player.kind], -1, -1, -1, -1, -1);
						setUIData_1(65,
								player.kind, cur_sign[player.kind], -1, -1, -1,
								-1, 0);

						// Upgrade cost, also used by the money check above; keep both copies
						// identical. Division is integer, left to right, before the VIP factor.
						// With [17]=100, correction 10, level 2, VIP 8: 25+10+4=39,
						// 100*4*10*39=156000, /10/10=1560, *8/10=1248.
						money -= tote_Gun[player.kind][cur_sign[player.kind]][17]
								* 4
								* gun_correct_10[tote_Gun[player.kind][cur_sign[player.kind]][3]]
								* (25
										+ tote_Gun[player.kind][cur_sign[player.kind]][18]
										* 5 + tote_Gun[player.kind][cur_sign[player.kind]][18]
										* tote_Gun[player.kind][cur_sign[player.kind]][18])
								/ 10 / 10 * VIPcardabate[player.Viplevel] / 10;

						tote_Gun[player.kind][cur_sign[player.kind]][18]++;// 等级

						// 升到9级时记录成就
						if (tote_Gun[player.kind][cur_sign[player.kind]][18] == 9)
							GameLogic.setAchieveData(16);

						// Below 20 it rises by one per upgrade. From 20 it grows 5% truncated:
						// 20→21, 21→22, 40→42.
						if (tote_Gun[player.kind][cur_sign[player.kind]][19] < 20)
							tote_Gun[player.kind][cur_sign[player.kind]][19]++;
						else
							tote_Gun[player.kind][cur_sign[player.kind]][19] = (short) (tote_Gun[player.kind][cur_sign[player.kind]][19] * 105 / 100);
						// Grows 5% with truncation, so values below 20 never change
						// (19*105/100=19), while 100 becomes 105.
						tote_Gun[player.kind][cur_sign[player.kind]][17] = (short) (tote_Gun[player.kind][cur_sign[player.kind]][17] * 105 / 100);
				}
			} else if (getKeyState(-7)==1) {
				setKeyState(-7, 0);

				shortRecord[105] = 0;

				setCommanState(gameState, 24);
				gameMuseicEffSoundPlay(12, 1, 1);
				// Reloads the weapon from the current slot when leaving the screen.
				player.weaponType = (byte) tote_Gun[player.kind][cur_sign[player.kind]][1];
				gunType = player.weaponType;
			}
		} else if (shortRecord[105] == 2) {
			if (getKeyState(-5) == 1
					|| getKeyState(-6) == 1) {
				setKeyState(-5, 0);
				setKeyState(-6, 0);

				shortRecord[105] = 0;
				setUIData_1(27,
						player.kind, cur_sign[player.kind], -1, -1, -1, -1, -1);
				setUIData_1(64, player.kind,
						cur_sign[player.kind], -1, -1, -1, -1, -1);
			} else if (getKeyState(53) == 1) {
				setKeyState(53, 0);

				shortRecord[105] = 4;
				setUIData_1(74, -1, -1, -1, -1, -1, -1, -1);
			} else if (getKeyState(49) == 1) {
				setKeyState(49, 0);
			} else if (getKeyState(-7) == 1) {
				setKeyState(-7, 0);

				shortRecord[105] = 0;
				setUIData_1(27,
						player.kind, cur_sign[player.kind], -1, -1, -1, -1, -1);
				setUIData_1(64, player.kind,
						cur_sign[player.kind], -1, -1, -1, -1, -1);
			}
		} else if (shortRecord[105] == 4) {
			if (getKeyState(49) == 1) {
				setKeyState(49, 0);

				smsSender.smsType = 0;

				shortRecord[105] = 5;
				setUIData_1(87, -1, -1, -1, -1, -1, -1, -1);
				System.out.println("点击了一元的按钮");

			} else if (getKeyState(50) == 1) {
				setKeyState(50, 0);

				smsSender.smsType = 1;

				shortRecord[105] = 5;
				setUIData_1(87, -1, -1, -1, -1, -1, -1, -1);
				System.out.println("点击了两元的按钮");

			} else if (getKeyState(51) == 1) {
				setKeyState(51, 0);

				smsSender.smsType = 2;

				shortRecord[105] = 5;
				setUIData_1(87, -1, -1, -1, -1, -1, -1, -1);
				System.out.println("点击了五元的按钮");

			} else if (getKeyState(52) == 1) {
				setKeyState(52, 0);

				smsSender.smsType = 3;

				shortRecord[105] = 5;
				setUIData_1(87, -1, -1, -1, -1, -1, -1, -1);
				System.out.println("点击了十元的按钮");
			} else if (getKeyState(-7) == 1) {
				setKeyState(-7, 0);

				shortRecord[105] = 0;
				setUIData_1(27,
						player.kind, cur_sign[player.kind], -1, -1, -1, -1, -1);
				setUIData_1(64, player.kind,
						cur_sign[player.kind], -1, -1, -1, -1, -1);
			}
		}

		else if (shortRecord[105] == 5) {
			if (getKeyState(53) == 1) {
				setKeyState(53, 0);
				System.out.println("按键5");

				// 点击确定后开始发送短信
				billingName = smsName[1];
				// The billing fields are set before the message is posted, because the handler
				// runs later on its own queue. The billed item is always index 1, whatever smsType
				// was chosen.
				billingDescription = smsDescription[1];
				billingId = smsID[1];
				billingMoney = smsMoney[1];
				superCSActivity.getActivity().myhandler
						.sendEmptyMessage(2);

			} else if (getKeyState(-7) == 1) {
				setKeyState(-7, 0);

				shortRecord[105] = 0;
				success = -1;
				setUIData_1(27,
						player.kind, cur_sign[player.kind], -1, -1, -1, -1, -1);
				setUIData_1(64, player.kind,
						cur_sign[player.kind], -1, -1, -1, -1, -1);
			}
		} else if (shortRecord[105] == 6) {
			if (getKeyState(-5) == 1
					|| getKeyState(-6) == 1) {
				setKeyState(-5, 0);
				setKeyState(-6, 0);

				System.out.println("返回短信界面");
				shortRecord[105] = 5;
				// Going back to 5 clears both the chosen amount and the result.
				smsSender.smsType = -1;
				success = -1;
				setUIData_1(87, -1, -1, -1, -1, -1, -1, -1);
			} else if (getKeyState(-7) == 1) {
				setKeyState(-7, 0);

				System.out.println("返回短信界面啦");
				shortRecord[105] = 5;
				smsSender.smsType = -1;
				success = -1;
				setUIData_1(87, -1, -1, -1, -1, -1, -1, -1);
			}
		}

		else if (shortRecord[105] == 4) {

		} else if (shortRecord[103] == 1) {

		} else if ((getKeyState(53) == 1
				|| getKeyState(-5) == 1
				|| getKeyState(-6) == 1 || getKeyState(-7) == 1)) {
			setKeyState(53, 0);
			setKeyState(-5, 0);
			setKeyState(-6, 0);
			setKeyState(-7, 0);

			shortRecord[105] = 0;
			setUIData_1(27, player.kind,
					cur_sign[player.kind], -1, -1, -1, -1, -1);
			setUIData_1(64, player.kind,
					cur_sign[player.kind], -1, -1, -1, -1, -1);
		}
	}

}
