package com.obberex;

import com.obberex.fk.Enemy;
import com.obberex.fk.Prop;

// Stage-pass handling, score statistics, armor regeneration, gun and player attribute
// calculation, enemy state checks and prop movement.
public class GameLogic_1 extends GameLogic_2 {
	boolean isPassed = false;
	int tempBlood = 0;
	
	public void checkpass(int map){
		if(player.blood[player.kind][0]<=0){
				count[6]=0;
			
		}else{
			// Maps 40 to 44 pass on reaching the right edge or when isPassed is set, but only
			// while boolState[6] holds.
			if(map>=40&&map<=44){
				if(player.x>mapWidths-20|| isPassed){
					if(player.boolState[6]==true){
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
						flag1 = false;
						flag2 = false;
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
					worldCameraCoord[0] = 0;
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
		if(score_project[map_project[mapC*2]]==1&&score_project[map_project[mapC*2+1]]==1){
			boolean item=false;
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
		shortRecord[51]=0;
		shortRecord[51]=(short) (timescore+enemyscore+harmscore+levlescore[stageLevel[0]]+task1score+task2score);
		// Only a new best for this map replaces allscore[mapC]. jifen is then rebuilt as the sum
		// over all maps.
		if(shortRecord[51]>allscore[mapC]){
			allscore[mapC]=(short) shortRecord[51];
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
				if(enemy[i].boolState[2]==true&&enemy[i].boolState[0]==false){
					return result;
				}
			}
		}
		if(newenemy!=null){ 
			for (int i = 0; i < newenemy.length; i++) {
				if(newenemy[i].boolState[2]==true&&newenemy[i].boolState[0]==false){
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
			if(enemy.prop!=null&&((Prop)enemy.prop).boolState[2]){
				canvas.actorPaint(enemy.prop, image_role,ImgData[enemy.prop.type].moduleData, ImgData[enemy.prop.type].framepicData, 
						ImgData[enemy.prop.type].actionData, ImgData[enemy.prop.type].colliData,
						ImgData[enemy.prop.type].gunPointCoord, worldCameraCoord[0], worldCameraCoord[1]+shortRecord[113], 0, 0, 540, 290, player.kind, null, null, null);
			}
			if(enemy.prop_boss!=null){
				for (int i = 0; i < enemy.prop_boss.length; i++) {
					if(enemy.prop_boss[i]!=null&&((Prop)enemy.prop_boss[i]).boolState[2]==true){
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
				while((rstState==3000&&prop.y>=prop.y1-2)){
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
		if (checkEnemyAttack(prop)) {
			prop.boolState[2]=true;			
		}else prop.boolState[2]=false;
	}
}
