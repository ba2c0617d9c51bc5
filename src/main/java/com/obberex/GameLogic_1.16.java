package com.obberex;

import com.obberex.fk.Enemy;
import com.obberex.fk.XUtils;

import javax.microedition.lcdui.Image;

public class GameLogic_1 extends GameLogic_2 {

	public void keyGameSystem(byte[] buttonContent, int[] buttonState, int key) {
		// Values 0..2 are the three tabs cycled by left and right. A value of 3 or more, set below
		// when an entry is chosen, disables tab switching and the refresh of buttonState[0].
		if(buttonState[2] < 4) {
			if(this.getKeyState(-3) == 1 || this.getKeyState(52) == 1) {
				if(buttonState[2] > 0) {
					--buttonState[2];
				} else {
					// Moving left from tab 0 wraps to tab 2.
					buttonState[2] = 2;
				}

				this.shortRecord[111] = 0;
				this.shortRecord[112] = 200;
				if(buttonState[2] == 0) {
					this.setUIData_1(buttonState[2], this.player.kind, this.emprise, this.mapC, this.stageLevel[0], -1, -1, -1);
				} else if(buttonState[2] == 1) {
					this.shortRecord[107] = 0;
					this.setUIData_1(buttonState[2], this.player.kind, 0, -1, -1, -1, -1, -1);
				} else if(buttonState[2] == 2) {
					this.showCreditIndex = 0;
					this.setAnyShow(this.showFive, this.taskname.length - 1, -1);
					this.setUIData_1(buttonState[2], 0, -1, -1, -1, -1, -1, -1);
				}

				this.setKeyState(-3, 0);
				this.setKeyState(52, 0);
			} else if(this.getKeyState(-4) == 1 || this.getKeyState(54) == 1) {
				if(buttonState[2] < 2) {
					++buttonState[2];
				} else {
					// Moving right from tab 2 wraps to tab 0.
					buttonState[2] = 0;
				}

				this.shortRecord[111] = 0;
				this.shortRecord[112] = 200;
				if(buttonState[2] == 0) {
					this.setUIData_1(buttonState[2], this.player.kind, this.emprise, this.mapC, this.stageLevel[0], -1, -1, -1);
				} else if(buttonState[2] == 1) {
					this.shortRecord[107] = 0;
					this.setUIData_1(buttonState[2], this.player.kind, 0, -1, -1, -1, -1, -1);
				} else if(buttonState[2] == 2) {
					this.showCreditIndex = 0;
					this.setAnyShow(this.showFive, this.taskname.length - 1, -1);
					this.setUIData_1(buttonState[2], 0, -1, -1, -1, -1, -1, -1);
				}

				this.setKeyState(-4, 0);
				this.setKeyState(54, 0);
			}

			// buttonState[1] keeps the previous content code. When buttonContent is null,
			// buttonState[0] keeps its old code.
			buttonState[1] = buttonState[0];
			if(buttonContent != null) {
				buttonState[0] = buttonContent[buttonState[2]];
			}
		}

		switch(buttonState[0]) {
		case 34:
			if(this.getKeyState(-7) == 1) {
				this.setCommanState(this.gameState, 7);
				this.gameMuseicEffSoundPlay(12, 1, 1);
				buttonState[2] = 0;
				this.setUIData_1(60, this.player.kind, this.cur_sign[this.player.kind], -1, -1, -1, -1, -1);
				this.canvas.getbufferData();
				this.gamePause = false;
				this.getplayerattrib();
				this.setKeyState(-7, 0);
			}
			break;
		case 36:
			if(this.getKeyState(-1) == 1 || this.getKeyState(50) == 1) {
				// The cursor wraps from the first entry to the last, shortRecord[108]-1.
				--this.shortRecord[107];
				if(this.shortRecord[107] < 0) {
					this.shortRecord[107] = (short)(this.shortRecord[108] - 1);
				}

				this.setUIData_1(1, this.player.kind, this.shortRecord[107], -1, -1, -1, -1, -1);
				this.setUIData_1(58, this.player.kind, -1, -1, -1, -1, -1, 0);
				// Only the key code passed in is cleared, not both codes for the direction.
				this.setKeyState(key, 0);
			} else if(this.getKeyState(-2) != 1 && this.getKeyState(56) != 1) {
				if(this.getKeyState(48) == 1) {
					this.setKeyState(48, 0);
					// Entries 0 and 1 index tote_Gun. Entries from 2 up to shortRecord[108]-1
					// index tote_Equip shifted down by two.
					if(this.shortRecord[107] < 2) {
						if(this.tote_Gun[this.player.kind][this.shortRecord[107]][0] == 0) {
							buttonState[2] = 3;
							buttonState[1] = buttonState[0];
							if(buttonContent != null) {
								buttonState[0] = buttonContent[buttonState[2]];
							}

							this.setUIData_1(3, this.player.kind, this.shortRecord[107], -1, -1, -1, -1, 0);
							this.setUIData_1(59, this.player.kind, this.shortRecord[107], -1, -1, -1, -1, 0);
						}
					} else if(this.shortRecord[107] < this.shortRecord[108]) {
						if(this.tote_Equip[this.player.kind][this.shortRecord[107] - 2][0] == 0) {
							buttonState[2] = 3;
							buttonState[1] = buttonState[0];
							if(buttonContent != null) {
								buttonState[0] = buttonContent[buttonState[2]];
							}

							this.setUIData_1(7, this.player.kind, this.shortRecord[107], -1, -1, -1, -1, 0);
							this.setUIData_1(61, this.player.kind, this.shortRecord[107], -1, -1, -1, -1, 0);
						}
					}
				} else if(this.getKeyState(-7) == 1) {
					this.setUIData_1(60, this.player.kind, this.cur_sign[this.player.kind], -1, -1, -1, -1, -1);
					this.setCommanState(this.gameState, 7);
					this.gameMuseicEffSoundPlay(12, 1, 1);
					this.canvas.getbufferData();
					buttonState[2] = 0;
					this.gamePause = false;
					this.getplayerattrib();
					this.setKeyState(-7, 0);
				}
			} else {
				// The cursor wraps from the last entry back to 0.
				++this.shortRecord[107];
				if(this.shortRecord[107] > this.shortRecord[108] - 1) {
					this.shortRecord[107] = 0;
				}

				this.setUIData_1(1, this.player.kind, this.shortRecord[107], -1, -1, -1, -1, -1);
				this.setUIData_1(58, this.player.kind, -1, -1, -1, -1, -1, 0);
				this.setKeyState(key, 0);
			}
			break;
		case 37:
			if(this.getKeyState(-1) == 1 || this.getKeyState(50) == 1) {
				if(this.showCreditIndex > 0) {
					--this.showCreditIndex;
				} else {
					// At the first entry the index stays at 0 and setAnyShow is called with 0
					// instead.
					this.setAnyShow(this.showFive, this.taskname.length - 1, 0);
				}

				this.setUIData_1(2, this.showCreditIndex, -1, -1, -1, -1, -1, -1);
				this.setKeyState(-1, 0);
				this.setKeyState(50, 0);
			} else if(this.getKeyState(-2) != 1 && this.getKeyState(56) != 1) {
				if(this.getKeyState(-7) == 1) {
					this.getplayerattrib();
					buttonState[2] = 0;
					this.setUIData_1(60, this.player.kind, this.cur_sign[this.player.kind], -1, -1, -1, -1, -1);
					this.setCommanState(this.gameState, 7);
					this.gameMuseicEffSoundPlay(12, 1, 1);
					this.canvas.getbufferData();
					this.gamePause = false;
					this.setKeyState(-7, 0);
				}
			} else {
				if(this.showCreditIndex < this.showFive.length - 1) {
					++this.showCreditIndex;
				} else {
					// At the last entry the index stays put and setAnyShow is called with 1
					// instead.
					this.setAnyShow(this.showFive, this.taskname.length - 1, 1);
				}

				this.setUIData_1(2, this.showCreditIndex, -1, -1, -1, -1, -1, -1);
				this.setKeyState(-2, 0);
				this.setKeyState(56, 0);
			}
		// Case 37 falls through to this break, so it never reaches case 39.
		case 35:
		case 38:
		default:
			break;
		case 39:
			this.keyButtonSeeEquip(key);
		}

	}

