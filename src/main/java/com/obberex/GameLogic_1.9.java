package com.obberex;

import com.obberex.fk.Actor;
import com.obberex.fk.MediaControl;

import cwa.superCS.fxsd.superCSActivity;

public class GameLogic_1 extends GameLogic_2 {

	/**
	 * shortRecord[46] selects the sub-state. 0 moves the cursor and enters stages, 2 waits on the
	 * smsSender request, and 3 returns to 0 on a confirm key.
	 */
	public void keyMenuMap(int key) {
		if (shortRecord[46] == 0) {
			if ((getKeyState(-3) == 1 || getKeyState(52) == 1 || getKeyState(-1) == 1)) {
				setKeyState(-3, 0);
				setKeyState(52, 0);
				// point is kept per stageLevel[0] and clamped to the range 0 through
				// x_Order.length - 1.
				point[stageLevel[0]]--;
				if (point[stageLevel[0]] < 0) {
					point[stageLevel[0]] = 0;
				}
				// The pass text is re-laid out only for entries other than 10 whose flag [2] is 1.
				// timer[11] = lines * 18 + 134, so 3 lines give 188.
				if (x_Order[point[stageLevel[0]]] != 10
						&& mapPointCoord[stageLevel[0]][x_Order[point[stageLevel[0]]]][2] == 1) {
					timer[10] = 0;
					timer[11] = canvas.getStringLine(passStr[x_Order[point[stageLevel[0]]]], 0xff00, 95, 290,18, 134, 20,
							font[1]) * 18 + 134;
				}
				gameMuseicEffSoundPlay(14, 1, 1);
				setUIData_1(47, player.kind, shortRecord[46], -1, -1, -1, -1, -1);
			} else if ((getKeyState(-4) == 1 || getKeyState(54) == 1 || getKeyState(-2) == 1)) {
				setKeyState(-4, 0);
				setKeyState(54, 0);
				point[stageLevel[0]]++;
				if (point[stageLevel[0]] > x_Order.length - 1) {
					point[stageLevel[0]] = x_Order.length - 1;
				}

				if (x_Order[point[stageLevel[0]]] != 10
						&& mapPointCoord[stageLevel[0]][x_Order[point[stageLevel[0]]]][2] == 1) {
					timer[10] = 0;
					timer[11] = canvas.getStringLine(passStr[x_Order[point[stageLevel[0]]]], 0x00ff00, 95, 290,18, 134, 20,
							font[1]) * 18 + 134;
				}
				gameMuseicEffSoundPlay(14, 1, 1);
				setUIData_1(47, player.kind, shortRecord[46], -1, -1, -1, -1, -1);
			} else if ((getKeyState(-7) == 1)) {
				setKeyState(-7, 0);
				gameMuseicEffSoundPlay(12, 1, 1);
				buttonState[2] = player.kind;
				setUIData_1(44, buttonState[2], -1, -1, -1, -1, -1, -1);
				setUIData_1(57, 0, buttonState[2], -1, -1, -1, -1, -1);
				setUIData_1(71, buttonState[2], -1, -1, -1, -1, -1, -1);
				setCommanState(gameState, 4);
				setCommanState(menuState, 12);
			} else if ((getKeyState(-6) == 1 || getKeyState(-5) == 1 || getKeyState(53) == 1)) {
				setKeyState(-6, 0);
				setKeyState(-5, 0);
				setKeyState(53, 0);
				// When the flag [2] is 0, the confirm key does nothing.
				if (mapPointCoord[stageLevel[0]][x_Order[point[stageLevel[0]]]][2] != 0) {
					// Entry 1 with openAllMap 0 goes to sub-state 2 with smsType 4 instead of
					// entering the stage.
					if (superCSActivity.openAllMap == 0 && x_Order[point[stageLevel[0]]] == 1) {
						shortRecord[46] = 2;
						smsSender.smsType = 4;
						setUIData_1(91, -1, -1, -1, -1, -1, -1, -1);
					} else {
						emprise = x_Order[point[stageLevel[0]]];
						// && binds tighter than ||, so entry 10 skips both the energy and the
						// level check and is always enterable.
						if ((player.energy[player.kind][0] >= 0
								&& player.level[player.kind] >= levelPass[emprise] || emprise == 10)) {
							// Cursor position 0 loads the stage directly. Other positions open
							// menuState 24 with the list from map_stage.
							if (point[stageLevel[0]] != 0) {
								showPassIndex = 0;
								setAnyShow(showThree, map_stage[x_Order[point[stageLevel[0]]]].length, -1);
								setUIData_1(48, 0, cur_map_num[stageLevel[0]][x_Order[point[stageLevel[0]]]][1],
										showPassIndex, x_Order[point[stageLevel[0]]], player.kind, -1, -1);
								setCommanState(menuState, 24);
								gameMuseicEffSoundPlay(12, 1, 1);
							} else {
								mapC = map_stage[emprise][cur_map_num[stageLevel[0]][emprise][0]];
								setCommanState(gameState, 13);
								setLoading();
								gameMuseicEffSoundPlay(12, 1, 1);
								stopAllSound();
							}
						} else {
							// Sound 33 plays when the requirement fails, and the screen stays.
							gameMuseicEffSoundPlay(33, 1, 1);
						}
					}
				}

			}
		} else if (shortRecord[46] == 1) {
			if ((getKeyState(-6) == 1 || getKeyState(-5) == 1 || getKeyState(53) == 1)) {
				// Only the passed key is cleared here.
				setKeyState(key, 0);
				shortRecord[46] = 0;
				shortRecord[0] = 1;
				setUIData_1(47, player.kind, shortRecord[46], -1, -1, -1, -1, -1);
			}
		} else if (shortRecord[46] == 2) {
			if ((getKeyState(-6) == 1)) {
				setKeyState(-6, 0);
				setKeyState(-5, 0);
				setKeyState(53, 0);
				// When success is neither 0 nor 1, message 1 goes to the handler and the state
				// stays at 2.
				if (success != 0 && success != 1) {
					superCSActivity.getActivity().myhandler.sendEmptyMessage(1);
				} else {
					shortRecord[46] = 3;
				}
			} else if (getKeyState(-7) == 1) {
				setKeyState(-7, 0);
				shortRecord[46] = 0;
				smsSender.smsType = -1;
				success = -1;
				setUIData_1(47, player.kind, shortRecord[46], -1, -1, -1, -1, -1);
			}

		} else if (shortRecord[46] == 3) {
			if (getKeyState(-6) == 1 || getKeyState(-5) == 1 || getKeyState(53) == 1) {
				setKeyState(-6, 0);
				setKeyState(-5, 0);
				setKeyState(53, 0);
				System.out.println("游戏界面");
				shortRecord[46] = 0;
				smsSender.smsType = -1;
				success = -1;
				setUIData_1(47, player.kind, shortRecord[46], -1, -1, -1, -1, -1);

			}
		}
	}

