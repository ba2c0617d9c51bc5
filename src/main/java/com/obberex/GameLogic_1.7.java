package com.obberex;

import cwa.superCS.fxsd.superCSActivity;

/**
 * Keyboard input for the pickup, depot, billing, menu, level and role screens.
 */
public class GameLogic_1 extends GameLogic_2 {


    // 计费相关
    public String smsName[] ={"正版验证","购买金钱"};
    /**
     * smsName, smsID and smsMoney are parallel arrays: the same index describes one billing entry.
     */
    public String smsID[] ={"01","02"};
    public int smsMoney[] = {400,200};
    public String billingName = null;
    public String billingDescription = null;
    public String billingId = null;
    /**
     * billingMoney stays at -1 until a billing request fills it.
     */
    public int billingMoney = -1;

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
                player.isPickUp = false;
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
                // above do nothing.
                if(depot[showFour[showSellIndex]][23] < 8){
                    setUIData_1(3, showSellIndex, -1, -1, -1, -1, -1, 1);
                    setUIData_1(59, showSellIndex, -1, -1, -1, -1, -1, 1);
                    shortRecord[6] = 3;
                }
                else if(depot[showFour[showSellIndex]][23] < 11){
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
        if (!(buttonContent == null))
        {
            if ((getKeyState(50)==1 ||
                    getKeyState(-1)==1))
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
            else if ((getKeyState(56)==1 || getKeyState( -2)==1 ))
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
        if (!(buttonContent == null))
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
            player.weaponType = (byte)tote_Gun[buttonState[2]][(int)cur_sign[buttonState[2]]][1];
            gunType = player.weaponType;
            // The experience cap is level*level*100/7 + level*600, using integer division. For
            // example, level 5 gives 2500/7 = 357, plus 3000, for 3357. It is recomputed here
            // because player.kind has just changed.
            player.exp_max[player.kind] = player.level[player.kind]*player.level[player.kind]*100 / 7 +
                    player.level[player.kind]*600;
            setUIData_1(46, player.kind, -1, -1, -1, -1, -1, -1);
            setUIData_1(57, 1, player.kind, -1, -1, -1, -1, -1);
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

}