	/**
	 * Gun types 0..7 each load one image. Type 2 loads 36.mid, out of sequence with the rest. Any
	 * other value leaves image_role[36] as it was.
	 */
	public void chooseGunImg(short gunType) {
		if(gunType == 0) {
			// The old reference is dropped before reading, so that image can be reclaimed while
			// the new one loads.
			this.image_role[36] = null;
			this.image_role[36] = this.readPngData("/data/img/45.mid");
		} else if(gunType == 1) {
			this.image_role[36] = null;
			this.image_role[36] = this.readPngData("/data/img/46.mid");
		} else if(gunType == 2) {
			this.image_role[36] = null;
			this.image_role[36] = this.readPngData("/data/img/36.mid");
		} else if(gunType == 3) {
			this.image_role[36] = null;
			this.image_role[36] = this.readPngData("/data/img/47.mid");
		} else if(gunType == 4) {
			this.image_role[36] = null;
			this.image_role[36] = this.readPngData("/data/img/48.mid");
		} else if(gunType == 5) {
			this.image_role[36] = null;
			this.image_role[36] = this.readPngData("/data/img/49.mid");
		} else if(gunType == 6) {
			this.image_role[36] = null;
			this.image_role[36] = this.readPngData("/data/img/50.mid");
		} else if(gunType == 7) {
			this.image_role[36] = null;
			this.image_role[36] = this.readPngData("/data/img/51.mid");
		}

	}

