package com.obberex;

/**
 * Equipment and depot menu input. Each call handles one frame of key input for the submenu
 * selected by shortRecord[100].
 */
public class GameLogic_1 extends GameLogic_2 {

	// 装备成功后返回时选中的装备栏
	int _equipIndex = 0;
	// 菜单防具拾取装备
	public void keyMenuDepot(){
		// shortRecord[100] picks the submenu: 0 slot list, 1 depot list, 2 and 3 equipped item
		// info, 4 weapon picker, 5/6/7 hat/ring/clothes picker, 8 depot empty, 9 level too low, 10
		// equipped, 11 and 12 depot item info, 13 cannot equip. Each handled key is reset to 0 so
		// it fires once, not on every frame it stays set.
		System.out.println("shortRecord[100] = " + shortRecord[100]);
		//1.上下左右选择
		if(shortRecord[100] == 0){
			if(getKeyState(50) == 1 || getKeyState(-1) == 1){ // 上
				setKeyState(50, 0);
				setKeyState(-1, 0);
				// The slot list clamps at row 0 and does not wrap.
				showEquipIndex = --showEquipIndex < 0 ? 0 : showEquipIndex;
				gameMuseicEffSoundPlay(12, 1, 1);
				// 设置UI组是上移动
				setUIData_1(11, player.kind, showEquipIndex,-1, -1, -1, -1, -1);
			}else if(getKeyState(56) == 1 || getKeyState(-2) == 1){ // 下
				setKeyState(56, 0);
				setKeyState(-2, 0);
				// Four rows, 0 weapon and 1 to 3 armor. Clamps at row 3.
				showEquipIndex = ++showEquipIndex >= 4 ? 3 : showEquipIndex;
				gameMuseicEffSoundPlay(12, 1, 1);
				setUIData_1(11, player.kind, showEquipIndex,-1, -1, -1, -1, -1);
			}else if(getKeyState(52) == 1 || getKeyState(-3) == 1 ||
					getKeyState(54) == 1 || getKeyState(-4) == 1){
				setKeyState(52, 0);
				setKeyState(54, 0);
				setKeyState(-3, 0);
				setKeyState(-4, 0);
				// Left or right moves focus to the depot list and starts its cursor at 0.
				shortRecord[100] = 1; // 转到背包选择
				setAnyShow(showFour, depot_num, -1);
				showDepotIndex = 0;
				setUIData_1(18, 0, depot_num, -1, -1, -1, -1, -1);
				setUIData_1(58, -1, -1, -1, -1, -1, -1, 2);
			}
			// 2.数字键0
			else if(getKeyState(48) == 1){
				setKeyState(48, 0);
				// 武器
				if(showEquipIndex < 1){
					// In slot arrays, column 0 is -1 for an empty slot and 0 for a filled one.
					// Info opens only for a filled slot.
					if(tote_Gun[player.kind][showEquipIndex][0] == 0){
						shortRecord[100] = 2;
						// 设置UI组打开界面
						setUIData_1(12, player.kind, showEquipIndex, -1, -1, -1, -1, -1);
						setUIData_1(59, player.kind, showEquipIndex, -1, -1, -1, -1, 0);
					}
				}// 防具
				else if(showEquipIndex < 4 && tote_Equip[player.kind][showEquipIndex - 1][0] == 0){
					shortRecord[100] = 3;
					setUIData_1(73, player.kind, showEquipIndex, -1, -1, -1, -1, -1);
					setUIData_1(61, player.kind, showEquipIndex, -1, -1, -1, -1, 0);
				}
			}// 3.确定键
			else if(getKeyState(-6) == 1 ||
						getKeyState(-5) == 1 ||
						getKeyState(53) == 1){
				setKeyState(-6, 0);
				setKeyState(-5, 0);
				setKeyState(53, 0);
				// Builds the candidate list for this slot before equip_num is tested. The pickers
				// below index equip[] with showChooseIndex.
				updataDepotEquip(showEquipIndex);
				// Pickers are entered only when equip_num > 0, which the wrap-around in states 4
				// to 7 needs so equip_num - 1 is never negative.
				if(equip_num > 0){
					// 页面跳转
					if(showEquipIndex < 1){ // 选择武器
						shortRecord[100] = 4;
						showChooseIndex = 0; // 默认第一个选中
						setUIData_1(14, player.kind, 0, showEquipIndex, -1, -1, -1, -1);
						setUIData_1(62, player.kind, showEquipIndex, 0, -1, -1, -1, -1);
					}else if(showEquipIndex == 1){ // 帽子
						shortRecord[100] = 5;
						showChooseIndex = 0; // 默认第一个选中
						setUIData_1(16, player.kind, 0, -1, -1, -1, -1, -1);
						setUIData_1(63, player.kind, showEquipIndex, 0, -1, -1, -1, -1);
					}else if(showEquipIndex == 2){ // 戒指
						shortRecord[100] = 6;
						showChooseIndex = 0; // 默认第一个选中
						setUIData_1(15, player.kind, 0, -1, -1, -1, -1, -1);
						setUIData_1(63, player.kind, showEquipIndex, 0, -1, -1, -1, -1);
					}else if(showEquipIndex == 3){  // 衣服
						shortRecord[100] = 7;
						showChooseIndex = 0; // 默认第一个选中
						setUIData_1(17, player.kind, 0, -1, -1, -1, -1, -1);
						setUIData_1(63, player.kind, showEquipIndex, 0, -1, -1, -1, -1);
					}
					
				}else{
					shortRecord[100] = 8;
					// 背包空
					setUIData_1(13, -1, -1, -1, -1, -1, -1, shortRecord[100]);
				}
			}
			// 4.返回键
			else if(getKeyState(-7) == 1){
				setKeyState(-7, 0);
				showEquipIndex = 0;
				showDepotIndex = 0;
				setUIData_1(4, player.kind, cur_sign[player.kind], -1, -1, -1, -1, -1);
				setUIData_1(60, player.kind, cur_sign[player.kind], -1, -1, -1, -1, -1);
				// Leaving resets both cursors so the next visit starts at the top, then switches
				// gameState to 24.
				setCommanState(gameState, 24);
			}
		}// 2.显示各类型武器和装备页面
		else if(shortRecord[100] == 1){
			// 循环效果
			if(getKeyState(50) == 1 || getKeyState(-1) == 1){ // 上 
				setKeyState(50, 0);
				setKeyState(-1, 0);
				// At the top the cursor stays at 0 and setAnyShow is called with 0.
				if(showDepotIndex > 0){
					showDepotIndex--;
				}else {
					setAnyShow(showFour, depot_num, 0);
				}
			
				setUIData_1(18, showDepotIndex, depot_num, -1, -1, -1, -1, -1);
				setUIData_1(58, -1, -1, -1, -1, -1, -1, 2);
			}else if(getKeyState(56) == 1 || getKeyState(-2) == 1){
				setKeyState(56, 0);
				setKeyState(-2, 0);
				// The cursor limit is the smaller of the visible window showFour.length and
				// depot_num. At that limit the cursor stays put and setAnyShow is called with 1
				// instead.
				if(showFour.length <= depot_num){
					if(showDepotIndex < showFour.length - 1){
						showDepotIndex++;
					}
					else{
						setAnyShow(showFour, depot_num, 1);
					}
				}else if(showFour.length > depot_num){
					if(showDepotIndex < depot_num - 1){
						showDepotIndex++;
					}
					else{
						setAnyShow( showFour, depot_num, 1);
					}
				}
				setUIData_1(18, showDepotIndex, depot_num, -1, -1, -1, -1, -1);
				setUIData_1(58, -1, -1, -1, -1, -1, -1, 2);
			}
			
			// A plain if, not else if, so left/right is still read in a frame where up or down was
			// handled.
			if(getKeyState(52) == 1 || getKeyState(-3) == 1 ||
					getKeyState(54) == 1 || getKeyState(-4) == 1){ // 左右
				setKeyState(52, 0);
				setKeyState(54, 0);
				setKeyState(-3, 0);
				setKeyState(-4, 0);
				// Left or right goes back to the slot list at row 0.
				shortRecord[100] = 0; // 转到上下选择
				showEquipIndex = 0;
				setUIData_1(11, player.kind, 0, -1, -1, -1, -1, -1);
				setUIData_1(58, player.kind, -1, -1, -1, -1, -1, 0);
			}
			// 1.数字键0
			else if(getKeyState(48) == 1){
				setKeyState(48, 0);
				// 1.1 类型小于8为武器
				if(depot[showFour[showDepotIndex]][23] < 8){
					shortRecord[100] = 11;
					setUIData_1(3, showDepotIndex, -1, -1, -1, -1, -1, 1);
					setUIData_1(59, showDepotIndex, -1, -1, -1, -1, -1, 1);
				}// 1.2 防具
				else {
					shortRecord[100] = 12;
					setUIData_1(7, showDepotIndex, -1, -1, -1, -1, -1, 2);
					setUIData_1(61, showDepotIndex, -1, -1, -1, -1, -1, 3);
				}
			}
			// 2.返回键
			else if(getKeyState(-7) == 1){
				setKeyState(-7, 0);
				showEquipIndex = 0;
				showDepotIndex = 0;
				setUIData_1(4, player.kind, cur_sign[player.kind], -1, -1, -1, -1, -1);
				setUIData_1(60, player.kind, cur_sign[player.kind], -1, -1, -1, -1, -1);
				setCommanState(gameState, 24);
			}
			// 3.确定键
			else if(getKeyState(53) == 1 ||
						getKeyState(-6) == 1){
				setKeyState(-6, 0);
				setKeyState(53, 0);
				// 不是本角色可用的枪
				if(depot[showFour[showDepotIndex]][23] != player_gun[player.kind][0] &&
						  depot[showFour[showDepotIndex]][23] != player_gun[player.kind][1] &&
						   depot[showFour[showDepotIndex]][23] != player_gun[player.kind][2] &&
						    depot[showFour[showDepotIndex]][23] != player_gun[player.kind][3] ){
					// 既不是枪也不是防具
					if(depot[showFour[showDepotIndex]][23] != 8 && depot[showFour[showDepotIndex]][23] != 9 && depot[showFour[showDepotIndex]][23] != 10){
						// Reached only when the type is none of this character's four gun types
						// and not 8, 9 or 10.
						shortRecord[100] = 13;
						setUIData_1(84, showDepotIndex, -1, -1, -1, -1, -1, shortRecord[100]);
						if(depot[showFour[showDepotIndex]][23] != 8 && depot[showFour[showDepotIndex]][23] != 9 && depot[showFour[showDepotIndex]][23] != 10){
							setUIData_1(59, showDepotIndex, -1, -1, -1, -1, -1, 1);
							UIData[59].labelData[0][3] = 248;
							UIData[59].labelData[0][4] = 102;
						}else {
							setUIData_1(61, showDepotIndex, -1, -1, -1, -1, -1, 3);
							UIData[61].labelData[0][3] = 248;
							UIData[61].labelData[0][4] = 102;
						}
					}
					else {
						// Maps armor types 8/9/10 to armor slots 0/1/2 and to slot-list rows
						// 1/2/3. _equipIndex keeps the row so that leaving the success screen puts
						// the cursor back on it.
						int _index = 0;
						switch(depot[showFour[showDepotIndex]][23]){
						case 8:
							_index = 0;
							_equipIndex = 1;
							break;
						case 9:
							_index = 1;
							_equipIndex = 2;
							break;
						case 10:
							_index = 2;
							_equipIndex = 3;
							break;
						default:
							break;
						}
						// 等级够直接开始穿戴防具
						if(depot[showFour[showDepotIndex]][2] > player.level[player.kind]){
							shortRecord[100] = 9;
							// 等级不够
							setUIData_1(13, -1, -1, -1, -1, -1, -1, shortRecord[100]);
						}else {
							// 2.2 如果防具栏中防具为空
							if(tote_Equip[player.kind][_index][0] == -1){
								// 穿戴防具
								// 给防具数组赋值
								for(int i = 0; i < tote_Equip[player.kind][_index].length; i++){
									tote_Equip[player.kind][_index][i] = depot[showFour[showDepotIndex]][i];
								}
								// 删除背包中装备标记
								depot[showFour[showDepotIndex]][0] = -1;
								
								// 按顺序把背包中未删除装备排好
								for(int i = showFour[showDepotIndex]; i < depot_num - 1; i++){
									for(int j = 0; j < depot[i].length; j++){
										depot[i][j] = depot[i + 1][j];
									}
								}
								//最后一装备标记
								depot[depot_num - 1][0] = -1;
								// 背包个数减一
								depot_num--;
							} 
							// 背包中替换
							else if(tote_Equip[player.kind][_index][0] == 0){
								short _temp[] = new short[tote_Equip[player.kind][_index].length];
								for(int i = 0; i < tote_Equip[player.kind][_index].length; i++){
									// 先把防具保存到_temp数组
									_temp[i] = tote_Equip[player.kind][_index][i];
									
									// 再把背包中wq赋值给防具
									tote_Equip[player.kind][_index][i] = depot[showFour[showDepotIndex]][i];
									
									// 最后把防具赋值给背包界面
									depot[showFour[showDepotIndex]][i] = _temp[i];
								}
								// After the swap this row holds the old armor. Column 23, which
								// this menu reads as the item type, is rewritten from column 10 so
								// the row is classed correctly in the depot list.
								depot[showFour[showDepotIndex]][23] = depot[showFour[showDepotIndex]][10];
							}
							if(shortRecord[100] == 6){
								GameLogic.setAchieveData(12);
							}
							shortRecord[100] = 10;
							setUIData_1(13, -1, -1, -1, -1, -1, -1, shortRecord[100]);
						}
					}
				}// 2.如果为枪，直接开始替换武器和解除界面
				else{
					// 等级够直接开始替换武器和解除界面
					if(depot[showFour[showDepotIndex]][21] > player.level[player.kind]){
						shortRecord[100] = 9;
						// 等级不够
						setUIData_1(13, -1, -1, -1, -1, -1, -1, shortRecord[100]);
					}else {
						// 2.2 如果武器栏中武器为空
						if(tote_Gun[player.kind][0][0] == -1){
							// 穿戴武器
							chooseGunImg_(depot[showFour[showDepotIndex]][1]); // 设置人物拿枪
							// 给武器数组赋值
							for(int i = 0; i < tote_Gun[player.kind][0].length; i++){
								tote_Gun[player.kind][0][i] = depot[showFour[showDepotIndex]][i];
							}
							// 删除背包中装备标记
							depot[showFour[showDepotIndex]][0] = -1;
							
							// 按顺序把背包中未删除武器排好
							for(int i = showFour[showDepotIndex]; i < depot_num - 1; i++){
								for(int j = 0; j < depot[i].length; j++){
									depot[i][j] = depot[i + 1][j];
								}
							}
							//最后一装备标记
							depot[depot_num - 1][0] = -1;
							// 背包个数减一
							depot_num--;
						} 
						// 背包中替换
						else if(tote_Gun[player.kind][0][0] == 0){
							// Gun images are reloaded only when the gun value in column 1 changes.
							// chooseGunImg is used when the list index equals cur_sign for this
							// character, otherwise chooseGunImg_.
							if(tote_Gun[player.kind][0][1] != depot[showFour[showDepotIndex]][1]){
								if(showDepotIndex == cur_sign[player.kind]){
									chooseGunImg(depot[showFour[showDepotIndex]][1]);
								}else if(showDepotIndex != cur_sign[player.kind]){
									chooseGunImg_(depot[showFour[showDepotIndex]][1]);
								}
							}
							short _temp[] = new short[tote_Gun[player.kind][0].length];
							for(int i = 0; i < tote_Gun[player.kind][0].length; i++){
								// 先把武器保存到_temp数组
								_temp[i] = tote_Gun[player.kind][0][i];
								
								// 再把背包中wq赋值给武器
								tote_Gun[player.kind][0][i] = depot[showFour[showDepotIndex]][i];
								
								// 最后把武器赋值给背包界面
								depot[showFour[showDepotIndex]][i] = _temp[i];
							}
							// Same for a swapped-out gun: column 23 is rewritten from column 1,
							// the value also passed to chooseGunImg.
							depot[showFour[showDepotIndex]][23] = depot[showFour[showDepotIndex]][1];
						}
						
						shortRecord[100] = 10;
						// A gun is always equipped into weapon slot 0, so the cursor later returns
						// to row 0.
						_equipIndex = 0;
						setUIData_1(13, -1, -1, -1, -1, -1, -1, shortRecord[100]);
					}
				}
			}
		} // 装备信息界面
		else if(shortRecord[100] == 2 || shortRecord[100] == 3){
			if(getKeyState(-7) == 1 || getKeyState(48) == 1){
				setKeyState(-7, 0);
				setKeyState(48, 0);
				shortRecord[100] = 0;
				setUIData_1(11, player.kind, showEquipIndex, -1, -1, -1, -1, -1);
			}
			else if(getKeyState(-6) == 1 || getKeyState(-5) == 1 || getKeyState(53) == 1){
				setKeyState(-6, 0);
				setKeyState(-5, 0);
				setKeyState(53, 0);
				updataDepotEquip(showEquipIndex);
				if(equip_num > 0){
					if(showEquipIndex < 1){ // 选择武器
						shortRecord[100] = 4;
						showChooseIndex = 0; // 默认第一个选中
						setUIData_1(14, player.kind, 0, showEquipIndex, -1, -1, -1, -1);
						setUIData_1(62, player.kind, showEquipIndex, 0, -1, -1, -1, -1);
					}else if(showEquipIndex == 1){ // 帽子
						shortRecord[100] = 5;
						showChooseIndex = 0;
						setUIData_1(16, player.kind, 0, -1, -1, -1, -1, -1);
						setUIData_1(63, player.kind, showEquipIndex, 0, -1, -1, -1, -1);
					}else if(showEquipIndex == 2){ // 戒指
						shortRecord[100] = 6;
						showChooseIndex = 0;
						setUIData_1(15, player.kind, 0, -1, -1, -1, -1, -1);
						setUIData_1(63, player.kind, showEquipIndex, 0, -1, -1, -1, -1);
					}else if(showEquipIndex == 3){ // 衣服
						shortRecord[100] = 7;
						showChooseIndex = 0;
						setUIData_1(17, player.kind, 0, -1, -1, -1, -1, -1);
						setUIData_1(63, player.kind, showEquipIndex, 0, -1, -1, -1, -1);
					}
				}else{
					shortRecord[100] = 8;
					// 背包空
					setUIData_1(13, -1, -1, -1, -1, -1, -1, shortRecord[100]);
				}
				setKeyState(-6, 0);
				setKeyState(-5, 0);
				setKeyState(53, 0);
			}
		} // 3.背包是空的或者装备成功
		else if(shortRecord[100] == 8 || shortRecord[100] == 10){
			if(getKeyState(-7) == 1 || getKeyState(-6) == 1 ||
					getKeyState(-5) == 1 || getKeyState(53) == 1){
				setKeyState(-7, 0);
				setKeyState(-6, 0);
				setKeyState(-5, 0);
				setKeyState(53, 0);
				shortRecord[100] = 0;
				// Restores the row saved when equipping, which is 0 after a gun.
				showEquipIndex = _equipIndex;
				setUIData_1(11, player.kind, showEquipIndex, -1, -1, -1, -1, -1);
				setUIData_1(58, player.kind, -1, -1, -1, -1, -1, 0);
			}
		} // 4.选择对应的武器
		else if(shortRecord[100] == 4){
			// 循环效果
			if(getKeyState(52) == 1 || getKeyState(-3) == 1){
				setKeyState(52, 0);
				setKeyState(-3, 0);
				// Wraps instead of clamping. Example: equip_num 3, moving left from 0 gives 2.
				showChooseIndex = --showChooseIndex < 0 ? (equip_num - 1) : showChooseIndex;
				setUIData_1(14, player.kind, showChooseIndex, showEquipIndex, -1, -1, -1, -1);
				setUIData_1(62, player.kind, showEquipIndex, showChooseIndex, -1, -1, -1, -1);
			}else if(getKeyState(54) == 1 || getKeyState(-4) == 1){
				setKeyState(54, 0);
				setKeyState(-4, 0);
				showChooseIndex = ++showChooseIndex > (equip_num - 1) ? 0 : showChooseIndex;
				setUIData_1(14, player.kind, showChooseIndex, showEquipIndex, -1, -1, -1, -1);
				setUIData_1(62, player.kind, showEquipIndex, showChooseIndex, -1, -1, -1, -1);
			}
			else if(getKeyState(-6) == 1 ||
						getKeyState(-5) == 1 ||
						getKeyState(53) == 1){
				setKeyState(-6, 0);
				setKeyState(-5, 0);
				setKeyState(53, 0);
				// 1.判断等级
				
				if(depot[equip[showChooseIndex]][21] > player.level[player.kind]){
					shortRecord[100] = 9;
					// 等级不够
					setUIData_1(13, -1, -1, -1, -1, -1, -1, shortRecord[100]);
				}else {
					// 2.1 如果武器栏中武器为空
					if(tote_Gun[player.kind][showEquipIndex][0] == -1){
						// 穿戴武器
						chooseGunImg_(depot[equip[showChooseIndex]][1]); // 设置人物拿枪
						// 给武器数组赋值
						for(int i = 0; i < tote_Gun[player.kind][showEquipIndex].length; i++){
							tote_Gun[player.kind][showEquipIndex][i] = depot[equip[showChooseIndex]][i];
						}
						// 删除背包中装备标记
						depot[equip[showChooseIndex]][0] = -1;
						
						// 按顺序把背包中未删除武器排好
						for(int i = equip[showChooseIndex]; i < depot_num - 1; i++){
							for(int j = 0; j < depot[i].length; j++){
								depot[i][j] = depot[i + 1][j];
							}
						}
						//最后一装备标记
						depot[depot_num - 1][0] = -1;
						// 背包个数减一
						depot_num--;
					} 
					// 背包中替换
					else if(tote_Gun[player.kind][showEquipIndex][0] == 0){
						// Same rule for the picker, comparing the slot index with cur_sign.
						if(tote_Gun[player.kind][showEquipIndex][1] != depot[equip[showChooseIndex]][1]){
							if(showEquipIndex == cur_sign[player.kind]){
								chooseGunImg(depot[equip[showChooseIndex]][1]);
							}else if(showEquipIndex != cur_sign[player.kind]){
								chooseGunImg_(depot[equip[showChooseIndex]][1]);
							}
						}
						short _temp[] = new short[tote_Gun[player.kind][showEquipIndex].length];
						for(int i = 0; i < tote_Gun[player.kind][showEquipIndex].length; i++){
							// 先把武器保存到_temp数组
							_temp[i] = tote_Gun[player.kind][showEquipIndex][i];
							
							// 再把背包中wq赋值给武器
							tote_Gun[player.kind][showEquipIndex][i] = depot[equip[showChooseIndex]][i];
							
							// 最后把武器赋值给背包界面
							depot[equip[showChooseIndex]][i] = _temp[i];
						}
						depot[equip[showChooseIndex]][23] = depot[equip[showChooseIndex]][1];
					}
					
					shortRecord[100] = 10;
					setUIData_1(13, -1, -1, -1, -1, -1, -1, shortRecord[100]);
					
				}
			}
			else if(getKeyState(-7) == 1){ // 返回键
				setKeyState(-7, 0);
				// Back from a picker returns to the slot list without changing showEquipIndex.
				shortRecord[100] = 0;
				setUIData_1(13, -1, -1, -1, -1, -1, -1, shortRecord[100]);
				setUIData_1(11, player.kind, showEquipIndex, -1, -1, -1, -1, -1);
				setUIData_1(58, player.kind, -1, -1, -1, -1, -1, 0);
			}
		} // 5.选择对应的防具
		else if(shortRecord[100] == 5 || shortRecord[100] == 6 || shortRecord[100] == 7){
			// 循环效果
			if(getKeyState(52) == 1 || getKeyState(-3) == 1){
				setKeyState(52, 0);
				setKeyState(-3, 0);
				showChooseIndex = --showChooseIndex < 0 ? (equip_num - 1) : showChooseIndex;
				if(shortRecord[100] == 5){
					setUIData_1(16, player.kind, showChooseIndex, -1, -1, -1, -1, -1);
				}
				else if(shortRecord[100] == 6){
					setUIData_1(15, player.kind, showChooseIndex, -1, -1, -1, -1, -1);
				}
				else if(shortRecord[100] == 7){
					setUIData_1(17, player.kind, showChooseIndex, -1, -1, -1, -1, -1);
				}
				setUIData_1(63, player.kind, showEquipIndex, showChooseIndex, -1, -1, -1, -1);
			}else if(getKeyState(54) == 1 || getKeyState(-4) == 1){
				setKeyState(54, 0);
				setKeyState(-4, 0);
				showChooseIndex = ++showChooseIndex > (equip_num - 1) ? 0 : showChooseIndex;
				if(shortRecord[100] == 5){
					setUIData_1(16, player.kind, showChooseIndex, -1, -1, -1, -1, -1);
				}
				else if(shortRecord[100] == 6){
					setUIData_1(15, player.kind, showChooseIndex, -1, -1, -1, -1, -1);
				}
				else if(shortRecord[100] == 7){
					setUIData_1(17, player.kind, showChooseIndex, -1, -1, -1, -1, -1);
				}
				setUIData_1(63, player.kind, showEquipIndex, showChooseIndex, -1, -1, -1, -1);
			}
			else if(getKeyState(-6) == 1 ||
						getKeyState(-5) == 1 ||
						getKeyState(53) == 1){
				setKeyState(-6, 0);
				setKeyState(-5, 0);
				setKeyState(53, 0);
				// 判断等级
				if(depot[equip[showChooseIndex]][2] > player.level[player.kind]){
					shortRecord[100] = 9;
					// 等级不够
					setUIData_1(13, -1, -1, -1, -1, -1, -1, shortRecord[100]);
				}else {
					// 2.2 如果防具栏中防具为空
					if(tote_Equip[player.kind][showEquipIndex - 1][0] == -1){
						// 穿戴防具
						// 给防具数组赋值
						for(int i = 0; i < tote_Equip[player.kind][showEquipIndex - 1].length; i++){
							tote_Equip[player.kind][showEquipIndex - 1][i] = depot[equip[showChooseIndex]][i];
						}
						// 删除背包中装备标记
						depot[equip[showChooseIndex]][0] = -1;
						
						// 按顺序把背包中未删除装备排好
						for(int i = equip[showChooseIndex]; i < depot_num - 1; i++){
							for(int j = 0; j < depot[i].length; j++){
								depot[i][j] = depot[i + 1][j];
							}
						}
						//最后一装备标记
						depot[depot_num - 1][0] = -1;
						// 背包个数减一
						depot_num--;
					} 
					// 背包中替换
					else if(tote_Equip[player.kind][showEquipIndex - 1][0] == 0){
						short _temp[] = new short[tote_Equip[player.kind][showEquipIndex - 1].length];
						for(int i = 0; i < tote_Equip[player.kind][showEquipIndex - 1].length; i++){
							// 先把防具保存到_temp数组
							_temp[i] = tote_Equip[player.kind][showEquipIndex - 1][i];
							
							// 再把背包中wq赋值给防具
							tote_Equip[player.kind][showEquipIndex - 1][i] = depot[equip[showChooseIndex]][i];
							
							// 最后把防具赋值给背包界面
							depot[equip[showChooseIndex]][i] = _temp[i];
						}
						depot[equip[showChooseIndex]][23] = depot[equip[showChooseIndex]][10];
					}
					// Only the ring picker, state 6, records achievement 12 on success.
					if(shortRecord[100] == 6){
						GameLogic.setAchieveData(12);
					}
					shortRecord[100] = 10;
					setUIData_1(13, -1, -1, -1, -1, -1, -1, shortRecord[100]);
				}
			}
			else if(getKeyState(-7) == 1){ // 返回键
				setKeyState(-7, 0);
				shortRecord[100] = 0;
				setUIData_1(13, -1, -1, -1, -1, -1, -1, shortRecord[100]);
				setUIData_1(11, player.kind, showEquipIndex, -1, -1, -1, -1, -1);
				setUIData_1(58, player.kind, -1, -1, -1, -1, -1, 0);
			}
		}
		// 6.等级不够，只能跳回去
		else if(shortRecord[100] == 9){
			if(getKeyState(-7) == 1){
				setKeyState(-7, 0);
				shortRecord[100] = 0;
				setUIData_1(11, player.kind, showEquipIndex, -1, -1, -1, -1, -1);
				setUIData_1(58, player.kind, -1 ,-1, -1, -1, -1, 0);
			}
			else if(getKeyState(-6) == 1 || getKeyState(-5) == 1 ||
					getKeyState(53) == 1){
				setKeyState(-6, 0);
				setKeyState(-5, 0);
				setKeyState(53, 0);
				
				shortRecord[100] = 0;
				setUIData_1(11, player.kind, showEquipIndex, -1, -1, -1, -1, -1);
				setUIData_1(58, player.kind, -1 ,-1, -1, -1, -1, 0);
				// Confirming the level-too-low message leaves this menu for gameState 4 and
				// menuState 25. The return key only goes back to the slot list.
				setCommanState(gameState, 4);
				setCommanState(menuState, 25);
			}
		}
		// 7.物品信息界面
		else if(shortRecord[100] == 11 || shortRecord[100] == 12){
			if(getKeyState(48) == 1 || getKeyState(-7) == 1){
				setKeyState(-7, 0);
				setKeyState(48, 0);
				// Closing depot item info returns to the depot list with the same cursor.
				shortRecord[100] = 1;
			}
		} // 8.物品不能装备
		else if(shortRecord[100] == 13){
			if(getKeyState(-6) == 1 || getKeyState(-7) == 1){
				setKeyState(-7, 0);
				setKeyState(-6, 0);
				// Returns to the depot list and redraws it at the current cursor.
				shortRecord[100] = 1;
				setUIData_1(18, showDepotIndex, depot_num, -1, -1, -1, -1, -1);
				setUIData_1(58, -1, -1, -1, -1, -1, -1, 2);
			}
		}
	}
	
}
