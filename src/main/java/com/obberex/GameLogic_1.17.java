package com.obberex;

import com.obberex.fk.Actor;
import com.obberex.fk.UI;

public class GameLogic_1 extends GameLogic_2 {
	
	public int appearC = 4;
	
	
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

	public void keyMenuCover(int id) {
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
    			if(checkEnemyAttack(newenemy[i])) newenemy[i].boolState[2] = true;
    			else newenemy[i].boolState[2] = false;
    			if(newenemy[i].enable && newenemy[i].boolState[2] && !newenemy[i].boolState[0]) enemise++;	
    			else player.fire =false;
    		}
    		
    	}
    }
    if(landmine !=null){
    	for(int i=0;i<landmine.length;i++){
    		if(landmine[i]!=null){
    			if(checkEnemyAttack(landmine[i])) landmine[i].boolState[2] = true;
    			else landmine[i].boolState[2] = false;
    			if(landmine[i].enable && landmine[i].boolState[2] && !landmine[i].boolState[0] && landmine[i].x > worldCameraCoord[0] && landmine[i].x < worldCameraCoord[0]+540) enemise++;	
    			else player.fire =false;
    		}
    		
    	}
    }
    if(organ !=null){
    	for(int i=0;i<organ.length;i++){
    		if(organ[i]!=null){
    			if(checkEnemyAttack(organ[i])) organ[i].boolState[2] = true;
    			else organ[i].boolState[2] = false;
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
    	player.weaponType=(byte) gunType;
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