	/**
	 * This uses the same type-to-file table as chooseGunImg but stores the result in gunImg.
	 */
	public void chooseGunImg_(short gunType) {
		if(gunType == 0) {
			this.gunImg = null;
			this.gunImg = this.readPngData("/data/img/45.mid");
		} else if(gunType == 1) {
			this.gunImg = null;
			this.gunImg = this.readPngData("/data/img/46.mid");
		} else if(gunType == 2) {
			this.gunImg = null;
			this.gunImg = this.readPngData("/data/img/36.mid");
		} else if(gunType == 3) {
			this.gunImg = null;
			this.gunImg = this.readPngData("/data/img/47.mid");
		} else if(gunType == 4) {
			this.gunImg = null;
			this.gunImg = this.readPngData("/data/img/48.mid");
		} else if(gunType == 5) {
			this.gunImg = null;
			this.gunImg = this.readPngData("/data/img/49.mid");
		} else if(gunType == 6) {
			this.gunImg = null;
			this.gunImg = this.readPngData("/data/img/50.mid");
		} else if(gunType == 7) {
			this.gunImg = null;
			this.gunImg = this.readPngData("/data/img/51.mid");
		}

	}

	/**
	 * Clamps stored current values so none exceeds its maximum. Depot items are limited by raw
	 * fields, and worn equipment and the selected gun by bonus-scaled fields.
	 */
	public void checkProp() {
		int i;
		for(i = 0; i < this.depot_num; ++i) {
			// For depot items with [0] of 0 and [23] below 8, [20] is capped at [5] and [22] at
			// [12]. Type 8 caps [8] and type 9 caps [6], both at [5].
			if(this.depot[i][0] == 0 && this.depot[i][23] < 8) {
				if(this.depot[i][5] < this.depot[i][20]) {
					this.depot[i][20] = this.depot[i][5];
				}

				if(this.depot[i][12] < this.depot[i][22]) {
					this.depot[i][22] = this.depot[i][12];
				}
			} else if(this.depot[i][0] == 0) {
				if(this.depot[i][23] == 8) {
					if(this.depot[i][8] > this.depot[i][5]) {
						this.depot[i][8] = this.depot[i][5];
					}
				} else if(this.depot[i][23] == 9 && this.depot[i][6] > this.depot[i][5]) {
					this.depot[i][6] = this.depot[i][5];
				}
			}
		}

		// The last equipment entry is never visited, and only entries 0 and 1 are clamped.
		for(i = 0; i < this.tote_Equip[this.player.kind].length - 1; ++i) {
			if(i == 0) {
				// The cap is the base scaled by a percent bonus, truncated by integer division.
				// For example, [5]=300 with a bonus sum of 120 gives 360.
				if(this.tote_Equip[this.player.kind][i][0] == 0 && this.tote_Equip[this.player.kind][i][8] > this.tote_Equip[this.player.kind][i][5] * (this.player_attrib[12] + this.gun_attrib[12]) / 100) {
					this.tote_Equip[this.player.kind][i][8] = (short)(this.tote_Equip[this.player.kind][i][5] * (this.player_attrib[12] + this.gun_attrib[12]) / 100);
				}
			} else if(i == 1 && this.tote_Equip[this.player.kind][i][0] == 0 && this.tote_Equip[this.player.kind][i][6] > this.tote_Equip[this.player.kind][i][5] * (this.player_attrib[6] + this.gun_attrib[6]) / 100) {
				this.tote_Equip[this.player.kind][i][6] = (short)(this.tote_Equip[this.player.kind][i][5] * (this.player_attrib[6] + this.gun_attrib[6]) / 100);
			}
		}

		for(i = 0; i < this.tote_Gun[this.player.kind].length; ++i) {
			// Only the currently selected gun is clamped.
			if(i == this.cur_sign[this.player.kind] && this.tote_Gun[this.player.kind][i][0] == 0) {
				if(this.tote_Gun[this.player.kind][i][20] > this.tote_Gun[this.player.kind][i][5] * (this.player_attrib[2] + this.gun_attrib[2]) / 100) {
					this.tote_Gun[this.player.kind][i][20] = (short)(this.tote_Gun[this.player.kind][i][5] * (this.player_attrib[2] + this.gun_attrib[2]) / 100);
				}

				if(this.tote_Gun[this.player.kind][i][22] > this.tote_Gun[this.player.kind][i][12] * (this.player_attrib[9] + this.gun_attrib[9]) / 100) {
					this.tote_Gun[this.player.kind][i][22] = (short)(this.tote_Gun[this.player.kind][i][12] * (this.player_attrib[9] + this.gun_attrib[9]) / 100);
				} else if(this.tote_Gun[this.player.kind][i][22] == this.tote_Gun[this.player.kind][i][12]) {
					// A gun whose value exactly equals its base [12] is treated as full and
					// rescaled to the bonus-adjusted cap, so full stays full. For example, [12]=50
					// and a bonus sum of 110 turns 50 into 55.
					this.tote_Gun[this.player.kind][i][22] = (short)(this.tote_Gun[this.player.kind][i][12] * (this.player_attrib[9] + this.gun_attrib[9]) / 100);
				}
			}
		}

	}

