package com.obberex;

import android.util.Log;
import com.obberex.fk.MediaControl;

import cwa.superCS.fxsd.superCSActivity;

public class GameLogic_1 extends GameLogic_2 {
		

	
	public int menuSelectCount = 0;
	public boolean isMenuSelect = false;
	int isSelectedIndex = 0;
	
	public void keyMenuGun(int[] buttonState) {
		if(getKeyState(-3)==1||getKeyState(52)==1){//左
			// Moving left from 0 wraps to the last kind, and moving right from the last kind wraps
			// to 0. Both UI slots 45 and 71 are refreshed so they stay in step.
			if (buttonState[2] > 0)
				buttonState[2]--;
			else
				buttonState[2] = player.kindnum - 1;
			setUIData_1(45, buttonState[2], 0, -1, -1,
					-1, -1, -1);
			setUIData_1(71, buttonState[2], 0, -1, -1,
					-1, -1, -1);
			setKeyState(-3, 0);
			setKeyState(52, 0);
		}else if (getKeyState(-4) == 1||getKeyState(54) == 1) {//右
			if (buttonState[2] < player.kindnum - 1)
				buttonState[2]++;
			else
				buttonState[2] = 0;
			setUIData_1(45, buttonState[2], 0, -1, -1,
					-1, -1, -1);
			setUIData_1(71, buttonState[2], 0, -1, -1,
					-1, -1, -1);
			setKeyState(-4, 0);
			setKeyState(54, 0);
		} else if (getKeyState(55) == 1) {
			cur_sign[player.kind]++;
			if (cur_sign[player.kind] > (tote_Gun[player.kind].length - 1))
				cur_sign[player.kind] = 0;
			// Entries whose [0] is -1 are skipped. At least one entry of tote_Gun[player.kind]
			// must have [0] other than -1, or this loop never ends.
			while (tote_Gun[player.kind][cur_sign[player.kind]][0] == -1) {
				cur_sign[player.kind]++;
				if (cur_sign[player.kind] > (tote_Gun[player.kind].length - 1))
					cur_sign[player.kind] = 0;
			}
			player.weaponType = (byte) tote_Gun[player.kind][cur_sign[player.kind]][1];
			gunType = (byte) player.weaponType;

			setUIData_1(45, buttonState[2],
					cur_sign[player.kind], -1, -1, -1, -1, -1);
			setUIData_1(71, buttonState[2],
					cur_sign[player.kind], -1, -1, -1, -1, -1);
			setKeyState(55, 0);
		} else if (getKeyState(53) == 1 || getKeyState(-6) == 1
				|| getKeyState(-5) == 1) {
			setKeyState(53, 0);
			setKeyState(-6, 0);
			setKeyState(-5, 0);
			// Confirming commits the highlighted kind to player.kind. The gun then comes from that
			// kind's remembered slot.
			player.kind = (byte) buttonState[2];
			player.weaponType = (byte) tote_Gun[buttonState[2]][cur_sign[buttonState[2]]][1];
			gunType = (byte) player.weaponType;
			setUIData_1(46, player.kind, -1, -1,
					-1, -1, -1, -1);
			setUIData_1(57, 1, player.kind, -1, -1, -1, -1,
					-1);
			setCommanState(gameState, 4);
			setCommanState(menuState,
					14);
			gameMuseicEffSoundPlay(12, 1, 1);
			player.weaponType = (byte) tote_Gun[player.kind][cur_sign[player.kind]][1];
			gunType = (byte) player.weaponType;
		} else if (getKeyState(-7) == 1) {
			setCommanState(gameState, 4);
			setCommanState(menuState,
					12);
			gameMuseicEffSoundPlay(12, 1, 1);

			setUIData_1(44, buttonState[2], -1, -1, -1,
					-1, -1, -1);
			setUIData_1(57, 0, buttonState[2],
					-1, -1, -1, -1, -1);
			setUIData_1(70, buttonState[2], -1, -1, -1, -1, -1, -1);
			setKeyState(-7, 0);
		}
	}
	