	/**
	 * The blocks run in order and each tests its own key, so one call can apply several actions.
	 * boolState[30] is written near the end, so the earlier blocks see its value from the previous
	 * call.
	 */
	public void KeyPlayerControl(int key) {
		if (getKeyState(50) == 1 || getKeyState(-1) == 1) {
			setKeyState(key, 0);
			if (!player.boolState[30] && !player.boolState[9] && !player.boolState[17] && !player.boolState[10]
					&& !player.boolState[24] && !player.boolState[3]) {
				player.move |= 0x1;
				player.forceAction = true;
				// The first press sets boolState[5] with vs[0], and a second press switches to
				// vs[1] and boolState[11]. Once 11 is set, further presses change neither.
				if (!player.boolState[5] && !player.boolState[11]) {
					player.tf = 0;
					player.v = player.vs[0][player.tf];
					player.boolState[5] = true;
					GameLogic.setAchieveData(3);
				} else if (player.boolState[5] && !player.boolState[11]) {
					player.tf = 0;
					player.v = player.vs[1][player.tf];
					player.boolState[11] = true;
					player.boolState[5] = false;
					GameLogic.setAchieveData(4);
				}

				player.boolState[6] = false;
				player.boolState[12] = false;

				player.boolState[23] = false;
				GameLogic.setAchieveData(3);
			}
		}
		// This runs on every call, not only on a key press, while mapC < 40 and no blocking state
		// is set.
		if (mapC < 40
				&& !player.boolState[30] && !player.boolState[9] && !player.jaculate
				&& !player.boolState[10] && !player.boolState[3] && !player.boolState[17] && !player.boolState[18]
				&& !player.boolState[24]) {
			// The knife takes precedence over the gun.
			if (!player.knifefire
					&& KnifeIsOn()) {
				player.knifefire = true;
				player.frame = 0;
				player.isFrameEnd = false;
				player.boolState[12] = false;
				player.jaculate = false;
				player.boolState[20] = true;
				player.boolState[21] = false;
				player.fire = false;
				flag1 = false;
				flag2 = false;
			} else if (!player.knifefire
					&& !flag1 && !flag2 && !player.boolState[19]) {
				// When index 20 of the current gun entry is 0 or less, boolState[21] is set and
				// firing stops instead of checking for enemies.
				if (tote_Gun[player.kind][cur_sign[player.kind]][20] <= 0) {
					player.boolState[21] = true;
					player.fire = false;
					flag1 = false;
					flag2 = false;
				} else {
					checkEnemyExist();
				}
			}
		}
		if (getKeyState(48) == 1 && mapC < 40
				&& !player.boolState[30] && !player.boolState[9] && !player.boolState[17] && !player.boolState[18]
				&& !player.boolState[10] && !player.boolState[3]) {
			player.jaculate = true;
			player.fire = false;
			flag1 = false;
			flag2 = false;
			player.boolState[21] = false;
			player.boolState[20] = false;
			setKeyState(48, 0);
			player.weaponType = (byte) (tote_Equip[player.kind][0][3] + 8);
			if (tote_Equip[player.kind][0][8] < 1) {
				shortRecord[71] = 1;
			}
			GameLogic.setAchieveData(5);
		}
		if (getKeyState(49) == 1) {
			if (!player.boolState[30] && !player.boolState[9] && !player.boolState[17] && !player.boolState[10]
					&& !player.boolState[3]) {
				player.move |= 0x1;

				if (!player.boolState[5] && !player.boolState[11]) {
					player.tf = 0;
					player.v = player.vs[0][player.tf];
					player.boolState[5] = true;
				} else if (player.boolState[5] && !player.boolState[11]) {
					player.tf = 0;
					player.v = player.vs[1][player.tf];
					player.boolState[11] = true;
					player.boolState[5] = false;
				}
				player.boolState[12] = false;
				player.boolState[23] = false;
				player.boolState[6] = false;

				// Masking with 0x03 keeps the low bits and clears the direction bits. Then 0x4
				// goes with move_direction 2 and face 1, and 0x8 with move_direction 1 and face 2.
				player.move &= 0x03;
				player.move |= 0x4;
				// On the listed maps this key leaves face unchanged.
				if (mapC != 1 && mapC != 3 && mapC != 4 && mapC != 7 && mapC != 11 && mapC != 15 && mapC != 16
						&& mapC != 17 && mapC != 19 && mapC != 21 && mapC != 23 && mapC != 25 && mapC != 31 && mapC != 31
						&& mapC != 34 && mapC != 38 && mapC != 39) {
					player.face = 1;
				}

				player.move_direction = 2;
				shortRecord[87] = 1;
				player.forceAction = true;
				if (player.boolState[14]) {
					player.boolState[14] = false;
					player.boolState[13] = false;
				}

			}
			// The key is cleared even when the action was blocked.
			setKeyState(key, 0);
		}
		if (getKeyState(51) == 1) {
			if (!player.boolState[30] && !player.boolState[9] && !player.boolState[17] && !player.boolState[10]
					&& !player.boolState[3]) {
				player.move |= 0x1;

				if (!player.boolState[5] && !player.boolState[11]) {
					player.tf = 0;
					player.v = player.vs[0][player.tf];
					player.boolState[5] = true;
				} else if (player.boolState[5] && !player.boolState[11]) {
					player.tf = 0;
					player.v = player.vs[1][player.tf];
					player.boolState[11] = true;
					player.boolState[5] = false;
				}
				player.boolState[12] = false;
				player.boolState[23] = false;
				player.boolState[6] = false;

				player.move &= 0x03;
				player.move |= 0x8;

				if (mapC != 1 && mapC != 3 && mapC != 4 && mapC != 7 && mapC != 11 && mapC != 15 && mapC != 16
						&& mapC != 17 && mapC != 19 && mapC != 21 && mapC != 23 && mapC != 25 && mapC != 31 && mapC != 31
						&& mapC != 34 && mapC != 38 && mapC != 39) {
					player.face = 2;
				}

				player.move_direction = 1;
				shortRecord[87] = 1;
				player.forceAction = true;
				if (player.boolState[14]) {
					player.boolState[14] = false;
					player.boolState[13] = false;
				}
			}
			setKeyState(key, 0);
		}
		if (getKeyState(52) == 1 || getKeyState(-3) == 1) {
			if (!player.boolState[30] && !player.boolState[9] && !player.boolState[17] && !player.boolState[18]
					&& !player.boolState[10] && !player.boolState[3]) {
				player.boolState[25] = true;

				player.move &= 0x03;
				player.move_direction = 2;
				player.move |= 0x4;

				player.face = 1;
				if (player.boolState[5] || player.boolState[11]) {
					shortRecord[87] = 1;
				} else {
					shortRecord[87] = 0;
				}

				player.forceAction = true;
				player.boolState[12] = false;
				// Moving while boolState[6] is set marks boolState[4]. On release, if the face
				// still matches, boolState[4] becomes boolState[12].
				if (player.boolState[6]) {
					player.boolState[4] = true;
				}
				if (player.boolState[14] && !player.boolState[22]) {
					player.boolState[14] = false;
					player.boolState[13] = false;
				}
			}
		} else {
			player.boolState[25] = false;
			if (player.boolState[4] && player.face == 1) {
				player.boolState[12] = true;
				player.boolState[4] = false;
			}
		}

		if (getKeyState(54) == 1 || getKeyState(-4) == 1) {
			if (!player.boolState[30] && !player.boolState[9] && !player.boolState[17] && !player.boolState[18]
					&& !player.boolState[10] && !player.boolState[3]) {
				player.boolState[26] = true;

				player.move &= 0x03;
				player.move_direction = 1;
				player.move |= 0x8;

				player.face = 2;
				if (player.boolState[5] || player.boolState[11]) {
					shortRecord[87] = 1;
				} else {
					shortRecord[87] = 0;
				}
				player.forceAction = true;
				player.boolState[12] = false;
				if (player.boolState[6]) {
					player.boolState[4] = true;
				}

				if (player.boolState[14] && !player.boolState[22]) {
					player.boolState[14] = false;
					player.boolState[13] = false;
				}
			}
		} else {
			player.boolState[26] = false;
			// This release check uses its own map list, which includes 30 and leaves out 39. It
			// differs from the lists that gate the face change.
			if (player.boolState[4] && player.face == 2 && mapC != 1 && mapC != 3 && mapC != 4 && mapC != 7
					&& mapC != 11 && mapC != 15 && mapC != 16 && mapC != 17 && mapC != 19 && mapC != 21 && mapC != 23
					&& mapC != 25 && mapC != 30 && mapC != 31 && mapC != 34 && mapC != 38) {
				player.boolState[12] = true;
				player.boolState[4] = false;
			}
		}
		// Holding this key keeps boolState[30] set. Every call without it clears 30, 13, 14 and
		// isPickUp.
		if (getKeyState(-2) == 1) {
			player.boolState[30] = true;
			player.boolState[21] = false;
			if (player.state == 0 && !player.boolState[9] && player.boolState[6] && !player.boolState[14]
					&& !player.boolState[17] && !player.boolState[18] && !player.boolState[10] && !player.boolState[3]) {
				player.boolState[13] = true;
				player.boolState[14] = true;
				// On maps 5, 18 and 32, when below y 179, the player is lifted 2 px and tf is set
				// to 5.
				if (mapC == 5 || mapC == 18 || mapC == 32) {
					if (player.y > 179) {
						player.y -= 2;
						player.tf = 5;
						player.v = player.vs[0][player.tf];
					}

				}
			}
			player.isPickUp = true;
		} else {
			player.boolState[30] = false;
			player.boolState[13] = false;
			player.boolState[14] = false;
			player.isPickUp = false;
		}
		// This key is consumed even when the conditions reject it. score_project_num[4] counts
		// only accepted uses.
		if (getKeyState(57) == 1) {
			setKeyState(57, 0);
			if (mapC < 40
					&& !player.boolState[30] && player.boolState[6] && !player.boolState[17] && !player.boolState[18]
					&& !player.boolState[22] && !player.boolState[23] && !player.boolState[24] && !player.boolState[10]
					&& !player.boolState[3]) {
				score_project_num[4]++;
				player.boolState[17] = true;
				if (player.state == 1) {
					gameMuseicEffSoundPlay(32, 1, 1);
				}
				player.boolState[18] = true;
				player.boolState[12] = false;
				player.boolState[15] = false;
				player.boolState[16] = false;
				player.boolState[12] = false;
				player.boolState[4] = false;
				player.boolState[23] = false;
				player.boolState[21] = false;
				player.jaculate = false;
				player.knifefire = false;

				player.fire = false;
				flag1 = false;
				flag2 = false;

				if (player.boolState[14]) {
					player.boolState[14] = false;
					player.boolState[13] = false;
				}

				player.move &= 0x03;
				// The direction follows the current face.
				if (player.face == 2) {
					player.move_direction = 1;
					player.move |= 0x8;
				} else {
					player.move_direction = 2;
					player.move |= 0x4;
				}

				player.forceAction = true;
				player.boolState[9] = false;
				player.recordState[0] = 0;
				player.recordState[1] = 0;
			}
		}

		if (getKeyState(55) == 1) {
			if (!player.boolState[30] && !player.boolState[17] && !player.boolState[18] && !player.boolState[13]
					&& !player.boolState[10] && !player.boolState[3]) {
				player.boolState[19] = true;
				player.boolState[12] = false;
				player.boolState[15] = false;
				player.boolState[16] = false;
				player.boolState[21] = false;
				player.fire = false;
				flag1 = false;
				flag2 = false;
				player.jaculate = false;
				player.knifefire = false;

			}

			setKeyState(key, 0);
		}
		if (getKeyState(42) == 1) {
			setKeyState(key, 0);

		}
	}