	public void chackHonor() {
		// This returns at the first task below its threshold of score_multiple times 20000, so a
		// multiple of 3 needs 60000. With no tasks the honor is granted at once.
		for(int i = 0; i < this.taskallscore.length; ++i) {
			if(this.taskallscore[i] < this.score_multiple[i] * 20000) {
				return;
			}
		}

		this.shortRecord[50] = 1;
		GameLogic.setAchieveData(18);
		// Money is set to this value, not added to it.
		this.money = 99999999;
		this.savePlayerData(0);
	}

	public void isPlayBossSound() {
		// isBossPlay makes this fire once. It triggers when the camera's x reaches within 1080 of
		// the map width.
		if(this.isBoss && !this.isBossPlay && this.worldCameraCoord[0] >= this.mapWidths - 1080) {
			this.stopAllSound();
			this.gameSoundPlay(XUtils.creatRandom(2) + 1, -1, 1);
			this.isBossPlay = true;
		}

	}

	public void bossVisible(Enemy[] enemies) {
		// On these maps, enemy types 47..56 get boolState[2] cleared. Every array element must be
		// non-null.
		if(mapC == 3 || this.mapC == 7 || this.mapC == 17 || this.mapC == 19 || this.mapC == 21 || this.mapC == 30) {
			for(int i = 0; i < enemies.length; ++i) {
				if(enemies[i].type >= 47 && enemies[i].type <= 56) {
					enemies[i].boolState[2] = false;
				}
			}

		}
	}