	public void keyMainMenuProcess(byte[] buttonContent, int key) {
		
		// Direct key handling runs only while shortRecord[5] is 0 and buttonContent is non-null.
		// Apart from that check, buttonContent is not read.
		if(shortRecord[5] == 0 && buttonContent != null)
		{
			if (getKeyState(-4) == 1) {
				isMenuSelect = true;
				GameLogic.isContro = true;
				gameMuseicEffSoundPlay(2, 1, 1);
				if(shortRecord[0]==1){
					setMenuEff(3);
					buttonState[0]=2;
				}else{
					setMenuEff(6);
					buttonState[0]=2;
				}
				setKeyState(key, 0);
			}
			if (getKeyState(-3) == 1) {
				isMenuSelect = true;
				GameLogic.isContro = true;
				gameMuseicEffSoundPlay(2, 1, 1);
				if(shortRecord[0]==1){
					setMenuEff(1);
					buttonState[0]=0;
				}else{
					setMenuEff(5);
					buttonState[0]=0;
				}
				setKeyState(key, 0);
			}
			if (getKeyState(-1) == 1) {
				
				isMenuSelect = true;
				GameLogic.isContro = true;
				gameMuseicEffSoundPlay(2, 1, 1);
				if(shortRecord[0]==1){
					setMenuEff(2);
				}
				buttonState[0]=1;
				
				setKeyState(key, 0);
			}
			if (getKeyState(-2) == 1) {
				isMenuSelect = true;
				GameLogic.isContro = true;
				buttonState[0]=14;
				
				setKeyState(key, 0);
			}	
			if (getKeyState(49) == 1) {
				// This path returns early, so the selection switch below does not run this call.
				superCSActivity.getActivity().myhandler.sendEmptyMessage(0);
				setKeyState(key, 0);
				setKeyState(49, 0);
				return;
			} else if (getKeyState(51) == 1) {
				// 这里显示的是帮助界面。
				System.out.println("按下3键，该出现帮助界面");
				setUIData_3(55, -1, -1, -1, -1, -1, -1, -1);
				setCommanState(menuState,
						3);
				setKeyState(51, 0);
				setKeyState(key, 0);
				return;
			} else if (getKeyState(50) == 1) {
				setUIData_1(56, -1, -1, -1, -1, -1, -1, -1);
				shortRecord[63] = 0;
				buttonState[2] = 0;
				stopAllSound();
				setCommanState(menuState,
						2);

				setKeyState(50, 0);
				return;
			}
		}
		// A stored selection is acted on only after menuSelectCount passes 15 and while
		// shortRecord[77] is 1. setCoverEff sets shortRecord[77] to 0, which blocks this.
		if(shortRecord[5] == 0&& shortRecord[77]==1 && menuSelectCount>15){
		switch (this.buttonState[0]) {
			
		case 0:
			// Once shortRecord[0] is 1, case 0 only opens menu 10. The setup below sets
			// shortRecord[0] to 1, so it runs at most once until that flag is cleared.
			if(shortRecord[0] ==1){
				setCommanState(menuState,
						10);
				break;
			}
			
			if (smsData[0][0] == 0) {
				delXmlArray(xmlArray, 80);
				releaseSomeMenuData(80);
				stageLevel[1] = 0;
				stageLevel[0] = 0;
				resetData();
				shortRecord[0] = 1;

				isBossEnable = false;

				// The chained assignment sets both the selection and player.kind to 0.
				player.kind = (byte) (buttonState[2] = 0);
	
				getShop_Equip(player.Viplevel);
	
				getplayerattrib();
				// If current blood (index 0) is zero or below, it is refilled to the value at
				// index 1.
				if (player.blood[player.kind][0] <= 0)
					player.blood[player.kind][0] = player.blood[player.kind][1];
				player.weaponType = (byte) tote_Gun[buttonState[2]][cur_sign
						[buttonState[2]]][1];
				gunType = (byte) player.weaponType;
				
				// Integer maths, e.g. level 3 gives 900/7 = 128, plus 1800, for 1928.
				player.exp_max[player.kind] = (player.level[player.kind]
						* player.level[player.kind] * 100) / 7
						+ (player.level[player.kind] * 600);
				emprise = 0;
				mapC = 0;
				
				 setLoading();
		        
			setCommanState(gameState, 13);
			}

			// This is reached only when shortRecord[0] was not 1, and it runs even when
			// smsData[0][0] is non-zero.
			GameLogic.setAchieveData(1);
			break;
		case 1:
			// Case 1 does nothing unless shortRecord[0] is 1. stageLevel[1] == 0 leads to menu 12
			// with the selection reset to 0, otherwise to menu 11.
			if(shortRecord[0]==1){
				if(stageLevel[1]==0){
				setCommanState(gameState, 4);
				buttonState[2] = 0;
				setUIData_1(44, 0, -1, -1,
						-1, -1, -1, -1);
				setUIData_1(57, 0, 0, -1,
						-1, -1, -1, -1);
				setUIData_1(71,0,-1,-1,-1,-1,-1,-1);
				setCommanState(menuState,
						12);
				break;
				}
					 buttonState[2] = 0;
					 setUIData_1(51, 0, -1, -1,
								-1, -1, -1, -1);
					 setCommanState(gameState, 4);
					 setCommanState(menuState, 11);
			}
			
			break;
		case 2:
			setUIData_1(56, -1, -1, -1, -1, -1, -1, -1);
			// Clearing shortRecord[63] makes Back in settings and help return to menu 0 instead of
			// resuming the paused game.
			shortRecord[63] = 0;
			buttonState[2] = 0;
			stopAllSound();
			setCommanState(menuState,
					2);
			break;
		case 3:
			shortRecord[63] = 0;
			setUIData_1(55, 0, -1, -1, -1, -1, -1, -1);
			setCommanState(menuState,
					3);
			break;
		case 4:
			setUIData_1(55, 1, -1, -1, -1, -1, -1, -1);
			setCommanState(menuState,
					4);
			break;
		case 5:
			setCommanState(gameState, 4);
			setCommanState(menuState, 38);
			
			break;
		}
		setKeyState(key, 0);
		isMenuSelect=false;
		}
	}
	
