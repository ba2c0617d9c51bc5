package com.obberex;

import com.obberex.fk.Enemy;

import cwa.superCS.fxsd.superCSActivity;

import javax.microedition.lcdui.Image;

public class GameLogic_1  extends GameLogic_2 {
    public  static GameLogic_1 gamelogic1;
    public static int[] bullet2 = null;
    superCSActivity main;
    boolean q;
	public int menuSelectCount = 0;
	public boolean isMenuSelect  = false;
	Image[] imgs = new Image[5];
    public String[] smsName = {"正版验证","购买金钱"};
    public String[] smsDescription = {"体验更火爆刺激的游戏內容！现在就升级到完整版本！","金钱不足？不用担心！"};
    public String[] smsID = {"01", "02"};
    public int[] smsMoney = {400,200};
    public String GAMEID = "a0";
    public String billingName = null;
    public String billingDescription = null;
    public String billingId = null;
    public int billingMoney = -1;
    boolean isNpcOpen = false;//打开npc菜单
    int selectNpcType = -1;//NPC类型
    boolean isPassed = false;
	int tempBlood = 0;
    int pointerX = 0;
    int pointerY = 0;
    boolean special = false;
	int isSelectedIndex = 0;
	int _equipIndex = 0;// 装备选项
	public int appearC = 4;
	public GameLogic_1() {
		super();
		// The static field holds the most recently constructed instance.
		GameLogic_1.gamelogic1 = this;
	}
	public void gameInitData(){
        try {
            // The logo images are loaded only once. Load and paint failures are printed and
            // ignored, so initialisation continues.
            if (img[0] == null) {
                img[0] = createImage("/s60/0.png");
                img[1] = createImage("/s60/1.png");
            }
        } catch (Exception e) {
            System.out.println("加载logo界面图片");
        }
        try {
            canvas.initDataToPaint(img,count[0]);
        } catch (Exception e) {
            System.out.println("加载logo界面画图片");
        }
        if (imgs[0] == null) {
                                imgs[2] = createImage("/s60/245.png");
                                imgs[3] = createImage("/s60/s1.png");
                                imgs[4] = createImage("/s60/return.png");
                        }
	}
	//拾道具及回血道具
	public void playeronprop(Enemy prop){
		if(prop != null && prop.enable && prop.boolState[2]){
			int k,l,leftW , leftH , rightW , rightH;
			// The prop box origin depends on facing. Face 1 mirrors the box around x using the
			// right edge.
			leftW = ImgData[prop.type].colliData[prop.globalFrame][2]-ImgData[prop.type].colliData[prop.globalFrame][0];
			leftH = ImgData[prop.type].colliData[prop.globalFrame][3]-ImgData[prop.type].colliData[prop.globalFrame][1];
			if (prop.face == 1) {
				k = prop.x - ImgData[prop.type].colliData[prop.globalFrame][2];
			} else {
				k = prop.x + ImgData[prop.type].colliData[prop.globalFrame][0];
			}
			l = prop.y - ImgData[prop.type].colliData[prop.globalFrame][1];
            // For the player the unmirrored side is face 2, not face 1 as for props.
            if (player.face == 2) {
                rightW = ImgData[player.type].colliData[player.globalFrame][0]+player.x;
            } else {
                rightW = player.x - ImgData[player.type].colliData[player.globalFrame][2];
            }
            rightH = player.y - ImgData[player.type].colliData[player.globalFrame][1];
            int playerCoord[] = player.coords;
            int rectRight1 = ImgData[player.type].colliData[player.globalFrame][2] - ImgData[player.type].colliData[player.globalFrame][0];
            int rectBottom1 = ImgData[player.type].colliData[player.globalFrame][3] - ImgData[player.type].colliData[player.globalFrame][1];

            // The pickup is applied only when the collision check returns 1000.
            if (checkRectCollision(prop.coords, k ,l , leftW,leftH,playerCoord,rightW,rightH,rectRight1,rectBottom1,4) == 1000) {
				if (prop.type == 64) {
					tote_Equip[player.kind][0][8] += 3;
					// Type 64 adds 3 and is capped at tote_Equip[...][5] times the attribute sum
					// divided by 100. For example, 30 with a sum of 100 gives a cap of 30.
					if (tote_Equip[player.kind][0][8] > tote_Equip[player.kind][0][5] * (player_attrib[12] + gun_attrib[12]) / 100) {
						tote_Equip[player.kind][0][8] = (short) (tote_Equip[player.kind][0][5] * (player_attrib[12] + gun_attrib[12]) / 100);
					}
					shortRecord[71] = 0;
					player.isPickUp = false;
                    setgetpropeff(shortRecord[86] ,88, 79);
					// Disabling the prop and clearing boolState[2] keeps it from being picked up
					// again on the next frame.
					prop.enable = false;
					prop.boolState[2] = false;
					gameMuseicEffSoundPlay(15,1, 1);
				} else if (prop.type == 65) {
					player.blood[player.kind][0] = player.blood[player.kind][1];
                    setgetpropeff(shortRecord[86],91, 79);
					curetime++;
					prop.enable = false;
					prop.boolState[2] = false;
					gameMuseicEffSoundPlay(15,1, 1);
				} else if (prop.type == 66) {
					player.blood[player.kind][0] += 200;
                    setgetpropeff(shortRecord[86],90, 79);
                    curetime++;
					prop.enable = false;
					prop.boolState[2] = false;
					gameMuseicEffSoundPlay(15,1, 1);
				}else if (prop.type == 67) {
                    player.blood[player.kind][0] += 50;
                    setgetpropeff(shortRecord[86], 89, 79);
                    curetime++;
                    prop.enable = false;
                    prop.boolState[2] = false;
                    gameMuseicEffSoundPlay(15,1, 1);
                }

				// Healing from types 66 and 67 can overshoot, so blood is clamped to max here.
				if (player.blood[player.kind][0] > player.blood[player.kind][1]) {
					player.blood[player.kind][0] = player.blood[player.kind][1];
				}
			}
		}
	}