	/**
	 * Both choices load gameState 2. -7 mutes and skips gameSoundPlay. buttonState[2] is 0 when
	 * shortRecord[0] is 0, otherwise 1.
	 */
	public void keyReqSnd(int key) {
		if (getKeyState(-6) == 1 || getKeyState(53) == 1 || getKeyState(-5) == 1) {
			if (shortRecord[0] == 0) {
				buttonState[2] = 0;
			} else {
				buttonState[2] = 1;
			}
			setCommanState(gameState, 2);
			setLoading();
			gameSoundPlay(0, -1, 1);
			setKeyState(key, 0);
		} else if (getKeyState(-7) == 1) {
			MediaControl.setMute(1);
			if (shortRecord[0] == 0) {
				buttonState[2] = 0;
			} else {
				buttonState[2] = 1;
			}
			setCommanState(gameState, 2);
			setLoading();
			setKeyState(key, 0);
		}
	}

	public void setKeyCode(int key1) {
		key = key1;
		isKeyRepeat = true;
	}

	public void clearKeyCode(int key1) {
		isKeyRepeat = false;
		key = 0;
	}

	// Moves the camera toward the role, or toward (x, y) when no role is given.
	public void moveCamera(Actor role, int x, int y) {
		int baseLineX = 0, baseLineY;
		if (role != null) {
			// The target is 120 px above role.y. With a 540 px wide view, face 1 on type 0 keeps
			// the role 405 px from the left edge, and the other cases keep it 270 px, the centre.
			// Any other face leaves x at 0.
			baseLineY = role.y - 2 * 60;
			switch (role.face) {
			case 1:
				if (role.type == 0) {
					baseLineX = role.x - 405;
				} else {
					baseLineX = role.x - 270;
				}
				break;
			case 2:
				if (role.type == 0) {
					baseLineX = role.x - 270;
				} else {
					baseLineX = role.x - 270;
				}
				break;
			}
		} else {
			baseLineY = y;
			baseLineX = x;
		}
		int step_x = 27, step_y = 14;
		// Type 0 uses a vertical step of 40 whenever the camera is not already on the target row.
		// Otherwise the steps stay at 27 and 14.
		if (role.type == 0) {
			if (worldCameraCoord[1] > baseLineY) {
				step_y = 40;
			} else if (worldCameraCoord[1] < baseLineY) {
				step_y = 40;
			}
			if (baseLineY < 0) {
				baseLineY = 0;
			}
			// Clamps the target x to the range limitPlayer[0] through limitPlayer[1] - 540.
			if (baseLineX < limitPlayer[0]) {
				baseLineX = limitPlayer[0];
			} else if (baseLineX > limitPlayer[1] - 540) {
				baseLineX = limitPlayer[1] - 540;
			}

			if (mapC != 1 && mapC != 4 && mapC != 11 && mapC != 15 && mapC != 16 && mapC != 25

					&& mapC != 34 && mapC != 38) {
				// Near the right end the camera jumps 60 px per call until it reaches mapWidths -
				// 540.
				if (role.x > mapWidths - 540) {
					if (worldCameraCoord[0] < mapWidths - 540) {
						worldCameraCoord[0] += 60;
					} else {
						worldCameraCoord[0] = mapWidths - 540;
					}
				}

				if (worldCameraCoord[0] < baseLineX) {
					if (worldCameraCoord[0] < limitPlayer[1] - 540) {
						worldCameraCoord[0] += step_x;
						if (worldCameraCoord[0] >= baseLineX) {
							worldCameraCoord[0] = baseLineX;
						}
					}
				} else if (worldCameraCoord[0] > baseLineX) {
					if (worldCameraCoord[0] > limitPlayer[0]) {
						// The camera only scrolls back left when mapC >= 40 or it sits within 108
						// px of the right end; with mapWidths 2000 that means above 1352,
						// otherwise it holds its position.
						if (mapC >= 40 || worldCameraCoord[0] > mapWidths - 540 - 108) {
							worldCameraCoord[0] -= step_x;
						}

						if (worldCameraCoord[0] <= baseLineX) {
							worldCameraCoord[0] = baseLineX;
						}
					}
				}
				// When the camera is within one step of a bound, it snaps to that bound.
				if (worldCameraCoord[0] <= limitPlayer[0]) {
					if (limitPlayer[0] - worldCameraCoord[0] < step_x) {
						worldCameraCoord[0] = limitPlayer[0];
					}
				} else if (worldCameraCoord[0] >= (limitPlayer[1] - 540)) {
					if (worldCameraCoord[0] - (limitPlayer[1] - 540) < step_x) {
						worldCameraCoord[0] = limitPlayer[1] - 540;
					}
				}

				if (worldCameraCoord[1] > baseLineY) {
					if (worldCameraCoord[1] > limitPlayer[3]) {
						worldCameraCoord[1] -= step_y;
						if (worldCameraCoord[1] <= baseLineY) {
							worldCameraCoord[1] = baseLineY;
						}
					}
				} else if (worldCameraCoord[1] < baseLineY) {
					// Vertically the camera stays between limitPlayer[3] and limitPlayer[2] - 290,
					// where 290 is the view height.
					if (worldCameraCoord[1] < (limitPlayer[2] - 290)) {
						worldCameraCoord[1] += step_y;
						if (worldCameraCoord[1] >= baseLineY) {
							worldCameraCoord[1] = baseLineY;
						}
					}
				}
				if (worldCameraCoord[1] >= (limitPlayer[2] - 290)) {
					if ((worldCameraCoord[1] + 290 - limitPlayer[2]) < step_y) {
						worldCameraCoord[1] = limitPlayer[2] - 290;
					}
				} else if (worldCameraCoord[1] <= limitPlayer[3]) {
					if ((limitPlayer[3] - worldCameraCoord[1]) < step_y) {
						worldCameraCoord[1] = limitPlayer[3];
					}
				}
			} else {
				// Auto-scrolling maps: push the camera and the player forward together
				worldCameraCoord[0] = worldCameraCoord[0] + 2 > mapWidths - 540 ? mapWidths - 540
						: worldCameraCoord[0] + 2;
				// The player is pushed only until the camera reaches the end of the map.
				if (worldCameraCoord[0] < mapWidths - 540) {
					player.x += 2;
				}
			}
		}
	}

