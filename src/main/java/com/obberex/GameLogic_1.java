package com.obberex;

import android.util.Log;
import com.obberex.fk.Actor;
import com.obberex.fk.Enemy;
import com.obberex.fk.MediaControl;
import com.obberex.fk.Player;
import com.obberex.fk.Prop;
import com.obberex.fk.UI;
import com.obberex.fk.XUtils;
import cwa.superCS.fxsd.superCSActivity;
import java.io.InputStream;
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
	int selectedIndex = 0;
	int savedEquipIndex = 0;// 装备选项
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
			int propX,propTop,propW , propH , playerX , playerTop;
			// The prop box origin depends on facing. Face 1 mirrors the box around x using the
			// right edge.
			propW = ImgData[prop.type].colliData[prop.globalFrame][2]-ImgData[prop.type].colliData[prop.globalFrame][0];
			propH = ImgData[prop.type].colliData[prop.globalFrame][3]-ImgData[prop.type].colliData[prop.globalFrame][1];
			if (prop.face == 1) {
				propX = prop.x - ImgData[prop.type].colliData[prop.globalFrame][2];
			} else {
				propX = prop.x + ImgData[prop.type].colliData[prop.globalFrame][0];
			}
			propTop = prop.y - ImgData[prop.type].colliData[prop.globalFrame][1];
            // For the player the unmirrored side is face 2, not face 1 as for props.
            if (player.face == 2) {
                playerX = ImgData[player.type].colliData[player.globalFrame][0]+player.x;
            } else {
                playerX = player.x - ImgData[player.type].colliData[player.globalFrame][2];
            }
            playerTop = player.y - ImgData[player.type].colliData[player.globalFrame][1];
            int playerW = ImgData[player.type].colliData[player.globalFrame][2] - ImgData[player.type].colliData[player.globalFrame][0];
            int playerH = ImgData[player.type].colliData[player.globalFrame][3] - ImgData[player.type].colliData[player.globalFrame][1];

            // The pickup is applied only when the collision check returns 1000.
            if (checkRectCollision(prop.coords, propX ,propTop , propW,propH,player.coords,playerX,playerTop,playerW,playerH,4) == 1000) {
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
        int npcIndex , sp;
		if(npc != null && npc.type == selectNpcType){
			if(getKeyState(53) == 1 ||getKeyState(-5) == 1){
				// Both keys are cleared so that a single press opens the menu only once.
				setKeyState(53,0);
				setKeyState(-5, 0);
				if(npc.type == 154||npc.type==155||npc.type==156||npc.type==171){
	                // Types 154 to 156 map to indexes 0 to 2. Type 171 gives 17, which is clamped
	                // to 3.
	                npcIndex = npc.type - 154 > 3 ? 3 : npc.type - 154;
	                shortRecord[106] = (short) npcIndex;
	                gamePause = true;
				}else if(npc.type == 132||npc.type==133||npc.type==134||npc.type==170){
	                // Types 132 to 134 map to 0 to 2. Type 170 gives 38, which is clamped to 3.
	                npcIndex = npc.type - 132 > 3 ? 3 : npc.type - 132;
	                shortRecord[106] = (short) npcIndex;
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
					setCommanState(gameState,4);
					setCommanState(menuState,npc_function[shortRecord[106]]);
					gameMuseicEffSoundPlay(12,1, 1);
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
			}
			// A menu whose first meeting has not been shown yet opens through that step instead.
			if(gameState[0] == 7 && shortRecord[17] == 0 && (shortRecord[68] & 0x2) == 0x2){
				if(npc.type == 154||npc.type==155||npc.type==156||npc.type==171){
	                npcIndex = npc.type - 154 > 3 ? 3 : npc.type - 154;
	                shortRecord[69] = (short) npcIndex;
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
	                npcIndex = npc.type - 132 > 3 ? 3 : npc.type - 132;
	                shortRecord[69] = (short) npcIndex;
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
			burstPause = false;
			betweenShots = false;
			player.step[0] = 0;
            if (player.level[player.kind] <= 99) {
                setActorEffect(player, 1, 4, player.x, player.y, 2, 79, 0, 1, -1,1, 0, 0, 0, 0);
                setEffectLoop(79, 4, 1);
                gameMuseicEffSoundPlay(13,1 , 1);
            }
		}
	}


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
                        role.shortCounter[8] = (short) XUtils.creatRandom(ActionChain[type][role.AChain][role.AChainIndex + 1], ActionChain[type][role.AChain][role.AChainIndex + 2]);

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
			enemy.y0=enemy.y1=enemy.y=enemy.oy=player.y+290;
        }

        // dropprop sets recordState[5] to 1 when it creates the prop, which ends this block for
        // non-child enemies; children skip dropprop.
        if (enemy.boolState[0] && enemy.recordState[5] == 0) {
            int tempRdn1 = XUtils.creatRandom(6);
			// Collision-box centre: with x-range 10..50 the offset is 10 + 20 = 30, applied in the
			// direction given by modulus[face].
			int centerX=enemy.x - modulus[enemy.face] * (ImgData[enemy.type].colliData[enemy.globalFrame][0] + (
					ImgData[enemy.type].colliData[enemy.globalFrame][2] -
					ImgData[enemy.type].colliData[enemy.globalFrame][0]) / 2);
			int boxTop=enemy.y - ImgData[enemy.type].colliData[enemy.globalFrame][1];
            setActorEffect(ImgData[sceneId + 74], shortRecord[89], tempRdn1 + 29, centerX,((ImgData[enemy.type].colliData[enemy.globalFrame][3] -
							ImgData[enemy.type].colliData[enemy.globalFrame][1]) / 2)+boxTop,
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
		enemy.prop.boolState = new boolean[3];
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
            return enemy.x >= worldCameraCoord[0] - 140 && enemy.x <= worldCameraCoord[0] + 540 + 40 && enemy.y >= worldCameraCoord[1] - 50 && enemy.y <= worldCameraCoord[1] + 320 + 50;
		}
		if (enemy.type == 96) {
            return enemy.x >= worldCameraCoord[0] - 10 && enemy.x <= worldCameraCoord[0] + 540 + 10 && enemy.y >= worldCameraCoord[1] - 100 && enemy.y <= worldCameraCoord[1] + 320 + 50;
		}
	} else if (enemy.type != 13 && enemy.type != 14) {
		if (enemy.type >= 51 && enemy.type <= 56) {
            return enemy.x >= worldCameraCoord[0] - 270 && enemy.x <= worldCameraCoord[0] + 540 + 270 && enemy.y >= worldCameraCoord[1] - 30 && enemy.y <= worldCameraCoord[1] + 320 + 30;
		}
		// With a camera x of 1000, a normal enemy counts as in range for x from 968 to 1572.
		return enemy.x >= worldCameraCoord[0] - 32 && enemy.x <= worldCameraCoord[0] + 540 + 32 && enemy.y >= worldCameraCoord[1] - 30 && enemy.y <= worldCameraCoord[1] + 320 + 30;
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
						enemy.recordState[6] = XUtils.creatRandom(2);
					}
					if (enemy.type >= 52 && enemy.type <= 56) {
						enemy.AChain = 4;
						enemy.AChainIndex = 0;
						enemy.recordState[2] = 0;
						enemy.state[0] = 4;
						enemy.forceAction = true;
						enemy.recordState[6] = XUtils.creatRandom(2);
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
				enemy.prop_boss[enemy.recordState[5]].boolState = new boolean[3];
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
						System.out.println("1enemy.type = " + enemy.type + "，enemy.prop_boss[enemy.recordState[5]].propIcon = " + enemy.prop_boss[enemy.recordState[5]].propIcon);
						break;
					}
					k += 2;
				}
				updateActorAction(enemy.prop_boss[enemy.recordState[5]], enemy.prop_boss[enemy.recordState[5]].propIcon, 0, 0);
				Actor.setRange(enemy.prop_boss[enemy.recordState[5]].legalRect, 0, 0, mapWidths, mapHeights);
				Actor.setCoord(enemy.prop_boss[enemy.recordState[5]], enemy.x,
						(enemy.y - ImgData[enemy.type].colliData[enemy.globalFrame][3]));

				if (enemy.type == 56) {
					enemy.prop_boss[enemy.recordState[5]].step[1] = (byte) XUtils.creatRandom(20, 24);
					enemy.prop_boss[enemy.recordState[5]].accelerat = (byte) XUtils.creatRandom(1, 3);
					enemy.prop_boss[enemy.recordState[5]].step[0] = (byte) (XUtils.creatRandom(0, 10) - 5);
				} else {
					enemy.prop_boss[enemy.recordState[5]].step[1] = (byte) XUtils.creatRandom(10, 20);
					enemy.prop_boss[enemy.recordState[5]].accelerat = (byte) XUtils.creatRandom(2, 4);
					enemy.prop_boss[enemy.recordState[5]].step[0] = (byte) (XUtils.creatRandom(0, 16) - 8);
				}
				enemy.prop_boss[enemy.recordState[5]].move = 1;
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



	/**
	 * Ends a hit reaction. Once a reaction action shows its last frame, this zeroes the hit
	 * counters and boolState[9] that PlayerBeHit sets. The action checks come in pairs 30 apart
	 * (18..23 with 48..53, 27 with 57, 25 with 55), so a change to one set has to be made to its
	 * twin too.
	 */
	public void playerhitisover() {
		if (((player.action[0] >= 18)
				&& (player.action[0] <= 23))
				|| (player.action[0] == 27)) {
			// The reset waits for the last frame, so hits that land during the reaction keep
			// adding to recordState[0] and recordState[1].
			if (player.isFrameEnd) {
				player.recordState[0] = 0;
				player.recordState[1] = 0;

				player.boolState[9] = false;

			}
		}
		if (((player.action[0] >= 48)
				&& (player.action[0] <= 53))
				|| (player.action[0] == 57)) {
			if (player.isFrameEnd) {
				player.recordState[0] = 0;
				player.recordState[1] = 0;

				player.boolState[9] = false;
			}
		}


		// PlayerBeHit sets boolState[0] only when blood is at or below zero. While it is set, the
		// 28-to-29 handoff below never happens.
		if (!player.boolState[0]) {
			if (((player.action[0] == 25)
					|| (player.action[0] == 55)) && (player.isFrameEnd)
					&& (player.boolState[28])) {
				player.boolState[29] = true;
				player.boolState[28] = false;

				player.boolState[27] = false;
			}
		}

	}

	/**
	 * Counts down invincibility one call at a time. The count pauses without resetting while
	 * shortRecord[97] is nonzero. With shortRecord[83] = 10, shortRecord[49] climbs 1..11 and
	 * invincibility ends on the 11th counted call.
	 */
	public void creatinvincible() {
		if (invincible && (shortRecord[97] == 0)) {
			shortRecord[49]++;
			if (shortRecord[49] > shortRecord[83]) {
				shortRecord[49] = 0;
				invincible = false;
			}
		}
	}

	/**
	 * One tick per call, so p_second only tracks seconds if the caller runs this once a second.
	 */
	public void CurrentTime() {
		p_second += 1;
	}

	/**
	 * Applies a hit to the player. The ratio of harm to a divisor picks a heavy hit (above 3
	 * percent) or a light one. Then player.state (only 0 or 1 is handled), the remaining blood and
	 * the weapon id choose between an immediate knockdown and a counted one.
	 */
	public void PlayerBeHit(int weapon, int harm) {
		// These clears run before any branch, so they happen for every state, including states
		// other than 0 and 1.
		player.fire = false;
		player.boolState[21] = false;
		burstPause = betweenShots = false;
		// When tote_Equip[kind][1][0] is not -1, the ratio uses tote_Equip[kind][1][5]. Otherwise
		// it uses blood[kind][1] at the outer else.
		if (tote_Equip[player.kind][1][0] != -1) {
			// Integer percent: with divisor 200, harm 8 gives 800/200 = 4 and counts as heavy,
			// while harm 7 gives 3 and does not. The divisor must be nonzero, because integer
			// division by zero throws ArithmeticException.
			if (((harm * 100) / tote_Equip[player.kind][1][5]) > 3) {
				if (player.state == 0) {
					player.boolState[22] = false;
					player.boolState[23] = false;

					if (player.blood[player.kind][0] > 0) {
						// This weapon list is repeated eight times, negated in the light-hit
						// branches. Every copy has to stay identical or the branches disagree.
						if (((weapon >= 15) && (weapon <= 18))
								|| (weapon == 22) || (weapon == 26)
								|| ((weapon >= 29) && (weapon <= 30))
								|| ((weapon >= 32) && (weapon <= 34))
								|| ((weapon >= 36) && (weapon <= 43))
								|| (weapon == 44) || (weapon == 13)) {
							// Keeps only bits 1 and 2 of move, clearing bits 4 and 8 before one of
							// them is set again below.
							player.move &= 3;
							// boolState[6] picks the counter. With it set, the knockdown comes on
							// the fifth counted hit (recordState[0] > 4) and uses tf 0. Without
							// it, the knockdown comes on the third (recordState[1] > 2) and uses
							// tf 1.
							if (player.boolState[6]) {
								player.recordState[0]++;
								if (player.recordState[0] > 4) {
									player.recordState[0] = 0;
									player.boolState[5] = true;

									player.boolState[27] = true;
									player.boolState[29] = false;
									player.boolState[28] = false;

									player.tf = 0;
									// v is always read from vs[0][tf], and tf reaches 5 below, so
									// vs[0] needs at least six entries.
									player.v = player.vs[0][player.tf];

									// The knockback runs away from the facing: face 1 gives
									// direction 1 with move bit 8, and any other face gives
									// direction 2 with bit 4.
									if (player.face == 1) {
										player.move_direction = 1;
										player.move |= 8;
									} else {
										player.move_direction = 2;
										player.move |= 4;
									}
									shortRecord[87] = 1;
								}
							} else {
								player.recordState[1]++;
								if (player.recordState[1] > 2) {
									player.recordState[1] = 0;
									player.boolState[5] = true;

									player.boolState[27] = true;
									player.boolState[29] = false;
									player.boolState[28] = false;

									player.tf = 1;
									player.v = player.vs[0][player.tf];

									if (player.face == 1) {
										player.move_direction = 1;
										player.move |= 8;
									} else {
										player.move_direction = 2;
										player.move |= 4;
									}
									shortRecord[87] = 1;
								}
							}
						} else {
							// Weapons outside the list knock down at once and zero both counters.
							// move is not masked on this path, so a 4 or 8 bit already set stays
							// set.
							player.boolState[5] = true;

							player.boolState[27] = true;
							player.boolState[29] = false;
							player.boolState[28] = false;

							player.tf = 1;
							player.v = player.vs[0][player.tf];

							if (player.face == 1) {
								player.move_direction = 1;
								player.move |= 8;
							} else {
								player.move_direction = 2;
								player.move |= 4;
							}
							shortRecord[87] = 1;

							player.recordState[0] = 0;
							player.recordState[1] = 0;
						}
						player.boolState[23] = false;
						player.boolState[14] = false;
					} else {
						// Blood at or below zero always knocks down and sets boolState[0], which
						// stops the 28-to-29 handoff in playerhitisover.
						player.boolState[0] = true;
						player.boolState[5] = true;

						player.boolState[27] = true;
						player.boolState[29] = false;
						player.boolState[28] = false;

						player.tf = 1;
						player.v = player.vs[0][player.tf];

						if (player.face == 1) {
							player.move_direction = 1;
							player.move |= 8;
						} else {
							player.move_direction = 2;
							player.move |= 4;
						}
						player.boolState[23] = false;
						shortRecord[87] = 1;
					}
				} else if (player.state == 1) {
					if (player.blood[player.kind][0] > 0) {
						if (((weapon >= 15) && (weapon <= 18))
								|| (weapon == 22) || (weapon == 26)
								|| ((weapon >= 29) && (weapon <= 30))
								|| ((weapon >= 32) && (weapon <= 34))
								|| ((weapon >= 36) && (weapon <= 43))
								|| (weapon == 44) || (weapon == 13)) {
							player.move &= 3;
							if (player.boolState[6]) {
								player.recordState[0]++;
								if (player.recordState[0] > 4) {
									player.recordState[0] = 0;
									player.boolState[5] = true;

									player.boolState[27] = true;
									player.boolState[29] = false;
									player.boolState[28] = false;

									player.tf = 0;
									player.v = player.vs[0][player.tf];

									if (player.face == 1) {
										player.move_direction = 1;
										player.move |= 8;
									} else {
										player.move_direction = 2;
										player.move |= 4;
									}
									shortRecord[87] = 1;
								}
							} else {
								player.recordState[1]++;
								if (player.recordState[1] > 2) {
									player.recordState[1] = 0;
									player.boolState[5] = true;

									player.boolState[27] = true;
									player.boolState[29] = false;
									player.boolState[28] = false;

									player.tf = 1;
									player.v = player.vs[0][player.tf];

									if (player.face == 1) {
										player.move_direction = 1;
										player.move |= 8;
									} else {
										player.move_direction = 2;
										player.move |= 4;
									}
									shortRecord[87] = 1;
								}
								// This runs on every counted hit and replaces the tf 1 written
								// when the threshold was reached, so v ends as vs[0][5].
								player.tf = 5;
								player.v = player.vs[0][player.tf];
							}
						} else {
							player.boolState[5] = true;

							player.boolState[27] = true;
							player.boolState[29] = false;
							player.boolState[28] = false;

							player.tf = 1;
							player.v = player.vs[0][player.tf];

							if (player.face == 1) {
								player.move_direction = 1;
								player.move |= 8;
							} else {
								player.move_direction = 2;
								player.move |= 4;
							}
							shortRecord[87] = 1;

							player.recordState[0] = 0;
							player.recordState[1] = 0;
						}
					} else {
						player.boolState[0] = true;
						player.boolState[5] = true;

						player.boolState[27] = true;
						player.boolState[29] = false;
						player.boolState[28] = false;

						player.tf = 1;
						player.v = player.vs[0][player.tf];

						if (player.face == 1) {
							player.move_direction = 1;
							player.move |= 8;
						} else {
							player.move_direction = 2;
							player.move |= 4;
						}
						player.boolState[23] = false;
						shortRecord[87] = 1;
					}
				}
				// Set after every heavy hit, whatever the state. playerhitisover clears it when
				// the reaction ends.
				player.boolState[9] = true;
			} else {
				// Light hit: the weapon test is inverted, so only weapons outside the list are
				// counted. Listed weapons leave the counters and boolState[9] untouched unless
				// blood is gone.
				if (player.state == 0) {
					player.boolState[22] = false;
					player.boolState[23] = false;

					if (player.blood[player.kind][0] > 0) {
						if (!((((weapon >= 15) && (weapon <= 18))
								|| (weapon == 22) || (weapon == 26)
								|| ((weapon >= 29) && (weapon <= 30))
								|| ((weapon >= 32) && (weapon <= 34))
								|| ((weapon >= 36) && (weapon <= 43))
								|| (weapon == 44) || (weapon == 13)))) {
							player.move &= 3;
							if (player.boolState[6]) {
								player.recordState[0]++;
								if (player.recordState[0] > 4) {
									player.recordState[0] = 0;
									player.boolState[5] = true;

									player.boolState[27] = true;
									player.boolState[29] = false;
									player.boolState[28] = false;

									player.tf = 0;
									player.v = player.vs[0][player.tf];

									if (player.face == 1) {
										player.move_direction = 1;
										player.move |= 8;
									} else {
										player.move_direction = 2;
										player.move |= 4;
									}
									shortRecord[87] = 1;
								}
							} else {
								player.recordState[1]++;
								if (player.recordState[1] > 2) {
									player.recordState[1] = 0;
									player.boolState[5] = true;

									player.boolState[27] = true;
									player.boolState[29] = false;
									player.boolState[28] = false;

									player.tf = 1;
									player.v = player.vs[0][player.tf];

									if (player.face == 1) {
										player.move_direction = 1;
										player.move |= 8;
									} else {
										player.move_direction = 2;
										player.move |= 4;
									}
									shortRecord[87] = 1;
								}
							}
							player.boolState[9] = true;
						}
						player.boolState[23] = false;
						player.boolState[14] = false;
					} else {
						player.boolState[0] = true;
						player.boolState[5] = true;

						player.boolState[27] = true;
						player.boolState[29] = false;
						player.boolState[28] = false;

						player.tf = 1;
						player.v = player.vs[0][player.tf];

						if (player.face == 1) {
							player.move_direction = 1;
							player.move |= 8;
						} else {
							player.move_direction = 2;
							player.move |= 4;
						}
						player.boolState[9] = true;
						player.boolState[23] = false;
						shortRecord[87] = 1;
					}
				} else if (player.state == 1) {
					if (player.blood[player.kind][0] > 0) {
						if (!((((weapon >= 15) && (weapon <= 18))
								|| (weapon == 22) || (weapon == 26)
								|| ((weapon >= 29) && (weapon <= 30))
								|| ((weapon >= 32) && (weapon <= 34))
								|| ((weapon >= 36) && (weapon <= 43))
								|| (weapon == 44) || (weapon == 13)))) {
							player.move &= 3;

							if (player.boolState[6]) {
								player.recordState[0]++;
								if (player.recordState[0] > 4) {
									player.recordState[0] = 0;
									player.boolState[5] = true;

									player.boolState[27] = true;
									player.boolState[29] = false;
									player.boolState[28] = false;

									player.tf = 0;
									player.v = player.vs[0][player.tf];

									if (player.face == 1) {
										player.move_direction = 1;
										player.move |= 8;
									} else {
										player.move_direction = 2;
										player.move |= 4;
									}
									shortRecord[87] = 1;
								}
							} else {
								player.recordState[1]++;
								if (player.recordState[1] > 2) {
									player.recordState[1] = 0;
									player.boolState[5] = true;

									player.boolState[27] = true;
									player.boolState[29] = false;
									player.boolState[28] = false;

									player.tf = 1;
									player.v = player.vs[0][player.tf];

									if (player.face == 1) {
										player.move_direction = 1;
										player.move |= 8;
									} else {
										player.move_direction = 2;
										player.move |= 4;
									}
									shortRecord[87] = 1;
								}
								player.tf = 5;
								player.v = player.vs[0][player.tf];
							}
							player.boolState[9] = true;

							player.boolState[23] = false;
							player.boolState[14] = false;
						}
					} else {
						player.boolState[0] = true;
						player.boolState[5] = true;

						player.boolState[27] = true;
						player.boolState[29] = false;
						player.boolState[28] = false;

						player.tf = 1;
						player.v = player.vs[0][player.tf];

						if (player.face == 1) {
							player.move_direction = 1;
							player.move |= 8;
						} else {
							player.move_direction = 2;
							player.move |= 4;
						}
						player.boolState[9] = true;

						player.boolState[23] = false;
						shortRecord[87] = 1;
					}
				}
			}
		} else {
			// Same thresholds, with blood[kind][1] as the divisor. It must be nonzero as well.
			if (((harm * 100) / player.blood[player.kind][1]) > 3) {
				if (player.state == 0) {
					player.boolState[22] = false;
					player.boolState[23] = false;

					if (player.blood[player.kind][0] > 0) {
						if (((weapon >= 15) && (weapon <= 18))
								|| (weapon == 22) || (weapon == 26)
								|| ((weapon >= 29) && (weapon <= 30))
								|| ((weapon >= 32) && (weapon <= 34))
								|| ((weapon >= 36) && (weapon <= 43))
								|| (weapon == 44) || (weapon == 13)) {
							player.move &= 3;
							if (player.boolState[6]) {
								player.recordState[0]++;
								if (player.recordState[0] > 4) {
									player.recordState[0] = 0;
									player.boolState[5] = true;

									player.boolState[27] = true;
									player.boolState[29] = false;
									player.boolState[28] = false;

									player.tf = 0;
									player.v = player.vs[0][player.tf];

									if (player.face == 1) {
										player.move_direction = 1;
										player.move |= 8;
									} else {
										player.move_direction = 2;
										player.move |= 4;
									}
									shortRecord[87] = 1;
								}
							} else {
								player.recordState[1]++;
								if (player.recordState[1] > 2) {
									player.recordState[1] = 0;
									player.boolState[5] = true;

									player.boolState[27] = true;
									player.boolState[29] = false;
									player.boolState[28] = false;

									player.tf = 1;
									player.v = player.vs[0][player.tf];

									if (player.face == 1) {
										player.move_direction = 1;
										player.move |= 8;
									} else {
										player.move_direction = 2;
										player.move |= 4;
									}
									shortRecord[87] = 1;

								}
								// Unlike the state-0 path in the tote_Equip branch, this state-0
								// path also ends a counted hit on tf 5.
								player.tf = 5;
								player.v = player.vs[0][player.tf];
							}
						} else {
							player.boolState[5] = true;

							player.boolState[27] = true;
							player.boolState[29] = false;
							player.boolState[28] = false;

							player.tf = 1;
							player.v = player.vs[0][player.tf];

							if (player.face == 1) {
								player.move_direction = 1;
								player.move |= 8;
							} else {
								player.move_direction = 2;
								player.move |= 4;
							}
							shortRecord[87] = 1;

							player.recordState[0] = 0;
							player.recordState[1] = 0;
						}
						player.boolState[23] = false;
						player.boolState[14] = false;
					} else {
						player.boolState[0] = true;
						player.boolState[5] = true;

						player.boolState[27] = true;
						player.boolState[29] = false;
						player.boolState[28] = false;

						player.tf = 1;
						player.v = player.vs[0][player.tf];

						if (player.face == 1) {
							player.move_direction = 1;
							player.move |= 8;
						} else {
							player.move_direction = 2;
							player.move |= 4;
						}
						player.boolState[23] = false;
						shortRecord[87] = 1;
					}
				} else if (player.state == 1) {
					if (player.blood[player.kind][0] > 0) {
						if (((weapon >= 15) && (weapon <= 18))
								|| (weapon == 22) || (weapon == 26)
								|| ((weapon >= 29) && (weapon <= 30))
								|| ((weapon >= 32) && (weapon <= 34))
								|| ((weapon >= 36) && (weapon <= 43))
								|| (weapon == 44) || (weapon == 13)) {
							player.move &= 3;
							if (player.boolState[6]) {
								player.recordState[0]++;
								if (player.recordState[0] > 4) {
									player.recordState[0] = 0;
									player.boolState[5] = true;

									player.boolState[27] = true;
									player.boolState[29] = false;
									player.boolState[28] = false;

									player.tf = 0;
									player.v = player.vs[0][player.tf];

									if (player.face == 1) {
										player.move_direction = 1;
										player.move |= 8;
									} else {
										player.move_direction = 2;
										player.move |= 4;
									}
									shortRecord[87] = 1;
								}
							} else {
								player.recordState[1]++;
								if (player.recordState[1] > 2) {
									player.recordState[1] = 0;
									player.boolState[5] = true;

									player.boolState[27] = true;
									player.boolState[29] = false;
									player.boolState[28] = false;

									player.tf = 1;
									player.v = player.vs[0][player.tf];

									if (player.face == 1) {
										player.move_direction = 1;
										player.move |= 8;
									} else {
										player.move_direction = 2;
										player.move |= 4;
									}
									shortRecord[87] = 1;
								}
								player.tf = 5;
								player.v = player.vs[0][player.tf];
							}
						} else {
							player.boolState[5] = true;

							player.boolState[27] = true;
							player.boolState[29] = false;
							player.boolState[28] = false;

							player.tf = 1;
							player.v = player.vs[0][player.tf];

							if (player.face == 1) {
								player.move_direction = 1;
								player.move |= 8;
							} else {
								player.move_direction = 2;
								player.move |= 4;
							}
							shortRecord[87] = 1;

							player.recordState[0] = 0;
							player.recordState[1] = 0;
						}
					} else {
						player.boolState[0] = true;
						player.boolState[5] = true;

						player.boolState[27] = true;
						player.boolState[29] = false;
						player.boolState[28] = false;

						player.tf = 1;
						player.v = player.vs[0][player.tf];

						if (player.face == 1) {
							player.move_direction = 1;
							player.move |= 8;
						} else {
							player.move_direction = 2;
							player.move |= 4;
						}
						player.boolState[23] = false;
						shortRecord[87] = 1;
					}
				}
				player.boolState[9] = true;
			} else {
				if (player.state == 0) {
					player.boolState[22] = false;
					player.boolState[23] = false;

					if (player.blood[player.kind][0] > 0) {
						if (!((((weapon >= 15) && (weapon <= 18))
								|| (weapon == 22) || (weapon == 26)
								|| ((weapon >= 29) && (weapon <= 30))
								|| ((weapon >= 32) && (weapon <= 34))
								|| ((weapon >= 36) && (weapon <= 43))
								|| (weapon == 44) || (weapon == 13)))) {
							player.move &= 3;
							if (player.boolState[6]) {
								player.recordState[0]++;
								if (player.recordState[0] > 4) {
									player.recordState[0] = 0;
									player.boolState[5] = true;

									player.boolState[27] = true;
									player.boolState[29] = false;
									player.boolState[28] = false;

									player.tf = 0;
									player.v = player.vs[0][player.tf];

									if (player.face == 1) {
										player.move_direction = 1;
										player.move |= 8;
									} else {
										player.move_direction = 2;
										player.move |= 4;
									}
									shortRecord[87] = 1;
								}
							} else {
								player.recordState[1]++;
								if (player.recordState[1] > 2) {
									player.recordState[1] = 0;
									player.boolState[5] = true;

									player.boolState[27] = true;
									player.boolState[29] = false;
									player.boolState[28] = false;

									player.tf = 1;
									player.v = player.vs[0][player.tf];

									if (player.face == 1) {
										player.move_direction = 1;
										player.move |= 8;
									} else {
										player.move_direction = 2;
										player.move |= 4;
									}
									shortRecord[87] = 1;
								}
								player.tf = 5;
								player.v = player.vs[0][player.tf];
							}
							player.boolState[9] = true;
						}
						player.boolState[23] = false;
						player.boolState[14] = false;
					} else {
						player.boolState[0] = true;
						player.boolState[5] = true;

						player.boolState[27] = true;
						player.boolState[29] = false;
						player.boolState[28] = false;

						player.tf = 1;
						player.v = player.vs[0][player.tf];

						if (player.face == 1) {
							player.move_direction = 1;
							player.move |= 8;
						} else {
							player.move_direction = 2;
							player.move |= 4;
						}
						player.boolState[9] = true;
						player.boolState[23] = false;
						shortRecord[87] = 1;
					}
				} else if (player.state == 1) {
					if (player.blood[player.kind][0] > 0) {
						if (!((((weapon >= 15) && (weapon <= 18))
								|| (weapon == 22) || (weapon == 26)
								|| ((weapon >= 29) && (weapon <= 30))
								|| ((weapon >= 32) && (weapon <= 34))
								|| ((weapon >= 36) && (weapon <= 43))
								|| (weapon == 44) || (weapon == 13)))) {
							player.move &= 3;

							if (player.boolState[6]) {
								player.recordState[0]++;
								if (player.recordState[0] > 4) {
									player.recordState[0] = 0;
									player.boolState[5] = true;

									player.boolState[27] = true;
									player.boolState[29] = false;
									player.boolState[28] = false;

									player.tf = 0;
									player.v = player.vs[0][player.tf];

									if (player.face == 1) {
										player.move_direction = 1;
										player.move |= 8;
									} else {
										player.move_direction = 2;
										player.move |= 4;
									}
									shortRecord[87] = 1;
								}
							} else {
								player.recordState[1]++;
								if (player.recordState[1] > 2) {
									player.recordState[1] = 0;
									player.boolState[5] = true;

									player.boolState[27] = true;
									player.boolState[29] = false;
									player.boolState[28] = false;

									player.tf = 1;
									player.v = player.vs[0][player.tf];

									if (player.face == 1) {
										player.move_direction = 1;
										player.move |= 8;
									} else {
										player.move_direction = 2;
										player.move |= 4;
									}
									shortRecord[87] = 1;
								}
								player.tf = 5;
								player.v = player.vs[0][player.tf];
							}
							player.boolState[9] = true;
							player.boolState[23] = false;
							player.boolState[14] = false;
						}
					} else {
						player.boolState[0] = true;
						player.boolState[5] = true;

						player.boolState[27] = true;
						player.boolState[29] = false;
						player.boolState[28] = false;

						player.tf = 1;
						player.v = player.vs[0][player.tf];

						if (player.face == 1) {
							player.move_direction = 1;
							player.move |= 8;
						} else {
							player.move_direction = 2;
							player.move |= 4;
						}
						player.boolState[9] = true;
						player.boolState[23] = false;
						shortRecord[87] = 1;
					}
				}
			}
		}

		// Cleared on every path, including states other than 0 and 1.
		player.boolState[23] = false;

		shortRecord[84] = 0;

		// The blood checks above already treat a negative value like zero. This only stores the
		// floor so later reads see 0.
		if (player.blood[player.kind][0] <= 0) {
			player.blood[player.kind][0] = 0;
		}

		return;
	}

	
	public void checkpass(int map){
		if(player.blood[player.kind][0]<=0){
				count[6]=0;
			
		}else{
			// Maps 40 to 44 pass on reaching the right edge or when isPassed is set, but only
			// while boolState[6] holds.
			if(map>=40&&map<=44){
				if(player.x>mapWidths-20|| isPassed){
					if(player.boolState[6]){
						worldCameraCoord[0]=0;
						worldCameraCoord[1]=0;
						player.weaponType=(byte)tote_Gun[player.kind][cur_sign[player.kind]][1];
						gunType=player.weaponType;
						// Swaps image_role[36] and gunImg, then recomputes attributes.
						if(tote_Gun[player.kind][1][0]==0){
							tempGunImg=image_role[36];
							image_role[36]=gunImg;
							gunImg=tempGunImg;
							getplayerattrib();
							updataUIData(4);
						}
						stopAllSound();
						
						setCommanState(gameState, 4);
						setCommanState(menuState, 7);
						gameMuseicEffSoundPlay(12, 1, 1);
						canvas.initEffect();
						cleanVK(11, 0);
						savePlayerData(0);
						releaseData();
						resetPlayer();
						isPassed=false;
						shortRecord[79]=0;	
					}
				}
			}else{
				// Other maps pass once the camera reaches the last screen and no enemy is alive.
				// Excluded maps need isBossEnable.
				if(worldCameraCoord[0]>=(mapWidths-540)&&allenemyisdead()){
					stoproduce=true;
					if(shortRecord[5]==0&&((mapC!=3&&mapC!=7&&mapC!=17
							&&mapC!=19&&mapC!=21&&mapC!=30)||isBossEnable)){
						shortRecord[116]=1;
					}
				}
				if(shortRecord[116]==1){
					shortRecord[19]++;//控制人物自动走路计数
					// At tick 95 the player is switched to automatic walking, and at 114 the walk
					// ends. After 120 the pass itself runs.
					if(shortRecord[19]==95){
						player.boolState[10] = true;
						player.fire = false;
						burstPause = false;
						betweenShots = false;
						player.boolState[20] = false;
						player.boolState[9] = true;
					}else if(shortRecord[19]==114){
						player.boolState[10] = false;
						player.boolState[3] = true;
					}
					if(shortRecord[19]>120&&!passmap){
						passmap=true;
					}
				}
				if (passmap) {
					stopAllSound();

					passmap = false;
					stoproduce = false;
					shortRecord[19]=0;
					shortRecord[116]=0;
					worldCameraCoord[0] = 0;
					worldCameraCoord[1] = 0;
					gameMuseicEffSoundPlay(12, 1, 1);

					setCommanState(gameState, 4);
					setCommanState(menuState, 7);
					canvas.initEffect();
					cleanVK(11, 0);

					statistic();					
					delPlayerBullet();
					revert();
					tempmapC=mapC;	
					shortRecord[73] = (short) emprise;
					savePlayerData(0);	
					getShop_Equip(player.Viplevel);
					resetPlayer();
					shortRecord[79]=1;
				}

			}

		}
		
	}
	public void delPlayerBullet(){
		if (player.bullets!=null) {
			for (int i = 0; i < player.bullets.length; i++) {
				if (player.bullets[i]!=null) {
					for (int j = 0; j < player.bullets[i].length; j++) {
						if (player.bullets[i][j]!=null) {
							player.bullets[i][j][0]=0;
						}
					}
				}
			}
		}
		for (int i = 0; i < player.numeff.length; i++) {			
			player.numeff[i][0]=0;
		}
	}
	
	public void resetscore(){
		passmaptime=0;
		p_second=0;
		enemyscore=0;
		enemy_num=0;
		harmscore=2000;
		harm_num=0;
		timescore=2000;
		curetime=0;
		can_num=0;
		task1score=0;
		task2score=0;
		for (int i = 0; i < score_project_num.length; i++) {
			score_project_num[i]=0;
		}
		for (int i = 0; i < score_project.length; i++) {
			score_project[i]=0;
		}
	}
	
	public void statistic(){		
		score_project[player.kind]=1;
		if(score_project_num[0]<=0){
			score_project[12]=1;
		}else if(score_project_num[0]>=10){
			score_project[4]=1;
		}
		if(score_project_num[1]<=0){
			score_project[13]=1;
		}else if(score_project_num[1]>=10){
			score_project[5]=1;
		}
		if(score_project_num[2]>=10){
			score_project[6]=1;
		}
		if(score_project_num[3]>=10){
			score_project[7]=1;
		}
		if(score_project_num[4]<10){
			score_project[8]=1;
		}
		if(score_project_num[5]<20){
			score_project[9]=1;
		}
		if(score_project_num[6]<100){
			score_project[10]=1;
		}
		if(score_project_num[7]>=10){
			score_project[11]=1;
		}else if(score_project_num[7]<=0){
			score_project[15]=1;
		}
		if(can_num<=0){
			score_project[14]=1;
		}
		if(curetime<=0){
			score_project[16]=1;
		}
		if(player.blood[player.kind][0]==player.blood[player.kind][1]){
			score_project[17]=1;
		}
		// map_project holds two project indices per map, at mapC*2 and mapC*2+1. Each one met adds
		// 2000.
		if(score_project[map_project[mapC*2]]==1){
			task1score=2000;
		}
		if(score_project[map_project[mapC*2+1]]==1){
			task2score=2000;
		}
		// p_second is scaled by 60/1000 to get passmaptime. For example, 3000 gives 180, and 180
		// minus 120, times 5, takes 300 off the starting 2000, leaving 1700.
		passmaptime=p_second*60/1000;
		if(passmaptime<=30){
			GameLogic.setAchieveData(15);//成就系统
		}
		// A pass under 120 raises timescore above 2000 (100 gives 2100). Only the negative case is
		// clamped.
		timescore-=(passmaptime-120)*5;
		if(timescore<0){
			timescore=0;
		}
		shortRecord[51]=(short) (timescore+enemyscore+harmscore+levlescore[stageLevel[0]]+task1score+task2score);
		// Only a new best for this map replaces allscore[mapC]. jifen is then rebuilt as the sum
		// over all maps.
		if(shortRecord[51]>allscore[mapC]){
			allscore[mapC]=shortRecord[51];
			isJifenTips=true;
			jifen=0;
			for (int i = 0; i < allscore.length; i++) {
				jifen+=allscore[i]; //重新计算所有得分
			}
		}
	}


	
	public void armor_grow(){
		if (tote_Equip[player.kind][1][0]!=-1) {
			// shortRecord[84] counts up to resume_space*16 before any regeneration starts. After
			// that, armor grows once every 护甲回复间隔 ticks.
			if (shortRecord[84]<resume_space[tote_Equip[player.kind][1][3]]*16) {
				shortRecord[84]++;
			}
			else if(shortRecord[84]>=resume_space[tote_Equip[player.kind][1][3]]*16){
				if(护甲回复间隔计数>=护甲回复间隔[tote_Equip[player.kind][1][1]])
				{
					// Integer division makes the first factor 0 when [2] is 0, and 1 when [2] is 1
					// to 10 ((30+90)/100 = 1). Any result below 1 still restores 1 point.
					tote_Equip[player.kind][1][6]+=(tote_Equip[player.kind][1][2]*10+90)/100*resume[tote_Equip[player.kind][1][3]]/10	
												*(player_attrib[11]-gun_attrib[11])/100<1?
																						1:((tote_Equip[player.kind][1][2]*10+90)/100*resume[tote_Equip[player.kind][1][3]]/10	
																						*(player_attrib[11]-gun_attrib[11])/100);	
					// Armor is capped at [5] scaled by the percent from attributes 6.
					if (tote_Equip[player.kind][1][6]>tote_Equip[player.kind][1][5]*(player_attrib[6]+gun_attrib[6])/100) {
						tote_Equip[player.kind][1][6]=(short) (tote_Equip[player.kind][1][5]*(player_attrib[6]+gun_attrib[6])/100);	
					}
					护甲回复间隔计数=0;
				}
				护甲回复间隔计数++;
			}
			
		}
	}	
	//获取装备枪的属性
	public void getPackGunAttrib(short[] gun){
		short[] pack_gun_temp_attrib=new short[13];		
		if(gun[13]!=-1){
			// Slots 13 to 15 hold a bonus id, and -1 means empty. The id modulo 10 picks the
			// attribute (23 goes to slot 3), and the id itself indexes gun_added_attrib.
			pack_gun_temp_attrib[gun[13]%10]+=gun_added_attrib[gun[13]];
		}
		if(gun[14]!=-1){
			pack_gun_temp_attrib[gun[14]%10]+=gun_added_attrib[gun[14]];			
		}
		if(gun[15]!=-1){
			pack_gun_temp_attrib[gun[15]%10]+=gun_added_attrib[gun[15]];
		}
		// Attribute 0 gets +50 when the current gun type is not one of the listed types for this
		// kind.
		if(player.kind==0){
			if(tote_Gun[player.kind][cur_sign[player.kind]][1]!=0&&tote_Gun[player.kind][cur_sign[player.kind]][1]!=1&&tote_Gun[player.kind][cur_sign[player.kind]][1]!=5){
				pack_gun_temp_attrib[0]+=50;
			}
		}else if(player.kind==1){
			if(tote_Gun[player.kind][cur_sign[player.kind]][1]!=2&&tote_Gun[player.kind][cur_sign[player.kind]][1]!=3){
				pack_gun_temp_attrib[0]+=50;
			}
		}else if(player.kind==2){
			if(tote_Gun[player.kind][cur_sign[player.kind]][1]!=4&&tote_Gun[player.kind][cur_sign[player.kind]][1]!=6&&tote_Gun[player.kind][cur_sign[player.kind]][1]!=7){
				pack_gun_temp_attrib[0]+=50;
			}
		}
		
		for (int i = 0; i < pack_gun_attrib.length; i++) {
			pack_gun_attrib[i]=pack_gun_temp_attrib[i];
		}
		isChangeGun=false;
		updataGun(gun);
	}
	
	public void updataGun(short[] gun){
		// The boost applies only while gun[22] still equals gun[12], so a repeat call does not
		// stack. For example, 100 with attribute 9 at 20 gives 120.
		if(gun[22]==gun[12])gun[22]+=gun[12]*pack_gun_attrib[9]/100;
	}
	
	public void getGunAttrib(){
		short[] gun_temp_attrib=new short[13];		
		if(tote_Gun[player.kind][cur_sign[player.kind]][13]!=-1){
			gun_temp_attrib[tote_Gun[player.kind][cur_sign[player.kind]][13]%10]+=gun_added_attrib[tote_Gun[player.kind][cur_sign[player.kind]][13]];
		}
		if(tote_Gun[player.kind][cur_sign[player.kind]][14]!=-1){
			gun_temp_attrib[tote_Gun[player.kind][cur_sign[player.kind]][14]%10]+=gun_added_attrib[tote_Gun[player.kind][cur_sign[player.kind]][14]];			
		}
		if(tote_Gun[player.kind][cur_sign[player.kind]][15]!=-1){
			gun_temp_attrib[tote_Gun[player.kind][cur_sign[player.kind]][15]%10]+=gun_added_attrib[tote_Gun[player.kind][cur_sign[player.kind]][15]];
		}		
		for (int i = 0; i < gun_attrib.length; i++) {
			gun_attrib[i]=gun_temp_attrib[i];
		}
	}
	
	public void getplayerattrib(){
		short[] player_temp_attrib=new short[13];		
		if(player.kind==0){
			player_temp_attrib[10]+=20;
			player_temp_attrib[7]+=20;
		}else if(player.kind==1){
			player_temp_attrib[0]+=20;
			player_temp_attrib[11]+=20;
		}else if(player.kind==2){
			player_temp_attrib[8]+=20;
			player_temp_attrib[6]+=20;
		}
		if(tote_Equip[player.kind][2][0]!=-1){
			player_temp_attrib[medal_effect[tote_Equip[player.kind][2][4]][0]]+=tote_Equip[player.kind][2][6];
			player_temp_attrib[medal_effect[tote_Equip[player.kind][2][4]][1]]+=tote_Equip[player.kind][2][7];
			// The third medal effect is subtracted, not added.
			player_temp_attrib[medal_effect[tote_Equip[player.kind][2][4]][2]]-=tote_Equip[player.kind][2][8];
		}
		for (int i = 0; i < player_attrib.length; i++) {
			// Attributes 1 and 11 take the bonus as a reduction.
			if(i!=1&&i!=11){
				player_attrib[i]=(short) (player_basic_attrib[i]+player_temp_attrib[i]);
			}else player_attrib[i]=(short) (player_basic_attrib[i]-player_temp_attrib[i]);
		}
		getGunAttrib();
		// The old maximum is kept so a full bar can be refilled to the new maximum. A partial bar
		// keeps its current value.
		tempBlood=player.blood[player.kind][1];//由于护甲属性的变化，使血也改变，在此用一个临时变量控制，
		// Level 5 with bloodType 20 gives 190. At a combined attribute 7 of 120, the maximum is
		// 228.
		player.blood[player.kind][1]=(player.level[player.kind]*bloodType[player.type]+90)*(player_attrib[7]+gun_attrib[7])/100;
		if(player.blood[player.kind][0]>=tempBlood){
			player.blood[player.kind][0]=player.blood[player.kind][1];
		}
		checkProp();
	
	}
	
	/**
	 * An enemy counts as alive when boolState[2] is set and boolState[0] is not. A null array
	 * counts as empty.
	 */
	public boolean allenemyisdead(){
		boolean result=false;
		if(enemy!=null){ 
			for (int i = 0; i < enemy.length; i++) {
				if(enemy[i].boolState[2]&&!enemy[i].boolState[0]){
					return result;
				}
			}
		}
		if(newenemy!=null){ 
			for (int i = 0; i < newenemy.length; i++) {
				if(newenemy[i].boolState[2]&&!newenemy[i].boolState[0]){
					return result;
				}
			}
		}
		return true;
	}
	/**
	 * @param enemy 敌人对象
	 */
	public void controlEnemyProps(Enemy enemy){
		if(enemy!=null){ 
			// boolState[2] is the flag propmove sets from checkEnemyAttack. Only such props are
			// drawn.
			if(enemy.prop!=null&&enemy.prop.boolState[2]){
				canvas.actorPaint(enemy.prop, image_role,ImgData[enemy.prop.type].moduleData, ImgData[enemy.prop.type].framepicData, 
						ImgData[enemy.prop.type].actionData, ImgData[enemy.prop.type].colliData,
						ImgData[enemy.prop.type].gunPointCoord, worldCameraCoord[0], worldCameraCoord[1]+shortRecord[113], 0, 0, 540, 290, player.kind, null, null, null);
			}
			if(enemy.prop_boss!=null){
				for (int i = 0; i < enemy.prop_boss.length; i++) {
					if(enemy.prop_boss[i]!=null&&enemy.prop_boss[i].boolState[2]){
						canvas.actorPaint(enemy.prop_boss[i], image_role,ImgData[enemy.prop_boss[i].type].moduleData, ImgData[enemy.prop_boss[i].type].framepicData, 
								ImgData[enemy.prop_boss[i].type].actionData, ImgData[enemy.prop_boss[i].type].colliData,
								ImgData[enemy.prop_boss[i].type].gunPointCoord, worldCameraCoord[0], worldCameraCoord[1]+shortRecord[113], 0, 0, 540, 290, player.kind, null, null, null);
					}
				}
			}
		}
	}

	public void propmove(Prop prop){
		int rstState=3000;
		if(prop.move!=0){
			prop.x+=prop.step[0];
			prop.step[1]-=prop.accelerat;
			prop.y1+=prop.step[1];
			// x is kept within 5 pixels of the 540-wide view.
			if(prop.x>worldCameraCoord[0]+540){
				prop.x=(worldCameraCoord[0]+540-5);
			}else if(prop.x<worldCameraCoord[0]){
				prop.x=(worldCameraCoord[0]+5);
			}
			if(prop.step[1]<0){
				// y moves 2 at a time, and each step is tested against the map. A hit stops
				// movement, and if propIcon is 5 or less it steps back one icon.
				while(rstState==3000&&prop.y>=prop.y1-2){
					prop.y-=2;
					rstState=actorOnMap(prop, 2, true);
					if(rstState<3000){
						prop.move=0;
						if(prop.propIcon<=5){
							prop.propIcon--;
							updateActorAction(prop, prop.propIcon, 0, 0);
						}
					}
				}
			}else if(prop.step[1]>=0){
				// With a non-negative step, y snaps to y1 with no map test.
				prop.y=prop.y1;
			}
		}
		prop.boolState[2]=checkEnemyAttack(prop);
	}


    /**
     * Stores a prop clicked by the pointer into the next depot row, with a different field layout
     * per prop type. It does nothing while paused, when the current character has no blood left,
     * or for a null prop.
     */
    public void getEnemyWeapon(Prop prop) {
        if (!gamePause && player.blood[player.kind][0] > 0) {
            if (prop != null) {
                if (clickObjectCollision(pointerX, pointerY, prop, worldCameraCoord[0], worldCameraCoord[1])) {
                    switch (prop.propType) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            if (depot_num < depot_max) {
                                depot[depot_num][0] = 0;
                                depot[depot_num][1] = prop.prop_attribute[19];
                                depot[depot_num][2] = prop.prop_attribute[0];
                                depot[depot_num][3] = prop.prop_attribute[1];
                                depot[depot_num][4] = prop.prop_attribute[2];
                                depot[depot_num][5] = prop.prop_attribute[3];
                                depot[depot_num][6] = prop.prop_attribute[4];
                                depot[depot_num][7] = prop.prop_attribute[5];
                                depot[depot_num][8] = prop.prop_attribute[6];
                                depot[depot_num][9] = prop.prop_attribute[7];
                                depot[depot_num][10] = prop.prop_attribute[8];
                                depot[depot_num][11] = prop.prop_attribute[9];
                                depot[depot_num][12] = prop.prop_attribute[10];
                                depot[depot_num][13] = prop.prop_attribute[11];
                                depot[depot_num][14] = prop.prop_attribute[12];
                                depot[depot_num][15] = prop.prop_attribute[13];
                                depot[depot_num][16] = prop.prop_attribute[14];
                                depot[depot_num][17] = prop.prop_attribute[15];
                                depot[depot_num][18] = 0;
                                depot[depot_num][19] = prop.prop_attribute[16];
                                // Slot 20 copies slot 5, slot 22 copies slot 12 and slot 23 copies
                                // slot 1, so those source slots must be written first. Moving
                                // these lines up would copy whatever the reused row held before.
                                depot[depot_num][20] = depot[depot_num][5];
                                depot[depot_num][21] = prop.prop_attribute[17];
                                depot[depot_num][22] = depot[depot_num][12];
                                depot[depot_num][23] = depot[depot_num][1];
                                // This runs after all the copies, and no copied slot reads slot
                                // 10. So for types 2 and 3 in slot 1, only slot 10 itself changes
                                // to 36.
                                if (depot[depot_num][1] == 2 || depot[depot_num][1] == 3) {
                                    depot[depot_num][10] = 36;
                                }

                                // Types 0–7 choose the achievement by slot 3, while types 8–10 use
                                // slot 1. Values outside 1–4 record nothing.
                                switch (depot[depot_num][3]) {
                                    case 1:
                                        GameLogic.setAchieveData(6);
                                        break;
                                    case 2:
                                        GameLogic.setAchieveData(7);
                                        break;
                                    case 3:
                                        GameLogic.setAchieveData(8);
                                        break;
                                    case 4:
                                        GameLogic.setAchieveData(9);
                                        break;
                                }
                                // The count rises only after the row is written, so depot_num is
                                // both the fill count and the next free row.
                                depot_num += 1;

                                // The pickup UI and pause are triggered only when state 4 is not
                                // already set. This keeps repeated pickups from re-opening it.
                                if (shortRecord[5] != 4) {
                                    shortRecord[5] = 4;
                                    gamePause = true;
                                    shortRecord[6] = 0;
                                    player.isPickUp = false;
                                    setUIData_1(72, -1, -1, -1, -1, -1, -1, 0);
                                    player.fire = false;
                                    burstPause = false;
                                    betweenShots = false;
                                    setKeyState(53, 0);
                                }
                                // The prop is marked taken only after a slot was filled, so with a
                                // full depot the prop stays where it is.
                                prop.taken = true;
                            } else {
                                if (shortRecord[5] != 4) {
                                    shortRecord[5] = 4;
                                    gamePause = true;
                                    // Chooses the message by whether the depot array has more rows
                                    // than the current cap. UI 88 goes with shortRecord[6] = 7, UI
                                    // 72 with shortRecord[6] = 1.
                                    if (depot.length - depot_max > 0) {
                                        shortRecord[6] = 7;
                                        setUIData_1(88, -1, -1, -1, -1, -1, -1, 1);
                                    } else {
                                        shortRecord[6] = 1;
                                        setUIData_1(72, -1, -1, -1, -1, -1, -1, 1);
                                    }
                                }
                            }
                            break;
                        case 8:
                            if (depot_num < depot_max) {
                                // This layout writes only some of the 24 slots. The others keep
                                // whatever the reused depot row held before.
                                depot[depot_num][0] = 0;
                                depot[depot_num][1] = prop.prop_attribute[3];
                                depot[depot_num][2] = prop.prop_attribute[2];
                                depot[depot_num][3] = prop.prop_attribute[0];
                                depot[depot_num][4] = prop.prop_attribute[1];
                                depot[depot_num][5] = prop.prop_attribute[5];
                                depot[depot_num][6] = prop.prop_attribute[4];
                                depot[depot_num][7] = prop.prop_attribute[6];
                                // Slot 8 mirrors slot 5. Slot 10 is set to 8, the same as the prop
                                // type, and slot 23 copies it.
                                depot[depot_num][8] = depot[depot_num][5];
                                depot[depot_num][9] = 1;
                                depot[depot_num][10] = 8;
                                depot[depot_num][23] = depot[depot_num][10];

                                switch (depot[depot_num][1]) {
                                    case 1:
                                        GameLogic.setAchieveData(6);
                                        break;
                                    case 2:
                                        GameLogic.setAchieveData(7);
                                        break;
                                    case 3:
                                        GameLogic.setAchieveData(8);
                                        break;
                                    case 4:
                                        GameLogic.setAchieveData(9);
                                        break;
                                }
                                depot_num += 1;

                                if (shortRecord[5] != 4) {
                                    shortRecord[5] = 4;
                                    gamePause = true;
                                    shortRecord[6] = 0;
                                    player.isPickUp = false;
                                    setUIData_1(72, -1, -1, -1, -1, -1, -1, 0);
                                }
                                prop.taken = true;
                            } else {
                                // Unlike the type 0–7 branch, this one has no state-4 check, so a
                                // full depot pauses and re-sends the UI call on every call.
                                shortRecord[5] = 4;
                                gamePause = true;
                                if (depot.length - depot_max > 0) {
                                    shortRecord[6] = 7;
                                    setUIData_1(88, -1, -1, -1, -1, -1, -1, 1);
                                } else {
                                    shortRecord[6] = 1;
                                    setUIData_1(72, -1, -1, -1, -1, -1, -1, 1);
                                }
                            }
                            break;
                        case 9:
                            if (depot_num < depot_max) {
                                // As with type 8, the unwritten slots of this row keep their
                                // earlier contents.
                                depot[depot_num][0] = 0;
                                depot[depot_num][1] = prop.prop_attribute[2];
                                depot[depot_num][2] = prop.prop_attribute[1];
                                depot[depot_num][3] = prop.prop_attribute[0];
                                depot[depot_num][4] = prop.prop_attribute[5];
                                depot[depot_num][5] = prop.prop_attribute[3];
                                depot[depot_num][6] = depot[depot_num][5];
                                depot[depot_num][10] = 9;
                                depot[depot_num][23] = depot[depot_num][10];

                                switch (depot[depot_num][1]) {
                                    case 1:
                                        GameLogic.setAchieveData(6);
                                        break;
                                    case 2:
                                        GameLogic.setAchieveData(7);
                                        break;
                                    case 3:
                                        GameLogic.setAchieveData(8);
                                        break;
                                    case 4:
                                        GameLogic.setAchieveData(9);
                                        break;
                                }
                                depot_num += 1;

                                if (shortRecord[5] != 4) {
                                    shortRecord[5] = 4;
                                    gamePause = true;
                                    shortRecord[6] = 0;
                                    player.isPickUp = false;
                                    setUIData_1(72, -1, -1, -1, -1, -1, -1, 0);
                                }
                                prop.taken = true;
                            } else {
                                shortRecord[5] = 4;
                                gamePause = true;
                                if (depot.length - depot_max > 0) {
                                    shortRecord[6] = 7;
                                    setUIData_1(88, -1, -1, -1, -1, -1, -1, 1);
                                } else {
                                    shortRecord[6] = 1;
                                    setUIData_1(72, -1, -1, -1, -1, -1, -1, 1);
                                }
                            }
                            break;
                        case 10:
                            if (depot_num < depot_max) {
                                // As with type 8, the unwritten slots of this row keep their
                                // earlier contents. Slot 3 mirrors slot 1 here.
                                depot[depot_num][0] = 0;
                                depot[depot_num][1] = prop.prop_attribute[1];
                                depot[depot_num][2] = prop.prop_attribute[0];
                                depot[depot_num][3] = depot[depot_num][1];
                                depot[depot_num][4] = prop.prop_attribute[2];
                                depot[depot_num][5] = prop.prop_attribute[3];
                                depot[depot_num][6] = prop.prop_attribute[4];
                                depot[depot_num][7] = prop.prop_attribute[5];
                                depot[depot_num][8] = prop.prop_attribute[6];
                                depot[depot_num][10] = 10;
                                depot[depot_num][23] = depot[depot_num][10];

                                switch (depot[depot_num][1]) {
                                    case 1:
                                        GameLogic.setAchieveData(6);
                                        break;
                                    case 2:
                                        GameLogic.setAchieveData(7);
                                        break;
                                    case 3:
                                        GameLogic.setAchieveData(8);
                                        break;
                                    case 4:
                                        GameLogic.setAchieveData(9);
                                        break;
                                }
                                depot_num += 1;

                                if (shortRecord[5] != 4) {
                                    shortRecord[5] = 4;
                                    gamePause = true;
                                    shortRecord[6] = 0;
                                    player.isPickUp = false;
                                    setUIData_1(72, -1, -1, -1, -1, -1, -1, 0);
                                }
                                prop.taken = true;
                            } else {
                                shortRecord[5] = 4;
                                gamePause = true;
                                if (depot.length - depot_max > 0) {
                                    shortRecord[6] = 7;
                                    setUIData_1(88, -1, -1, -1, -1, -1, -1, 1);
                                } else {
                                    shortRecord[6] = 1;
                                    setUIData_1(72, -1, -1, -1, -1, -1, -1, 1);
                                }
                            }
                            break;
                    }

                }
            }
        }
    }

    /**
     * Collects a prop that the player is close to. It applies money, ammo or healing by type and
     * advances the pickup-effect slot.
     */
    public void getEnemyProp(Prop prop) {
        if (!gamePause && player.blood[player.kind][0] > 0) {
            if (prop != null) {
                int contact = correctObjectCollision(player, prop, 2, 1, false, ImgData);
                // Any result below 3000 (an overlap) counts as in range and flags attribute 20,
                // whatever the type. Exactly 3000 clears the flag, and values above 3000 leave it
                // unchanged.
                if (contact < 3000) {
                    prop.prop_attribute[20] = 1;
                    switch (prop.propType) {
                        case 11:
                            if (shortRecord[50] == 0) {
                                // Multiplication runs before the division, so the integer division
                                // loses less. For example, 100 × (200 + 50) / 500 = 50. The effect
                                // below still shows the amount when shortRecord[50] blocks the
                                // money.
                                money += prop.prop_attribute[0] * (player_attrib[5] + gun_attrib[5]) / 500;
                            }
                            setgetpropeff(shortRecord[86], 26, 79);
                            setHarmEff(player.x + 10, player.y - ImgData[0].colliData[player.globalFrame][1] + 31, player, shortRecord[86], 6, 113, 8, prop.prop_attribute[0] * (player_attrib[5] + gun_attrib[5]) / 500);
                            prop.taken = true;
                            break;
                        case 12:
                            tote_Equip[player.kind][0][8] += 3;
                            // The cap is the base from slot 5 scaled by a percentage. For example,
                            // 10 × (120 + 30) / 100 = 15. The result is narrowed to short.
                            if (tote_Equip[player.kind][0][8] > tote_Equip[player.kind][0][5] * (player_attrib[12] + gun_attrib[12]) / 100) {
                                tote_Equip[player.kind][0][8] = (short) (tote_Equip[player.kind][0][5] * (player_attrib[12] + gun_attrib[12]) / 100);
                            }
                            setgetpropeff(shortRecord[86], 88, 79);
                            player.isPickUp = false;
                            shortRecord[71] = 0;
                            prop.taken = true;
                            gameMuseicEffSoundPlay(15, 1, 1);
                            break;
                        case 13:
                            // Healing clamps to the maximum in blood slot 1, so it never goes
                            // above it.
                            player.blood[player.kind][0] += 50;
                            if (player.blood[player.kind][0] >= player.blood[player.kind][1]) {
                                player.blood[player.kind][0] = player.blood[player.kind][1];
                            }
                            setgetpropeff(shortRecord[86], 89, 79);
                            prop.taken = true;
                            curetime++;
                            gameMuseicEffSoundPlay(15, 1, 1);
                            break;
                        case 14:
                            player.blood[player.kind][0] += 200;
                            if (player.blood[player.kind][0] >= player.blood[player.kind][1]) {
                                player.blood[player.kind][0] = player.blood[player.kind][1];
                            }
                            setgetpropeff(shortRecord[86], 90, 79);
                            prop.taken = true;
                            curetime++;
                            gameMuseicEffSoundPlay(15, 1, 1);
                            break;
                    }
                    // Cycles the effect slot through 0, 1 and 2. It advances on every in-range
                    // call, including for types outside 11–14.
                    shortRecord[86] += 1;
                    if (shortRecord[86] > 2) {
                        shortRecord[86] = 0;
                    }
                }
                if (contact == 3000) {
                    prop.prop_attribute[20] = 0;
                }
            }
        }
    }

    public int getEBlight(int kind) {
        int num = 0;
        // Reads the array as (kind, value) pairs at even indices. The first match wins, and 0 is
        // returned when no kind matches.
        for (int i = 0; i < enemybulletlight.length; i += 2) {
            if (kind == enemybulletlight[i]) {
                num = enemybulletlight[i + 1];
                break;
            }
        }
        return num;
    }

    public boolean isdouble() {
        // Threshold example: 120 + (10 + 5) − 100 = 35, so a roll of 35 or less returns true. A
        // threshold below the lowest roll never succeeds.
        return XUtils.creatRandom(100) <= tote_Gun[player.kind][cur_sign[player.kind]][4] + (player_attrib[3] + gun_attrib[3]) - 100;
    }

    public void getwer(int enemyindex) {
        shortRecord[88]++;
        // Wraps back to 0 after the last entry of this enemy's row. An empty row always leaves 0.
        if (shortRecord[88] > bossdic[enemyindex].length - 1) {
            shortRecord[88] = 0;
        }
    }

    public void change_bullet() {
        if (player.boolState[21] && player.action[0] == 85 && player.isFrameEnd) {
            // Refills the ammo in slot 20 from the capacity in slot 5 scaled by a percentage. For
            // example, 30 × (100 + 20) / 100 = 36.
            tote_Gun[player.kind][cur_sign[player.kind]][20] = (short) (tote_Gun[player.kind][cur_sign[player.kind]][5] * (player_attrib[2] + gun_attrib[2]) / 100);
            score_project_num[5]++;
            player.boolState[21] = false;
            player.part[0].boolState[2] = false;
            player.part[1].boolState[2] = false;
            // Firing resumes only if slot 20 is still set. Otherwise the fire flags are cleared so
            // firing does not restart by itself.
            if (player.boolState[20]) {
                player.fire = true;
            } else {
                burstPause = false;
                betweenShots = false;
            }
            stopAllSndEff();
        }
    }

    public void change_gun(Actor role) {
        if (player.boolState[19]) {
            // The weapon steps only on animation frames whose marker is 0. It steps again on each
            // further such frame while slot 19 stays set.
            if (ImgData[role.type].actionData[role.action[0]][role.frame][0] == 0) {
                cur_sign[player.kind]++;
                if (cur_sign[player.kind] > tote_Gun[player.kind].length - 1) {
                    cur_sign[player.kind] = 0;
                }
                // Skips slots marked −1. At least one slot must have a value other than −1, or
                // this loop never ends.
                while (tote_Gun[player.kind][cur_sign[player.kind]][0] == -1) {
                    cur_sign[player.kind]++;
                    if (cur_sign[player.kind] > tote_Gun[player.kind].length - 1) {
                        cur_sign[player.kind] = 0;
                    }
                }
                player.weaponType = (byte) tote_Gun[player.kind][cur_sign[player.kind]][1];
                gunType = player.weaponType;
                // Swaps the two gun images through tempGunImg, so a second swap restores them.
                if (tote_Gun[player.kind][1][0] == 0) {
                    tempGunImg = image_role[36];
                    image_role[36] = gunImg;
                    gunImg = tempGunImg;
                    getplayerattrib();
                    updataUIData(4);
                }
            }
            // At the end of the animation, the switch state is cleared, the attributes are
            // recomputed and the UI is told about the new slot.
            if (player.isFrameEnd) {
                player.boolState[19] = false;
                player.part[0].boolState[2] = false;
                player.part[1].boolState[2] = false;
                getplayerattrib();
                setUIData_1(60, player.kind, cur_sign[player.kind], -1, -1, -1, -1, -1);
            }
        }
    }

    /**
     * Clears one-shot action states once their animation reaches its last frame.
     */
    public void playerActOver() {
        if (player.jaculate) {
            if (player.isFrameEnd) {
                player.jaculate = false;
                player.part[0].boolState[2] = false;
                player.part[1].boolState[2] = false;
            }
        }
        if (player.knifefire) {
            if (player.isFrameEnd) {
                player.knifefire = false;
                player.part[0].boolState[2] = false;
                player.part[1].boolState[2] = false;
            }
        }
        if (player.boolState[24]) {
            if (player.isFrameEnd) {
                player.boolState[24] = false;
            }
        }
        // Slot 18 is cleared only while slot 17 is off. Slot 17 is checked below, so if both end
        // together, slot 18 survives this call and is cleared on a later call at the earliest.
        if (player.boolState[18] && !player.boolState[17]) {
            if (player.isFrameEnd) {
                player.boolState[18] = false;
                // Only the low two bits of move are kept; every higher bit is dropped.
                player.move &= 3;
            }
        }
        if (player.boolState[17]) {
            if (player.isFrameEnd) {
                player.boolState[17] = false;
            }
        }
        if (player.boolState[21]) {
            if (player.isFrameEnd) {
                change_bullet();
            }
        }
    }

    /**
     * The previous gun point moves to row 1 before row 0 is recomputed. A face other than 1 or 2
     * leaves row 0 equal to row 1.
     */
    public void updateGunPoint(Actor role) {
        role.gunPoint[1][0] = role.gunPoint[0][0];
        role.gunPoint[1][1] = role.gunPoint[0][1];
        int dx = ImgData[role.type].gunPointCoord[role.globalFrame][0];
        int dy = ImgData[role.type].gunPointCoord[role.globalFrame][1];

        switch (role.face) {
            case 1:
                // Facing 1 subtracts offset 2 from x, while facing 2 adds dx (offset 0). Both
                // subtract offset 1 from y.
                role.gunPoint[0][0] = role.x - ImgData[role.type].gunPointCoord[role.globalFrame][2];
                role.gunPoint[0][1] = role.y - dy;
                break;
            case 2:
                role.gunPoint[0][0] = role.x + dx;
                role.gunPoint[0][1] = role.y - dy;
                break;
        }
    }

    public void keyRun() {
        if (getKeyState(-6) == 1) {
            setKeyState(-6, 0);

            buttonState[2] = 0;
            gamePause = true;
            stopAllSound();
            setCommanState(gameState, 4);
            setCommanState(menuState, 1);
            gameMuseicEffSoundPlay(12, 1, 1);
            setUIData_1(10, 0, -1, -1, -1, -1, -1, -1);
        } else if (getKeyState(-7) == 1) {
            shortRecord[107] = 0;
            shortRecord[108] = 5;
            buttonState[2] = 1;
            setKeyState(-7, 0);
            gamePause = true;
            // Each total adds allscore over that task's stages. map_stage needs at least as many
            // rows as taskallscore.
            for (int i = 0; i < taskallscore.length; i++) {
                taskallscore[i] = 0;
                for (int j = 0; j < map_stage[i].length; j++) {
                    taskallscore[i] += allscore[map_stage[i][j]];
                }
            }
            setUIData_1(1, player.kind, 0, -1, -1, -1, -1, -1);
            setUIData_1(58, player.kind, -1, -1, -1, -1, -1, 0);
            setCommanState(gameState, 4);
            setCommanState(menuState, 18);
            gameMuseicEffSoundPlay(12, 1, 1);
        } else {
            // Character switching is allowed only when mapC is 40 or more, and only to a character
            // other than the current one.
            if (mapC >= 40) {
                if (getKeyState(42) == 1 && player.kind != 0) {
                    setKeyState(key, 0);
                    player.kind = 0;
                    getplayerattrib();
                    // Switching to a character with no blood left restores it to full.
                    if (player.blood[player.kind][0] <= 0) {
                        player.blood[player.kind][0] = player.blood[player.kind][1];
                    }
                    player.weaponType = (byte) tote_Gun[player.kind][cur_sign[player.kind]][1];
                    gunType = player.weaponType;
                    // Example at level 10: 10 × 10 × 100 / 7 + 10 × 600 = 1428 + 6000 = 7428.
                    player.exp_max[player.kind] = player.level[player.kind] * player.level[player.kind] * 100 / 7 + player.level[player.kind] * 600;
                    if (tote_Gun[player.kind][1][0] == 0) {
                        tempGunImg = image_role[36];
                        image_role[36] = gunImg;
                        gunImg = tempGunImg;
                        getplayerattrib();
                        setUIData_1(85, player.kind, cur_sign[player.kind], -1, -1, -1, -1, -1);
                    }
                    resetPlayer();
                    setActorEffect(player, 1, 110, player.x, player.y, player.face, 79, 0, 1, -1, 1, 0, 0, 0, 0);
                    setEffectLoop(79, 110, 1);
                    // Loads animation data for the first length / 4 entries of this map's row,
                    // then their images, in two separate passes.
                    for (int i = 0; i < enemydis[mapC].length / 4; i++) {
                        loadAnimateData(enemydis[mapC][i]);
                    }
                    for (int i = 0; i < enemydis[mapC].length / 4; i++) {
                        loadImages_Actor(enemydis[mapC][i]);
                    }
                } else if (getKeyState(35) == 1 && player.kind != 1) {
                    setKeyState(key, 0);
                    player.kind = 1;
                    getplayerattrib();
                    if (player.blood[player.kind][0] <= 0) {
                        player.blood[player.kind][0] = player.blood[player.kind][1];
                    }
                    player.weaponType = (byte) tote_Gun[player.kind][cur_sign[player.kind]][1];
                    gunType = player.weaponType;
                    player.exp_max[player.kind] = player.level[player.kind] * player.level[player.kind] * 100 / 7 + player.level[player.kind] * 600;
                    if (tote_Gun[player.kind][1][0] == 0) {
                        tempGunImg = image_role[36];
                        image_role[36] = gunImg;
                        gunImg = tempGunImg;
                        getplayerattrib();
                        setUIData_1(85, player.kind, cur_sign[player.kind], -1, -1, -1, -1, -1);
                    }
                    resetPlayer();
                    setActorEffect(player, 1, 110, player.x, player.y, player.face, 79, 0, 1, -1, 1, 0, 0, 0, 0);
                    setEffectLoop(79, 110, 1);
                    for (int i = 0; i < enemydis[mapC].length / 4; i++) {
                        loadAnimateData(enemydis[mapC][i]);
                    }
                    for (int i = 0; i < enemydis[mapC].length / 4; i++) {
                        loadImages_Actor(enemydis[mapC][i]);
                    }
                } else if (getKeyState(56) == 1 && player.kind != 2) {
                    setKeyState(key, 0);
                    player.kind = 2;
                    getplayerattrib();
                    if (player.blood[player.kind][0] <= 0) {
                        player.blood[player.kind][0] = player.blood[player.kind][1];
                    }
                    player.weaponType = (byte) tote_Gun[player.kind][cur_sign[player.kind]][1];
                    gunType = player.weaponType;
                    player.exp_max[player.kind] = player.level[player.kind] * player.level[player.kind] * 100 / 7 + player.level[player.kind] * 600;
                    if (tote_Gun[player.kind][1][0] == 0) {
                        tempGunImg = image_role[36];
                        image_role[36] = gunImg;
                        gunImg = tempGunImg;
                        getplayerattrib();
                        setUIData_1(85, player.kind, cur_sign[player.kind], -1, -1, -1, -1, -1);
                    }
                    resetPlayer();
                    setActorEffect(player, 1, 110, player.x, player.y, player.face, 79, 0, 1, -1, 1, 0, 0, 0, 0);
                    setEffectLoop(79, 110, 1);
                    for (int i = 0; i < enemydis[mapC].length / 4; i++) {
                        loadAnimateData(enemydis[mapC][i]);
                    }
                    for (int i = 0; i < enemydis[mapC].length / 4; i++) {
                        loadImages_Actor(enemydis[mapC][i]);
                    }
                }
            }
        }
    }

    /**
     * Any of the four keys leaves the death screen. All four are cleared so the same press is not
     * handled again.
     */
    public void keyPlayerDead() {
        if (getKeyState(-6) == 1 || getKeyState(-7) == 1 || getKeyState(-5) == 1 || getKeyState(53) == 1) {
            setKeyState(-6, 0);
            setKeyState(-7, 0);
            setKeyState(-5, 0);
            setKeyState(53, 0);
            stopAllSound();
            for (int i = 0; i < player.boolState.length; i++) {
                player.boolState[i] = false;
            }
            setCommanState(gameState, 13);
            // mapC is set before the release and loading calls that follow.
            mapC = 42;
            releaseData();
            releaseactor();
            setLoading();
            // Ammo is refilled from the current kind and slot before revert() runs.
            tote_Gun[player.kind][cur_sign[player.kind]][20] = (short) (tote_Gun[player.kind][cur_sign[player.kind]][5] * (player_attrib[2] + gun_attrib[2]) / 100);
            revert();
        }
    }


    /**
     * This drives the pickup and depot panel as a state machine on shortRecord[6]. State 1 opens
     * the depot list (2). From 2, key 48 opens a detail view (3 or 4), and confirm asks about
     * discarding (5). Confirming a discard shows a result (6), which returns to 2. State 7 offers
     * a depot upgrade, 8 reports too little money, 9 picks an sms amount, 10 confirms billing, and
     * 11 waits for back. Each handled key is set back to 0 so the same press is not handled again
     * on the next call.
     */
    public void keyPickUpProp() {
        System.out.println("1"+"shortRecord[6] = " + shortRecord[6]);
        if(shortRecord[6] == 0){
            if(getKeyState(53) == 1 || getKeyState( -6) == 1 ||getKeyState(-7) ==1 ||getKeyState(-5) ==1){
                setKeyState( 53, 0 );
                setKeyState( -6, 0 );
                setKeyState( -7, 0 );
                setKeyState( -5, 0 );
                shortRecord[5] = 0;
                //start
                gamePause=false;
                //hasPickUp
                player.isPickUp = false;

            }else if(getKeyState(-7) ==1){
                setKeyState(-7, 0 );
                shortRecord[5] = 0;
                //start
                gamePause=false;
                //hasPickUp
                player.isPickUp = false;
            }
        }else if(shortRecord[6] == 1){
            if(getKeyState(53) == 1 || getKeyState( -6) == 1 ||getKeyState(-5) ==1 ){
                setKeyState( 53, 0 );
                setKeyState( -6, 0 );
                setKeyState( -5, 0);
                shortRecord[6] = 2;
                showSellIndex = 0;
                setAnyShow(showFour, depot_num, -1);
                gamePause=false;
                //hasPickUp
                player.isPickUp = false;
                setUIData_1(6, 0, -1, -1, -1, -1, -1, -1);
                setUIData_1(58, -1, -1, -1, -1, -1, -1, 2);
            }else if(getKeyState(-7) ==1 ){
                setKeyState(-7, 0 );
                shortRecord[5] = 0;
                //start
                gamePause=false;
                //hasPickUp
                player.isPickUp = false;
            }
        }else if(shortRecord[6] == 2){
            if( getKeyState(50) == 1||getKeyState(-1) ==1 ){
                if( showSellIndex > 0){
                    showSellIndex --;
                }
                else{
                    setAnyShow(showFour, depot_num, 0);
                }
                setUIData_1(6, showSellIndex, -1, -1, -1, -1, -1, -1);
                setUIData_1(58, -1, -1, -1, -1, -1, -1, 2);
                setKeyState( 50, 0);
                setKeyState( -1, 0);
            }
            else if(getKeyState(56) == 1||getKeyState(-2) ==1){
                // When showFour has no more entries than depot_num, the cursor is bounded by
                // showFour's length; otherwise it is bounded by depot_num. At the bottom bound the
                // cursor stays put and setAnyShow is called with 1 instead; at the top it is
                // called with 0.
                if(showFour.length <= depot_num &&  showSellIndex < showFour.length -1){
                    showSellIndex ++;
                }
                else if(showFour.length > depot_num && showSellIndex < depot_num - 1 ){
                    showSellIndex ++;
                }
                else {
                    setAnyShow(showFour, depot_num, 1);
                }
                setUIData_1(6, showSellIndex, -1, -1, -1, -1, -1, -1);
                setUIData_1(58, -1, -1, -1, -1, -1, -1, 2);
                setKeyState( 56, 0 );
                setKeyState( -2, 0 );
            }
            else if(getKeyState(48) == 1){
                setKeyState( 48, 0 );
                // Types below 8 open detail view 3, types 8 to 10 open view 4, and types 11 and
                // above, or an empty depot, do nothing.
                if(depot_num > 0 && depot[showFour[showSellIndex]][23] < 8){
                    setUIData_1(3, showSellIndex, -1, -1, -1, -1, -1, 1);
                    setUIData_1(59, showSellIndex, -1, -1, -1, -1, -1, 1);
                    shortRecord[6] = 3;
                }
                else if(depot_num > 0 && depot[showFour[showSellIndex]][23] < 11){
                    setUIData_1(7,showSellIndex, -1, -1, -1, -1, -1, 2);
                    setUIData_1(61,showSellIndex, -1, -1, -1, -1, -1, 3);
                    shortRecord[6] = 4;
                }

            }
            else if(getKeyState(53) == 1||getKeyState( -6) == 1 ||getKeyState(-5) ==1 ){
                setKeyState( 53, 0 );
                setKeyState( -6, 0 );
                setKeyState( -5, 0);
                // A discard is only offered when the depot holds at least one item.
                if(depot_num >0){
                    shortRecord[6] = 5;//提示是否废弃
                    setUIData_1(25, showSellIndex, -1, -1, -1, -1, -1, -1);
                    setUIData_1(61, showSellIndex, -1, -1, -1, -1, -1, 3);
                }
            }
            else if(getKeyState(-7) ==1 ){
                setKeyState(-7, 0 );
                shortRecord[5] = 0;
                //start
                gamePause=false;
                //hasPickUp
                player.isPickUp = false;
            }
        }
        else if(shortRecord[6] == 3 || shortRecord[6] == 4){
            if(getKeyState(48) == 1 ||getKeyState(-7) ==1){
                setKeyState( 48, 0 );
                setKeyState( -7, 0 );
                shortRecord[6] = 2;
            }
        }
        //提示是否丢弃此装备
        else if(shortRecord[6] == 5){
            if(getKeyState(53) == 1||getKeyState(-6) ==1 ||getKeyState(-5) ==1 ){
                setKeyState( 53, 0 );
                setKeyState( -6, 0 );
                setKeyState( -5, 0);
                if(depot_num >0){
                    // Column 23 holds the item's type, and the type picks which column holds the
                    // sell price: 9 uses [4], 10 uses [5], 8 uses [7], and 0 to 7 use [17]. Any
                    // other type credits nothing. Money is credited only while shortRecord[50] is
                    // 0; the item is removed either way.
                    switch(depot[showFour[showSellIndex]][23]){
                        case 9:
                            if(shortRecord[50]==0){
                                money += depot[showFour[showSellIndex]][4];
                            }
                            break;
                        case  10:
                            if(shortRecord[50]==0){
                                money += depot[showFour[showSellIndex]][5];
                            }
                            break;

                        case 8:

                            if(shortRecord[50]==0){
                                money += depot[showFour[showSellIndex]][7];
                            }
                            break;
                        case  0:
                        case  1:
                        case  2:
                        case  3:
                        case  4:
                        case  5:
                        case  6:
                        case  7:
                            if(shortRecord[50]==0){
                                money += depot[showFour[showSellIndex]][17];
                            }
                            break;
                    }
                    setUIData_1(26, showSellIndex, -1, -1, -1, -1, -1, -1);
                    setUIData_1(61,showSellIndex, -1, -1, -1, -1, -1, 3);
                    // shift the remaining items down over the removed one
                    if(showFour[showSellIndex]<depot_num){
                        // This shifts every row after the removed slot up by one, copying whole
                        // rows of depot. For example, with depot_num 4 and slot 1 removed, rows 2
                        // and 3 move to 1 and 2. Row 3 is then marked empty with [0] = -1 and
                        // depot_num drops to 3.
                        for(int i=showFour[showSellIndex];i<depot_num-1;i++){
                            for(int j=0;j<depot[i].length;j++){
                                depot[i][j] = depot[i+1][j];
                            }
                        }
                    }
                    depot[depot_num-1][0] = -1;
                    depot_num --;
                }
                shortRecord[6] = 6;
            }
            else if(getKeyState(-7) ==1){
                setKeyState( -7, 0 );
                shortRecord[6] = 2;
                showSellIndex = 0;
                setUIData_1(6, showSellIndex, -1, -1, -1, -1, -1, -1);
                setUIData_1(58, -1, -1, -1, -1, -1, -1, 2);
            }
        }else if(shortRecord[6] == 6){
            if(getKeyState(53) == 1||getKeyState(-6) ==1 ||getKeyState(-7) ==1 ||getKeyState(-5) ==1){
                setKeyState( 53, 0 );
                setKeyState( -6, 0 );
                setKeyState( -7, 0);
                setKeyState( -5, 0 );
                shortRecord[6] = 2;
                setAnyShow(showFour, depot_num, -1);
                //add to updata show
                updataShow(showFour,depot_num);
                // If the removed item was the last one shown, the cursor steps back one. When the
                // depot becomes empty this leaves showSellIndex at -1.
                if(showSellIndex == depot_num){
                    showSellIndex--;
                }
                setUIData_1(6, showSellIndex, -1, -1, -1, -1, -1, -1);
                setUIData_1(58, -1, -1, -1, -1, -1, -1, 2);
            }
        }else if(shortRecord[6] == 7){
            if(getKeyState(53) == 1||getKeyState(-6) ==1 ||getKeyState(-5) ==1 ){
                setKeyState( 53, 0 );
                setKeyState( -6, 0 );
                setKeyState( -5, 0);
                // The upgrade costs depot_max * 1000 - 7000, so it grows with each purchase. For
                // example, depot_max 10 costs 3000, and the capacity then becomes 12, so the next
                // offer costs 5000. The comparison is strict, so having exactly the price is
                // enough.
                if(money < depot_max * 1000 -7000){
                    //money not enough
                    shortRecord[6] = 8;
                    setUIData_1(89, -1, -1, -1, -1, -1, -1, -1);
                }
                else{
                    money -= depot_max*1000 - 7000;
                    depot_max +=2;

                    shortRecord[5] = 0;
                    //start
                    shortRecord[6] = 0;
                    gamePause=false;
                    //hasPickUp
                    player.isPickUp = false;
                }
            }
            else if(getKeyState(-7) ==1){
                setKeyState(-7, 0 );
                shortRecord[5] = 0;
                shortRecord[6] = 0;
                gamePause=false;
                player.isPickUp = false;
            }

        }
        else if(shortRecord[6]==8){
            if(getKeyState(53) == 1||getKeyState(-6) ==1 ||getKeyState(-5) ==1 ){
                setKeyState( 53, 0 );
                setKeyState( -6, 0 );
                setKeyState( -5, 0);
                shortRecord[6]=9;
                System.out.println("仓库扩充");
                setUIData_1(90, -1, -1, -1, -1, -1, -1, -1);

            }
            else if(getKeyState(-7) ==1){
                setKeyState( -7, 0 );
                shortRecord[6]=7;
                setUIData_1(88, -1, -1, -1, -1, -1, -1, -1);

            }
        }
        else if(shortRecord[6]==9){
            if(getKeyState(49) == 1){
                setKeyState(49, 0 );
                shortRecord[6]=10;
                smsSender.smsType = 0;
                setUIData_1(80, -1, -1, -1, -1, -1, -1, -1);

                System.out.println("点击了一元的");
            }else if(getKeyState(50) == 1){
                setKeyState(50, 0 );
                smsSender.smsType = 1;
                shortRecord[6]=10;
                setUIData_1(80, -1, -1, -1, -1, -1, -1, -1);
                System.out.println("点击了2元的按钮************");
            }
            else if(getKeyState(51) == 1){
                setKeyState(51, 0 );
                smsSender.smsType = 2;
                shortRecord[6]=10;
                setUIData_1(80, -1, -1, -1, -1, -1, -1, -1);
                System.out.println("点击了五元的按钮");
            }
            else if(getKeyState(52) ==1 ){
                setKeyState(52, 0 );
                smsSender.smsType = 3;
                shortRecord[6]=10;
                setUIData_1(80, -1, -1, -1, -1, -1, -1, -1);
                System.out.println("点击了五元的按钮");
            }
            else if(getKeyState(-7) == 1){
                setKeyState(-7, 0 );
                shortRecord[6]=7;
                setUIData_1(88, -1, -1, -1, -1, -1, -1, -1);
            }

        } else if(shortRecord[6]==10){



            if(getKeyState(53) == 1||getKeyState(-6) ==1 ||getKeyState(-5) ==1){
                setKeyState(53, 0 );
                setKeyState(-6, 0);
                setKeyState(-5, 0);
                System.out.println("按键5");
                // The billing fields are always filled from entry 1 of the sms arrays, whichever
                // smsType was chosen in state 9.
                billingName = smsName[1];
                billingDescription = smsDescription[1];
                billingId = smsID[1];
                billingMoney = smsMoney[1];

                // 调起计费 Activity
                superCSActivity.getActivity().myhandler.sendEmptyMessage(2);
            }else if(getKeyState(-7) ==1){
                setKeyState( -7, 0 );
                shortRecord[6]=8;
                setUIData_1(90, -1, -1, -1, -1, -1, -1, -1);

            }
        }
        else if(shortRecord[6]==11){
            System.out.println("购买完成后,点击返回");
            if(getKeyState(-7) ==1){
                System.out.println("购买完成后,点击返回,返回键");
                setKeyState( -7, 0 );
                // Back after a purchase resets success and smsType to -1 and returns to the
                // upgrade offer (state 7).
                success=-1;
                smsSender.smsType = -1;
                shortRecord[6]=7;
                setUIData_1(88, -1, -1, -1, -1, -1, -1, -1);

            }
        }
    }

    public void keyMenuPauseButtonProcess(byte buttonContent[], int soundType)
    {
        if (buttonContent != null)
        {
            if (getKeyState(50)==1 ||
                    getKeyState(-1)==1)
            {
                // The cursor wraps: moving up from 0 goes to the last button, and moving down from
                // the last goes back to 0.
                if (buttonState[2] > 0)
                    buttonState[2]--;
                else
                    buttonState[2] = buttonContent.length -1;
                setUIData_1(10, buttonState[2], -1,  -1,  -1,  -1, -1, -1);
                setKeyState( 50, 0 );
                setKeyState( -1, 0 );
            }
            else if (getKeyState(56)==1 || getKeyState( -2)==1 )
            {
                if (buttonState[2] < buttonContent.length -1)
                    buttonState[2]++;
                else
                    buttonState[2] = 0;
                setUIData_1(10, buttonState[2], -1,  -1,  -1,  -1, -1, -1);
                setKeyState( 56, 0 );
                setKeyState( -2, 0 );
            }
            else if (getKeyState(-7) == 1)
            {
                setCommanState(gameState,7);
                gameMuseicEffSoundPlay( 12, 1,1);
                canvas.getbufferData();
                gamePause=false;
                setUIData_1(4,player.kind,cur_sign[player.kind],-1,-1,-1,-1,-1);
                setUIData_1(60,player.kind,cur_sign[player.kind],-1,-1,-1,-1,-1);
                stopAllSound();
                gameSoundPlay(sndHistory[0][0], -1, 1);
                setKeyState( -7, 0 );
            }
        }
        // buttonState[1] keeps the previous action code. buttonState[0] holds the action code
        // stored in buttonContent, not the cursor index. With null content, navigation is skipped
        // and buttonState[0] keeps its old value.
        buttonState[1] = buttonState[0];
        if (buttonContent != null)
            buttonState[0] = buttonContent[buttonState[2]];

        if (getKeyState(53) == 1||getKeyState(-6) ==1 ||getKeyState(-5) ==1 )
        {
            setKeyState( 53, 0 );
            setKeyState( -6, 0 );
            setKeyState( -5, 0);

            // Action codes: 0 stops all sound and sets shortRecord[37]; 2 and 3 set
            // shortRecord[63] and change the menu state; 33 resumes play with the same steps as
            // the back key above.
            switch (buttonState[0])
            {
                case 0:
                    stopAllSound();
                    shortRecord[37]=1;
                    break;
                case 2:
                    setUIData_1(54,-1,-1,-1,-1,-1,-1,-1);
                    shortRecord[63]=1;
                    setCommanState(menuState,2);
                    gameMuseicEffSoundPlay( 12, 1,1);
                    stopAllSound();
                    break;
                case 3:
                    stopAllSound();
                    setUIData_1(53,-1,-1,-1,-1,-1,-1,-1);
                    shortRecord[63]=1;
                    setCommanState(gameState,4);
                    gameMuseicEffSoundPlay( 12, 1,1);
                    setCommanState(menuState,3);
                    gameMuseicEffSoundPlay( 12, 1,1);
                    break;
                case 33:
                    stopAllSound();
                    setCommanState(gameState,7);
                    gameMuseicEffSoundPlay( 12, 1,1);
                    canvas.getbufferData();
                    gamePause=false;
                    setUIData_1(4,player.kind,cur_sign[player.kind],-1,-1,-1,-1,-1);
                    setUIData_1(60,player.kind,cur_sign[player.kind],-1,-1,-1,-1,-1);

                    gameSoundPlay(
                            sndHistory[0][0], -1, 1);
                    break;
            }
            buttonState[0] = 0;
            setKeyState( 53, 0 );
            setKeyState( -6, 0 );
            setKeyState( -5, 0);
        }
    }

    public void keyMenuLevel(int buttonState[])
    {
        System.out.println("");

        if (getKeyState(-1)==1 || getKeyState( 50)==1)
        {
            // Levels run from 0 through stageLevel[1] inclusive, wrapping at both ends.
            if (buttonState[2] > 0)
                buttonState[2]--;
            else
                buttonState[2] = stageLevel[1];
            setUIData_1(51, buttonState[2], -1, -1, -1, -1, -1, -1);
            setKeyState( -1, 0 );
            setKeyState( 50, 0 );
        }
        else if (getKeyState( -2)==1 || getKeyState(56) ==1)
        {
            if (buttonState[2] < stageLevel[1])
                buttonState[2]++;
            else
                buttonState[2] = 0;
            setUIData_1(51, buttonState[2], -1, -1, -1, -1, -1, -1);
            setKeyState( -2, 0 );
            setKeyState( 56, 0 );
        }
        else if (getKeyState(53) == 1||getKeyState( -6) == 1 ||getKeyState(-5) ==1 )
        {
            stageLevel[0] = buttonState[2];
            gameMuseicEffSoundPlay( 12,1, 1);
            setKeyState( 53, 0 );
            setKeyState( -6, 0 );
            setKeyState( -5, 0);

            // The cursor is reset to 0 so the role screen that follows opens on the first role.
            buttonState[2] = 0;
            setUIData_1(44, buttonState[2], -1, -1, -1, -1, -1, -1);
            setUIData_1(57, 1, buttonState[2], -1, -1, -1, -1, -1);
            setUIData_1(71, buttonState[2], -1, -1, -1, -1, -1, -1);
            setCommanState(menuState,12);
        }
    }

    public void keyMenuRole(int buttonState[])
    {
        System.out.println("buttonState"+buttonState[2]);
        if (getKeyState(-3)==1 || getKeyState( 52)==1 || getKeyState( -1)==1)
        {
            setKeyState( -3, 0 );
            setKeyState( -1, 0 );
            setKeyState( 52, 0 );


            // Roles run from 0 to player.kindnum - 1, wrapping at both ends.
            if (buttonState[2] > 0)
                buttonState[2]--;
            else
                buttonState[2] = player.kindnum-1;
            setUIData_1(44, buttonState[2], -1, -1, -1, -1, -1, -1);

            setUIData_1(57, 0, buttonState[2], -1, -1, -1, -1, -1);
            setUIData_1(71, buttonState[2], -1, -1, -1, -1, -1, -1);
        }
        else if (getKeyState(-4)==1 ||getKeyState( 54)==1 || getKeyState(-2) ==1)
        {
            setKeyState( -4, 0 );
            setKeyState( 54, 0 );
            setKeyState( -2, 0 );

            if (buttonState[2] < player.kindnum-1)
                buttonState[2]++;
            else
                buttonState[2] = 0;
            setUIData_1(44, buttonState[2], -1, -1, -1, -1, -1, -1);
            setUIData_1(57, 0, buttonState[2], -1, -1, -1, -1, -1);
            setUIData_1(71, buttonState[2], -1, -1, -1, -1, -1, -1);
        }
        else if (getKeyState(53) == 1|| getKeyState( -6) ==1 ||getKeyState(-5) ==1 )
        {
            setKeyState( 53, 0 );
            setKeyState( -6, 0 );
            setKeyState( -5, 0);
            System.out.println("player.kind = " + player.kind+"，buttonState[2] = "+buttonState[2]);
            // player.kind is set before the calls and array lookups below, because player.blood,
            // level, exp_max and cur_sign are all indexed by it.
            player.kind = (byte)buttonState[2];
            System.out.println("player.kind = " + player.kind);
            getShop_Equip(player.Viplevel);
            getplayerattrib();

            // A role whose blood is 0 or less is refilled to its maximum, held in [1], before play
            // starts.
            if(player.blood[player.kind][0]<=0)
                player.blood[player.kind][0]=player.blood[player.kind][1];

            //设定主角武器
            player.weaponType = (byte)tote_Gun[buttonState[2]][cur_sign[buttonState[2]]][1];
            gunType = player.weaponType;
            // The experience cap is level*level*100/7 + level*600, using integer division. For
            // example, level 5 gives 2500/7 = 357, plus 3000, for 3357. It is recomputed here
            // because player.kind has just changed.
            player.exp_max[player.kind] = player.level[player.kind]*player.level[player.kind]*100 / 7 +
                    player.level[player.kind]*600;
            setUIData_1(46, player.kind, -1, -1, -1, -1, -1, -1);
            setUIData_1(57, 1, player.kind, -1, -1, -1, -1, -1);
            setCommanState( gameState, 4);
            setCommanState(menuState,14);
            gameMuseicEffSoundPlay( 12, 1,1);
        }
        else if (getKeyState(-7) ==1 )
        {
            // Back chooses menu effect 0 when shortRecord[0] is 1, and effect 4 otherwise.
            if(shortRecord[0]==1)
                setMenuEff(0);
            else
                setMenuEff(4);
            setCommanState(gameState,4);
            setCommanState(menuState,0);
            gameMuseicEffSoundPlay( 12, 1,1);
            setUIData_1(45, buttonState[2], 0, -1, -1, -1, -1, -1);
            setUIData_1(71, buttonState[2], 0, -1, -1, -1, -1, -1);
            setKeyState( -7, 0 );
        }
    }


	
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
			cur_sign[buttonState[2]]++;
			if (cur_sign[buttonState[2]] > (tote_Gun[buttonState[2]].length - 1))
				cur_sign[buttonState[2]] = 0;
			// Entries whose [0] is -1 are skipped. At least one entry of tote_Gun[buttonState[2]]
			// must have [0] other than -1, or this loop never ends.
			while (tote_Gun[buttonState[2]][cur_sign[buttonState[2]]][0] == -1) {
				cur_sign[buttonState[2]]++;
				if (cur_sign[buttonState[2]] > (tote_Gun[buttonState[2]].length - 1))
					cur_sign[buttonState[2]] = 0;
			}
			player.weaponType = (byte) tote_Gun[player.kind][cur_sign[player.kind]][1];
			gunType = player.weaponType;

			setUIData_1(45, buttonState[2],
					cur_sign[buttonState[2]], -1, -1, -1, -1, -1);
			setUIData_1(71, buttonState[2],
					cur_sign[buttonState[2]], -1, -1, -1, -1, -1);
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
			gunType = player.weaponType;
			setUIData_1(46, player.kind, -1, -1,
					-1, -1, -1, -1);
			setUIData_1(57, 1, player.kind, -1, -1, -1, -1,
					-1);
			setCommanState(gameState, 4);
			setCommanState(menuState,
					14);
			gameMuseicEffSoundPlay(12, 1, 1);
			player.weaponType = (byte) tote_Gun[player.kind][cur_sign[player.kind]][1];
			gunType = player.weaponType;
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
				buttonState[0]=4;
				
				setKeyState(key, 0);
			}	
			if (getKeyState(-7) == 1) {
				isMenuSelect = true;
				GameLogic.isContro = true;
				buttonState[0]=5;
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
				gunType = player.weaponType;
				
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
					// selectedIndex changes only when the up or down handlers move inside the
					// list, and it is reset to 0 after each confirm.
					showPassIndex = selectedIndex;
					
					cur_map_num[stageLevel[0]][emprise][0]=showThree[showPassIndex];
					// The map is loaded only if the chosen value does not exceed [1]. Saving and
					// setLoading run either way.
					if( cur_map_num[stageLevel[0]][emprise][0] <= cur_map_num[stageLevel[0]][emprise][1]){
						
						mapC = map_stage[emprise][cur_map_num[stageLevel[0]][emprise][0]];
						setCommanState(gameState, 13);
					}
					
					
					selectedIndex = 0;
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
					selectedIndex=showPassIndex;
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
				selectedIndex=showPassIndex;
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



	/**
	 * shortRecord[46] selects the sub-state. 0 moves the cursor and enters stages, 2 waits on the
	 * smsSender request, and 3 returns to 0 on a confirm key.
	 */
	public void keyMenuMap(int key) {
		if (shortRecord[46] == 0) {
			if (getKeyState(-3) == 1 || getKeyState(52) == 1 || getKeyState(-1) == 1) {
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
			} else if (getKeyState(-4) == 1 || getKeyState(54) == 1 || getKeyState(-2) == 1) {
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
			} else if (getKeyState(-7) == 1) {
				setKeyState(-7, 0);
				gameMuseicEffSoundPlay(12, 1, 1);
				buttonState[2] = player.kind;
				setUIData_1(44, buttonState[2], -1, -1, -1, -1, -1, -1);
				setUIData_1(57, 0, buttonState[2], -1, -1, -1, -1, -1);
				setUIData_1(71, buttonState[2], -1, -1, -1, -1, -1, -1);
				setCommanState(gameState, 4);
				setCommanState(menuState, 12);
			} else if (getKeyState(-6) == 1 || getKeyState(-5) == 1 || getKeyState(53) == 1) {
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
						if (player.energy[player.kind][0] >= 0
								&& player.level[player.kind] >= levelPass[emprise] || emprise == 10) {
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
			if (getKeyState(-6) == 1 || getKeyState(-5) == 1 || getKeyState(53) == 1) {
				// Only the passed key is cleared here.
				setKeyState(key, 0);
				shortRecord[46] = 0;
				shortRecord[0] = 1;
				setUIData_1(47, player.kind, shortRecord[46], -1, -1, -1, -1, -1);
			}
		} else if (shortRecord[46] == 2) {
			if (getKeyState(-6) == 1) {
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
				burstPause = false;
				betweenShots = false;
			} else if (!player.knifefire
					&& !burstPause && !betweenShots && !player.boolState[19]) {
				// When index 20 of the current gun entry is 0 or less, boolState[21] is set and
				// firing stops instead of checking for enemies.
				if (tote_Gun[player.kind][cur_sign[player.kind]][20] <= 0) {
					player.boolState[21] = true;
					player.fire = false;
					burstPause = false;
					betweenShots = false;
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
			burstPause = false;
			betweenShots = false;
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
						&& mapC != 17 && mapC != 19 && mapC != 21 && mapC != 23 && mapC != 25 && mapC != 31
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
						&& mapC != 17 && mapC != 19 && mapC != 21 && mapC != 23 && mapC != 25 && mapC != 31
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
				// On maps 5, 18 and 32, when above y 179, the player is lowered 2 px and tf is set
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
				player.boolState[4] = false;
				player.boolState[23] = false;
				player.boolState[21] = false;
				player.jaculate = false;
				player.knifefire = false;

				player.fire = false;
				burstPause = false;
				betweenShots = false;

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
				burstPause = false;
				betweenShots = false;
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

	public void setKeyCode(int keyCode) {
		key = keyCode;
		isKeyRepeat = true;
	}

	public void clearKeyCode(int keyCode) {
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
				baseLineX = role.x - 270;
				break;
			}
		} else {
			baseLineY = y;
			baseLineX = x;
		}
		int step_x = 27, step_y = 14;
		// Type 0, or a move to given coordinates, uses a vertical step of 40 whenever the camera is
		// not already on the target row. Otherwise the steps stay at 27 and 14.
		if (role == null || role.type == 0) {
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
				if (role != null && role.x > mapWidths - 540) {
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
		int[] cameraCoord = new int[2];
		// Integer math gives 60 * 41 / 30 = 82, so the target is 82 px above the top of the first
		// frame.
		int baseLine = role.y - role.frameHeight[0] - 60 * 41 / 30;

		if (baseLine < 0) {
			baseLine = 0;
		}
		switch (role.face) {
		case 1:
			cameraCoord[0] = role.x - 324;
			break;
		case 2:
			cameraCoord[0] = role.x - 216;
			break;
		}
		if (cameraCoord[0] < limitPlayer[0]) {
			cameraCoord[0] = limitPlayer[0];
		} else if (cameraCoord[0] > limitPlayer[1] - 540) {
			cameraCoord[0] = limitPlayer[1] - 540;
		}
		cameraCoord[1] = baseLine;
		if (cameraCoord[1] > limitPlayer[2] - 290) {
			cameraCoord[1] = limitPlayer[2] - 290;
		} else if (cameraCoord[1] < limitPlayer[3]) {
			cameraCoord[1] = limitPlayer[3];
		}
		return cameraCoord;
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

	// 加载动画数据
	@Override
	public void loadAnimateData(int pType)
	{
		// All five sections come from one stream in this fixed order, and a section is read only
		// while its field is still null.
		InputStream is=XUtils.getInputStream("/data/mid/"+xml_role_indrx[pType]+"_act.mid");
		if(ImgData[pType].moduleData==null)
			ImgData[pType].moduleData=XUtils.getShort2DArray(is);

		if(ImgData[pType].framepicData==null)
			ImgData[pType].framepicData=XUtils.getShort3DArray(is);


		if(ImgData[pType].colliData==null)
			ImgData[pType].colliData=XUtils.getShort2DArray(is);

		if(ImgData[pType].gunPointCoord==null)
			ImgData[pType].gunPointCoord=XUtils.getShort2DArray(is);

		if(ImgData[pType].actionData==null)
			ImgData[pType].actionData=XUtils.getShort3DArray(is);

		try
		{
			is.close();
		}
		catch (Exception e)
		{
		}
	}
	//更新角色动作----依次存动作---最近动作动作--当前动作---下一个动作
	public void updateActorAction(Actor role,int action,int frames,int times)
	{
		role.action[1]=role.action[0];//上次动作
		role.action[0]=(byte)action;//更新新的动作
		if(role.action[1]!=role.action[0])//是否更新了别的动作
		{
			role.isFrameEnd=false;
			role.frame=(byte)frames;//更新---跳到对应的帧
			// Switching between two actions both in 59..84 keeps actionT, so the loop count
			// carries over; any other switch resets it.
			if(!((role.action[1]>=59&&role.action[1]<85)&&(role.action[0]>=59&&role.action[0]<85)))
				role.actionT=0;
			role.cycles=0;
			role.framenum=0;
		}
		else
			if(role.type==0)//主角
			{
				if(role.fire&&role.boolState[20]&&!(role.boolState[27]||role.boolState[28]||role.boolState[29])
						&&(tote_Gun[player.kind][cur_sign[player.kind]][8]==-1||(tote_Gun[player.kind][cur_sign[player.kind]][8]!=-1&&role.actionT==tote_Gun[player.kind][cur_sign[player.kind]][7]))//重复
						&&!burstPause&&!betweenShots)
				{
					role.isFrameEnd=false;
					role.frame=(byte)frames;
					role.actionT=0;
					role.cycles=0;
					role.framenum=0;
				}
			}
			else
				if(role.type>=47&&role.type<=50)
				{
					role.isFrameEnd=false;
					role.frame=(byte)frames;
					role.actionT=0;
					role.cycles=0;
					role.framenum=0;
				}
		// The last row of an action's table holds its loop count in column 0; writing it changes
		// the shared data for every actor of this type. A negative times leaves it as is, and a
		// firing player always gets the gun's burst count from column 7.
		int tmp=ImgData[role.type].actionData[action].length;
		if(times>=0)
			ImgData[role.type].actionData[action][tmp-1][0]=(short)times;
		if(role.type==0&&role.fire)
			ImgData[role.type].actionData[action][tmp-1][0]=tote_Gun[player.kind][cur_sign[player.kind]][7];
	}

	//play帧
	public void playFrames(Actor role)
	{
		if(role==null||gamePause)
			return;
		int tmpType=role.type;//获取角色类型
		role.framesLen=0;
		//连射速度与间隔
		if(tmpType==0&&role.fire)
		{
			role.连射速度=tote_Gun[player.kind][cur_sign[player.kind]][8];
			role.连射间隔=tote_Gun[player.kind][cur_sign[player.kind]][9];
			// Every row but the last is a frame, so with length 6, frames 0 to 4 play and row 5
			// (framesLen+1) holds the loop count.
			role.framesLen=ImgData[tmpType].actionData[role.action[0]].length-2;//帧单位
		}
		else
			role.framesLen=ImgData[tmpType].actionData[role.action[0]].length-2;

		// Types 82 to 89 do not advance frames, but their current frame is still shown.
		if((tmpType>=0&&tmpType<=81)||(tmpType>=90))
		{
			role.framenum++;
			if(tmpType==0&&role.fire)
			{
				// Burst timing: while betweenShots is set, ticks are counted up to the gun's fire
				// speed; each time it is reached the shot restarts at frame 0 until actionT hits
				// the gun's burst count, then burstPause starts the pause.
				if(role.连射速度>0&&betweenShots)
					role.连射速度计数++;
				if(role.连射速度>0&&(betweenShots)&&(role.连射速度计数>=role.连射速度))
				{
					role.连射速度计数=0;
					betweenShots=false;
					if(++role.actionT<tote_Gun[player.kind][cur_sign[player.kind]][7])
						role.frame=0;
					else
						burstPause=true;
				}
				if(burstPause)
					role.连射间隔计数++;
				// After the pause the burst ends; firing only goes on while boolState[20] is still
				// set.
				if(role.连射间隔>0&&(burstPause)&&(role.连射间隔计数>=role.连射间隔))
				{
					role.连射间隔计数=0;
					burstPause=false;
					role.frame=0;
					if(!player.boolState[20])
						player.fire=false;
					role.actionT=0;
					role.isFrameEnd=true;
				}
			}
			// Column 0 of a frame row is its hold time in ticks; with the post-increment, a value
			// of 3 advances on the third call.
			if(role.cycles++>=ImgData[tmpType].actionData[role.action[0]][role.frame][0]-1)//达到角色动作帧率
			{
				// Clamping keeps cycles at the threshold, so a frame that cannot advance yet is
				// checked again on the very next tick.
				role.cycles=(byte)(ImgData[tmpType].actionData[role.action[0]][role.frame][0]-1);

				if(role.frame<role.framesLen&&(!(tmpType==0&&role.fire)||(!burstPause&&betweenShots&&role.连射速度>0&&role.连射速度计数<role.连射速度)||(burstPause&&!betweenShots&&role.连射间隔>0&&role.连射间隔计数<role.连射间隔)))//动作帧数小于结束帧时
				{
					role.cycles=0;
					role.frame++;
					if(role.type==0&&role.boolState[21])
						if(role.framenum>=(tote_Gun[player.kind][cur_sign[player.kind]][6]*(player_attrib[1]-gun_attrib[1]))/100)
						{

							role.actionT=ImgData[tmpType].actionData[role.action[0]][role.framesLen+1][0];
							role.isFrameEnd=true;
							role.framenum=0;
							role.frame=0;
						}
				}
				else
					if(role.frame+1>role.framesLen&&(!(tmpType==0&&role.fire)||(!burstPause&&betweenShots&&role.连射速度>0&&role.连射速度计数<role.连射速度)||(burstPause&&!betweenShots&&role.连射间隔>0&&role.连射间隔计数<role.连射间隔)))//达到结束帧
					{
						// A loop count of 0 repeats the action forever; otherwise actionT counts
						// completed loops.
						if(ImgData[tmpType].actionData[role.action[0]][role.framesLen+1][0]==0)//循环次数为0时一直循环
						{
							role.frame=0;
							role.cycles=0;
						}
						else
							if(++role.actionT<ImgData[tmpType].actionData[role.action[0]][role.framesLen+1][0])
								role.frame=0;
							else
							{
								role.actionT=ImgData[tmpType].actionData[role.action[0]][role.framesLen+1][0];
								//动作结束---可以跳下一动作
								role.isFrameEnd=true;
								role.framenum=0;
							}
					}
			}
		}
		role.globalFrame=ImgData[tmpType].actionData[role.action[0]][role.frame][1];
		if(tmpType!=81)
			updateFrameHeight(role);
	}

	//更新帧高度
	public void updateFrameHeight(Actor role)
	{
		int tmpType=role.type,tmpAction=role.action[0];
		int tmpFrame=ImgData[tmpType].actionData[tmpAction][role.frame][1];
		int tmp=role.frameHeight[0];
		//帧碰撞高
		role.frameHeight[0]=ImgData[tmpType].colliData[tmpFrame][3]-ImgData[tmpType].colliData[tmpFrame][1];
		// frameHeight[1] keeps the previous height; on the first call, when it is still 0, both
		// take the new value. Height is colliData[3]-[1], e.g. 60-10 = 50.
		if(tmp!=0)
			role.frameHeight[1]=tmp;
		else
			role.frameHeight[1]=role.frameHeight[0];
	}

	//设置特效循环次数
	public void setEffectLoop(int effType,int action,int times)
	{
		int tmp=ImgData[effType].actionData[action].length;
		if(effType==95)
			gameMuseicEffSoundPlay(9,1,1);
		ImgData[effType].actionData[action][tmp-1][0]=(short)times;
	}

	//左右移动
	public int checkHorizontalCollision(Actor role)
	{
		// 3000 means nothing was hit, 1000 means an obstacle was hit. The actor steps 4 px at a
		// time toward x1 and is clamped so it never passes it, e.g. from 10 to 17: 14, then 17.
		int judgement=3000;
		int stap = 4;
		while(judgement==3000&&role.x!=role.x1)//检测x轴碰撞
		{
			if(role.x<role.x1)
			{
				role.x+=stap;
				if(role.x>role.x1)
					role.x=role.x1;
			}
			else
				if(role.x>role.x1)
				{
					role.x-=stap;
					if(role.x<role.x1)
						role.x=role.x1;
				}
			judgement=actorOnMap(role,role.move&12,true);//检测碰撞--左右x

			//检测与障碍物的碰撞
			if(judgement==3000&&blindage!=null)
				for(int jj=0;jj<blindage.length;jj++)
					if(blindage[jj].enable)
						if(blindage[jj].boolState[2]&&!player.boolState[24])//检测是否需要碰撞检测
						{
							judgement=playerOnblindage(role,blindage[jj],role.move&12,true);
							if(judgement==1000)//碰撞---
							{
								if((!(player.boolState[22]||player.boolState[23]))&&(!(player.boolState[27]||player.boolState[28]||player.boolState[29]))&&(!(player.boolState[11]||player.boolState[12]||player.boolState[13]||player.boolState[14]||player.boolState[15]||player.boolState[16]||player.boolState[19]||player.boolState[21]||player.boolState[24]))&&(!player.boolState[5]&&player.boolState[6]&&(!(player.boolState[10]||player.boolState[9]))))
								{
									player.boolState[22]=true;
									player.boolState[14]=true;
									shortRecord[57]=(short)jj;//我撞到的障碍物
								}
							}
							if(judgement==1000)//撞到
								break;
						}
		}
		// x1 is reset to where the actor stopped, so a blocked move is dropped.
		role.x1=role.x;
		return judgement;
	}

	//检测主角死亡
	public void checkPlayerDead()
	{
		if(shortRecord[5]==0)
			if(player.boolState[0])//主角死亡判定
			{
				// The death screen opens on the 21st call after death, once the counter has
				// reached 20.
				if(shortRecord[56]<20)
					shortRecord[56]++;
				else
				{
					setKeyState(53,0);
					shortRecord[5]=2;
					setUIData_1(72,-1,-1,-1,-1,-1,-1,2);
					shortRecord[56]=0;
					gamePause=true;
				}
			}
	}

	//自动移动垂直
	public int  controlActorVerticalMove(Actor role)
	{
		makeWeight(player);//检测人物当前的重量才能决定坠落的速度
		int judgement=checkVerticalCollision(role);
		role.oy=role.y1=role.y;//更新角色的原始位置坐标
		if(role.type==0)//如果是主角
		{
			// Any result from 1000 up to but not including 3000 counts as a hit.
			if(judgement>=1000&&judgement<3000)//碰撞到
			{
				if(role.boolState[5]||role.boolState[11])//抛飞判定
					if(role.v<0)
					{
						role.boolState[5]=false;
						role.boolState[11]=false;
						role.boolState[18]=false;
						// 3 and 12 share no bits, so these two masks together clear move entirely.
						role.move&=3;
						role.move&=12;
						role.boolState[6]=true;
						if(player.boolState[9])
							if(player.boolState[27])//坠落
							{
								player.boolState[28]=true;
								player.boolState[27]=false;
								player.boolState[29]=false;
							}
							else
								player.boolState[9]=false;//落地判定
						else
						{
							// A landing faster than 40 units upward-negative speed sets
							// boolState[15] instead of 16 and cancels any burst.
							if(player.v<-40)
								player.boolState[15]=true;
							else
								player.boolState[16]=true;
							player.fire=false;
							burstPause=false;
							betweenShots=false;
						}
					}
				if((role.move&3)==0&&(!role.boolState[5]))
				{
					role.boolState[6]=true;
					role.v=0;
				}
				else
				{
					player.tf=8;
					player.v=player.vs[0][player.tf];//主角速度
				}
			}
			else
			{
				role.boolState[6]=false;
				role.boolState[5]=true;
			}
		}
		return judgement;
	}

	//水平移动检查
	public int controlActorHorizontalMove(Actor role)
	{
		if(role.type>0)//生物
		{
			int left=6;
			// Creatures keep 6 px from each map edge.
			int right=mapWidths-6;
			makeActorHorizMove(role,left,right);
		}
		else//主角
		{
			int left=limitPlayer[0];
			int right=limitPlayer[1]-6;
			makeActorHorizMove(role,left,right);
		}
		int judgement=checkHorizontalCollision(role);//检测移动
		role.ox=role.x1=role.x;
		return judgement;
	}

	//设置主角活动区域---左 右 上 下
	public void setArea(int TopLeftX,int BottomRightX,int TopLeftY,int BottomRightY)
	{
		limitPlayer[0]=TopLeftX;
		limitPlayer[1]=BottomRightX;
		limitPlayer[2]=TopLeftY;
		limitPlayer[3]=BottomRightY;
	}

	//距离是否在指定范围内
	public boolean checkDist(int x1,int y1,int x2,int y2,int dist,int mode)//模式
	{
		// Mode 1 compares x only, 2 y only, 3 the squared distance, so no square root is needed;
		// any other mode returns false. All tests are strict.
		return mode==1&&Math.abs(x1-x2)<dist||mode==2&&Math.abs(y1-y2)<dist||mode==3&&(x1-x2)*(x1-x2)+(y1-y2)*(y1-y2)<dist*dist;
	}
	public void moveact(Actor act)
	{
		// legalRect[0] is the left edge and [2] the width; leaving either side turns the actor,
		// with move_ 4 stepping left and 8 right.
		if(act.x1>act.legalRect[2]+act.legalRect[0])//判断移动,如果超出合法范围
		{
			act.move_=4;
			act.move=0;
			act.moveMode=-1;
		}
		if(act.x1<act.legalRect[0])
		{
			act.move_=8;
			act.move=0;
			act.moveMode=-1;
		}
		int stepX;
		if(act.move_==4)//根据move——改变步速
			stepX=-act.step[0];
		else
			stepX=act.step[0];
		if(act.isFrameEnd)//结束帧----停止移动
		{
			act.move=0;
			act.moveMode=-1;
		}
		// The step is still applied on the call that stops movement.
		act.x1+=stepX;
		act.x=act.x1;

	}
	//移动到指定的点
	public void MoveActorLine(Actor act)
	{
		int start_x=act.x;
		int start_y=act.y;
		int end_x=act.movingRect[2];//目标点
		int end_y=act.movingRect[3];
		getStraightLineDisplacement(act,end_x-start_x,end_y-start_y,act.step[0]);//保证沿直线走
		if(act.type>0&&end_x-start_x==0)
			act.v=act.step[0];
		int dist_x=act.x1-end_x;
		int dist_y=act.y1-end_y;
		// Arrival is within one step, compared squared.
		if(dist_x*dist_x+dist_y*dist_y<=act.step[0]*act.step[0])
		{
			act.moveCoord[2]=1;//1移动结束
			act.x1=end_x;
			act.y1=end_y;
		}
		else
		{
			act.x1+=act.moveCoord[0];
			act.y1+=act.moveCoord[1];
			act.move|=8;
		}
		if(act.x1>act.legalRect[0]+act.legalRect[2])//通过边界
		{
			act.x1=act.legalRect[0]+act.legalRect[2];//坐标转化
			act.moveCoord[2]=1;
		}
		if(act.x1<act.legalRect[0])
		{
			act.x1=act.legalRect[0];
			act.moveCoord[2]=1;
		}
		act.x=act.x1;
		act.y=act.y1;
		if(act.isFrameEnd)//结束 --移动结束----不用移动
			act.moveCoord[2]=1;
		if(act.moveCoord[2]==1)//结束跳出
		{
			act.x=act.x0=act.ox=act.x1;
			act.y=act.y0=act.oy=act.y1;
			act.move=0;
			act.moveMode=-1;
		}
	}
	//沿直线走
	public void getStraightLineDisplacement(Actor act,int dx,int dy,int lineSpeed)
	{
		int length=sqrt(dx*dx+dy*dy);//获取两点距离
		if(length==0)
		{
			act.moveCoord[2]=1;
			act.moveCoord[1]=0;
			act.moveCoord[0]=0;
		}
		else
		{
			if(dy!=0)//两点不在同一水平线
			{
				// For types outside 38..42 the next block zeroes the x part again, so a diagonal
				// target moves only vertically; types 38..42 keep both parts.
				act.moveCoord[0]=(lineSpeed*dx)/length;
				if(act.type<38||act.type>42)
				{
					act.moveCoord[1]=0;
					act.moveCoord[2]=0;
				}
			}
			if(dx!=0)
			{
				act.moveCoord[1]=(lineSpeed*dy)/length;
				if(act.type<38||act.type>42)
				{
					act.moveCoord[0]=0;
					act.moveCoord[2]=0;
				}
			}
			if(dx==0)//两点在同一垂直线
			{
				act.moveCoord[0]=0;
				// (dy&0x80000000)>>31 is -1 for negative dy and 0 otherwise, so with a step of 5
				// the result is -5 or +5.
				act.moveCoord[1]=2*lineSpeed*((dy&0x80000000)>>31)+lineSpeed;//步速
				if(act.type<38||act.type>42)
					act.moveCoord[2]=0;
			}
			if(dy==0)//同一水平线
			{
				act.moveCoord[0]=2*lineSpeed*((dx&0x80000000)>>31)+lineSpeed;
				act.moveCoord[1]=0;
				if(act.type<38||act.type>42)
					act.moveCoord[2]=0;
			}
		}
	}
	//水平移动
	public void makeActorHorizMove(Actor role,int left,int right)
	{

		role.x1=role.x;
		if((role.move&12)==0)
			role.step[0]=0;
		// With no horizontal move bit the step is zeroed, so the actor stays put.
		role.x1+=role.step[0]*modulus[role.move_direction];//新位置=步速*方向
		if(role.x1<=left)
			role.x1=left;
		if(role.x1>=right)
			role.x1=right;
	}
	//垂直方向
	public int checkVerticalCollision(Actor role)
	{
		int judgement=3000;
		int step=2;
		if(role.v<0)//向上
		{
			while(judgement==3000&&role.y>=role.y1-step)
			{
				role.y-=step;
				judgement=actorOnMap(role,2,true);
				if(judgement==3000&&blindage!=null)//检测与障碍物的碰撞
				{
					int i=0;
					while(i<blindage.length)
					{
						if(blindage[i].enable&&blindage[i].boolState[2]&&!player.boolState[24])
						{
							judgement=playerOnblindage(role,blindage[i],2,true);
							if(judgement!=3000)
								break;
						}
						i++;
					}
				}
			}
		}
		else
			if(role.v>0)//向下移动-----下落
			{
				// The downward pass checks only the map, not obstacles; a hit sets move bit 2 and
				// keeps the horizontal bits.
				while(judgement==3000&&role.y<=role.y1)//检测是否碰撞
				{
					role.y+=step;
					judgement=actorOnMap(role,1,true);
					if(judgement<3000)//撞到地图
					{
						role.move&=12;
						role.move|=2;
					}
				}
			}
		return judgement;
	}

	//画子弹
	public void drawBullet(Actor role,int cameraX,int cameraY)
	{
		if(role.bullets==null)
			return;
		for(int n=0;n<role.bullets.length;n++)
		{
			if(role.bullets[n]!=null)
				for(int m=0;m<role.bullets[n].length;m++)
				{
					bullet2=role.bullets[n][m];
					// Only entries with flag 1 in slot 0 are drawn; bullet2 is a shared static
					// reused for each one.
					if(bullet2[0]==1)
						canvas.bulletPaint(bullet2[11],bullet2[7],bullet2[6],bullet2[5],bullet2[3],bullet2[4],image_role,ImgData[bullet2[11]].moduleData,ImgData[bullet2[11]].framepicData,ImgData[bullet2[11]].actionData,cameraX,cameraY,true,290);
				}
		}
	}
	public void setgunPointEff(Player p)
	{
		setActorEffect(p,1,AttAction, p.x-disp_M_coord[player.weaponType][AttAction][0]*modulus[p.face],p.y-disp_M_coord[player.weaponType][AttAction][1],p.face,gunpointeff[gunType],0,1,-1,1,0,0,0,0);
		setEffectLoop(gunpointeff[gunType], AttAction, 1);
		setActorEffect(p,9,gunSoundEff[gunType], p.x-disp_M_coord[player.weaponType][AttAction][0]*modulus[p.face],p.y-disp_M_coord[player.weaponType][AttAction][1],p.face,gunpointeff[gunType],0,1,-1,1,0,0,0,0);
		setEffectLoop(gunpointeff[gunType], gunSoundEff[gunType], 1);
	}
	public void setcartridgecase(Player p,int slot,int offsetX,int offsetY)
	{

		setActorEffect(p,10+slot,78, p.x-disp_coord[player.weaponType][AttAction][0]*modulus[p.face]+offsetX,p.y-disp_coord[player.weaponType][AttAction][1]+offsetY,p.face,gunpointeff[player.weaponType],0,1,-1,1,0,0,0,0);
		setEffectLoop(gunpointeff[player.weaponType], 78, 1);
	}
	public void setgetpropeff(int slot,int action,int effType)
	{
		setActorEffect(player,3+slot,action,player.x-4,player.y-ImgData[0].colliData[player.globalFrame][1],2,effType,0,1,-1,1,0,0,0,0);
		setEffectLoop(effType, action, 1);
	}
	public void setGunEff(Enemy e,int slot,int x,int y,int doubleatt)
	{
		if(doubleatt==0)
		{
			if(player.weaponType<=5)
			{
				setActorEffect(e,slot,0,x,y,player.face,79,0,1,-1,1,0,0,0,0);
				setEffectLoop(79,0, 1);
				gameMuseicEffSoundPlay(8,1,1);
			}
			else
				if(player.weaponType<=12&&player.weaponType>5)
				{
					setActorEffect(e,slot,1,x,y,player.face,79,0,1,-1,1,0,0,0,0);
					setEffectLoop(79,1, 1);
					gameMuseicEffSoundPlay(8,1,1);
				}
		}
		else
		{
			setActorEffect(e,slot,2,x,y,player.face,79,0,1,-1,1,0,0,0,0);
			setEffectLoop(79,2, 1);
			gameMuseicEffSoundPlay(8,1,1);
		}
		if(player.weaponType<=10&&player.weaponType>5)
			if((e.type>=2&&e.type<=46)||e.type==51||e.type==52)
			{
				setActorEffect(e,slot+1,XUtils.creatRandom(11,13),x,y,player.face,79,0,1,-1,1,1,XUtils.creatRandom(0,4)-8,XUtils.creatRandom(2,20),XUtils.creatRandom(2,4));
				setActorEffect(e,slot+2,XUtils.creatRandom(11,13),x,y,player.face,79,0,1,-1,1,1,XUtils.creatRandom(0,4),XUtils.creatRandom(2,20),XUtils.creatRandom(2,4));
			}
			else
			{
				setActorEffect(e,slot+1,XUtils.creatRandom(8,10),x,y,player.face,79,0,1,-1,1,1,XUtils.creatRandom(0,4)-8,XUtils.creatRandom(2,20),XUtils.creatRandom(2,4));
				setActorEffect(e,slot+2,XUtils.creatRandom(8,10),x,y,player.face,79,0,1,-1,1,1,XUtils.creatRandom(0,4),XUtils.creatRandom(2,20),XUtils.creatRandom(2,4));
			}

	}
	public void drawnumEff(short[] numeff)
	{
		if(numeff[0]==1)
		{
			// Screen y is flipped against a 320 px height.
			canvas.drawNum1(""+numeff[7],numeff[4]-worldCameraCoord[0],320-(numeff[5]-worldCameraCoord[1]),0,numeff[6],image_role,ImgData[79].moduleData,ImgData[79].framepicData,79,numeff[3]+numeff[1],0,0,540,320,numeff[2]);
			if(numeff[1]==numeff[2]-1)
			{
				// The last frame is held for 11 extra calls before the effect switches off.
				if(++numeff[8]>10)
					numeff[1]++;
			}
			else
				numeff[1]++;
			if(numeff[1]>numeff[2]-1)
				numeff[0]=0;
		}
	}
	public void setHarmEff(int x,int y,Actor actor,int slot,int framenum,int baseFrame,int digitWidth,int value)
	{
		actor.numeff[slot][0]=1;
		actor.numeff[slot][1]=0;
		actor.numeff[slot][2]=(short)framenum;
		actor.numeff[slot][3]=(short)baseFrame;
		actor.numeff[slot][4]=(short)x;
		actor.numeff[slot][5]=(short)y;
		actor.numeff[slot][6]=(short)digitWidth;
		actor.numeff[slot][7]=(short)value;
		actor.numeff[slot][8]=0;
	}


    /**
     * Advances and draws one effect slot per call. The slot layout as used here: [0] image set,
     * [1] action, [2] frame, [3] tick within the frame, [4] completed loops, [5]/[6] position, [8]
     * active flag, [10] follow-up effect, [11] origin mode, [12..15] motion.
     */
    public void controlActorEffPaint(int[] effect, int x, int y, int roleType, int cameraX, int cameraY, boolean b, int clipHeight) {
        int x0 = 0;
        int y0 = 0;

        // Mode 0 places the effect relative to the actor at x, y. Mode 1 uses [5]/[6] as absolute
        // coordinates. Any other mode leaves the origin at 0, 0.
        if (effect[11] == 0) {
            x0 = (x + effect[5]);
            y0 = (y + effect[6]);
        } else {
            if (effect[11] == 1) {
                x0 = effect[5];
                y0 = effect[6];
            }
        }

        // A slot with [8] at zero or below is neither drawn nor advanced, so clearing [8] is how
        // an effect ends.
        if (effect[8] > 0) {
            // The last row of the action, index k, is not a drawable frame. Its [0] holds the loop
            // count, so frames run from 0 to k-1.
            int k = ImgData[effect[0]].actionData[effect[1]].length - 1;
            // The current frame is drawn before the counters advance, so a newly started effect
            // shows frame 0 first.
            canvas.effectPaint(effect[0], effect[1], effect[2], effect[7], x0, y0, image_role, ImgData[effect[0]].moduleData, ImgData[effect[0]].framepicData, ImgData[effect[0]].actionData, cameraX, cameraY, b, clipHeight);

            // A frame whose duration is -1 is held forever. The effect then never reaches its loop
            // count and never triggers its follow-up.
            if (ImgData[effect[0]].actionData[effect[1]][effect[2]][0] != -1) {
                // A frame lasts exactly its duration in ticks. With a duration of 3, the tick goes
                // 0, 1, 2, then resets and the frame index moves on.
                if (++effect[3] > ImgData[effect[0]].actionData[effect[1]][effect[2]][0] - 1) {
                    effect[3] = 0;

                    // Passing frame k-1 completes one loop and wraps to frame 0. This happens
                    // whether or not the loop count has been reached.
                    if (++effect[2] > k - 1) {
                        // A loop count of zero or less skips the counting, so the effect repeats
                        // until something else clears [8].
                        if (ImgData[effect[0]].actionData[effect[1]][k][0] > 0) {
                            if (++effect[4] >= ImgData[effect[0]].actionData[effect[1]][k][0]) {
                                effect[4] = 0;
                                effect[8] = 0;

                                // A non-negative [10] reuses this same slot for the next effect at
                                // the current position. A negative [10] simply ends the effect.
                                if (effect[10] >= 0) {
                                    setEffect(effect, effect[10], effect[5], effect[6], effect[7], effect[0], 1, 1, -1, 0, 0, 0, 0, 0);
                                }
                            }
                        }

                        effect[2] = 0;
                    }

                    effect[3] = 0;
                }
            } else if (menuState[0] == 23) {
                shortRecord[11] = 1;
            }

            // The vertical speed in [14] is reduced by [15] before it is added to the position.
            // With [14]=5 and [15]=1, y moves by 4, 3, 2, ... and then starts going back. Under
            // origin mode 0 this moves the offset, not the actor.
            if (effect[12] == 1) {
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
                    if (list[best][0] != priority || list[best][1] > list[k][1]) {
                        best = k;
                    }
                }
            }

            if (!burstPause && !betweenShots) {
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

                if (!player.boolState[4] && listnum > -1) {
                    player.face = (list[best][3] == 1 ? (short) 1 : (short) defaultFace);
                }

                aimed = true;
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
        if (player.weaponType <= 7) {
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
                if (actisover[i][1] == 3) {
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
        if (player.boolState[9] || player.boolState[27]) {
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
            if ((player.boolState[25] && (player.x > enemy.x) || (player.boolState[26] && (player.x < enemy.x)))
                    && player.boolState[23]) {
                player.boolState[24] = true;
                player.boolState[14] = false;
                player.boolState[23] = false;
                return;
            }

            // This is the opposite side, and state 23 is not required. If the x positions are
            // equal, neither branch matches.
            if ((player.boolState[25] && (player.x < enemy.x)) || (player.boolState[26] && (player.x > enemy.x))) {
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
        if (player.state == 0) {
            if (player.blood[player.kind][0] > 0) {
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
            if (player.blood[player.kind][0] > 0) {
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
            burstPause = false;
            betweenShots = false;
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

        if (player.state == 0) {
            if (player.blood[player.kind][0] > 0) {
                if (player.boolState[6]) {
                    if (player.boolState[3]) {
                        // Kinds 0..2 map to three consecutive chains. Any other kind keeps the
                        // previous chain.
                        if (player.kind == 0) {
                            player.AChain = 84;
                        } else if (player.kind == 1) {
                            player.AChain = 85;
                        } else if (player.kind == 2) {
                            player.AChain = 86;
                        }
                    } else if (player.boolState[10]) {
                        if (player.kind == 0) {
                            player.AChain = 67;
                        } else if (player.kind == 1) {
                            player.AChain = 68;
                        } else if (player.kind == 2) {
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
                    } else if (player.recordState[0] == 1) {
                        player.AChain = 35;
                        player.forceAction = true;
                    } else if (player.recordState[0] == 2) {
                        player.AChain = 36;
                        player.forceAction = true;
                    } else if (player.recordState[0] == 3) {
                        player.AChain = 37;
                        player.forceAction = true;
                    } else if (player.recordState[0] == 4) {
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
                    if (player.v > 0) {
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
                } else if (player.recordState[1] == 1) {
                    player.AChain = 62;
                    player.forceAction = true;
                } else if (player.recordState[1] == 2) {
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
        } else if (player.state == 1) {
            if (player.blood[player.kind][0] > 0) {
                if (player.boolState[6]) {
                    if (player.boolState[3]) {
                        if (player.kind == 0) {
                            player.AChain = 87;
                        } else if (player.kind == 1) {
                            player.AChain = 88;
                        } else if (player.kind == 2) {
                            player.AChain = 89;
                        }
                    } else if (player.boolState[10]) {
                        if (player.kind == 0) {
                            player.AChain = 81;
                        } else if (player.kind == 1) {
                            player.AChain = 82;
                        } else if (player.kind == 2) {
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
                    } else if (player.recordState[0] == 1) {
                        player.AChain = 72;
                        player.forceAction = true;
                    } else if (player.recordState[0] == 2) {
                        player.AChain = 73;
                        player.forceAction = true;
                    } else if (player.recordState[0] == 3) {
                        player.AChain = 74;
                        player.forceAction = true;
                    } else if (player.recordState[0] == 4) {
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
                    if (player.v > 0) {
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
                } else if (player.recordState[1] == 1) {
                    player.AChain = 79;
                    player.forceAction = true;
                } else if (player.recordState[1] == 2) {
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


	public boolean KnifeIsOn() // 判断玩家的刀有没有和敌人碰撞
	{
		// 只在 mapC 小于 40 时判断刀的碰撞
		if (mapC < 40) {

			if (enemy != null) {
				for (int i = 0; i < enemy.length; i++) {
					if (enemy[i] != null && ((enemy[i].type >= 2 && enemy[i].type <= 17)
							|| (enemy[i].type >= 23 && enemy[i].type <= 46)
							|| (enemy[i].type >= 51 && enemy[i].type <= 52)))
					{
						if (enemy[i].enable
								&& enemy[i].boolState[2]
								&& !enemy[i].boolState[0]) {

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
												width,
												height))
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
											&& !enemy[i].child[k].boolState[0]) {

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
															width,
															height))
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
					if (newenemy[i] != null && ((newenemy[i].type >= 2 && newenemy[i].type <= 17)
							|| (newenemy[i].type >= 23 && newenemy[i].type <= 46)))
					{
						if (newenemy[i].enable
								&& newenemy[i].boolState[2]
								&& !newenemy[i].boolState[0]) {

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
											width,
											height))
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

		else if (shortRecord[103] == 1) {

		} else if (getKeyState(53) == 1
				|| getKeyState(-5) == 1
				|| getKeyState(-6) == 1 || getKeyState(-7) == 1) {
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
				// below index equip[] with showChooseIndex. The row is kept for the return from
				// the message that follows.
				updataDepotEquip(showEquipIndex);
				savedEquipIndex = showEquipIndex;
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
				// 1.1 类型小于8为武器 (an empty depot shows no details)
				if(depot_num > 0 && depot[showFour[showDepotIndex]][23] < 8){
					shortRecord[100] = 11;
					setUIData_1(3, showDepotIndex, -1, -1, -1, -1, -1, 1);
					setUIData_1(59, showDepotIndex, -1, -1, -1, -1, -1, 1);
				}// 1.2 防具
				else if(depot_num > 0){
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
				// 不是本角色可用的枪 (an empty depot equips nothing)
				if(depot_num > 0 && depot[showFour[showDepotIndex]][23] != player_gun[player.kind][0] &&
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
						// 1/2/3. savedEquipIndex keeps the row so that leaving the success screen
						// puts the cursor back on it.
						int armorSlot = 0;
						switch(depot[showFour[showDepotIndex]][23]){
						case 8:
							armorSlot = 0;
							savedEquipIndex = 1;
							break;
						case 9:
							armorSlot = 1;
							savedEquipIndex = 2;
							break;
						case 10:
							armorSlot = 2;
							savedEquipIndex = 3;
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
							if(tote_Equip[player.kind][armorSlot][0] == -1){
								// 穿戴防具
								// 给防具数组赋值
								for(int i = 0; i < tote_Equip[player.kind][armorSlot].length; i++){
									tote_Equip[player.kind][armorSlot][i] = depot[showFour[showDepotIndex]][i];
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
							else if(tote_Equip[player.kind][armorSlot][0] == 0){
								short _temp[] = new short[tote_Equip[player.kind][armorSlot].length];
								for(int i = 0; i < tote_Equip[player.kind][armorSlot].length; i++){
									// 先把防具保存到_temp数组
									_temp[i] = tote_Equip[player.kind][armorSlot][i];
									
									// 再把背包中wq赋值给防具
									tote_Equip[player.kind][armorSlot][i] = depot[showFour[showDepotIndex]][i];
									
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
				else if(depot_num > 0){
					// 等级够直接开始替换武器和解除界面
					if(depot[showFour[showDepotIndex]][21] > player.level[player.kind]){
						shortRecord[100] = 9;
						// 等级不够
						setUIData_1(13, -1, -1, -1, -1, -1, -1, shortRecord[100]);
					}else {
						// 2.2 如果武器栏中武器为空
						if(tote_Gun[player.kind][0][0] == -1){
							// 穿戴武器
							chooseSpareGunImg(depot[showFour[showDepotIndex]][1]); // 设置人物拿枪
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
							// chooseGunImg is used when slot 0 is this character's cur_sign,
							// otherwise chooseSpareGunImg.
							if(tote_Gun[player.kind][0][1] != depot[showFour[showDepotIndex]][1]){
								if(0 == cur_sign[player.kind]){
									chooseGunImg(depot[showFour[showDepotIndex]][1]);
								}else if(0 != cur_sign[player.kind]){
									chooseSpareGunImg(depot[showFour[showDepotIndex]][1]);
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
						savedEquipIndex = 0;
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
				savedEquipIndex = showEquipIndex;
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
				// Restores the row saved when equipping, which is 0 after a gun, or the row whose
				// confirm led here.
				showEquipIndex = savedEquipIndex;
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
						chooseSpareGunImg(depot[equip[showChooseIndex]][1]); // 设置人物拿枪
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
								chooseSpareGunImg(depot[equip[showChooseIndex]][1]);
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
                        wheel_gun_Y[i] = gambling_gun[i][23];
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
        } else if (shortRecord[99] == 10 || shortRecord[99] == 11) {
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
                        wheel_gun_Y[i] = gambling_gun[i][23];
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





	/**
	 * Handles keys for the shop and depot tabs. shortRecord[101] is the sub-state, and 0 means
	 * browsing. Every handled key is reset to 0 so one press acts only once.
	 */
	public void keyMenuBiz(byte[] buttonContent,int buttonState[],int key)
	{
		if(shortRecord[101]==0)
		{
			if(getKeyState(-7)==1)
			{
				setKeyState(-7, 0);
				setCommanState(gameState, 24);
				gameMuseicEffSoundPlay(12, 1, 1);
			}
			if(getKeyState(-3)==1||getKeyState(52)==1)
			{
				if(buttonState[2]>0)
				{
					buttonState[2]--;
				}
				else
				{
					// The tab index wraps to the last tab; BizOrder.length is the tab count.
					buttonState[2]=BizOrder.length-1;
				}
				if(buttonState[2]==0)
				{
					// Entering a tab resets its cursor and visible window.
					setAnyShow(showFour, shop_Equipment_num, -1);
					
					showBuyIndex=0;
					setUIData_1(78, player.Viplevel,-1,-1,-1,-1,-1,-1);
					setUIData_1(21, 0, -1, -1, -1,-1,-1,-1);
					setUIData_1(58, -1, -1, -1, -1,-1,-1, 1);
				}
				else if(buttonState[2]==1) 
				{
					showSellIndex=0;						
					setAnyShow(showFour, depot_num, -1);
					
					setUIData_1(24, 0, depot_num, -1, -1,-1,-1,-1);
					setUIData_1(58, -1, depot_num,-1, -1,-1,-1,2);
				}
				setKeyState(-3, 0);
				setKeyState(52, 0);
			}
			if(getKeyState(-4)==1||getKeyState(54)==1)
			{
				if(buttonState[2]<BizOrder.length-1)
				{
					buttonState[2]++;
				}
				else
				{
					buttonState[2]=0;
				}
				if(buttonState[2]==0)
				{
					setAnyShow(showFour, shop_Equipment_num,-1);
					
					showBuyIndex=0;
					setUIData_1(78, player.Viplevel,-1,-1, -1, -1,-1,-1);
					setUIData_1(21, 0, -1, -1, -1,-1,-1,-1);
					setUIData_1(58, -1, -1, -1, -1,-1,-1,1);
				}
				else if(buttonState[2]==1)
				{
					showSellIndex=0;						
					setAnyShow(showFour, depot_num, -1);
					
					setUIData_1(24, 0, depot_num, -1, -1,-1,-1,-1);
					setUIData_1(58, -1, depot_num, -1,-1,-1,-1, 2);
				}
				
				setKeyState(-4, 0);
				setKeyState(54, 0);	
			}
				// The previous tab is kept in buttonState[1] before buttonState[0] is overwritten.
				// This runs on every call in state 0, key or not. A null buttonContent leaves
				// buttonState[0] unchanged.
				buttonState[1]=buttonState[0];
				if(buttonContent!=null)
				{
					buttonState[0]=buttonContent[buttonState[2]];
				}		
		}
		else if(shortRecord[101]==9)
		{
			if(getKeyState(-7)==1||getKeyState(48)==1)
			{
				setKeyState(-7,0);
				setKeyState(48, 0);
				shortRecord[101]=0;
			}
		}

		// buttonState[0] may have changed above, so a tab switch takes effect in the same call.
		switch(buttonState[0])
		{
		case 8:
			if(shortRecord[101]==0)
			{
				if(getKeyState(50)==1||getKeyState(-1)==1)
				{
					//一页能够显示
					if(showBuyIndex>0)
					{
						showBuyIndex--;
					}
					else 
					{
						setAnyShow(showFour,shop_Equipment_num, 0);
					}
					
					setUIData_1(78, player.Viplevel, -1,-1,-1, -1,-1,-1);
					setUIData_1(21, showBuyIndex, -1, -1, -1,-1,-1,-1);
					setUIData_1(58, -1, -1,-1, -1, -1,-1,1);
							
					setKeyState(50, 0);
					setKeyState(-1, 0);
				}
				else if(getKeyState(56)==1||getKeyState(-2)==1)
				{
					// The cursor is bounded by the window size when the list fills it, otherwise
					// by the item count. At the bound, setAnyShow is called with 1 and the cursor
					// stays.
					if(showFour.length<=shop_Equipment_num && showBuyIndex<showFour.length-1)
					{
						showBuyIndex++;
					}
					else if(showFour.length>shop_Equipment_num && showBuyIndex<shop_Equipment_num-1)
					{
						showBuyIndex++;
					}
					else
					{
						setAnyShow(showFour, shop_Equipment_num,1);
					}
					
					setUIData_1(78,player.Viplevel, -1, -1,-1, -1,-1,-1);
					setUIData_1(21, showBuyIndex, -1,-1, -1, -1, -1,-1);
					setUIData_1(58, -1, -1,-1, -1, -1, -1, 1);
					
					setKeyState(56, 0);
					setKeyState(-2, 0);
				}
				else if(getKeyState(48)==1)
				{
					setUIData_1(7, showBuyIndex, -1,-1, -1, -1, -1,1);
					setUIData_1(61, showBuyIndex, -1, -1,-1,-1, -1,1);
					shortRecord[101]=9;
					setKeyState(48, 0);
				}
				else if((getKeyState(53)==1||getKeyState(-6)==1||getKeyState(-5)==1)&&!isDrawShouLei)
				{
					setKeyState(53, 0);
					setKeyState(-6, 0);
					setKeyState(-5, 0);
					//增加购买判断
					if(shop_Equipment_num>0)
					{
						// && binds tighter than ||, so each line is one whole condition. Types up
						// to 10 cost column 11 times 10 and types 11 to 19 cost column 11 times 4.
						// Column 11 = 30 needs 300 for type 8 and 120 for type 12. Types 20 and up
						// skip the money check, as does a non-zero shortRecord[50].
						if(shop_Equipment[showFour[showBuyIndex]][10]<=10 && shortRecord[50]==0 && money < shop_Equipment[showFour[showBuyIndex]][11]*10 || 
								shop_Equipment[showFour[showBuyIndex]][10]>10 && shortRecord[50]==0 && money < shop_Equipment[showFour[showBuyIndex]][11]*4 && shop_Equipment[showFour[showBuyIndex]][10]<20)
						{
							shortRecord[101]=6;
							setUIData_1(23, showBuyIndex, -1, -1, -1,-1, -1,shortRecord[101]);
							setUIData_1(61, showBuyIndex,-1, -1, -1, -1, -1,1);
						}
						else if(shop_Equipment[showFour[showBuyIndex]][10]<20)
						{
							// A type up to 10 goes into the depot. When the depot is full, state 8
							// is used if depot_max cannot grow past depot.length, otherwise state
							// 7 offers the expansion.
							if(shop_Equipment[showFour[showBuyIndex]][10]<=10 && depot_num >= depot_max)
							{
								if(depot_max>=depot.length)
								{
									shortRecord[101]=8;
									setUIData_1(23, showBuyIndex, -1, -1, -1,-1, -1,shortRecord[101]);
									setUIData_1(61, showBuyIndex,-1, -1, -1, -1, -1,1);
								}
								else
								{
									shortRecord[101]=7;
									setUIData_1(23, showBuyIndex, -1, -1, -1,-1, -1,shortRecord[101]);
									setUIData_1(61, showBuyIndex,-1, -1, -1, -1, -1,1);
								}
							}
							else
							{
								shortRecord[101]=1;
								// The shop row is copied into changeequip so later states keep the
								// item after its row is shifted out of shop_Equipment.
								for(int j=0;j<changeequip.length;j++)
								{
									changeequip[j]=shop_Equipment[showFour[showBuyIndex]][j];
								}
								setUIData_1(22,player.kind, -1, -1, -1, -1,-1,-1);
								setUIData_1(61, -1, -1,-1, -1, -1, -1, 2);
							}
							
						}else if(shop_Equipment[showFour[showBuyIndex]][10]==20)
						{
							//购买功能一
							shortRecord[101]=12;
							// Types 20 to 23 map to smsType 0 to 3 and open state 12.
							smsSender.smsType=0;
							System.out.println("点击过一元的");
							setUIData_1(87,-1,-1,-1,-1, -1,-1,-1);
						}
						else if(shop_Equipment[showFour[showBuyIndex]][10]==21)
						{   
							smsSender.smsType=1;   
							shortRecord[101]=12;
							setUIData_1(87,-1,-1,-1,-1, -1,-1,-1);
							System.out.println("点击了两元的");
						}
						else if(shop_Equipment[showFour[showBuyIndex]][10]==22)
						{
							smsSender.smsType=2;  
							shortRecord[101]=12;
							//sms
							setUIData_1(87,-1,-1,-1,-1, -1,-1,-1);
							System.out.println("点击了五元的按钮");
						}
						else if(shop_Equipment[showFour[showBuyIndex]][10]==23)
						{
							smsSender.smsType=3; 
							shortRecord[101]=12;
							//sms
							setUIData_1(87,-1,-1,-1,-1, -1,-1,-1);
							System.out.println("点击了十元的按钮");
						}
					}
				}
			}
			else if(shortRecord[101]==1)
			{
				if(getKeyState(53)==1||getKeyState(-6)==1||getKeyState(-5)==1)
				{
					setKeyState(53, 0);
					setKeyState(-6, 0);
					setKeyState(-5, 0);
					//判断金钱 (skipped with a non-zero shortRecord[50], as on the list)
					if(changeequip[10]<=10 && shortRecord[50]==0 && money < changeequip[11]*10 || 
							changeequip[10]>10 && shortRecord[50]==0 && money < changeequip[11]*4)
					{
						shortRecord[101]=6;
						setUIData_1(23, showBuyIndex, 99, -1, -1,-1, -1,shortRecord[101]);
						setUIData_1(61, showBuyIndex, 99, -1, -1, -1, -1,1);
					}
					else
					{
						if(changeequip[10]<=10)
						{
							shortRecord[101]=2;
							//钱购买
							if(shortRecord[50]==0)
							{
								// Money is deducted only while shortRecord[50] is 0.
								money-=changeequip[11]*10;
							}
							//购买
							shop_Equipment[showFour[showBuyIndex]][0]=-1;
							for(int i=showFour[showBuyIndex];i<shop_Equipment_num-1;i++)
							{
								for(int j=0;j<shop_Equipment[i].length;j++)
								{
									shop_Equipment[i][j]=shop_Equipment[i+1][j];
								}
							}
							shop_Equipment[shop_Equipment_num-1][0]=-1;
							shop_Equipment_num--;
						}
						else
						{
							//钱购买
							if(shortRecord[50]==0)
							{
								money-=changeequip[11]*4;
							}
							shortRecord[101]=5;
							//使用物品
							switch(changeequip[10])
							{
							case 12:
								// Type 12 sets each of the three energy entries to its value in
								// column 1.
								player.energy[0][0]=player.energy[0][1];
								player.energy[1][0]=player.energy[1][1];
								player.energy[2][0]=player.energy[2][1];
								break;
							case 16:
								if(depot_max<depot.length)
								{
									depot_max+=2;
								}
								for(int i=shop_Equipment_num-1;i>=0;i--)
								{
									if(shop_Equipment[i][10]==16)
									{
										// Column 11 of the type-16 row is recomputed as
										// (depot_max*1000-7000)*VIPcardabate[Viplevel]/40 and
										// narrowed to short, so the result must stay within 32767.
										// With depot_max 9 and a rate of 40 it is 2000*40/40 =
										// 2000. Once depot_max reaches depot.length the row is
										// removed from the shop.
										shop_Equipment[i][11]=(short)((depot_max*1000-7000)*VIPcardabate[player.Viplevel]/40);
										if(depot.length-depot_max==0)
										{
											shop_Equipment[i][0]=-1;
											for(int j=i;j<shop_Equipment_num-1;j++)
											{
												for(int z=0;z<shop_Equipment[j].length;z++)
												{
													shop_Equipment[j][z]=shop_Equipment[j+1][z];
												}
												
											}
											shop_Equipment[shop_Equipment_num-1][0]=-1;
											shop_Equipment_num--;
										}
										break;
									}
								}
								break;
							case 18:
								// changeequip[0] keeps the old Viplevel before the increment.
								changeequip[0]=player.Viplevel;
								changeequip[10]=shop_Equipment[showFour[showBuyIndex]][10];
								player.Viplevel++;
								shop_Equipment[showFour[showBuyIndex]][0]=-1;
								for(int i=showFour[showBuyIndex];i<shop_Equipment_num-1;i++)
								{
									for(int j=0;j<shop_Equipment[i].length;j++)
									{
										shop_Equipment[i][j]=shop_Equipment[i+1][j];
									}
								}
								shop_Equipment_num--;
								for(int i=0;i<shop_Equipment_num;i++)
								{
									//更新折扣率
									shop_Equipment[i][11]=(short)(shop_Equipment[i][11]*VIPcardabate[player.Viplevel]/VIPcardabate[player.Viplevel-1]);
								}
								break;
							default:
								break;
							}
						}
						
						updataShow(showFour,shop_Equipment_num);
						
						// If the removed row was in the last visible slot, the cursor steps back
						// one so it stays on a real row.
						if(showBuyIndex==shop_Equipment_num)
						{
							showBuyIndex--;
						}
						setUIData_1(23, showBuyIndex, -1, -1, -1,-1, -1,shortRecord[101]);
						setUIData_1(61, -1, -1,-1, -1, -1, -1, 4);
					}
				}
				else if(getKeyState(-7)==1)
				{
					setKeyState(-7, 0);
					shortRecord[101]=0;
					setUIData_1(78, player.Viplevel, -1,-1, -1, -1,-1,-1);
					setUIData_1(21, showBuyIndex, -1, -1, -1,-1,-1,-1);
					setUIData_1(58, -1, -1, -1, -1,-1,-1,1);
				}
			}
			else if(shortRecord[101]==2)
			{
				if(getKeyState(53)==1||getKeyState(-6)==1 || getKeyState(-5)==1)
				{
					setKeyState(53, 0);
					setKeyState(-6, 0);
					setKeyState(-5, 0);
					//使用装备
					if(changeequip[10]<=10)
					{
						short[] oldArmor;
						// Below the required level in changeequip[2] the item goes to the depot in
						// state 4. Otherwise type 8, 9 and 10 go into tote_Equip slots 0, 1 and 2.
						if(player.level[player.kind]<changeequip[2])
						{
							shortRecord[101]=4;
							for(int i=0;i<changeequip.length;i++)
							{
								depot[depot_num][i]=changeequip[i];
							}
							// Column 23 keeps the item type from column 10. The depot screen later
							// uses it to pick the sale price column and the detail view.
							depot[depot_num][23]=changeequip[10];
							depot_num++;
						}
						else
						{
							shortRecord[101]=3;
							switch(changeequip[10])
							{
							case 8:
								oldArmor=new short[tote_Equip[player.kind][0].length];
								for(int i=0;i<tote_Equip[player.kind][0].length;i++)
								{
									oldArmor[i]=tote_Equip[player.kind][0][i];
									tote_Equip[player.kind][0][i]=changeequip[i];
									depot[depot_num][i]=oldArmor[i];
								}
								depot[depot_num][23]=oldArmor[10];
								depot_num++;
								break;
							case 9:
								// An empty slot, marked -1 in column 0, is just filled and nothing
								// goes to the depot. Slot 0 is always swapped.
								if(tote_Equip[player.kind][1][0]==-1)
								{
									for(int i=0;i<tote_Equip[player.kind][1].length;i++)
									{
										tote_Equip[player.kind][1][i]=changeequip[i];
									}
									break;
								}
								oldArmor=new short[tote_Equip[player.kind][1].length];
								for(int i=0;i<tote_Equip[player.kind][1].length;i++)
								{
									oldArmor[i]=tote_Equip[player.kind][1][i];
									tote_Equip[player.kind][1][i]=changeequip[i];
									depot[depot_num][i]=oldArmor[i];
								}
								depot[depot_num][23]=oldArmor[10];
								depot_num++;
								break;
							case 10:
								if(tote_Equip[player.kind][2][0]==-1)
								{
									for(int i=0;i<tote_Equip[player.kind][2].length;i++)
									{
										tote_Equip[player.kind][2][i]=changeequip[i];
									}
									break;
								}
								oldArmor=new short[tote_Equip[player.kind][2].length];
								for(int i=0;i<tote_Equip[player.kind][2].length;i++)
								{
									oldArmor[i]=tote_Equip[player.kind][2][i];
									tote_Equip[player.kind][2][i]=changeequip[i];
									depot[depot_num][i]=oldArmor[i];
								}
								depot[depot_num][23]=oldArmor[10];
								depot_num++;
								break;
							}
							getplayerattrib();
						}
					}
					setUIData_1(23, showBuyIndex, -1, -1, -1,-1, -1,shortRecord[101]);
					setUIData_1(61, -1,-1, -1, -1, -1, -1, 2);
				}
				else if(getKeyState(-7)==1)
				{
					// Cancelling here still stores the item, because it was already paid for and
					// removed from the shop. The room for it was checked before the purchase.
					setKeyState(-7, 0);
					//放到仓库中
					for(int i=0;i<changeequip.length;i++)
					{
						depot[depot_num][i]=changeequip[i];
					}
					depot[depot_num][23]=changeequip[10];
					depot_num++;
					shortRecord[101]=0;
					setUIData_1(78, player.Viplevel, -1,-1, -1, -1,-1,-1);
					setUIData_1(21, showBuyIndex, -1, -1, -1,-1,-1,-1);
					setUIData_1(58, -1, -1, -1, -1,-1,-1,1);
				}
			}
			else if(shortRecord[101]==3||shortRecord[101]==5||shortRecord[101]==8)
			{
				if(getKeyState(53)==1||getKeyState(-6)==1||getKeyState(-5)==1||getKeyState(-7)==1)
				{
					setKeyState(53, 0);
					setKeyState(-6, 0);
					setKeyState(-5, 0);
					setKeyState(-7, 0);
					shortRecord[101]=0;
					setUIData_1(78, player.Viplevel, -1,-1, -1, -1,-1,-1);
					setUIData_1(21, showBuyIndex, -1, -1, -1,-1,-1,-1);
					setUIData_1(58, -1, -1, -1, -1,-1,-1,1);
				}
			}
			else if(shortRecord[101]==6)
			{
				// In state 6, key 53 goes on to state 11 instead of closing the prompt.
				if(getKeyState(-6)==1||getKeyState(-5)==1)
				{
					setKeyState(53, 0);
					setKeyState(-6, 0);
					setKeyState(-5, 0);
					shortRecord[101]=0;
					setUIData_1(21, showBuyIndex, -1,-1, -1, -1, -1,-1);
					setUIData_1(58, -1, -1, -1,-1,-1,-1,1);
					gameMuseicEffSoundPlay(12, 1, 1);
				}
				else if(getKeyState(53)==1)
				{
					setKeyState(53,0);
					shortRecord[101]=11;
					setUIData_1(74, -1, -1, -1,-1,-1,-1,-1);
				}
				else if(getKeyState(-7)==1)
				{
					setKeyState(-7, 0);
					shortRecord[101]=0;
					setUIData_1(78, player.Viplevel, -1,-1, -1, -1,-1,-1);
					setUIData_1(21, showBuyIndex, -1, -1, -1,-1,-1,-1);
					setUIData_1(58, -1, -1, -1, -1,-1,-1,1);
				}
			}
			else if(shortRecord[101]==4)
			{
				//一些宝物的备选按钮
				if(getKeyState(-7)==1)
				{
					setKeyState(53, 0);
					setKeyState(-6, 0);
					setKeyState(-5, 0);
					setKeyState(-7, 0);
					shortRecord[101]=0;
					setUIData_1(78, player.Viplevel, -1,-1, -1, -1,-1,-1);
					setUIData_1(21, showBuyIndex, -1, -1, -1,-1,-1,-1);
					setUIData_1(58, -1, -1, -1, -1,-1,-1,1);
				}
				else if(getKeyState(53)==1||getKeyState(-6)==1||getKeyState(-5)==1)
				{
					setKeyState(53, 0);
					setKeyState(-6, 0);
					setKeyState(-5, 0);
					setKeyState(-7, 0);
					shortRecord[101]=0;
					setUIData_1(21, showBuyIndex, -1,-1, -1, -1, -1,-1);
					setUIData_1(58, -1, -1, -1,-1,-1,-1,1);
					gameMuseicEffSoundPlay(12, 1, 1);
				}
			}
			else if(shortRecord[101]==7)
			{
				if(getKeyState(53)==1||getKeyState(-6)==1||getKeyState(-5)==1)
				{
					setKeyState(53, 0);
					setKeyState(-6, 0);
					setKeyState(-5, 0);
					//进入售后界面
					shortRecord[101]=1;
					// Confirming the expansion loads the first type-16 row into changeequip and
					// re-enters state 1, so it is bought through the normal purchase path.
					for(int i=0;i<shop_Equipment.length;i++)
					{
						if(shop_Equipment[i][10]==16)
						{
							for(int j=0;j<changeequip.length;j++)
							{
								changeequip[j]=shop_Equipment[i][j];
							}
							break;
						}
					}
					setUIData_1(22, player.kind, -1,-1, -1, -1, -1,-1);
					setUIData_1(61, -1, -1, -1, -1,-1,-1,2);
				}
				else if(getKeyState(-7)==1)
				{
					setKeyState(-7, 0);
					shortRecord[101]=0;
					setUIData_1(78, player.Viplevel, -1,-1, -1, -1,-1,-1);
					setUIData_1(21, showBuyIndex, -1, -1, -1,-1,-1,-1);
					setUIData_1(58, -1, -1, -1, -1,-1,-1,1);
				}
			}else if(shortRecord[101]== 11)
			{
				// Keys 49 to 52 choose smsType 0 to 3.
				if(getKeyState(49)==1)
				{
					setKeyState(49,0);
					System.out.println("点击过一元的按钮了");
					smsSender.smsType=0;
					shortRecord[101]=12;
					//sms
					setUIData_1(87,-1,-1,-1,-1, -1,-1,-1);
				}else if(getKeyState(50)==1)
				{
					setKeyState(50,0);
					smsSender.smsType=1; 
					shortRecord[101]=12;
					//sms
					setUIData_1(87,-1,-1,-1,-1, -1,-1,-1);
				}else if(getKeyState(51)==1)
				{
					setKeyState(51,0);
					smsSender.smsType=2; 
					shortRecord[101]=12;
					//sms
					setUIData_1(87,-1,-1,-1,-1, -1,-1,-1);
				}else if(getKeyState(52)==1)
				{
					setKeyState(52,0);
					smsSender.smsType=3; 
					shortRecord[101]=12;
					//sms
					setUIData_1(87,-1,-1,-1,-1, -1,-1,-1);
				}
				else if(getKeyState(-7)==1)
				{
					 setKeyState(-7,0);
					 shortRecord[101]=0;
					 setUIData_1(78, player.Viplevel, -1,-1, -1, -1,-1,-1);
					 setUIData_1(21, showBuyIndex, -1, -1, -1,-1,-1,-1);
					 setUIData_1(58, -1, -1, -1, -1,-1,-1,1);
				}
			}
			else if(shortRecord[101]==12)
			{
				
				if(getKeyState(53)==1)
				{
					setKeyState(53, 0);
					System.out.println("按键5");
	                // The billing fields always take entry 1 of the sms arrays, whatever smsType
	                // holds. They are filled before message 2 is sent to the activity handler.
	                billingName=smsName[1];
	                billingDescription=smsDescription[1];
	                billingId=smsID[1];
	                billingMoney=smsMoney[1];
					superCSActivity.getActivity().myhandler.sendEmptyMessage(2);
					
				}else if(getKeyState(-7)==1)
				{
					setKeyState(-7, 0);
					// Backing out clears smsType and success to -1 and returns to the choice in
					// state 11.
					smsSender.smsType=-1;
					success=-1;
					shortRecord[101]=11;
					setUIData_1(74, -1, -1, -1,-1,-1,-1,-1);
				}
				
			}
			break;
		case 9:
			if(shortRecord[101]==0)
			{
				if(getKeyState(50)==1 || getKeyState(-1)==1)
				{
					//一页能够显示
					if(showSellIndex>0)
					{
						showSellIndex--;
					}
					else 
					{
						setAnyShow(showFour,depot_num ,0);
					}
					gameMuseicEffSoundPlay(12, 1, 1);
					setUIData_1(24, showSellIndex, depot_num,-1, -1, -1, -1,-1);
					setUIData_1(58, -1, depot_num,-1, -1,-1,-1,2);
					
					setKeyState(50, 0);
					setKeyState(-1, 0);
				}
				else if(getKeyState(56)==1 || getKeyState(-2)==1)
				{
					if(showFour.length<=depot_num && showSellIndex<showFour.length-1)
					{
						showSellIndex++;
					}
					else if(showFour.length>depot_num && showSellIndex<depot_num-1)
					{
						showSellIndex++;
					}
					else
					{
						setAnyShow(showFour, depot_num, 1);
					}
					gameMuseicEffSoundPlay(12, 1, 1);
					setUIData_1(24, showSellIndex, depot_num,-1,-1, -1, -1,-1);
					setUIData_1(58, -1, depot_num,-1, -1,-1,-1,2);
										
					setKeyState(56, 0);
					setKeyState(-2, 0);					
				}
				else if(getKeyState(48)==1)
				{			
					setKeyState(48, 0);
					// Column 23 below 8 and from 8 to 10 open different detail views. Types 11 and
					// up, or an empty depot, open none.
					if(depot_num>0 && depot[showFour[showSellIndex]][23]<8)
					{
						setUIData_1(3,showSellIndex, -1, -1, -1, -1,-1,1);
						setUIData_1(59,showSellIndex, -1, -1, -1, -1, -1,1);
						shortRecord[101]=3;
					}
					else if(depot_num>0 && depot[showFour[showSellIndex]][23]<11)
					{
						setUIData_1(7, showSellIndex, -1,-1, -1, -1, -1,2);
						setUIData_1(61, showSellIndex,-1, -1, -1, -1, -1,3);
						shortRecord[101]=4;
					}
				}
				else if(getKeyState(53)==1||getKeyState(-6)==1 || getKeyState(-5)==1)
				{
					setKeyState(53, 0);
					setKeyState(-6, 0);
					setKeyState(-5, 0);
					//出售选中装备
					if(depot_num>0)
					{
						setUIData_1(25,showSellIndex, -1, -1, -1, -1,-1,-1);
						setUIData_1(61, showSellIndex, -1,-1, -1, -1, -1,3);
						shortRecord[101]=1;
					}
				}
			}
			else if(shortRecord[101]==1)
			{
				if(getKeyState(-7)==1)
				{
					setKeyState(-7, 0);
					shortRecord[101]=0;
					setUIData_1(24, showSellIndex, depot_num,-1,-1, -1, -1,-1);
					setUIData_1(58, -1, depot_num,-1, -1,-1,-1,2);
				}
				else if(getKeyState(53)==1||getKeyState(-6)==1 || getKeyState(-5)==1)
				{
					setKeyState(53, 0);
					setKeyState(-6, 0);
					setKeyState(-5, 0);
					// The state moves to 2 even when the depot is empty, so the result screen
					// still needs a key to leave.
					shortRecord[101]=2;
					if(depot_num>0)
					{
						// The sale price column depends on type: 0-7 use column 17, 8 uses 7, 9
						// uses 4 and 10 uses 5. Other types add nothing, and money changes only
						// while shortRecord[50] is 0.
						switch(depot[showFour[showSellIndex]][23])
						{
						case 0:
						case 1:
						case 2:
						case 3:
						case 4:
						case 5:
						case 6:
						case 7:
							if(shortRecord[50]==0)
							{
								money +=  depot[showFour[showSellIndex]][17];
							}
							break;
						case 8:
							if(shortRecord[50]==0)
							{
								money +=  depot[showFour[showSellIndex]][7];
							}
							break;
						case 9:
							if(shortRecord[50]==0)
							{
								money +=  depot[showFour[showSellIndex]][4];
							}
							break;
						case 10:
							if(shortRecord[50]==0)
							{
								money +=  depot[showFour[showSellIndex]][5];
							}
							break;
						}
						setUIData_1(26, showSellIndex, -1,-1, -1, -1, -1,-1);
						setUIData_1(61, showSellIndex, -1,-1, -1, -1, -1,3);
						//出售
						if(showFour[showSellIndex]<depot_num)
						{
							for(int i=showFour[showSellIndex];i<depot_num-1;i++)
							{
								for(int j=0;j<depot[i].length;j++)
								{
									depot[i][j]=depot[i+1][j];
								}
							}
						}
						// After the shift the row left at the end is marked -1 in column 0 before
						// the count drops.
						depot[depot_num-1][0]=-1;
						depot_num--;							
					}
					updataShow(showFour, depot_num);
					
					// Same clamp as the shop: selling the last row moves the cursor back one.
					if(showSellIndex==depot_num)
					{
						showSellIndex--;
					}
				}
			}
			else if(shortRecord[101]==2)
			{
				if(getKeyState(-7)==1||getKeyState(53)==1||getKeyState(-6)==1||getKeyState(-5)==1)
				{
					setKeyState(-7, 0);
					setKeyState(-6, 0);
					setKeyState(53, 0);
					setKeyState(-5, 0);
					shortRecord[101]=0;
					// On return, setAnyShow is called with 0 for the shortened depot list.
					setAnyShow(showFour, depot_num, 0);
					setUIData_1(24, showSellIndex, depot_num,-1,-1, -1, -1,-1);
					setUIData_1(58, -1, depot_num,-1, -1,-1,-1,2);
				}
			}
			else if(shortRecord[101]==3||shortRecord[101]==4 )
			{
				if(getKeyState(48)==1||getKeyState(-7)==1)
				{
					setKeyState(-7, 0);
					setKeyState(48, 0);
					shortRecord[101]=0;
				}
			}
			break;
		}
	}


	public void keyGameSystem(byte[] buttonContent, int[] buttonState, int key) {
		// Values 0..2 are the three tabs cycled by left and right. A value of 3 or more, set below
		// when an entry is chosen, disables tab switching and the refresh of buttonState[0].
		if(buttonState[2] < 3) {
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
	public void chooseSpareGunImg(short gunType) {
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
			if((this.shortRecord[68] & 1) != 0 && (this.shortRecord[68] & 0x40) == 0 && this.tote_Equip[this.player.kind][1][0] == 0) {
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

	
	
	public void loadUIData(int index) {
		// The Actor and its xml entry are created once; animation and images are reloaded on every
		// call.
		if (ImgData[ui_index[index]] == null) {
			ImgData[ui_index[index]] = new Actor(ui_index[index]);
			addXmlArray(xmlArray, ui_index[index]);

		}
		loadAnimateData( ui_index[index]);
		loadImages_Actor(ui_index[index]);
		for (int i = 0; i < ui[index].length; i++) {
			// Existing UI entries are kept, so repeated loads do not rebuild them.
			if (UIData[ui[index][i]] == null) {
				UIData[ui[index][i]] = new UI(ui_index[index], ui[index][i]);
			}

		}

	}
  /**
   * 释放ui资源
   * @param index
   */
	public void releaseUIData(int index) {
		for (int i = 0; i < ui[index].length; i++) {
			if (UIData[ui[index][i]] != null) {
				for (int j = 0; j < UIData[ui[index][i]].labelData.length; j++) {
					UIData[ui[index][i]].labelData[j] = null;
				}
				UIData[ui[index][i]].labelData = null;
				UIData[ui[index][i]].labelString = null;
				UIData[ui[index][i]] = null;

			}
		}
		releaseSomeMenuData(ui_index[index]);
	}

	public void keyMenuCover(int key) {
		// Resetting the key to 0 consumes the press, so it is handled once.
		if (getKeyState(53) == 1) {
			setKeyState(53, 0);
			gameMuseicEffSoundPlay(2, 1, 1);
			shortRecord[77] = 1;
			appearC = 2;
		}
	}

    /**
     * 判断是否有敌人，并设置打开武器
     */
	public void checkEnemyExist(){
	    int enemise = 0;
    // Only this array is limited to the 540-wide window from the camera x and to listnum below
    // list.length; newenemy is counted anywhere.
    if(enemy !=null && listnum<list.length){
    	for(int i=0;i<enemy.length;i++){
    		 if(enemy[i]!=null && enemy[i].enable && enemy[i].boolState[2] && !enemy[i].boolState[0] && enemy[i].x> worldCameraCoord[0] && enemy[i].x < worldCameraCoord[0]+540) enemise++;
    	}
    }
    if(newenemy !=null){
    	for(int i=0;i<newenemy.length;i++){
    		if(newenemy[i]!=null){
    			// boolState[2] is recomputed from checkEnemyAttack each call before counting.
    			newenemy[i].boolState[2] = checkEnemyAttack(newenemy[i]);
    			if(newenemy[i].enable && newenemy[i].boolState[2] && !newenemy[i].boolState[0]) enemise++;	
    			else player.fire =false;
    		}
    		
    	}
    }
    if(landmine !=null){
    	for(int i=0;i<landmine.length;i++){
    		if(landmine[i]!=null){
    			landmine[i].boolState[2] = checkEnemyAttack(landmine[i]);
    			if(landmine[i].enable && landmine[i].boolState[2] && !landmine[i].boolState[0] && landmine[i].x > worldCameraCoord[0] && landmine[i].x < worldCameraCoord[0]+540) enemise++;	
    			else player.fire =false;
    		}
    		
    	}
    }
    if(organ !=null){
    	for(int i=0;i<organ.length;i++){
    		if(organ[i]!=null){
    			organ[i].boolState[2] = checkEnemyAttack(organ[i]);
    			if(organ[i].enable && organ[i].boolState[2] && !organ[i].boolState[0] && organ[i].x > worldCameraCoord[0] && organ[i].x< worldCameraCoord[0]+540) enemise++;	
    			else player.fire =false;
    		}
    		
    	}
    }
    // Any target that fails the checks above clears player.fire, but a count above zero turns it
    // back on here, so this block decides the final state.
    if(enemise > 0){
    	player.fire = true;
    	player.boolState[20] = true;
    	player.boolState[12] = false;
    	player.frame=0;
	    player.isFrameEnd=false;
		player.jaculate=false;
		player.knifefire=false;
    	player.weaponType=gunType;
    }
    else {
    	player.boolState[25] = true;
    	player.fire = false;
    }
	}
	
	
	public void suterToolPayCallback(boolean success){
		// On success only types 1 and 4 are billed and show a screen.
		if(success){
			System.out.println("发送成功");
			this.success = 0;
			if(smsSender.smsType==1){
				billing(1);
				setUIData_1(87,-1,-1, -1, -1, -1, -1, -1);
			}
			else if(smsSender.smsType ==4){
				billing(smsSender.smsType);
				setUIData_1(91,-1,-1, -1, -1, -1, -1, -1);
			}
		}
		else{
			this.success = 1;
			// Failure shows 91 for type 4 and 87 for every other type.
			if(smsSender.smsType !=4)setUIData_1(87,-1,-1, -1, -1, -1, -1, -1);
			else setUIData_1(91,-1,-1, -1, -1, -1, -1, -1);
		}
	}
}