	public void playeronnpc(Enemy npc){
        int thatUi , sp;
		if(npc != null && npc.type == selectNpcType){
			if(getKeyState(53) == 1 ||getKeyState(-5) == 1){
				// Both keys are cleared so that a single press opens the menu only once.
				setKeyState(53,0);
				setKeyState(-5, 0);
				if(npc.type == 154||npc.type==155||npc.type==156||npc.type==171){
	                // Types 154 to 156 map to indexes 0 to 2. Type 171 gives 17, which is clamped
	                // to 3.
	                thatUi = npc.type - 154 > 3 ? 3 : npc.type - 154;
	                shortRecord[106] = (short) thatUi;
	                gamePause = true;
				}else if(npc.type == 132||npc.type==133||npc.type==134||npc.type==170){
	                // Types 132 to 134 map to 0 to 2. Type 170 gives 38, which is clamped to 3.
	                thatUi = npc.type - 132 > 3 ? 3 : npc.type - 132;
	                shortRecord[106] = (short) thatUi;
	                gamePause = true;
				}
				//铁匠
				if(shortRecord[106] == 0 &&(shortRecord[68] & 0x8) != 0){
					shortRecord[104] = 0;
					shortRecord[105] = 0;
					setUIData_1(27,player.kind, cur_sign[player.kind], -1, -1, -1, -1, -1);
					setUIData_1(64,player.kind,cur_sign[player.kind], -1, -1, -1, -1, -1);
					buttonState[2] = 0;
					setCommanState(gameState,4);
					setCommanState(menuState,npc_function[shortRecord[106]]);
                    gameMuseicEffSoundPlay(12,1, 1);
				}//商店
                else if(shortRecord[106] == 1 &&(shortRecord[68] & 0x4) != 0){
                    shortRecord[101] = 0;
                    showBuyIndex = 0;
                    setAnyShow(showFour, shop_Equipment_num, -1);
                    setUIData_1(78, player.Viplevel,-1, -1, -1, -1, -1, -1);
                    setUIData_1(21, 0, -1, -1, -1, -1, -1, -1);
                    setUIData_1(58, -1, -1, -1, -1, -1, -1,1);
					buttonState[2] = 0;
					setCommanState(gameState,4);
					setCommanState(menuState,npc_function[shortRecord[106]]);
                    gameMuseicEffSoundPlay(12,1, 1);
				}//占卜师
                else if(shortRecord[106] == 2){
					showGamblingIndex = 0;
					setUIData_1(31,player.kind, 0, -1, -1, -1, -1, -1);
					setUIData_1(66,player.kind, -1, -1, -1, -1, -1, -1);
				}//背包
                else if(shortRecord[106] == 3 &&(shortRecord[68] & 0x20) != 0){
					showEquipIndex = 0;
					shortRecord[100] = 0;
					setUIData_1(11, player.kind, 0, -1, -1, -1, -1, -1);
					setUIData_1(58, player.kind, -1, -1, -1, -1, -1, 0);
					buttonState[2] = 0;
					setCommanState(gameState,4);
					setCommanState(menuState,npc_function[shortRecord[106]]);
					gameMuseicEffSoundPlay(12,1, 1);
				}
			}else if(shortRecord[17] == 0 && (shortRecord[68] & 0x2) == 0x2){
				if(npc.type == 154||npc.type==155||npc.type==156||npc.type==171){
	                thatUi = npc.type - 154 > 3 ? 3 : npc.type - 154;
	                shortRecord[69] = (short) thatUi;
	                if (shortRecord[69] == 0) {
	                    if ((shortRecord[68] & 0x8) == 0 && shortRecord[65] == 0) {
	                        shortRecord[65] = 4;
	                    }
	                } else if (shortRecord[69] == 1) {
	                    if ((shortRecord[68] & 0x4) == 0 && shortRecord[65] == 0) {
	                        shortRecord[65] = 3;
	                    }
	                } else if (shortRecord[69] == 2) {
	                    sp = shortRecord[68];
					} else if (shortRecord[69] == 3) {
						if ((shortRecord[68] & 0x20) == 0 && shortRecord[65] == 0) {
							shortRecord[65] = 6;
						}
					}
				}else if(npc.type == 132||npc.type==133||npc.type==134||npc.type==170){
	                thatUi = npc.type - 132 > 3 ? 3 : npc.type - 132;
	                shortRecord[69] = (short) thatUi;
	                if (shortRecord[69] == 0) {
	                    if ((shortRecord[68] & 0x8) == 0 && shortRecord[65] == 0) {
	                        shortRecord[65] = 4;
	                    }
	                } else if (shortRecord[69] == 1) {
	                    if ((shortRecord[68] & 0x4) == 0 && shortRecord[65] == 0) {
	                        shortRecord[65] = 3;
	                    }
	                } else if (shortRecord[69] == 2) {
	                    sp = shortRecord[68];
	                } else if (shortRecord[69] == 3) {
	                    if ((shortRecord[68] & 0x20) == 0 && shortRecord[65] == 0) {
	                        shortRecord[65] = 6;
	                    }
	                }
				}
			}
		}
	}

