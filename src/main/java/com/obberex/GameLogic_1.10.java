package com.obberex;

import com.obberex.fk.Actor;
import com.obberex.fk.Enemy;
import com.obberex.fk.Player;
import com.obberex.fk.XUtils;

import java.io.InputStream;

public class GameLogic_1 extends GameLogic_2
{
	public static int[] bullet2	= null;
	// 加载动画数据
	@Override
	public void loadAnimateData(int pType)
	{
		// All five sections come from one stream in this fixed order, and a section is read only
		// while its field is still null.
		InputStream is=XUtils.getInputStream("/data/mid/"+(int)xml_role_indrx[pType]+"_act.mid");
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
						&&!flag1&&!flag2)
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
				// Burst timing: while flag2 is set, ticks are counted up to the gun's fire speed;
				// each time it is reached the shot restarts at frame 0 until actionT hits the
				// gun's burst count, then flag1 starts the pause.
				if(role.连射速度>0&&flag2)
					role.连射速度计数++;
				if(role.连射速度>0&&(flag2)&&(role.连射速度计数>=role.连射速度))
				{
					role.连射速度计数=0;
					flag2=false;
					if(++role.actionT<tote_Gun[player.kind][cur_sign[player.kind]][7])
						role.frame=0;
					else
						flag1=true;
				}
				if(flag1)
					role.连射间隔计数++;
				// After the pause the burst ends; firing only goes on while boolState[20] is still
				// set.
				if(role.连射间隔>0&&(flag1)&&(role.连射间隔计数>=role.连射间隔))
				{
					role.连射间隔计数=0;
					flag1=false;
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

				if(role.frame<role.framesLen&&(!(tmpType==0&&role.fire)||(!flag1&&flag2&&role.连射速度>0&&role.连射速度计数<role.连射速度)||(flag1&&!flag2&&role.连射间隔>0&&role.连射间隔计数<role.连射间隔)))//动作帧数小于结束帧时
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
					if(role.frame+1>role.framesLen&&(!(tmpType==0&&role.fire)||(!flag1&&flag2&&role.连射速度>0&&role.连射速度计数<role.连射速度)||(flag1&&!flag2&&role.连射间隔>0&&role.连射间隔计数<role.连射间隔)))//达到结束帧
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
		while(judgement==3000&&!(role.x==role.x1))//检测x轴碰撞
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
							flag1=false;
							flag2=false;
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
		if(mode==1&&Math.abs(x1-x2)<dist||mode==2&&Math.abs(y1-y2)<dist||mode==3&&(x1-x2)*(x1-x2)+(y1-y2)*(y1-y2)<dist*dist)
			return true;
		else
			return false;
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
		int temp_step;
		if(act.move_==4)//根据move——改变步速
			temp_step=-act.step[0];
		else
			temp_step=act.step[0];
		if(act.isFrameEnd)//结束帧----停止移动
		{
			act.move=0;
			act.moveMode=-1;
		}
		// The step is still applied on the call that stops movement.
		act.x1+=temp_step;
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
	public void getStraightLineDisplacement(Actor act,int Kx,int Ky,int lineSpeed)
	{
		int length=sqrt(Kx*Kx+Ky*Ky);//获取两点距离
		if(length==0)
		{
			act.moveCoord[2]=1;
			act.moveCoord[1]=0;
			act.moveCoord[0]=0;
		}
		else
		{
			if(Ky!=0)//两点不在同一水平线
			{
				// For types outside 38..42 the next block zeroes the x part again, so a diagonal
				// target moves only vertically; types 38..42 keep both parts.
				act.moveCoord[0]=(lineSpeed*Kx)/length;
				if(act.type>=38&&act.type<=42);
				else
				{
					act.moveCoord[1]=0;
					act.moveCoord[2]=0;
				}
			}
			if(Kx!=0)
			{
				act.moveCoord[1]=(lineSpeed*Ky)/length;
				if(act.type>=38&&act.type<=42);
				else
				{
					act.moveCoord[0]=0;
					act.moveCoord[2]=0;
				}
			}
			if(Kx==0)//两点在同一垂直线
			{
				act.moveCoord[0]=0;
				// (Ky&0x80000000)>>31 is -1 for negative Ky and 0 otherwise, so with a step of 5
				// the result is -5 or +5.
				act.moveCoord[1]=2*lineSpeed*((Ky&0x80000000)>>31)+lineSpeed;//步速
				if(act.type>=38&&act.type<=42);
				else
					act.moveCoord[2]=0;
			}
			if(Ky==0)//同一水平线
			{
				act.moveCoord[0]=2*lineSpeed*((Kx&0x80000000)>>31)+lineSpeed;
				act.moveCoord[1]=0;
				if(act.type>=38&&act.type<=42);
				else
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
		int length=3000;
		int step=2;
		if(role.v<0)//向上
		{
			while(length==3000&&(!(role.y<role.y1-step)))
			{
				role.y-=step;
				length=actorOnMap(role,2,true);
				if(length==3000&&blindage!=null)//检测与障碍物的碰撞
				{
					int i=0;
					while(i<blindage.length)
					{
						if(blindage[i].enable&&blindage[i].boolState[2]&&!player.boolState[24])
						{
							length=playerOnblindage(role,blindage[i],2,true);
							if(!(length==3000))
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
				while(length==3000&&(!(role.y>role.y1)))//检测是否碰撞
				{
					role.y+=step;
					length=actorOnMap(role,1,true);
					if(length<3000)//撞到地图
					{
						role.move&=12;
						role.move|=2;
					}
				}
			}
		return length;
	}

	//画子弹
	public void drawBullet(Actor role,int i,int j)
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
						canvas.bulletPaint(bullet2[11],bullet2[7],bullet2[6],bullet2[5],bullet2[3],bullet2[4],image_role,ImgData[bullet2[11]].moduleData,ImgData[bullet2[11]].framepicData,ImgData[bullet2[11]].actionData,i,j,true,290);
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
	public void setcartridgecase(Player p,int i,int j,int k)
	{

		setActorEffect(p,10+i,78, p.x-disp_coord[player.weaponType][AttAction][0]*modulus[p.face]+j,p.y-disp_coord[player.weaponType][AttAction][1]+k,p.face,gunpointeff[player.weaponType],0,1,-1,1,0,0,0,0);
		setEffectLoop(gunpointeff[player.weaponType], 78, 1);
	}
	public void setgetpropeff(int i,int j,int n)
	{
		setActorEffect(player,3+i,j,player.x-4,player.y-ImgData[0].colliData[player.globalFrame][1],2,n,0,1,-1,1,0,0,0,0);
		setEffectLoop(n, j, 1);
	}
	public void setGunEff(Enemy e,int i,int m,int n,int doubleatt)
	{
		if(doubleatt==0)
		{
			if(player.weaponType<=5)
			{
				setActorEffect(e,i,0,m,n,player.face,79,0,1,-1,1,0,0,0,0);
				setEffectLoop(79,0, 1);
				gameMuseicEffSoundPlay(8,1,1);
			}
			else
				if(player.weaponType<=12&&player.weaponType>5)
				{
					setActorEffect(e,i,1,m,n,player.face,79,0,1,-1,1,0,0,0,0);
					setEffectLoop(79,1, 1);
					gameMuseicEffSoundPlay(8,1,1);
				}
		}
		else
		{
			setActorEffect(e,i,2,m,n,player.face,79,0,1,-1,1,0,0,0,0);
			setEffectLoop(79,2, 1);
			gameMuseicEffSoundPlay(8,1,1);
		}
		if(player.weaponType<=10&&player.weaponType>5)
			if((e.type>=2&&e.type<=46)||e.type==51||e.type==52)
			{
				setActorEffect(e,i+1,XUtils.creatRandom(11,13),m,n,player.face,79,0,1,-1,1,1,XUtils.creatRandom(0,4)-8,XUtils.creatRandom(2,20),XUtils.creatRandom(2,4));
				setActorEffect(e,i+2,XUtils.creatRandom(11,13),m,n,player.face,79,0,1,-1,1,1,XUtils.creatRandom(0,4),XUtils.creatRandom(2,20),XUtils.creatRandom(2,4));
			}
			else
			{
				setActorEffect(e,i+1,XUtils.creatRandom(8,10),m,n,player.face,79,0,1,-1,1,1,XUtils.creatRandom(0,4)-8,XUtils.creatRandom(2,20),XUtils.creatRandom(2,4));
				setActorEffect(e,i+2,XUtils.creatRandom(8,10),m,n,player.face,79,0,1,-1,1,1,XUtils.creatRandom(0,4),XUtils.creatRandom(2,20),XUtils.creatRandom(2,4));
			}

	}
	public void drawnumEff(short[] numeff)
	{
		if(numeff[0]==1)
		{
			// Screen y is flipped against a 320 px height.
			canvas.drawNum1(""+(int)numeff[7],numeff[4]-worldCameraCoord[0],320-(numeff[5]-worldCameraCoord[1]),0,numeff[6],image_role,ImgData[79].moduleData,ImgData[79].framepicData,79,numeff[3]+numeff[1],0,0,540,320,numeff[2]);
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
	public void setHarmEff(int x,int y,Actor actor,int i,int framenum,int s,int w,int num)
	{
		actor.numeff[i][0]=1;
		actor.numeff[i][1]=0;
		actor.numeff[i][2]=(short)framenum;
		actor.numeff[i][3]=(short)s;
		actor.numeff[i][4]=(short)x;
		actor.numeff[i][5]=(short)y;
		actor.numeff[i][6]=(short)w;
		actor.numeff[i][7]=(short)num;
		actor.numeff[i][8]=0;
	}
}