	public void keySettingMenuProcess(int key) {
		// Every call stops all sound. Branches that keep the menu open replay sndHistory[0][0]
		// afterwards.
		stopAllSound();
		if (getKeyState(52) == 1 || getKeyState(-3) == 1) {
			MediaControl.mediaSwitch((byte) 1, false);
			stopAllSound();
			gameSoundPlay(sndHistory[0][0], -1, 1);
			setKeyState(key, 0);
		} else if (getKeyState(54) == 1 || getKeyState(-4) == 1) {
			MediaControl.mediaSwitch((byte) 1, true);
			stopAllSound();
			gameSoundPlay(sndHistory[0][0], -1, 1);
			setKeyState(key, 0);
		} else if (getKeyState(-6) == 1) {
			MediaControl.writeMediaState();
			// A value of 0 means the screen was opened from the main menu. Any other value returns
			// to game state 4 / menu 1 with gamePause set.
			if (shortRecord[63] == 0) {

				if(shortRecord[0]==1){
					setMenuEff(0);
				}else{
					setMenuEff(4);
				}
				setCommanState(menuState,
						0);
				gameMuseicEffSoundPlay(12, 1, 1);

				// The highlight depends on shortRecord[0]: 0 when it is 0, otherwise 1.
				if(shortRecord[0]==0)
					buttonState[2] = 0;
				else
					   buttonState[2] = 1;
				gameSoundPlay(sndHistory[0][0], -1, 1);

			} else {
				setUIData_1(10, 0, -1, -1, -1, -1, -1, -1);
				buttonState[2] = 0;
				setCommanState(gameState, 4);
				setCommanState(menuState,
						1);
				stopAllSound();
				gameMuseicEffSoundPlay(12, 1, 1);
				gamePause = true;
			}
			setKeyState(-6, 0);
		} else if (getKeyState(-7) == 1 || getKeyState(-11) == 1) {
			if (shortRecord[63] == 0) {

				if(shortRecord[0]==1){
					setMenuEff(0);
				}else{
					setMenuEff(4);
				}
				setCommanState(menuState,
						0);
				gameMuseicEffSoundPlay(12, 1, 1);

				if(shortRecord[0]==0)
					buttonState[2] = 0;
				else
					   buttonState[2] = 1;
				gameSoundPlay(sndHistory[0][0], -1, 1);

			} else {
				setUIData_1(10, 0, -1, -1, -1, -1, -1, -1);
				buttonState[2] = 0;
				setCommanState(gameState, 4);
				setCommanState(menuState,
						1);
				stopAllSound();
				gameMuseicEffSoundPlay(12, 1, 1);
				gamePause = true;
			}
			setKeyState(-7, 0);
			setKeyState(-11, 0);
		}
	}
	