	/**
	 * Returns a new array and leaves worldCameraCoord untouched. Face 1 puts the role 324 px from
	 * the left edge and face 2 puts it 216 px from it; any other face leaves x at 0 before the
	 * clamp.
	 */
	public int[] genCameraCoord(Actor role) {
		int[] cameraCoord_ = new int[2];
		int baseLine = 0;
		// Integer math gives 60 * 41 / 30 = 82, so the target is 82 px above the top of the first
		// frame.
		baseLine = role.y - role.frameHeight[0] - 60 * 41 / 30;

		if (baseLine < 0) {
			baseLine = 0;
		}
		switch (role.face) {
		case 1:
			cameraCoord_[0] = role.x - 324;
			break;
		case 2:
			cameraCoord_[0] = role.x - 216;
			break;
		}
		if (cameraCoord_[0] < limitPlayer[0]) {
			cameraCoord_[0] = limitPlayer[0];
		} else if (cameraCoord_[0] > limitPlayer[1] - 540) {
			cameraCoord_[0] = limitPlayer[1] - 540;
		}
		cameraCoord_[1] = baseLine;
		if (cameraCoord_[1] > limitPlayer[2] - 290) {
			cameraCoord_[1] = limitPlayer[2] - 290;
		} else if (cameraCoord_[1] < limitPlayer[3]) {
			cameraCoord_[1] = limitPlayer[3];
		}
		return cameraCoord_;
	}

	public void loadMenuData() {
		// Builds an Actor for every role type in the last row of enemydis. A type listed twice is
		// rebuilt.
		for (int i = 0; i < enemydis[enemydis.length - 1].length; i++) {
			int roleType = enemydis[enemydis.length - 1][i];
			ImgData[roleType] = new Actor(roleType);
			loadAnimateData(roleType);
		}
	}
}