	public void checkImg(int[] xmlArr, Image[] roleImg) {
		for(int i = 0; i < xmlArr.length; ++i) {
			if(xmlArr[i] == 999) {
				// 999 stands for every enemy of the current map
				for(int j = 0; j < this.enemydis[this.mapC].length; ++j) {
					this.loadImages_Actor(this.enemydis[this.mapC][j]);
				}
			} else if(xmlArr[i] != -1) {
				this.loadImages_Actor(xmlArr[i]);
			}
		}

	}

	public void checkTeach() {
		// tutorial progress is kept as bit flags in shortRecord[68] and shortRecord[118]
		if(this.shortRecord[65] == 0 && this.shortRecord[5] == 0) {
			if(this.mapC == 0) {
				// On map 0 step 9 fires only inside x 2420..2440 while bit 2 is clear. It also
				// needs bit 1 set, or the player to be outside 1040..1060.
				if(((this.shortRecord[118] & 1) != 0 || this.player.x < 1040 || this.player.x > 1060) && (this.shortRecord[118] & 2) == 0 && this.player.x >= 2420 && this.player.x <= 2440) {
					this.shortRecord[65] = 9;
				}
			} else if(this.mapC == 1) {
				if((this.shortRecord[118] & 4) == 0 && this.player.x >= 900) {
					;
				}
			} else if(this.mapC == 2) {
				if(((this.shortRecord[118] & 8) != 0 || this.player.x < 1800 || this.player.x > 1820) && (this.shortRecord[118] & 0x10) == 0 && this.player.x >= 3140) {
					;
				}
			} else if(this.mapC >= 40 && (this.shortRecord[68] & 2) == 0 && this.shortRecord[65] == 0 && this.shortRecord[17] == 0) {
				this.shortRecord[65] = 2;
			}

			// This check runs after the map checks and can overwrite the step they chose with 7.
			// That happens once bit 1 of shortRecord[68] is set, bit 0x40 is clear and equipment
			// slot 1 has [0] of 0.
			if((this.shortRecord[68] & 1) == 0) {
				;
			} else if((this.shortRecord[68] & 0x40) == 0 && this.tote_Equip[this.player.kind][1][0] == 0) {
				this.shortRecord[65] = 7;
			}
		}

		if(this.shortRecord[65] != 0 && this.shortRecord[65] != 1 && this.shortRecord[5] == 0) {
			this.shortRecord[5] = 1;
			// The stored step is one less than the trigger code, so 9 from map 0 becomes 8, the
			// only value that starts effect 166. A trigger of 1 never starts a display.
			this.shortRecord[64] = (short)(this.shortRecord[65] - 1);
			if(this.shortRecord[64] == 8) {
				this.setActorEffect(this.ImgData[166], 0, 8, 0, 0, 2, 166, 0, 1, -1, 0, 0, 0, 0, 0);
			}
		}

	}