	public void keyHelpMenuProcess(int key, int pages) {
		stopAllSound();
		if (getKeyState(-3) == 1 || getKeyState(52) == 1) {
			// Pages wrap within 0..pages-1. pages must be at least 1, or the index becomes
			// negative.
			if (gameSystemState > 0)
				gameSystemState--;
			else {
				gameSystemState = pages - 1;
			}
			setKeyState(-3, 0);
			setKeyState(52, 0);
		}
		if (getKeyState(-4) == 1 || getKeyState(54) == 1) {
			if (gameSystemState < pages - 1)
				gameSystemState++;
			else
				gameSystemState = 0;
			setKeyState(-4, 0);
			setKeyState(54, 0);
		}
		if (getKeyState(-7) == 1 || getKeyState(-11) == 1) {
			if (shortRecord[63] == 0) {

				if(shortRecord[0]==0)
					buttonState[2] = 0;
				else
					buttonState[2] = 1;
				setCommanState(menuState,
						0);
				gameMuseicEffSoundPlay(12, 1, 1);
			} else {
				buttonState[2] = 0;
				setUIData_1(10, 0, -1, -1, -1, -1, -1, -1);
				setCommanState(gameState, 4);
				setCommanState(menuState,
						1);
				gameMuseicEffSoundPlay(12, 1, 1);
				gamePause = true;
				stopAllSound();
			}
			gameSoundPlay(sndHistory[0][0], -1, 1);
			setKeyState(-7, 0);
			setKeyState(-11, 0);
		}
	}
	