	//升级
	public void playerupgrade(){
        int up_x , up_y;
		// Exp must strictly exceed the threshold, and a player with zero blood never levels up.
		// Only one level is gained per call, and surplus exp is discarded when exp is reset to 0.
		if(player.exp[player.kind] > player.exp_max[player.kind] && player.blood[player.kind][0] > 0){
			player.boolState[10] = true;
			player.boolState[9] = false;
			player.level[player.kind]++;
			if(player.level[player.kind] > 99){
				player.level[player.kind] = 99;
			}
			// Worked example: at level 10 the threshold is 10*10*100/7 + 10*600 = 1428 + 6000 =
			// 7428, using integer division.
			player.exp_max[player.kind] = ((player.level[player.kind] * player.level[player.kind]*100)/7+ player.level[player.kind]*600);
			player.exp[player.kind] = 0;
			// Energy max grows by one every four levels, so level 10 gives 10/4+15 = 17.
			player.energy[player.kind][1] = player.level[player.kind]/4+15;
			// Sets both current and max blood, so levelling up fully heals. For example, level 10
			// with bloodType 20 and an attribute sum of 100 gives (10*20+90)*100/100 = 290.
			player.blood[player.kind][0] = player.blood[player.kind][1] = (player.level[player.kind]*bloodType[player.type]+90)
					* (player_attrib[7] + gun_attrib[7]) / 100;
			player.fire = false;
			flag1 = false;
			flag2 = false;
			player.step[0] = 0;
            if (player.level[player.kind] <= 99) {
                up_x = player.x;
                up_y = player.y;
                setActorEffect(player, 1, 4, up_x, up_y, 2, 79, 0, 1, -1,1, 0, 0, 0, 0);
                setEffectLoop(79, 4, 1);
                gameMuseicEffSoundPlay(13,1 , 1);
            }
		}
	}
}