	public void keyTeach(int state) {
		// Keys are ignored until shortRecord[119] has counted up to 22 calls. This keeps the key
		// press that opened a tutorial step from closing it straight away.
		if(this.shortRecord[119] < 22) {
			++this.shortRecord[119];
		} else {
			switch(state) {
			// Steps 0 to 6 record completion as bits 1 to 0x40 in shortRecord[68], and steps 7 to
			// 11 as bits 1 to 0x10 in shortRecord[118]. checkTeach reads these same bits to avoid
			// repeating a step.
			case 0:
				if(this.getKeyState(55) == 1 || this.getKeyState(-6) == 1 || this.getKeyState(-7) == 1 || this.getKeyState(-5) == 1) {
					this.setKeyState(55, 0);
					this.setKeyState(-6, 0);
					this.setKeyState(-7, 0);
					this.setKeyState(-5, 0);
					this.shortRecord[119] = 0;
					this.shortRecord[5] = 0;
					// Unlike the other steps, step 0 leaves shortRecord[64] at 1 rather than 0. It
					// also accepts key 55 where the others accept 53.
					this.shortRecord[64] = 1;
					this.gamePause = false;
					this.shortRecord[68] |= 1;
					this.shortRecord[65] = 0;
				}
				break;
			case 1:
				if(this.getKeyState(-6) == 1 || this.getKeyState(-7) == 1 || this.getKeyState(-5) == 1 || this.getKeyState(53) == 1) {
					this.setKeyState(-6, 0);
					this.setKeyState(-7, 0);
					this.setKeyState(-5, 0);
					this.setKeyState(53, 0);
					this.shortRecord[119] = 0;
					this.shortRecord[5] = 0;
					this.shortRecord[64] = 0;
					this.gamePause = false;
					this.shortRecord[68] |= 2;
					this.shortRecord[65] = 0;
				}
				break;
			case 2:
				if(this.getKeyState(-6) == 1 || this.getKeyState(-7) == 1 || this.getKeyState(-5) == 1 || this.getKeyState(53) == 1) {
					this.setKeyState(-6, 0);
					this.setKeyState(-7, 0);
					this.setKeyState(-5, 0);
					this.setKeyState(53, 0);
					this.shortRecord[119] = 0;
					this.shortRecord[5] = 0;
					this.shortRecord[64] = 0;
					this.gamePause = false;
					this.shortRecord[68] |= 4;
					this.shortRecord[65] = 0;
					this.shortRecord[101] = 0;
					this.showBuyIndex = 0;
					// Confirming this step opens menu 16 with the shop list reset to its start.
					this.setAnyShow(this.showFour, this.shop_Equipment_num, -1);
					this.setUIData_1(78, this.player.Viplevel, -1, -1, -1, -1, -1, -1);
					this.setUIData_1(21, 0, -1, -1, -1, -1, -1, -1);
					this.setUIData_1(58, -1, -1, -1, -1, -1, -1, 1);
					this.buttonState[2] = 0;
					this.setCommanState(this.gameState, 4);
					this.setCommanState(this.menuState, 16);
					this.gameMuseicEffSoundPlay(12, 1, 1);
				}
				break;
			case 3:
				if(this.getKeyState(-6) == 1 || this.getKeyState(-7) == 1 || this.getKeyState(-5) == 1 || this.getKeyState(53) == 1) {
					this.setKeyState(-6, 0);
					this.setKeyState(-7, 0);
					this.setKeyState(-5, 0);
					this.setKeyState(53, 0);
					this.shortRecord[119] = 0;
					this.shortRecord[5] = 0;
					this.shortRecord[64] = 0;
					this.gamePause = false;
					this.shortRecord[68] |= 8;
					this.shortRecord[65] = 0;
					this.isUpdataGun = false;
					this.shortRecord[104] = 0;
					this.shortRecord[105] = 0;
					this.setUIData_1(27, this.player.kind, this.cur_sign[this.player.kind], -1, -1, -1, -1, -1);
					this.setUIData_1(64, this.player.kind, this.cur_sign[this.player.kind], -1, -1, -1, -1, -1);
					this.buttonState[2] = 0;
					this.setCommanState(this.gameState, 4);
					// Confirming this step opens menu 15 for the selected gun.
					this.setCommanState(this.menuState, 15);
					this.gameMuseicEffSoundPlay(12, 1, 1);
				}
				break;
			case 4:
				if(this.getKeyState(-6) == 1 || this.getKeyState(-7) == 1 || this.getKeyState(-5) == 1 || this.getKeyState(53) == 1) {
					this.setKeyState(-6, 0);
					this.setKeyState(-7, 0);
					this.setKeyState(-5, 0);
					this.setKeyState(53, 0);
					this.shortRecord[119] = 0;
					this.shortRecord[5] = 0;
					this.shortRecord[64] = 0;
					this.gamePause = false;
					this.shortRecord[68] |= 0x10;
					this.shortRecord[65] = 0;
				}
				break;
			case 5:
				if(this.getKeyState(-6) == 1 || this.getKeyState(-7) == 1 || this.getKeyState(-5) == 1 || this.getKeyState(53) == 1) {
					this.setKeyState(-6, 0);
					this.setKeyState(-7, 0);
					this.setKeyState(-5, 0);
					this.setKeyState(53, 0);
					this.shortRecord[119] = 0;
					this.shortRecord[5] = 0;
					this.shortRecord[64] = 0;
					this.gamePause = false;
					this.shortRecord[65] = 0;
					this.shortRecord[68] |= 0x20;
					this.showEquipIndex = 0;
					this.shortRecord[100] = 0;
					this.setUIData_1(11, this.player.kind, 0, -1, -1, -1, -1, -1);
					this.setUIData_1(58, this.player.kind, -1, -1, -1, -1, -1, 0);
					this.buttonState[2] = 0;
					this.setCommanState(this.gameState, 4);
					// Confirming this step opens menu 25 at entry 0.
					this.setCommanState(this.menuState, 25);
					this.gameMuseicEffSoundPlay(12, 1, 1);
				}
				break;
			case 6:
				if(this.getKeyState(-6) == 1 || this.getKeyState(-7) == 1 || this.getKeyState(-5) == 1 || this.getKeyState(53) == 1) {
					this.setKeyState(-6, 0);
					this.setKeyState(-7, 0);
					this.setKeyState(-5, 0);
					this.setKeyState(53, 0);
					this.shortRecord[119] = 0;
					this.shortRecord[5] = 0;
					this.shortRecord[64] = 0;
					this.gamePause = false;
					this.shortRecord[65] = 0;
					this.shortRecord[68] |= 0x40;
				}
				break;
			case 7:
				if(this.getKeyState(53) == 1 || this.getKeyState(-6) == 1 || this.getKeyState(-7) == 1 || this.getKeyState(-5) == 1) {
					this.setKeyState(53, 0);
					this.setKeyState(-6, 0);
					this.setKeyState(-7, 0);
					this.setKeyState(-5, 0);
					this.shortRecord[119] = 0;
					this.shortRecord[5] = 0;
					this.shortRecord[64] = 0;
					this.gamePause = false;
					this.shortRecord[65] = 0;
					this.shortRecord[118] |= 1;
				}
				break;
			case 8:
				if(this.getKeyState(53) == 1 || this.getKeyState(-6) == 1 || this.getKeyState(-7) == 1 || this.getKeyState(-5) == 1) {
					this.setKeyState(53, 0);
					this.setKeyState(-6, 0);
					this.setKeyState(-7, 0);
					this.setKeyState(-5, 0);
					this.shortRecord[119] = 0;
					this.shortRecord[5] = 0;
					this.shortRecord[64] = 0;
					this.gamePause = false;
					this.shortRecord[65] = 0;
					this.shortRecord[118] |= 2;
				}
				break;
			case 9:
				if(this.getKeyState(53) == 1 || this.getKeyState(-6) == 1 || this.getKeyState(-7) == 1 || this.getKeyState(-5) == 1) {
					this.setKeyState(53, 0);
					this.setKeyState(-6, 0);
					this.setKeyState(-7, 0);
					this.setKeyState(-5, 0);
					this.shortRecord[119] = 0;
					this.shortRecord[5] = 0;
					this.shortRecord[64] = 0;
					this.gamePause = false;
					this.shortRecord[65] = 0;
					this.shortRecord[118] |= 4;
				}
				break;
			case 10:
				if(this.getKeyState(53) == 1 || this.getKeyState(-6) == 1 || this.getKeyState(-7) == 1 || this.getKeyState(-5) == 1) {
					this.setKeyState(53, 0);
					this.setKeyState(-6, 0);
					this.setKeyState(-7, 0);
					this.setKeyState(-5, 0);
					this.shortRecord[119] = 0;
					this.shortRecord[5] = 0;
					this.shortRecord[64] = 0;
					this.gamePause = false;
					this.shortRecord[65] = 0;
					this.shortRecord[118] |= 8;
				}
				break;
			case 11:
				if(this.getKeyState(53) == 1 || this.getKeyState(-6) == 1 || this.getKeyState(-7) == 1 || this.getKeyState(-5) == 1) {
					this.setKeyState(53, 0);
					this.setKeyState(-6, 0);
					this.setKeyState(-7, 0);
					this.setKeyState(-5, 0);
					this.shortRecord[119] = 0;
					this.shortRecord[5] = 0;
					this.shortRecord[64] = 0;
					this.gamePause = false;
					this.shortRecord[65] = 0;
					this.shortRecord[118] |= 0x10;
				}
			}
		}

	}
}