	public void keyAboutMenuProcess(int key){
		stopAllSound();
		if (getKeyState(-7) == 1 || getKeyState(-11) == 1) {
			setCommanState(menuState,
					0);
			gameMuseicEffSoundPlay(12, 1, 1);
			gameSoundPlay(sndHistory[0][0], -1, 1);
			setKeyState(key, 0);
			if(shortRecord[0]==0)
				buttonState[2] = 0;
			else
			   buttonState[2] = 1;
		}
	}



public void keyADSMenuProcess(int key){
	stopAllSound();
	if (getKeyState(-6) == 1 || getKeyState(-5) == 1) {
		Log.e("", "啊所发生的发送到速度"); 
		canvas.exitGame();
	
	}  else if (getKeyState(-7) == 1 || getKeyState(-11) == 1) {
		// setCoverEff clears shortRecord[77], so the main menu ignores selections until that flag
		// is 1 again.
		setCoverEff();
		setCommanState(menuState,
				0);
		gameMuseicEffSoundPlay(12, 1, 1);
		gameSoundPlay(0, -1, 1);
		setKeyState(key, 0);
		if(shortRecord[0]==0)
			buttonState[2] = 0;
		else
		   buttonState[2] = 1;
	}
}

public void setCoverEff(){
	setActorEffect(ImgData[80], 0, 0, 0, 320, 2, 80, 0,
			1, -1, 1, 0, 0, 0, 0);
	// keyMainMenuProcess requires this flag to be 1.
	shortRecord[77]=0;
}

public void setMenuEff(int type){
	switch (type) {
	case 0:
		setActorEffect(ImgData[80], 0, 1, 0, 320, 2, 80, 0,
				1, -1, 1, 0, 0, 0, 0);
		break;
	case 1:
		setActorEffect(ImgData[80], 0, 2, 0, 320, 2, 80, 0,
				2, -1, 1, 0, 0, 0, 0);
		break;
	case 2:
		setActorEffect(ImgData[80], 0, 3, 0, 320, 3, 80, 0,
				3, -1, 1, 0, 0, 0, 0);
		break;	
	case 3:
		setActorEffect(ImgData[80], 0, 4, 0, 320, 4, 80, 0,
				4, -1, 1, 0, 0, 0, 0);
		break;	
	case 4:
		setActorEffect(ImgData[80], 0, 5, 0, 320, 4, 80, 0,
				4, -1, 1, 0, 0, 0, 0);
		break;	
	case 5:
		setActorEffect(ImgData[80], 0, 6, 0, 320, 4, 80, 0,
				4, -1, 1, 0, 0, 0, 0);
		break;
	case 6:
		setActorEffect(ImgData[80], 0, 7, 0, 320, 4, 80, 0,
				4, -1, 1, 0, 0, 0, 0);
		break;
			}

}

public void keyMenuPass(int key) {
		// The key groups are checked in priority order: the first group, then the second, then the
		// confirm keys. -7 is handled only when none of them is held.
		if (getKeyState(-1) != 1 && getKeyState(50) != 1
				&& getKeyState(52) != 1) {

			if (getKeyState(-2) != 1 && getKeyState(56) != 1
					&& getKeyState(54) != 1) {
				if (getKeyState(-6) != 1 && getKeyState(-5) != 1
						&& getKeyState(53) != 1) {
					if (getKeyState(-7) == 1) {
						setKeyState(-7, 0);
						
						setUIData_1(47, player.kind, shortRecord[46],
								-1, -1, -1, -1, -1);
						// Entry 10 of x_Order is excluded. timer[11] is getStringLine's result
						// times 18 plus 134, e.g. 3 gives 188.
						if (x_Order[ point[stageLevel[0]]] != 10
								&& mapPointCoord[stageLevel[0]][x_Order[point[stageLevel[0]]]][2] == 1) {
							timer[10] = 0;
							timer[11] = canvas.getStringLine(
									passStr[x_Order[point[stageLevel[0]]]],
									0xff00, 95, 290, 18, 134, 20, font[1])
									* 18 + 134;
						}
						setCommanState(menuState,
								6);
						gameMuseicEffSoundPlay(12, 1, 1);
					}
				} else {
					setKeyState(-6, 0);
					setKeyState(-5, 0);
					setKeyState(53, 0);
					// isSelectedIndex changes only when the up or down handlers move inside the
					// list, and it is reset to 0 after each confirm.
					showPassIndex = isSelectedIndex;
					
					cur_map_num[stageLevel[0]][emprise][0]=showThree[showPassIndex];
					// The map is loaded only if the chosen value does not exceed [1]. Saving and
					// setLoading run either way.
					if( cur_map_num[stageLevel[0]][emprise][0] <= cur_map_num[stageLevel[0]][emprise][1]){
						
						mapC = map_stage[emprise][cur_map_num[stageLevel[0]][emprise][0]];
						setCommanState(gameState, 13);
					}
					
					
					isSelectedIndex = 0;
					// 把玩家数据保存在手机里
					savePlayerData(0);
					setLoading();
				}
			} else {//下键
				setKeyState(-2, 0);
				setKeyState(56, 0);
				setKeyState(54, 0);

				// At the last slot the index stays put and setAnyShow is called with 1. The up key
				// does the same at slot 0 with 0.
				if (showPassIndex < showThree.length - 1){
					showPassIndex++;
					isSelectedIndex=showPassIndex;
				}else
					setAnyShow(showThree, map_stage[emprise].length, 1);
				gameMuseicEffSoundPlay(14, 1, 1);
				setUIData_1(48, showThree[showPassIndex],
						cur_map_num[stageLevel[0]][emprise][1], showPassIndex, emprise,
						player.kind, -1, -1);
			}
		} else {//上键
			setKeyState(-1, 0);
			setKeyState(50, 0);
			setKeyState(52, 0);

			if (showPassIndex > 0){
				showPassIndex--;
				isSelectedIndex=showPassIndex;
			}
			else
				setAnyShow(showThree, map_stage[emprise].length, 0);
			gameMuseicEffSoundPlay(14, 1, 1);
			setUIData_1(48, showThree[showPassIndex],
					cur_map_num[stageLevel[0]][emprise][1], showPassIndex, emprise,
					player.kind, -1, -1);
		}

}
public void keyButtonSeeEquip(int key) {

	if (getKeyState(48) == 1||getKeyState(-7)==1) {
		setKeyState(-7, 0);
		setKeyState(48, 0);
		buttonState[2] = 1;
		// The previous buttonState[0] is kept in buttonState[1]. If GameSystemOrder is null,
		// buttonState[0] stays unchanged.
		buttonState[1] = buttonState[0];
		if (GameSystemOrder != null) {
			buttonState[0] = GameSystemOrder[buttonState[2]];
		}
		setUIData_1(1, player.kind, 0, -1, -1, -1, -1, -1);
		setUIData_1(58, player.kind, -1, -1, -1, -1, -1, 0);

	}
}

}
