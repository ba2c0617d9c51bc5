package com.obberex;

import cwa.superCS.fxsd.superCSActivity;

// This file shows one part of a larger class. It holds the key handling for the shop,
// depot and SMS purchase screens. Members used here but declared elsewhere in the class:
//   public String[] smsDescription
//   public void getplayerattrib()
public class GameLogic_1 extends GameLogic_2{
	/**
	 * smsName, smsID and smsMoney are parallel arrays and must stay the same length, with one
	 * index per purchase entry.
	 */
	public String[] smsName={
			"正版验证",
			"购买金钱",
	};
	public String[] smsID={
	        "01",
	        "02",
			};
	public int[] smsMoney={
			400,
			200,
			};
	
	/**
	 * These stay null and -1 until a confirm in state 12 fills them.
	 */
	public String billingName=null;
	public String billingDescription=null;
	public String billingId=null;
	public int  billingMoney=-1;
	/**
	 * Handles keys for the shop and depot tabs. shortRecord[101] is the sub-state, and 0 means
	 * browsing. Every handled key is reset to 0 so one press acts only once.
	 */
	public void keyMenuBiz(byte[] fullMenuList,int menuState[],int menuIndener)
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
				if(menuState[2]>0)
				{
					menuState[2]--;
				}
				else
				{
					// The tab index wraps to the last tab; BizOrder.length is the tab count.
					menuState[2]=BizOrder.length-1;
				}
				if(menuState[2]==0)
				{
					// Entering a tab resets its cursor and visible window.
					setAnyShow(showFour, shop_Equipment_num, -1);
					
					showBuyIndex=0;
					setUIData_1(78, player.Viplevel,-1,-1,-1,-1,-1,-1);
					setUIData_1(21, 0, -1, -1, -1,-1,-1,-1);
					setUIData_1(58, -1, -1, -1, -1,-1,-1, 1);
				}
				else if(menuState[2]==1) 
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
				if(menuState[2]<BizOrder.length-1)
				{
					menuState[2]++;
				}
				else
				{
					menuState[2]=0;
				}
				if(menuState[2]==0)
				{
					setAnyShow(showFour, shop_Equipment_num,-1);
					
					showBuyIndex=0;
					setUIData_1(78, player.Viplevel,-1,-1, -1, -1,-1,-1);
					setUIData_1(21, 0, -1, -1, -1,-1,-1,-1);
					setUIData_1(58, -1, -1, -1, -1,-1,-1,1);
				}
				else if(menuState[2]==1)
				{
					showSellIndex=0;						
					setAnyShow(showFour, depot_num, -1);
					
					setUIData_1(24, 0, depot_num, -1, -1,-1,-1,-1);
					setUIData_1(58, -1, depot_num, -1,-1,-1,-1, 2);
				}
				
				setKeyState(-4, 0);
				setKeyState(54, 0);	
			}
				// The previous menu is kept in menuState[1] before menuState[0] is overwritten.
				// This runs on every call in state 0, key or not. A null fullMenuList leaves
				// menuState[0] unchanged.
				menuState[1]=menuState[0];
				if(fullMenuList!=null)
				{
					menuState[0]=fullMenuList[menuState[2]];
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

		// menuState[0] may have changed above, so a tab switch takes effect in the same call.
		switch(menuState[0])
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
				if((getKeyState(53)==1||getKeyState(-6)==1||getKeyState(-5)==1))
				{
					setKeyState(53, 0);
					setKeyState(-6, 0);
					setKeyState(-5, 0);
					//判断金钱
					if(changeequip[10]<=10 && money < changeequip[11]*10 || 
							changeequip[10]>10 && money < changeequip[11]*4)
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
				if((getKeyState(53)==1||getKeyState(-6)==1 || getKeyState(-5)==1))
				{
					setKeyState(53, 0);
					setKeyState(-6, 0);
					setKeyState(-5, 0);
					//使用装备
					if(changeequip[10]<=10)
					{
						short[] tempgun;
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
								tempgun=new short[tote_Equip[player.kind][0].length];
								for(int i=0;i<tote_Equip[player.kind][0].length;i++)
								{
									tempgun[i]=tote_Equip[player.kind][0][i];
									tote_Equip[player.kind][0][i]=changeequip[i];
									depot[depot_num][i]=tempgun[i];
								}
								depot[depot_num][23]=tempgun[10];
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
								tempgun=new short[tote_Equip[player.kind][1].length];
								for(int i=0;i<tote_Equip[player.kind][1].length;i++)
								{
									tempgun[i]=tote_Equip[player.kind][1][i];
									tote_Equip[player.kind][1][i]=changeequip[i];
									depot[depot_num][i]=tempgun[i];
								}
								depot[depot_num][23]=tempgun[10];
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
								tempgun=new short[tote_Equip[player.kind][2].length];
								for(int i=0;i<tote_Equip[player.kind][2].length;i++)
								{
									tempgun[i]=tote_Equip[player.kind][2][i];
									tote_Equip[player.kind][2][i]=changeequip[i];
									depot[depot_num][i]=tempgun[i];
								}
								depot[depot_num][23]=tempgun[10];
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
				if((getKeyState(-6)==1||getKeyState(-5)==1))
				{
					setKeyState(53, 0);
					setKeyState(-6, 0);
					setKeyState(-5, 0);
					shortRecord[101]=0;
					setUIData_1(21, showBuyIndex, -1,-1, -1, -1, -1,-1);
					setUIData_1(58, -1, -1, -1,-1,-1,-1,1);
					gameMuseicEffSoundPlay(12, 1, 1);
				}
				else if((getKeyState(53)==1))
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
				if((getKeyState(-7)==1))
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
				if((getKeyState(53)==1||getKeyState(-6)==1||getKeyState(-5)==1))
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
					// up open none.
					if(depot[showFour[showSellIndex]][23]<8)
					{
						setUIData_1(3,showSellIndex, -1, -1, -1, -1,-1,1);
						setUIData_1(59,showSellIndex, -1, -1, -1, -1, -1,1);
						shortRecord[101]=3;
					}
					else if(depot[showFour[showSellIndex]][23]<11)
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
}
