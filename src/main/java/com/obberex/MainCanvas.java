/*
 * Runs the game's frame loop on its own thread and does nearly all of the game's drawing and touch
 * handling on a 540 by 320 full-screen canvas. The constructor creates GameLogic with a reference
 * back to this canvas and then starts the thread. Each loop pass updates the logic, then repaint
 * and serviceRepaints call paint, which stores the Graphics in the static field g and hands
 * control to gL.buildGraphics, which calls back into the draw methods here. Touch events become
 * key codes through the touchData tables and reach the logic's key state through keyPressed and
 * keyReleased. Map layers are drawn into an off-screen image that MapBuffer must create before
 * bufferpaint runs, and that image scrolls by whole 20 pixel tiles. Blink, scroll and transition
 * effects keep their progress in fields here or in caller-owned timer arrays, so each call
 * advances them by one step.
 */
package com.obberex;

import com.android.Util.AndroidUtil;
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.FullCanvas;
import com.obberex.fk.Actor;
import com.obberex.fk.ArrayManager;
import com.obberex.fk.ArrayManager_1;
import com.obberex.fk.Enemy;
import com.obberex.fk.GameCons;
import com.obberex.fk.Jpres;
import com.obberex.fk.MediaControl;
import com.obberex.fk.Player;
import com.obberex.fk.UI;
import com.obberex.fk.XUtils;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MainCanvas extends FullCanvas implements GameCons, Runnable {

    /**
     * Holds the Graphics of the latest paint call, and most draw methods here use it without a
     * null check, so they throw if called before the first paint. Among the draw methods, only
     * initLogoToPaint checks it for null. Because the field is static, it is shared by every
     * instance of the class.
     */
    static Graphics g;
    /**
     * Passed through to XUtils.drawRegionImage by the tile, background and frame painters. This
     * class only reads it and never assigns it.
     */
    static DirectGraphics dg = null;
    /** Indexed by labelData[i][4] in drawOneUi. */
    private static int[] anchor = {Graphics.TOP | Graphics.LEFT, Graphics.VCENTER | Graphics.LEFT,
            Graphics.BOTTOM | Graphics.LEFT, Graphics.TOP | Graphics.HCENTER,
            Graphics.BOTTOM | Graphics.HCENTER, Graphics.TOP | Graphics.RIGHT,
            Graphics.VCENTER | Graphics.RIGHT, Graphics.BOTTOM | Graphics.RIGHT};
    /**
     * Scratch pixel buffer for DrawAlphaRect, which allocates a fresh array of w times h ints on
     * every call and keeps only the last one here.
     */
    int[] array;
    /**
     * Raised by bufferpaint before each buffer region is redrawn. The 13-argument bkgroundToPaint
     * consumes it once to fill that region with the stage colour and then clears it, so later
     * layers in the same region do not erase earlier ones.
     */
    boolean needRedraw;
    /**
     * Pixel size of the off-screen map image. MapBuffer sets it to one tile more than the visible
     * tile count in each direction.
     */
    private int buffer_image_height;
    private int buffer_image_width;
    /**
     * Tile counts of the off-screen image and of the visible area, computed once in MapBuffer from
     * 540 by 290 and a 20 pixel tile.
     */
    private int buffer_tile_columns;
    private int buffer_tile_rows;
    int col;             //网格列数
    int currentGridHeight;          //当前网格高度
    int currentGridWidth;            //当前网格宽度
    /**
     * Per-call growth of the transition. interludeEffect post-increments these, so each step is
     * one pixel larger than the one before and the wipe speeds up.
     */
    int deltaHeight;
    int deltaWidth;
    /**
     * interludeEffect sets it to -1 when the transition has finished, and a value that matches no
     * case draws nothing.
     */
    int effect;//分割效果编号
    long endTime;
    int gridHeight;
    int gridWidth;     //每个网格宽度
    Graphics bufferGraphics;
    public boolean isQuit;
    /**
     * Camera position in whole tiles at the last bufferpaint call. The next call compares against
     * it to find out how many tiles the buffer must scroll.
     */
    private int now_tile_x;
    private int now_tile_y;
    int numb;            //格子个数
    int row;             //网格行数
    private int screen_tile_columns;
    private int screen_tile_rows;
    long startTime;
    /**
     * lastFill* records the last rectangle filled by interludeEffect; when one step fills several
     * rectangles, only the last one survives. pressX and pressY keep the touch-down point that
     * pointerDragged measures drag distance from. type holds the frame index computed for each row
     * in drawGamblingGunWheel.
     */
    int lastFillH, lastFillW, lastFillX, lastFillY, pressX, pressY, type;
    //枪轮数字绘制的x坐标
    int wheelNumX, wheelPriceX;
    /**
     * Target frame length in milliseconds. run sleeps away whatever is left of it, so the loop
     * runs at most about 16 passes per second.
     */
    public final int PER_FRAME_TIME = 60;
    /**
     * getCountTotal replaces this array with the caller's array. The preset 20 elements are only
     * used until that happens.
     */
    int[] count = new int[20];
    int curTime = 0;
    int[] historyArrTime = new int[2];
    int min = 4;
    int second = 60;
    /**
     * Element 0 holds the start time of gL.update and element 1 its duration in milliseconds,
     * measured on each frame in which the update runs.
     */
    long[] runTime = new long[4];
    boolean isEnergyOpen = false;
    int count0 = 0;
    /**
     * Indexed by _menuMainIndex in drawMenuMain, so that index must stay between 0 and 5.
     */
    String[] mainStr = {
            Jpres.wMan17,
            Jpres.wMan18,
            Jpres.wMan19,
            Jpres.wMan20,
            Jpres.wMan21,
            Jpres.wMan22
    };
    int iCount = 0;
    /**
     * Several methods read these fields, but many draw calls in this class use the literals 540,
     * 270 and 320 directly, so these fields alone do not set every size.
     */
    int scnWidth = 540;                //屏幕宽度
    int scnWidth_Half = 270;           //屏幕宽度的一半
    int scnHeight = 320;             //屏幕高度
    int scnHeight_Half = 160;          //屏幕高度的一半
    /**
     * Shared blink counter read by drawRect with sharp set, the flashing drawString and drawGuide.
     * In the first two, the shape is drawn while the counter is below 2, and at 2 it is reset
     * without drawing, so it shows on two calls out of three. Calls from different methods advance
     * the same counter and therefore change each other's rhythm.
     */
    int sharpFrameCounter = 0;
    int back_c = 0;
    /**
     * Off-screen image for the map layers. MapBuffer creates it, and bufferpaint scrolls it and
     * copies it to the screen.
     */
    private Image buffer_img = null;
    /**
     * When true, the next bufferpaint redraws the whole buffer instead of only the strips
     * uncovered by scrolling. MapBuffer and getbufferData set it.
     */
    private boolean first = true;
    /**
     * Fill colour for each stage, indexed by the stage argument in bkgroundToPaint, so stage must
     * lie between 0 and 5.
     */
    public int[] backColor;
    String EndureStr = Jpres.wMan27;
    String EndureStr1 = Jpres.wMan28;
    /**
     * Flags that drawEndure1 clears when its display timer runs out, for tip kinds 0 and 1
     * respectively.
     */
    public boolean yiman = false;
    public boolean bloodMan = false;
    String bloodStr = Jpres.wMan29;
    public GameMIDlet instance;
    /**
     * Game logic object. Almost every method here reads or writes its state, and it calls back
     * into this canvas to draw.
     */
    public GameLogic gL;

    public MainCanvas(GameMIDlet midlet) {
        backColor = new int[6];
        backColor[0] = 0xdaf1bc;
        backColor[1] = 0x98dcff;
        backColor[2] = 0xe0f8d9;
        backColor[3] = 0x59202b;
        backColor[4] = 0x79cffc;
        backColor[5] = 0x141414;
        instance = midlet;
        // GameLogic must exist before gameStart, because the thread started there calls gL.update
        // and gL.buildGraphics straight away.
        gL = new GameLogic(this);
        gameStart();
    }

    /**
     * Frame loop. It updates the logic, forces a synchronous repaint, checks energy, and then
     * sleeps so that one pass lasts about PER_FRAME_TIME. It runs until isQuit is set or any
     * exception escapes, and either way the MIDlet is destroyed afterwards.
     */
    public void run() {
        try {
            while (!isQuit) {
                startTime = getTime();
                // While gL.isCall is set the logic is frozen, but the screen is still repainted
                // every pass.
                if (!gL.isCall) {
                    runTime[0] = getTime();
                    gL.update();
                    runTime[1] = getTime() - runTime[0];
                }
                repaint();
                serviceRepaints();
                // The energy check is skipped until a player object exists, since it works on the
                // player.
                if (gL.player != null) {
                    gL.checkAndUpdateEnergy();
                }
                endTime = getTime();
                // Sleeps for the rest of the frame. For example, a pass that took 25 ms sleeps 35
                // ms, and a pass of 60 ms or more does not sleep at all.
                if ((endTime - startTime) < PER_FRAME_TIME)
                    Thread.sleep(PER_FRAME_TIME - (endTime - startTime));
                // These counters advance once per frame: pressCount while no drag is active, and
                // releaseCount while isRelease is set.
                if (!isDragged)
                    pressCount++;
                if (isRelease)
                    releaseCount++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after a normal quit and after an exception, so the application shuts down in
        // both cases.
        instance.destroyApp(true);
    }

    /**
     * Only raises the flag. The loop finishes its current pass and then destroys the MIDlet.
     */
    public void exitGame() {
        isQuit = true;
    }

    /**
     * Stores the Graphics for the draw methods before buildGraphics runs, because those methods
     * read the static g and not a parameter.
     */
    public void paint(Graphics g1) {
        g = g1;
        if (g != null) gL.buildGraphics();

    }

    /**
     * Fills a rectangle on the off-screen map buffer, so MapBuffer must have run first. The clip
     * is left set to this rectangle afterwards.
     */
    public void drawcRect(int x, int y, int width, int height, int color) {
        bufferGraphics.setClip(x, y, width, height);
        bufferGraphics.setColor(color);
        bufferGraphics.fillRect(x, y, width, height);
    }

    /**
     * With sharp set, the outline blinks through the shared sharpFrameCounter and is drawn on two
     * calls out of three. Without it, the outline is drawn on every call.
     */
    public void drawRect(int x, int y, int width, int height, int color, boolean sharp) {
        // The clip is one pixel larger than the size, because drawRect's outline covers width plus
        // one by height plus one pixels.
        g.setClip(x, y, width + 1, height + 1);
        g.setColor(color);
        if (sharp) {
            if (sharpFrameCounter < 2) {
                sharpFrameCounter++;
                g.drawRect(x, y, width, height);
            } else {
                sharpFrameCounter = 0;
            }
        } else {
            g.drawRect(x, y, width, height);
        }
        g.setClip(0, 0, 540, 320);
    }

    /**
     * Fills a rectangle on the screen Graphics and then restores the full-screen clip, so later
     * drawing is not limited by it.
     */
    public void drawc240Rect(int x, int y, int width, int height, int color) {
        g.setClip(x, y, width, height);
        g.setColor(color);
        g.fillRect(x, y, width, height);
        g.setClip(0, 0, 540, 320);
    }
    /**
     * Converts a world position into the screen coordinates that drawOneFrame expects, then draws
     * one frame across the full 540 width and h pixels of height.
     */
    public void bulletPaint(int eType, int eAction, int eFrame, int eFace, int x,
                            int y,
                            Image img[],
                            short[][] moduleData,
                            short[][][] framepicData,
                            short[][][] actionData,
                            int screen_x, int screen_y, boolean b, int h) {

        // World y grows upward and screen y grows downward, so y is flipped here. For example,
        // world (300, 100) with the camera at (200, 0) gives screen (100, 220). The frame number
        // is column 1 of actionData[eAction][eFrame].
        int rX = x - screen_x;
        int rY = 320 - y + screen_y;
        drawOneFrame(img, framepicData, moduleData, rX, rY, eType, actionData[eAction][eFrame][1], eFace, 0, 0, 540, h);
    }

    /**
     * Same conversion and drawing as bulletPaint, for effect animations.
     */
    public void effectPaint(int eType, int eAction, int eFrame, int eFace, int x,
                            int y,
                            Image img[],
                            short[][] moduleData,
                            short[][][] framepicData,
                            short[][][] actionData,
                            int screen_x, int screen_y, boolean b, int h) {

        int rX = x - screen_x;
        int rY = 320 - y + screen_y;
        drawOneFrame(img, framepicData, moduleData, rX, rY, eType, actionData[eAction][eFrame][1], eFace, 0, 0, 540, h);
    }

    /**
     * Draws an actor's current frame. The frame number comes from the actor's current action and
     * frame, and its facing decides mirroring. Drawing is limited to the rectangle origX, origY,
     * width, height.
     */
    public void actorPaint(Actor role,
                           Image[] img,
                           short[][] moduleData,
                           short[][][] framepicData,
                           short[][][] actionData,
                           short[][] colliData,
                           short[][] gunPointCoord,
                           int screen_x, int screen_y, int origX, int origY, int width, int height, int kind, short[][] moduleData_gun, short[][][] framepicData_gun, short[][][] gun_frame) {
        // Same world-to-screen flip as bulletPaint, using the actor's own x and y.
        int rX = role.x - screen_x;
        int rY = 320 - role.y + screen_y;
        drawOneFrame(img,
                framepicData,
                moduleData,
                rX,
                rY,
                role.type,
                actionData[role.action[0]][role.frame][1],
                role.face,
                origX,
                origY,
                width,
                height);
    }

    /**
     * Draws every part of one frame. Each row of framepicData[frame] holds a module index, an x
     * offset, a y offset and a transform code, and each module row holds the image slot and the
     * source rectangle. Parts that fall outside the paint rectangle are skipped, and the clip is
     * left set to that rectangle afterwards.
     */
    public void drawOneFrame(Image[] imgRole,
                             short[][][] framepicData,
                             short[][] moduleData,
                             int rX, int rY, int roleType, int frame, int roleFace,
                             int paintX, int paintY, int paintW, int paintH) {

        short[][] frameData = framepicData[frame];
        // The camera offset added to worldX and worldY is subtracted again below, so placement
        // depends only on rX, rY and the part offsets.
        int worldX = rX + gL.worldCameraCoord[0];
        int worldY = 320 - rY + gL.worldCameraCoord[1];
        g.setClip(paintX, paintY, paintW, paintH);
        int transForm = 0, imgX = 0, imgY = 0, imgW = 0, imgH = 0, imgIndex = 0;
        for (int j = 0; j < frameData.length; j++) {
            // With roleFace 1 the frame is mirrored: each part's transform is remapped through
            // XUtils.leftTrans and its x offset is reflected further below.
            if (roleFace == 1) {
                transForm = XUtils.leftTrans[frameData[j][3]];
            } else {
                transForm = frameData[j][3];
            }
            // Transform codes 0, 2, 4 and 6 keep the module's width and height. Any other code
            // swaps them, so the placement and the cull test use the rotated size.
            if (transForm == 0 || transForm == 2
                    || transForm == 4 || transForm == 6) {
                imgW = moduleData[frameData[j][0]][3];
                imgH = moduleData[frameData[j][0]][4];

            } else {
                imgW = moduleData[frameData[j][0]][4];
                imgH = moduleData[frameData[j][0]][3];
            }
            // Mirroring reflects the part around rX. For example, with rX 100, an offset of 10 and
            // a width of 30, facing 1 places the part at x 60 and any other facing places it at x
            // 110, with paintX 0.
            if (roleFace == 1) {
                imgX = worldX - (frameData[j][1] + imgW) - gL.worldCameraCoord[0] + paintX;
            } else {
                imgX = worldX + frameData[j][1] - gL.worldCameraCoord[0] + paintX;
            }
            // This reduces to imgY = rY + yOffset + paintY + paintH - 320. At full-screen size, rY
            // 220 with offset -40 gives 180. With paintY 141 and paintH 112 the same part lands 67
            // pixels higher.
            imgY = paintH - (worldY - frameData[j][2] - gL.worldCameraCoord[1]) + paintY;
            // Only parts that overlap the paint rectangle are drawn, which saves blits for
            // off-screen parts.
            if (XUtils.collision(imgX, imgY, imgW, imgH,
                    paintX, paintY, paintW, paintH)) {
                // A module's first column is a logical image number. It is mapped through
                // ArrayManager.image_role_index for this role type to find the slot in imgRole.
                imgIndex = ArrayManager.image_role_index[roleType][moduleData[frameData[j][0]][0]];
                XUtils.drawRegionImage(imgRole[imgIndex],// 图片
                        moduleData[frameData[j][0]][1],//x
                        moduleData[frameData[j][0]][2],//y
                        moduleData[frameData[j][0]][3],//width
                        moduleData[frameData[j][0]][4],//height
                        imgX, imgY, Graphics.TOP | Graphics.LEFT, transForm,
                        g, dg);
            }
        }
    }

    /**
     * 绘制一个模块
     * image 图片
     * x 屏幕的 x坐标
     * y 屏幕的 y坐标
     * anchor  锚点
     * moduleId 模块id
     * num   图片在imageData里面的偏移
     * moduleData  模块数据
     * manipulation  渲染出来的图片的变形操作
     */
    public void drawOneModule(Image[] image, int x, int y, int anchor,
                              int moduleId, int num, short[][][] moduleData, int manipulation, DirectGraphics directGraphics) {
        // The clip is reset to the full screen first, so a clip left by an earlier call does not
        // cut this module. The anchor parameter hides the class's static anchor table inside this
        // method.
        g.setClip(0, 0, 540, 320);
        XUtils.drawRegionImage(image[moduleData[moduleId][num][0]],
                moduleData[moduleId][num][1],
                moduleData[moduleId][num][2],
                moduleData[moduleId][num][3], moduleData[moduleId][num][4], x, y,
                anchor, manipulation, g, directGraphics);
    }

    //将mapData( mapData[x][y])渲染到世界地图上
    public void worldToPaint(short[][] mapData,
                             Image[] img,
                             int screen_x,
                             int screen_y,
                             short[][] moduleData,
                             int buffW,
                             int buffH,
                             int roleType, DirectGraphics directGraphics) {
        // Draws the visible part of a 20 pixel tile map into a buffW by buffH area. Cells are read
        // as mapData[column][row], and row 0 is drawn at the bottom.
        g.setClip(0, 0, buffW, buffH);
        int widthNum = 0;                //宽度上格子数
        int heightNum = 0;               //高度上格子数
        widthNum = buffW / 20;
        heightNum = buffH / 20;
        // This is a ceiling division, so a partial tile still counts. For example, 540 gives 27
        // columns and 290 would give 15 rows.
        if (buffW % 20 != 0) widthNum++;
        if (buffH % 20 != 0) heightNum++;
        int startX = screen_x / 20;
        int startY = screen_y / 20;
        if (mapData.length < 1) return;
        if (mapData[0].length <= 0) return;
        int mapdata_id = 0;
        // One extra column to the left is visited when startX is above 0, and one extra on each
        // far side when the view is not tile-aligned. For example, with screen_x 30 and buffW 540,
        // columns 0 to 28 are visited.
        int firstX = startX > 0 ? startX - 1 : startX;
        for (int i = firstX; i < startX + widthNum + (screen_x % 20 == 0 ? 0 : 1); i++) {
            for (int j = startY; j < startY + heightNum + (screen_y % 20 == 0 ? 0 : 1); j++) {
                if (i < 0 || i >= mapData.length) continue;
                if (j < 0 || j >= mapData[0].length) continue;
                // Each cell packs a module id in its upper bits and a transform in its low 3 bits.
                // For example, 43 gives module 5 and transform 3. Negative cells give a negative
                // id and are skipped.
                mapdata_id = mapData[i][j] >> 3;
                if (mapdata_id < 0 || mapdata_id >= moduleData.length) continue;
                XUtils.drawRegionImage(img[ArrayManager.image_role_index[roleType][moduleData[mapdata_id][0]]],
                        moduleData[mapdata_id][1],
                        moduleData[mapdata_id][2],
                        moduleData[mapdata_id][3], moduleData[mapdata_id][4],
                        (i) * 20 - screen_x,
                        buffH - (j * 20 - screen_y),
                        Graphics.BOTTOM | Graphics.LEFT, mapData[i][j] & 7,
                        g, directGraphics);
            }
        }
    }

    /**
     * Draws background objects in buffer coordinates. The array holds 6 shorts per object: tile x,
     * tile y, a value that hides the object when negative, module id, a value whose oddness swaps
     * width and height, and the transform code. The array length must be a multiple of 6.
     */
    public void bkgroundBufPaint(short[] bkgroundData, Image[] img, int screen_x, int screen_y, short[][] moduleData, int buffW, int buffH, int roleType) {
        g.setClip(0, 0, buffW, buffH);
        for (int i = 0; i < bkgroundData.length; i += 6) {
            if (bkgroundData[i + 2] >= 0) {
                int gridX = screen_x / 20;
                int gridY = screen_y / 20;
                int tem_w = 0, tem_h = 0;
                // Only a positive odd value swaps the size, because % 2 of a negative odd number
                // is -1.
                if (bkgroundData[i + 4] % 2 == 1) {
                    tem_w = moduleData[bkgroundData[i + 3]][4];
                    tem_h = moduleData[bkgroundData[i + 3]][3];
                } else {
                    tem_w = moduleData[bkgroundData[i + 3]][3];
                    tem_h = moduleData[bkgroundData[i + 3]][4];
                }
                // The culling is done in whole tiles, with the object's size truncated to tiles.
                // For example, a module 45 pixels wide counts as 2 tiles. The vertical test allows
                // one extra row.
                if ((bkgroundData[i] + tem_w / 20) >= gridX && bkgroundData[i] <= (gridX + buffW / 20) &&
                        (bkgroundData[i + 1] + tem_h / 20) >= gridY && bkgroundData[i + 1] <= (gridY + buffH / 20 + 1)) {
                    XUtils.drawRegionImage(img[ArrayManager.image_role_index[roleType][moduleData[bkgroundData[i + 3]][0]]],
                            moduleData[bkgroundData[i + 3]][1],
                            moduleData[bkgroundData[i + 3]][2],
                            moduleData[bkgroundData[i + 3]][3], moduleData[bkgroundData[i + 3]][4],
                            (bkgroundData[i]) * 20 - screen_x,
                            buffH - (bkgroundData[i + 1] * 20 - screen_y),
                            Graphics.BOTTOM | Graphics.LEFT, bkgroundData[i + 5],
                            g, dg);
                }
            }

        }
    }

    //绘制背景层
    public void bkgroundToPaint(short[] bkgroundData, Image[] img, short[][] moduleData, int screen_x,
                                int screen_y, int x1, int y1, int x2, int y2, Graphics g, DirectGraphics directGraphics, int stage, int roleType) {
        // Draws one background layer into the given Graphics, normally the map buffer. Only
        // objects that overlap the region x1..x2 by y1..y2 are drawn, where x2 and y2 are right
        // and bottom edges, not sizes.
        int tem_h = 0, tem_w = 0;
        int tem_y = screen_y + 20;
        // The first call after bufferpaint raises needRedraw clears the region to the stage colour
        // and sets the clip to it. Later calls in the same pass keep that clip and skip the fill,
        // so the layers stack.
        if (needRedraw) {
            needRedraw = false;
            g.setColor(backColor[stage]);
            g.setClip(x1, y1, x2 - x1, y2 - y1);
            g.fillRect(x1, y1, x2 - x1, y2 - y1);
        }
        for (int i = 0; i < bkgroundData.length; i += 6) {

            tem_w = 0;
            tem_h = 0;
            if (bkgroundData[i + 2] >= 0) {

                if (bkgroundData[i + 4] % 2 == 1) {
                    tem_w = moduleData[bkgroundData[i + 3]][4];
                    tem_h = moduleData[bkgroundData[i + 3]][3];
                } else {
                    tem_w = moduleData[bkgroundData[i + 3]][3];
                    tem_h = moduleData[bkgroundData[i + 3]][4];
                }
                // Bottom edges are placed at 310 - tileY*20 + screen_y. For example, tile row 0
                // with screen_y 0 sits at 310 in the buffer, and bufferpaint then draws the buffer
                // 20 pixels higher, so that row ends at screen y 290.
                if ((bkgroundData[i] * 20 - screen_x + tem_w) >= x1 && bkgroundData[i] * 20 - screen_x <= x2 &&
                        (290 - (bkgroundData[i + 1] * 20 - tem_y)) >= y1 &&
                        ((290 - (bkgroundData[i + 1] * 20 - tem_y)) - tem_h) <= y2) {
                    XUtils.drawRegionImage(img[ArrayManager.image_role_index[roleType][moduleData[bkgroundData[i + 3]][0]]],
                            moduleData[bkgroundData[i + 3]][1],
                            moduleData[bkgroundData[i + 3]][2],
                            moduleData[bkgroundData[i + 3]][3], moduleData[bkgroundData[i + 3]][4],
                            (bkgroundData[i]) * 20 - screen_x,
                            290 - (bkgroundData[i + 1] * 20 - tem_y),
                            Graphics.BOTTOM | Graphics.LEFT, bkgroundData[i + 5],
                            g, directGraphics);
                }

            }

        }
    }

    /**
     * Same tile-unit culling and placement as bkgroundBufPaint, drawn on the screen Graphics with
     * the clip set to the buffer size.
     */
    public void bkgroundToPaint(short[] bkgroundData, Image[] img, int screen_x, int screen_y,
                                short[][] moduleData, int buffW, int buffH, int roleType) {
        g.setClip(0, 0, buffW, buffH);
        for (int i = 0; i < bkgroundData.length; i += 6) {
            if (bkgroundData[i + 2] >= 0) {
                int gridX = screen_x / 20;
                int gridY = screen_y / 20;
                int tem_w = 0, tem_h = 0;
                if (bkgroundData[i + 4] % 2 == 1) {
                    tem_w = moduleData[bkgroundData[i + 3]][4];
                    tem_h = moduleData[bkgroundData[i + 3]][3];
                } else {
                    tem_w = moduleData[bkgroundData[i + 3]][3];
                    tem_h = moduleData[bkgroundData[i + 3]][4];
                }
                if ((bkgroundData[i] + tem_w / 20) >= gridX && bkgroundData[i] <= (gridX + buffW / 20) &&
                        (bkgroundData[i + 1] + tem_h / 20) >= gridY && bkgroundData[i + 1] <= (gridY + buffH / 20 + 1)) {
                    XUtils.drawRegionImage(img[ArrayManager.image_role_index[roleType][moduleData[bkgroundData[i + 3]][0]]],
                            moduleData[bkgroundData[i + 3]][1],
                            moduleData[bkgroundData[i + 3]][2],
                            moduleData[bkgroundData[i + 3]][3], moduleData[bkgroundData[i + 3]][4],
                            (bkgroundData[i]) * 20 - screen_x,
                            buffH - (bkgroundData[i + 1] * 20 - screen_y),
                            Graphics.BOTTOM | Graphics.LEFT, bkgroundData[i + 5],
                            g, dg);
                }
            }
        }
    }

    /**
     * Draws the boss health bar from ui slot 5, either for the enemy at index or, if that enemy
     * does not qualify, for the first enemy whose type lies between 51 and 56 and that is enabled,
     * has boolState[2] set and is still alive.
     */
    public void bossBlood(UI[] uiData, Image[] img, Actor[] ImgData, Player player, int worldCameraX, int worldCameraY, Enemy[] e, short index) {
        if (e == null) {
            return;
        }
        // An index of -1 skips straight to the scan. The chosen enemy's blood[1] must be nonzero,
        // because it is the divisor below.
        if (index > -1 && e[index].enable && e[index].boolState[2]
                && e[index].blood[0] > 0 && e[index].type >= 51) {
            // Scales current over maximum health to 350 pixels. For example, 300 of 1200 gives 87
            // after integer division.
            uiData[5].labelData[0][4] = e[index].blood[0] * 350 / e[index].blood[1];
            drawOneUi(uiData[5], img, ImgData, player, g, worldCameraX, worldCameraY);
        } else {
            // gL.isBoss is set only on this scan path, and the scan stops at the first match, so
            // at most one bar is drawn per call.
            for (int i = 0; i < e.length; i++) {
                if (e[i].type >= 51 && e[i].type <= 56 && e[i].enable && e[i].boolState[2] && e[i].blood[0] > 0) {
                    uiData[5].labelData[0][4] = e[i].blood[0] * 350 / e[i].blood[1];
                    drawOneUi(uiData[5], img, ImgData, player, g, worldCameraX, worldCameraY);
                    gL.isBoss = true;
                    return;
                }
            }

        }
    }

    /**
     * Records the code as the latest key and marks it as held. Touch handling reuses this method,
     * so touches and hardware keys share one path.
     */
    public void keyPressed(int key) {
        gL.setKeyCode(key);
        gL.setKeyState(key, 1);
    }

    /**
     * Only clears the held state and leaves the last recorded key code as it is.
     */
    public void keyReleased(int key) {
        gL.setKeyState(key, 0);
    }

    public void initDataToPaint(Image[] img, int color) {
    }

    /**
     * Does nothing before the first paint, because g is still null then. Otherwise it clears the
     * screen and centres img[0] horizontally at y 40.
     */
    public void initLogoToPaint(Image[] img, int color) {
        if (g != null) {
            g.setColor(0xff, 0x90, 0x00);
            g.fillRect(0, 0, 540, 320);
            g.drawImage(img[0], 270, 40, Graphics.TOP | Graphics.HCENTER);
        }
    }

    public void loadDataToPaint(Image img) {
    }

    //************菜单的绘制***************
    public void drawMenuLevel(UI[] ui, Image[] img, Actor[] ImgData, Player player, int cameraX, int cameraY) {
        // The static fillRect does not reset the clip, so this clearing fill only covers whatever
        // clip an earlier call left in place.
        fillRect(0, 0, 540, 320, 0, g);
        drawOneUi(ui[51], img, ImgData, player, g, cameraX, cameraY);
    }

    /**
     * The UI sets are drawn in order, so a later set paints over an earlier one where they
     * overlap.
     */
    public void drawMenuRole(UI[] ui, Image[] img, Actor[] ImgData, Player player, int cameraX, int cameraY) {
        fillRect(0, 0, 540, 320, 0, g);
        drawOneUi(ui[44], img, ImgData, player, g, cameraX, cameraY);
        drawOneUi(ui[57], img, ImgData, player, g, cameraX, cameraY);
        drawOneUi(ui[71], img, ImgData, player, g, cameraX, cameraY);
    }

    public void drawMenuGun(UI[] ui, Image[] img, Actor[] ImgData, Player player, int cameraX, int cameraY) {
        fillRect(0, 0, 540, 320, 0, g);
        drawOneUi(ui[45], img, ImgData, player, g, cameraX, cameraY);
        drawOneUi(ui[71], img, ImgData, player, g, cameraX, cameraY);
    }

    public void drawMenuChoiceSucceed(UI[] ui, Image[] img, Actor[] ImgData, Player player, int cameraX, int cameraY) {
        fillRect(0, 0, 540, 320, 0, g);
        drawOneUi(ui[46], img, ImgData, player, g, cameraX, cameraY);
        drawOneUi(ui[57], img, ImgData, player, g, cameraX, cameraY);
    }

    public void drawMenuMap(UI[] ui, Image[] img, Actor[] ImgData, Player player, int cameraX, int cameraY, int _stateO) {
        fillRect(0, 0, 540, 320, 0, g);

        // When shortRecord[46] is 2 a different map set is drawn and no guide lines are added.
        if (gL.shortRecord[46] == 2) {
            drawOneUi(ui[91], img, ImgData, player, g, cameraX, cameraY);
        } else {
            drawOneUi(ui[47], img, ImgData, player, g, cameraX, cameraY);
            // The guide lines start at label row 25 + _stateO of ui 47, using its columns 3 and 4
            // as x and y, so that row must exist.
            drawLine(ui[47].labelData[25 + _stateO][3], ui[47].labelData[25 + _stateO][4], 0xffff, g, _stateO);

        }
    }

    public void drawMenuPass(UI[] ui, Image[] img, Actor[] ImgData, Player player, int cameraX, int cameraY) {
        fillRect(0, 0, 540, 320, 0, g);
        drawOneUi(ui[48], img, ImgData, player, g, cameraX, cameraY);
    }

    public void drawAdd(String addStr, int stateD, int x, int y) {
        g.setColor(0xffff);
        // For stateD below 7 the text is left-aligned 43 pixels right of x; otherwise it is
        // right-aligned 43 pixels left of x.
        if (stateD < 7) {
            drawStringX1(addStr, x + 43, y + 2, Graphics.TOP | Graphics.LEFT, g,
                    0, 0xffff, 3, GameLogic.font[1]);
        } else {
            drawStringX1(addStr, x - 43, y + 2, Graphics.TOP | Graphics.RIGHT, g,
                    0, 0xffff, 3, GameLogic.font[1]);
        }
    }

    /***********进度条显示**************/
    public void drawProgressBar(Actor role, Font font, StringBuffer[] tstring, int ProgressBarTime, int ProgressBarTimeAll) {
        // Clears the screen, plays the effect animation, then writes the text lines and the
        // percentage.
        g.setColor(0x000000);
        g.setClip(0, 0, 540, 320);
        g.fillRect(0, 0, 540, 320);
        gL.controlActorEffPaint(role.effData[0], 0, 0, 0, 0, 0, true, scnHeight);
        g.setFont(font);
        for (int i = 0; i < tstring.length; i++) {
            // 0xffffffff is -1 as an int, which matches no palette code in drawStringC, so these
            // lines use its default outline and text colours. The lines are 24 pixels apart,
            // starting at y 70.
            drawStringColor(tstring[i].toString(), 115, i * 24 + 70, 0xffffffff, 0, Graphics.TOP | Graphics.LEFT);
        }

        g.setColor(0xffffff);
        // ProgressBarTimeAll must not be 0. For example, 45 of 180 prints "25 % ".
        g.drawString(ProgressBarTime * 100 / ProgressBarTimeAll + " % ", 270, 290, Graphics.TOP | Graphics.HCENTER);
    }

    /**
     * Help states 0 and 1 choose the panel. Any other state draws only the text and the image.
     */
    public void drawMenuHelp(UI[] ui, Image[] img, Actor[] ImgData, Player player, int cameraX, int cameraY, int _menuHelpState) {
        fillRect(0, 0, 540, 320, 0, g);

        if (_menuHelpState == 0)
            drawOneUi(ui[55], img, ImgData, player, g, cameraX, cameraY);
        else if (_menuHelpState == 1)
            drawOneUi(ui[53], img, ImgData, player, g, cameraX, cameraY);

        // The 13-argument drawString wraps the help text to 450 pixels with 24 pixel lines, and a
        // '$' in the text starts a new paragraph.
        drawString(g,
                Jpres.wMan1,
                0x80ffff,
                114,
                70, 24,
                450,
                Graphics.TOP | Graphics.LEFT, ArrayManager_1.font[1]);

        drawImage(gL.imgs[4], 470, 1);
    }

    /**
     * Fills the screen without setting the clip, so the fill and text are limited by whatever clip
     * is current.
     */
    public void drawMenuSound(Font font) {
        g.setColor(0x000000);
        g.fillRect(0, 0, 540, 320);
        g.setFont(font);
        g.setColor(0xfff2ae);

        g.drawString(Jpres.wMan2,
                270,
                140,
                Graphics.TOP | Graphics.HCENTER);

        g.drawString(Jpres.wMan3,
                270,
                180,
                Graphics.TOP | Graphics.HCENTER);

        g.drawString(Jpres.wMan4,
                5,
                315,
                Graphics.BOTTOM | Graphics.LEFT);

        g.drawString(Jpres.wMan5,
                535,
                315,
                Graphics.BOTTOM | Graphics.RIGHT);

    }

    public void drawMenuSetting(UI[] ui, Image[] img, Actor[] ImgData, Player player, int cameraX, int cameraY, Font font, int _menuSettingState) {
        fillRect(0, 0, 540, 320, 0, g);
        if (_menuSettingState == 0) {
            drawOneUi(ui[56], img, ImgData, player, g, cameraX, cameraY);
        } else if (_menuSettingState == 1) {
            drawOneUi(ui[54], img, ImgData, player, g, cameraX, cameraY);


        }
        int dx = 230;
        g.setFont(font);
        drawStringX(Jpres.wMan7, dx, 100, Graphics.TOP | Graphics.LEFT, g, 12434071, 0, 4);

        // drawLadder with 5 as the count outlines bars 1 to 4 and fills as many bars as the level
        // value returned for channel 1.
        int dx01 = 235;//声音的条的dx值
//--------绘制声音大小值
        drawLadder(dx01, 145, 0xffe58b, 0xffffff, MediaControl.mediaState((byte) 1), 5);
    }

    public void drawMenuAbout(UI[] ui, Image[] img, Actor[] ImgData, Player player, int cameraX, int cameraY) {
        int y = 60;
        fillRect(0, 0, 540, 320, 0, g);
        drawOneUi(ui[55], img, ImgData, player, g, cameraX, cameraY);
        String[] s = {Jpres.wMan8, Jpres.wMan9, Jpres.wMan10, Jpres.wMan11, Jpres.wMan12};
        g.setClip(0, 0, 540, 320);
        g.setColor(0x80ffff);
        for (int i = 0; i < s.length; i++) {
            // Anchor 0 is treated as TOP|LEFT by MIDP Graphics. The five lines sit 28 pixels
            // apart, starting at y 60.
            g.drawString(s[i], 70, i * 28 + y, 0);
        }
        drawImage(gL.imgs[4], 470, 1);


    }

    //**********画梯子**************
    private void drawLadder(int x, int y, int color1, int color2, int level, int _num) {
        // Draws bars 1 to _num - 1 as outlines and fills bars 1 to level. Bar i sits 8i px right of
        // x and is 3i + 3 px tall, with its top at y + 3(_num - i), so all bottoms line up at y +
        // 3_num + 3. Example: with _num 5, bar 4 is 15 px tall and starts at y + 3.
        int columm_w = 5;

        int columm_h = 3;
        g.setColor(color2);
        int i;
        for (i = 1; i < _num; i++) {
            g.drawRect(i * 8 + x, (_num - i) * columm_h + y, columm_w, i * columm_h + columm_h);
        }
        g.setColor(color1);
        for (i = 1; i <= level; i++) {
            g.fillRect(i * 8 + x, (_num - i) * columm_h + y, columm_w, i * columm_h + columm_h);
        }
    }

    /**
     * Clears the band below y 179 and draws frame 75 of role type 165 at the origin. The clip is
     * left at full screen by the drawOneFrame call before the texts are drawn.
     */
    public void drawDel(Image[] img, int row, short[][] moduleData, short[][][] framepicData, Font font) {
        g.setFont(font);//设置字体
        g.setColor(0x000000);//黑色背景
        g.fillRect(0, 179, 540, 182);
        //绘制面板
        drawOneFrame(img, framepicData, moduleData, 0, 0, 165, 75, 2, 0, 0, 540, 320);
        g.setColor(0x0ec7d2);
        g.drawString(Jpres.wMan13,
                270,
                214,
                Graphics.TOP | Graphics.HCENTER);

        g.drawString(Jpres.wMan14,
                270,
                244,
                Graphics.TOP | Graphics.HCENTER);

        drawStringX1(Jpres.wMan32,
                270,
                292,
                Graphics.TOP | Graphics.HCENTER,
                g, 0x0000, 0xfb9b14, 3, GameLogic.font[1]);
    }

    //************黑边显示***************
    public void drawRim() {
        // Two black bars: 28 pixels at the top, and 31 pixels starting at y 177.
        g.setClip(0, 0, 540, 320);
        g.setColor(0x000000);
        g.fillRect(0, 0, 540, 28);
        g.fillRect(0, 177, 540, 31);
    }

    /**
     * Hint text in outline style, bottom-centred on the screen edge.
     */
    public void drawOskip() {
        g.setClip(0, 0, 540, 320);
        drawStringX(Jpres.wMan15, 270, 320, Graphics.BOTTOM | Graphics.HCENTER, g, 0x591204, 0xffc74e, 4);
    }


    /**
     * frameCurr is the vertical scroll position of the text block. Lines sit 20 pixels apart,
     * starting from that y.
     */
    public void drawIntroduce(Image[] img, short[][][] moduleData, short[][][][] framepicData, StringBuffer[] tstring, int frameCurr, Font font) {
        g.setClip(0, 0, 540, 320);
        g.setColor(0x000000);
        g.fillRect(0, 0, 540, 320);

        // Lines that scroll above y 17 or below 299 are cut off by this clip.
        g.setClip(0, 17, 540, 282);
        g.setFont(font);

        for (int i = 0; i < tstring.length; i++) {
            // Palette code 0 from drawStringC, with no outline passes.
            drawStringColor(tstring[i].toString(), 10, frameCurr + i * 20, 0x0000, 0, 0);
        }

        // The caption has its own clip covering the bottom 38 pixels, so scrolled text never
        // overlaps it.
        g.setClip(0, 282, 540, 38);
        g.setColor(0xffffff);
        g.drawString(Jpres.wMan16, 270, 320, Graphics.BOTTOM | Graphics.HCENTER);
    }

    /**
     * _gameWinx is the revealed width measured from the left edge, within the band from y 140
     * down.
     */
    public void drawGameWin(UI[] ui, Image[] img, Actor[] ImgData, Player player, int cameraX, int cameraY, int _gameWinx) {
        fillRect(0, 0, 540, 320, 0, g);
        // Image labels drawn through drawOneFrame and text labels of kinds 2 to 4 replace this
        // clip with their own, so the reveal holds only for labels that keep the current clip.
        g.setClip(0, 140, _gameWinx, 180);
        drawOneUi(ui[52], img, ImgData, player, g, cameraX, cameraY);
    }



    public void drawMenuMain(Actor role, Font font, int _menuMainIndex, short isstart) {
        final int menu_y = 288;
        // The effect animation is drawn on every call, and the menu text is added only when
        // isstart is 1.
        gL.controlActorEffPaint(role.effData[0], 0, 0, 0, 0, 0, true, scnHeight);
        if (isstart == 1) {

            g.setFont(font);
            g.setColor(0x104e8b);
            g.setClip(0, 0, 540, 320);
            drawStringX1(mainStr[_menuMainIndex],
                    134,
                    menu_y,
                    Graphics.BOTTOM | Graphics.HCENTER, g,
                    0x0000,
                    0xffffff,
                    3,
                    GameLogic.font[1]);
        }
    }

    public void drawAllPause(Font font) {
        /*
          * 暂停画面
          */
        g.setClip(0, 0, 540, 320);
        g.setFont(font);
        g.setColor(0x000000);
        g.fillRect(0, 0, 540, 320);

        g.setColor(0x0cc7d3);
        g.drawString(Jpres.wMan23, 270, 140, Graphics.TOP | Graphics.HCENTER);
        g.drawString(Jpres.wMan24, 270, 180, Graphics.TOP | Graphics.HCENTER);
    }

    // ***********暂停菜单*************
    public void drawMenuPause(UI[] ui,Image[] img, Actor[] ImgData, Player player, int cameraX, int cameraY ) {
        fillRect(0, 0, 540, 320, 0, g);
        drawOneUi(ui[10], img, ImgData, player, g, cameraX, cameraY);
    }

    //************幕布绘制***************
    public void DrawCurtain(int h) {
        // Covers h pixels at the top and h at the bottom, so any h of 160 or more blacks out the
        // whole screen.
        g.setClip(0, 0, 540, 320);
        g.setColor(0x000000);
        g.fillRect(0, 0, 540, h);
        g.fillRect(0, 320 - h, 540, h);
    }

    //************分割切换效果初始化****************
    public void initEffect() {
        // The remainder by 21 picks one of cases 0 to 20. If creatRandom can return a negative
        // number, the remainder is negative, no case matches, and interludeEffect draws nothing.
        // Each case sets the target size, resets the progress and sets the starting speed, and for
        // the default 540 width the final else branch applies.
        effect = XUtils.creatRandom(42) % 21;//随机选择切换效果
        switch (effect) {
            case 0: {
                // Sixteen vertical strips 33 pixels apart. With a starting speed of 3 the widths
                // go 3, 7, 12, 18, 25, 33, and the next call ends the effect.
                gridWidth = scnWidth >> 4;
                numb = 16; //切割块的数量
                currentGridWidth = 0;
                currentGridHeight = 0;
                gridHeight = 0;
                if (scnWidth == 176) {
                    deltaWidth = 2;
                } else if (scnWidth == 128) {
                    deltaWidth = 2;
                } else {
                    deltaWidth = 3;
                }
            }
            break;

            case 1: {
                // Sixteen horizontal bands of 20 pixels. With a starting speed of 3 the heights go
                // 3, 7, 12, 18, 25.
                gridHeight = scnHeight >> 4;
                numb = 16; //切割块的数量
                currentGridWidth = 0;
                currentGridHeight = 0;
                gridWidth = 0;
                if (scnWidth == 176) {
                    deltaHeight = 2;
                } else if (scnWidth == 128) {
                    deltaHeight = 2;
                } else {
                    deltaHeight = 3;
                }
            }
            break;

            case 2: {
                // An 8 by 8 grid of cells 67 by 40 pixels, each growing from its own top-left
                // corner.
                gridWidth = scnWidth >> 3;
                gridHeight = scnHeight >> 3;
                currentGridWidth = 0;
                currentGridHeight = 0;
                numb = 8; //切割块的数量，即8*8=64块的切换格子
                if (scnWidth == 176) {
                    deltaWidth = 2;
                    deltaHeight = 2;
                } else if (scnWidth == 128) {
                    deltaWidth = 4;
                    deltaHeight = 4;
                } else {
                    deltaWidth = 8;
                    deltaHeight = 9;
                }
            }
            break;

            case 3:
            case 4: {
                // Cases 3 and 4 share half-screen targets of 270 by 160 and grow by 9 and 11
                // pixels at first.
                gridWidth = scnWidth >> 1;
                gridHeight = scnHeight >> 1;
                currentGridWidth = 0;
                currentGridHeight = 0;
                if (scnWidth == 176) {
                    deltaWidth = 9;
                    deltaHeight = 11;
                } else if (scnWidth == 128) {
                    deltaWidth = 4;
                    deltaHeight = 4;
                } else {
                    deltaWidth = 9;
                    deltaHeight = 11;
                }
            }
            break;

            case 5:
            case 6: {
                currentGridWidth = 0;
                // Cases 5 and 6 share a full-width target growing 16, 33, 51 and so on, which is
                // about 11 calls for 540 pixels.
                gridWidth = scnWidth;
                if (scnWidth == 176) {
                    deltaWidth = 16;
                } else if (scnWidth == 128) {
                    deltaWidth = 16;
                } else {
                    deltaWidth = 16;
                }
            }
            break;

            case 7:
            case 8: {
                currentGridHeight = 0;
                // Cases 7 and 8 share a full-height target with a starting speed of 16.
                gridHeight = scnHeight;
                deltaHeight = 16;
            }
            break;

            case 9:
            case 10: {
                currentGridHeight = 0;
                // Cases 9 and 10 stop at half height, because their fills cover the screen from
                // two sides or from the centre.
                gridHeight = scnHeight_Half;
                deltaHeight = 8;
            }
            break;

            case 11:
            case 12: {
                currentGridWidth = 0;
                // Cases 11 and 12 stop at half width, for the same reason as cases 9 and 10.
                gridWidth = scnWidth_Half;
                deltaWidth = 8;
            }
            break;

            case 13:
            case 14: {
                currentGridWidth = 0;
                currentGridHeight = 0;
                // Cases 13 and 14 use half-screen targets with starting speeds of 11 and 13.
                gridWidth = scnWidth_Half;
                gridHeight = scnHeight_Half;
                if (scnWidth == 176) {
                    deltaWidth = 4;
                    deltaHeight = 6;
                } else if (scnWidth == 128) {
                    deltaHeight = 8;
                    deltaWidth = 8;
                } else {
                    deltaWidth = 11;
                    deltaHeight = 13;
                }
            }
            break;

            case 15:
            case 16:
            case 17:
            case 18: {
                currentGridWidth = 0;
                currentGridHeight = 0;
                // Cases 15 to 18 grow one rectangle from a corner up to the full screen.
                gridWidth = scnWidth;
                gridHeight = scnHeight;
                if (scnWidth == 176) {
                    deltaWidth = 8;
                    deltaHeight = 10;
                } else if (scnWidth == 128) {
                    deltaHeight = 8;
                    deltaWidth = 8;
                } else {
                    deltaWidth = 11;
                    deltaHeight = 13;
                }
            }
            break;

            case 19: {
                currentGridWidth = 0;
                gridWidth = scnWidth;//一行的宽度
                // Sixteen rows of 20 pixels, each growing across the full width by 8 pixels at
                // first.
                gridHeight = (scnHeight >> 4);
                row = 16;//16行
                if (scnWidth == 176) {
                    deltaWidth = 22;
                } else if (scnWidth == 128) {
                    deltaWidth = 8;
                } else {
                    deltaWidth = 8;
                }
            }
            break;

            case 20: {
                currentGridHeight = 0;
                gridHeight = scnHeight;//一列的高度
                // Sixteen columns of 33 pixels, each growing down the full height by 8 pixels at
                // first.
                gridWidth = (scnWidth >> 4);
                col = 16;//16列
                if (scnWidth == 176) {
                    deltaHeight = 22;
                } else if (scnWidth == 128) {
                    deltaHeight = 8;
                } else {
                    deltaHeight = 8;
                }
            }

        }
    }

    //************画幕布切换效果**********
    public void interludeEffect() {
        // Draws one step of the transition chosen by initEffect in black. Each step fills the
        // whole current extent, so it does not rely on earlier frames staying on screen. The call
        // after the size reaches its target draws nothing and sets effect to -1.
        g.setClip(0, 0, scnWidth, scnHeight);
        g.setColor(0x0000);
        switch (effect) {
            case 0: {
                if (currentGridWidth < gridWidth) {
                    // The += reads deltaWidth before the ++ raises it, so each step grows one
                    // pixel more than the one before.
                    currentGridWidth += deltaWidth++;
                    for (int i = numb; --i >= 0; ) {
                        g.fillRect(gridWidth * i, 0, currentGridWidth, scnHeight);
                        lastFillX = gridWidth * i;
                        lastFillY = 0;
                        lastFillW = currentGridWidth;
                        lastFillH = scnHeight;
                    }
                } else {
                    effect = -1;
                }
            }
            break;//对第一种效果左右展开

            case 1: {
                // Bands at y 0, 20, 40 and so on, all growing downward at the same time.
                if (currentGridHeight < gridHeight) {
                    currentGridHeight += deltaHeight++;
                    for (int i = numb; --i >= 0; ) {
                        g.fillRect(0, gridHeight * i, scnWidth, currentGridHeight);
                        lastFillX = 0;
                        lastFillY = gridHeight * i;
                        lastFillW = scnWidth;
                        lastFillH = currentGridHeight;
                    }
                } else {
                    effect = -1;
                }
            }
            break;//对第2种效果上下展开

            case 2: {
                // Only the height is tested, so the effect ends after 4 steps (heights 9, 19, 30,
                // 42) no matter how wide the cells have grown.
                if (currentGridHeight < gridHeight) {
                    currentGridHeight += deltaHeight++;
                    currentGridWidth += deltaWidth++;

                    for (int i = numb; --i >= 0; ) {
                        for (int j = numb; --j >= 0; ) {
                            g.fillRect(gridWidth * j, gridHeight * i, currentGridWidth, currentGridHeight);
                            lastFillX = gridWidth * j;
                            lastFillY = gridHeight * i;
                            lastFillW = currentGridWidth;
                            lastFillH = currentGridHeight;
                        }
                    }
                } else {
                    effect = -1;
                }
            }
            break;//对第3种效果隔离展开

            case 3: {
                // A rectangle centred on the screen that grows by twice the progress in each
                // direction.
                if (currentGridHeight < gridHeight) {
                    currentGridHeight += deltaHeight++;
                    currentGridWidth += deltaWidth++;
                    g.fillRect(scnWidth_Half - currentGridWidth, scnHeight_Half - currentGridHeight, currentGridWidth << 1, currentGridHeight << 1);
                    lastFillX = scnWidth_Half - currentGridWidth;
                    lastFillY = scnHeight_Half - currentGridHeight;
                    lastFillW = currentGridWidth << 1;
                    lastFillH = currentGridHeight << 1;
                } else {
                    effect = -1;
                }
            }
            break;//中心向四周展开

            case 4: {
                if (currentGridHeight < gridHeight) {
                    currentGridHeight += deltaHeight++;
                    currentGridWidth += deltaWidth++;
                    g.fillRect(0, 0, scnWidth, currentGridHeight);//上
                    lastFillX = 0;
                    lastFillY = 0;
                    lastFillW = scnWidth;
                    lastFillH = currentGridHeight;
                    g.fillRect(0, scnHeight - currentGridHeight, scnWidth, currentGridHeight);//下
                    lastFillX = 0;
                    lastFillY = scnHeight - currentGridHeight;
                    lastFillW = scnWidth;
                    lastFillH = currentGridHeight;
                    // The side bars span from the bottom of the top bar to the top of the bottom
                    // bar. Shifts bind more loosely than minus, so the height is (160 - h) << 1;
                    // for example, h 11 gives 298 pixels starting at y 11.
                    g.fillRect(0, currentGridHeight,
                            currentGridWidth, (scnHeight_Half - currentGridHeight << 1));//左
                    lastFillX = 0;
                    lastFillY = currentGridHeight;
                    lastFillW = currentGridWidth;
                    lastFillH = (scnHeight_Half - currentGridHeight << 1);
                    g.fillRect(scnWidth - currentGridWidth, currentGridHeight,
                            currentGridWidth, (scnHeight_Half - currentGridHeight << 1));//右
                    lastFillX = scnWidth - currentGridWidth;
                    lastFillY = currentGridHeight;
                    lastFillW = currentGridWidth;
                    lastFillH = (scnHeight_Half - currentGridHeight << 1);
                } else {
                    effect = -1;
                }
            }
            break;//四边向中间合拢

            case 5: {
                if (currentGridWidth < gridWidth) {
                    // A left-anchored fill. Case 6 is its right-anchored mirror.
                    currentGridWidth += deltaWidth++;
                    g.fillRect(0, 0, currentGridWidth, scnHeight);
                    lastFillX = 0;
                    lastFillY = 0;
                    lastFillW = currentGridWidth;
                    lastFillH = scnHeight;
                } else {
                    effect = -1;
                }
            }
            break;//由左向右展开

            case 6: {
                if (currentGridWidth < gridWidth) {
                    currentGridWidth += deltaWidth++;
                    g.fillRect(scnWidth - currentGridWidth, 0, currentGridWidth, scnHeight);
                    lastFillX = scnWidth - currentGridWidth;
                    lastFillY = 0;
                    lastFillW = currentGridWidth;
                    lastFillH = scnHeight;
                } else {
                    effect = -1;
                }
            }
            break;//由右往左展开

            case 7: {
                if (currentGridHeight < gridHeight) {
                    currentGridHeight += deltaHeight++;
                    g.fillRect(0, 0, scnWidth, currentGridHeight);
                    lastFillX = 0;
                    lastFillY = 0;
                    lastFillW = scnWidth;
                    lastFillH = currentGridHeight;
                } else {
                    effect = -1;
                }
            }
            break;//由上向下展开

            case 8: {
                if (currentGridHeight < gridHeight) {
                    currentGridHeight += deltaHeight++;
                    g.fillRect(0, scnHeight - currentGridHeight, scnWidth, currentGridHeight);
                    lastFillX = 0;
                    lastFillY = scnHeight - currentGridHeight;
                    lastFillW = scnWidth;
                    lastFillH = currentGridHeight;
                } else {
                    effect = -1;
                }
            }
            break;//由下向上展开

            case 9: {
                // Top and bottom bars that each grow toward the middle until they reach 160
                // pixels.
                if (currentGridHeight < gridHeight) {
                    currentGridHeight += deltaHeight++;
                    g.fillRect(0, 0, scnWidth, currentGridHeight);
                    lastFillX = 0;
                    lastFillY = 0;
                    lastFillW = scnWidth;
                    lastFillH = currentGridHeight;
                    g.fillRect(0, scnHeight - currentGridHeight, scnWidth, currentGridHeight);
                    lastFillX = 0;
                    lastFillY = scnHeight - currentGridHeight;
                    lastFillW = scnWidth;
                    lastFillH = currentGridHeight;
                } else {
                    effect = -1;
                }
            }
            break;//上下向中间展开

            case 10: {
                if (currentGridHeight < gridHeight) {
                    currentGridHeight += deltaHeight++;
                    // gridHeight is 160 here, so the band stays centred on the screen and is twice
                    // the progress tall.
                    g.fillRect(0, gridHeight - currentGridHeight, scnWidth, (currentGridHeight << 1));
                    lastFillX = 0;
                    lastFillY = gridHeight - currentGridHeight;
                    lastFillW = scnWidth;
                    lastFillH = (currentGridHeight << 1);
                } else {
                    effect = -1;
                }
            }
            break;//中间向上下展开

            case 11: {
                if (currentGridWidth < gridWidth) {
                    // Left and right bars that each grow toward the centre until they reach 270
                    // pixels.
                    currentGridWidth += deltaWidth++;
                    g.fillRect(0, 0, currentGridWidth, scnHeight);
                    lastFillX = 0;
                    lastFillY = 0;
                    lastFillW = currentGridWidth;
                    lastFillH = scnHeight;
                    g.fillRect(scnWidth - currentGridWidth, 0, currentGridWidth, scnHeight);
                    lastFillX = scnWidth - currentGridWidth;
                    lastFillY = 0;
                    lastFillW = currentGridWidth;
                    lastFillH = scnHeight;
                } else {
                    effect = -1;
                }
            }
            break;//左右向中间展开

            case 12: {
                if (currentGridWidth < gridWidth) {
                    currentGridWidth += deltaWidth++;
                    // gridWidth is 270 here, so the band stays centred and is twice the progress
                    // wide.
                    g.fillRect(gridWidth - currentGridWidth, 0, currentGridWidth << 1, scnHeight);
                    lastFillX = gridWidth - currentGridWidth;
                    lastFillY = 0;
                    lastFillW = currentGridWidth << 1;
                    lastFillH = scnHeight;
                } else {
                    effect = -1;
                }
            }
            break;//中间向左右展开

            case 13: {
                if (currentGridHeight < gridHeight) {
                    currentGridHeight += deltaHeight++;
                    currentGridWidth += deltaWidth++;
                    // A horizontal band around the centre line, plus two columns above and below
                    // it that widen from the centre line, together forming a growing cross. Only
                    // the height is tested for the end.
                    g.fillRect(0, gridHeight - currentGridHeight, scnWidth, currentGridHeight << 1);
                    lastFillX = 0;
                    lastFillY = gridHeight - currentGridHeight;
                    lastFillW = scnWidth;
                    lastFillH = currentGridHeight << 1;
                    g.fillRect(gridWidth - currentGridWidth, 0, currentGridWidth << 1, gridHeight - currentGridHeight);
                    lastFillX = gridWidth - currentGridWidth;
                    lastFillY = 0;
                    lastFillW = currentGridWidth << 1;
                    lastFillH = gridHeight - currentGridHeight;
                    g.fillRect(gridWidth - currentGridWidth, gridHeight + currentGridHeight, currentGridWidth << 1, gridHeight - currentGridHeight);
                    lastFillX = gridWidth - currentGridWidth;
                    lastFillY = gridHeight + currentGridHeight;
                    lastFillW = currentGridWidth << 1;
                    lastFillH = gridHeight - currentGridHeight;
                } else {
                    effect = -1;
                }
            }
            break;//十字形由中间展开

            case 14: {

                // This case tests the width, not the height, and fills four equal corner
                // rectangles.
                if (currentGridWidth < gridWidth) {
                    currentGridHeight += deltaHeight++;
                    currentGridWidth += deltaWidth++;
                    int _width = currentGridWidth;
                    int _height = currentGridHeight;
                    g.fillRect(0, 0, _width, _height);
                    lastFillX = 0;
                    lastFillY = 0;
                    lastFillW = _width;
                    lastFillH = _height;
                    g.fillRect(0, scnHeight - currentGridHeight, _width, _height);
                    lastFillX = 0;
                    lastFillY = scnHeight - currentGridHeight;
                    lastFillW = _width;
                    lastFillH = _height;
                    g.fillRect(scnWidth - currentGridWidth, 0, _width, _height);
                    lastFillX = scnWidth - currentGridWidth;

                    lastFillY = 0;
                    lastFillW = _width;
                    lastFillH = _height;
                    g.fillRect(scnWidth - currentGridWidth, scnHeight - currentGridHeight, _width, _height);
                    lastFillX = scnWidth - currentGridWidth;
                    lastFillY = scnHeight - currentGridHeight;
                    lastFillW = _width;
                    lastFillH = _height;

                } else {
                    effect = -1;
                }
            }
            break;//由四个角同时展开

            case 15: {
                if (currentGridHeight < gridHeight) {
                    currentGridHeight += deltaHeight++;
                    currentGridWidth += deltaWidth++;
                    lastFillX = 0;
                    lastFillY = scnHeight - currentGridHeight;
                    lastFillW = currentGridWidth;
                    lastFillH = currentGridHeight;
                    // A rectangle anchored at the bottom-left corner. Cases 16 to 18 use the other
                    // corners; case 16's origin reaches the bottom-right because its targets are
                    // the full screen size.
                    g.fillRect(0,
                            scnHeight - currentGridHeight,
                            currentGridWidth,
                            currentGridHeight);
                } else {
                    effect = -1;
                }
            }
            break;//由左下角展开

            case 16: {
                if (currentGridHeight < gridHeight) {
                    currentGridHeight += deltaHeight++;
                    currentGridWidth += deltaWidth++;
                    lastFillX = gridWidth - currentGridWidth;
                    lastFillY = gridHeight - currentGridHeight;
                    lastFillW = currentGridWidth;
                    lastFillH = currentGridHeight;
                    g.fillRect(gridWidth - currentGridWidth,
                            gridHeight - currentGridHeight,
                            currentGridWidth,
                            currentGridHeight);
                } else {
                    effect = -1;
                }
            }
            break;//由右下角展开

            case 17: {
                if (currentGridHeight < gridHeight) {
                    currentGridHeight += deltaHeight++;
                    currentGridWidth += deltaWidth++;
                    lastFillX = 0;
                    lastFillY = 0;
                    lastFillW = currentGridWidth;
                    lastFillH = currentGridHeight;
                    g.fillRect(0, 0, currentGridWidth, currentGridHeight);
                } else {
                    effect = -1;
                }
            }
            break;//由左上角展开

            case 18: {
                if (currentGridHeight < gridHeight) {
                    currentGridHeight += deltaHeight++;
                    currentGridWidth += deltaWidth++;
                    lastFillX = scnWidth - currentGridWidth;
                    lastFillY = 0;
                    lastFillW = currentGridWidth;
                    lastFillH = currentGridHeight;
                    g.fillRect(scnWidth - currentGridWidth, 0, currentGridWidth, currentGridHeight);
                } else {
                    effect = -1;
                }
            }
            break;//由右上角展开

            case 19: {
                if (currentGridWidth < gridWidth) {
                    currentGridWidth += deltaWidth++;
                    // Even rows grow from the left edge and odd rows from the right, with all 16
                    // updated on each step.
                    for (int i = row; --i >= 0; ) {
                        if ((i & 1) == 0) {
                            g.fillRect(0, gridHeight * i, currentGridWidth, gridHeight);
                            lastFillX = 0;
                            lastFillY = gridHeight * i;
                            lastFillW = currentGridWidth;
                            lastFillH = gridHeight;
                        } else {
                            g.fillRect(scnWidth - currentGridWidth, gridHeight * i, currentGridWidth, gridHeight);
                            lastFillX = scnWidth - currentGridWidth;
                            lastFillY = gridHeight * i;
                            lastFillW = currentGridWidth;
                            lastFillH = gridHeight;
                        }
                    }
                } else {
                    effect = -1;
                }
            }
            break;//偶数行从左、奇数行从右展开

            case 20: {
                if (currentGridHeight < gridHeight) {
                    currentGridHeight += deltaHeight++;
                    // Even columns grow down from the top and odd columns up from the bottom.
                    for (int i = col; --i >= 0; ) {
                        if ((i & 1) == 0) {
                            g.fillRect(gridWidth * i, 0, gridWidth, currentGridHeight);
                            lastFillX = gridWidth * i;
                            lastFillY = 0;
                            lastFillW = gridWidth;
                            lastFillH = currentGridHeight;
                        } else {
                            g.fillRect(gridWidth * i, gridHeight - currentGridHeight, gridWidth, currentGridHeight);
                            lastFillX = gridWidth * i;
                            lastFillY = gridHeight - currentGridHeight;
                            lastFillW = gridWidth;
                            lastFillH = currentGridHeight;
                        }
                    }
                } else {
                    effect = -1;

                }
            }
            break;//偶数列从上、奇数列从下展开
        }
    }

    /**
     * Shows the entry of firstMap selected by _menuMainIndex above a fixed second line, both in
     * outline style with 4 passes.
     */
    public void drawFirstMap(String[] firstMap, int _menuMainIndex, Font font) {
        g.setClip(0, 0, 540, 320);
        g.setColor(0x000000);
        g.fillRect(0, 0, 540, 320);
        g.setFont(font);
        drawStringX(firstMap[_menuMainIndex],
                270,
                70,
                Graphics.TOP | Graphics.HCENTER,
                g,
                0x4e0028,
                0xfff2c9,
                4);
        drawStringX(Jpres.wMan25,
                270,
                198,
                Graphics.BOTTOM | Graphics.HCENTER,
                g,
                0x4e0028,
                0xfff2c9,
                4);


    }



    /**
     * 玩家死亡
     */
    public void drawPlayerDead(UI[] ui, Image[] img, Actor[] ImgData, Player player, int cameraX, int cameraY) {
        // Draws over whatever is already on screen, because no clearing fill comes first.
        drawOneUi(ui[72], img, ImgData, player, g, cameraX, cameraY);

    }

    /**
     * 拾取时的绘制
     */
    public void drawPickUp(UI[] ui, Image[] img, Actor[] ImgData, Player player, int cameraX, int cameraY, int pickUpState) {
        // The state picks which UI sets to draw. States 0, 1 and 7 to 12 draw over the current
        // screen, states 2 to 6 clear it first, and any other state draws nothing.
        System.out.println("state = " + pickUpState);
        switch (pickUpState) {
            case 0:
            case 1:
                 drawOneUi(ui[72], img, ImgData, player, g, cameraX, cameraY);
                break;
            case 2: {
                fillRect(0, 0, 540, 320, 0, g);
                drawOneUi(ui[6], img, ImgData, player, g, cameraX, cameraY);
                drawOneUi(ui[58], img, ImgData, player, g, cameraX, cameraY);
            }
            break;

            case 3: {
                fillRect(0, 0, 540, 320, 0, g);
                drawOneUi(ui[3], img, ImgData, player, g, cameraX, cameraY);
                drawOneUi(ui[59], img, ImgData, player, g, cameraX, cameraY);
            }
            break;

            case 4: {
                fillRect(0, 0, 540, 320, 0, g);
                drawOneUi(ui[7], img, ImgData, player, g, cameraX, cameraY);
                drawOneUi(ui[61], img, ImgData, player, g, cameraX, cameraY);
            }
            break;

            case 5: {
                fillRect(0, 0, 540, 320, 0, g);
                drawOneUi(ui[25], img, ImgData, player, g, cameraX, cameraY);
                drawOneUi(ui[61], img, ImgData, player, g, cameraX, cameraY);
            }
            break;

            case 6: {
                fillRect(0, 0, 540, 320, 0, g);
                drawOneUi(ui[26], img, ImgData, player, g, cameraX, cameraY);
                drawOneUi(ui[61], img, ImgData, player, g, cameraX, cameraY);

            }
            break;
            case 7: {
                drawOneUi(ui[88], img, ImgData, player, g, cameraX, cameraY);
            }
            break;
            case 8: {
                drawOneUi(ui[89], img, ImgData, player, g, cameraX, cameraY);
            }
            break;
            case 9: {
                drawOneUi(ui[90], img, ImgData, player, g, cameraX, cameraY);
            }
            break;
            case 10: {
                drawOneUi(ui[80], img, ImgData, player, g, cameraX, cameraY);
            }
            break;

            case 11: {
                drawOneUi(ui[80], img, ImgData, player, g, cameraX, cameraY);

            }
            break;
            case 12: {
                drawOneUi(ui[90], img, ImgData, player, g, cameraX, cameraY);
            }
            break;
        }
    }

    /**
     * 加速提示
     */
    public void drawRun(UI[] ui, Image[] img, Actor[] ImgData, Player player, int cameraX, int cameraY) {
        // Chooses between two hint sets using gL.mapC, with the same threshold of 40 that
        // pressedMoveKey uses.
        if (gL.mapC >= 40) {
            drawOneUi(ui[85], img, ImgData, player, g, cameraX, cameraY);

        } else {
            drawOneUi(ui[4], img, ImgData, player, g, cameraX, cameraY);
        }
    }

    public void drawGuide(int stage, int[][] guideArray, Image[] img, short[][] moduleData, short[][][] framepicData, int width, int num) {

        // Advances the shared blink counter through 1, 2, 3, 4, 0 on each call, which also shifts
        // the rhythm of the other blinking draws.
        sharpFrameCounter++;
        if (sharpFrameCounter > 4) {
            sharpFrameCounter = 0;
        }
        if (guideArray[stage][0] != -1) {
            if (sharpFrameCounter < 2) {
                for (int i = 0; i < guideArray[stage].length; i += 3) {
                }
            } else {
                for (int i = 0; i < guideArray[stage].length; i += 3) {
                }
            }
        }
    }

    public void drawPubString(int frameCurr, int frameCount, int pageBreakCount, Font font, StringBuffer[] tstring, Image[] img) {
        g.setClip(0, 0, 540, 320);
        g.drawImage(img[0], 0, 320, Graphics.BOTTOM | Graphics.LEFT);

        g.setFont(font);
        g.setColor(0x451d02);
        for (int i = frameCurr * pageBreakCount; i < frameCurr * pageBreakCount + frameCount; i++) {

            drawStringColor(tstring[i].toString(), 10, (i - frameCurr * pageBreakCount) * 20, 0x0000, 0, 0);
        }
    }

    public void drawVoiceover(StringBuffer[] tstring, int color, Font font, int dialogueY) {
        g.setClip(0, 0, 540, 320);
        g.setFont(font);
        // Lines are centred on x 270 and sit 18 pixels apart, starting at dialogueY. color is a
        // drawStringC palette code.
        for (int i = 0; i < tstring.length; i++) {
            drawStringColor(tstring[i].toString(), 270,
                    dialogueY + i * 18, color, 0, Graphics.TOP | Graphics.HCENTER);
        }
        g.setColor(0xffffff);
        g.drawString(Jpres.wMan15, 270, 318,
                Graphics.BOTTOM | Graphics.HCENTER);
    }

    public void drawTaskPhoto(Image[] img, byte[][][][] taskPhoto, int npc, int line, int screen, int InNum) {
        g.setClip(0, 0, 540, 320);
        // The stored byte is both a flag and the image slot: -1 draws nothing, slot 1 is drawn at
        // the left edge, and any other slot at the right edge, with the bottom at y 268 in each
        // case.
        if (taskPhoto[npc][line][screen][InNum] != -1) {
            if (taskPhoto[npc][line][screen][InNum] == 1) {
                g.drawImage(img[taskPhoto[npc][line][screen][InNum]], 0, 268, Graphics.BOTTOM | Graphics.LEFT);
            } else {
                g.drawImage(img[taskPhoto[npc][line][screen][InNum]], 540, 268, Graphics.BOTTOM | Graphics.RIGHT);

            }
        }
    }

    /**
     * Same slot rules as drawTaskPhoto, read from a single index.
     */
    public void drawEventPhoto(Image[] img, byte[] eventPhoto, int InNum) {
        g.setClip(0, 0, 540, 320);
        if (eventPhoto[InNum] != -1) {
            if (eventPhoto[InNum] == 1) {
                g.drawImage(img[eventPhoto[InNum]], 0, 268, Graphics.BOTTOM | Graphics.LEFT);
            } else {
                g.drawImage(img[eventPhoto[InNum]], 540, 268, Graphics.BOTTOM | Graphics.RIGHT);

            }
        }
    }

    public void drawLight(int times) {
        // Flashes while gL.lightCount is below 3 times the requested count, then resets the
        // counter and clears gL.isLightOpen. This method does not advance lightCount.
        if (gL.lightCount < times * 3) {
            drawLightScreen(gL.lightCount);
        } else {
            gL.lightCount = 0;
            gL.isLightOpen = false;
        }

    }

    /**
     * Draws white on even counts only. For example, times 2 covers counts 0 to 5, and white is
     * drawn on 0, 2 and 4.
     */
    public void drawLightScreen(int lightCount) {
        g.setClip(0, 0, 540, 320);
        if (lightCount % 2 == 0) {
            g.setColor(0xffffff);
            g.fillRect(0, 0, scnWidth, 320);
        }
    }

    //通用string绘制，适用于有闪烁效果的文字
    public void drawString(String str,
                           int destX, int destY, int position,
                           Font font, int color,
                           int clipX, int clipY, int clipW, int clipH,
                           boolean isShake) {
        // With isShake set, the text uses the same shared counter as drawRect and is drawn on two
        // calls out of three. The clip is left set to the given rectangle.
        g.setFont(font);
        g.setClip(clipX, clipY, clipW, clipH);
        g.setColor(color);
        if (isShake) {
            if (sharpFrameCounter < 2) {
                sharpFrameCounter++;
                g.drawString(str, destX, destY, position);
            } else {
                sharpFrameCounter = 0;
            }
        } else {
            g.drawString(str, destX, destY, position);
        }
    }

    public void runDataToPaint() {
        g.setClip(0, 0, 540, 320);
        g.setColor(0x0000);
        g.fillRect(0, 0, 540, 320);
    }

    /**
     * Stores the caller's array itself, so later changes made by the caller are seen through this
     * field.
     */
    public void getCountTotal(int[] count) {
        this.count = count;
    }

    /**
     * A white fill with no clip reset, so only the current clip area is cleared.
     */
    public void clearScreen() {
        g.setColor(0xffffff);
        g.fillRect(0, 0, 540, 320);
    }

    /**
     * Called from the constructor, so the frame loop starts as soon as the canvas is built.
     */
    public final void gameStart() {
        new Thread(this).start();
    }

    public void showNotify() {
        gL.gameReturn();
    }

    /**
     * Pauses the logic and forces an immediate synchronous repaint, so the paused state is drawn
     * before the canvas is hidden.
     */
    public void hideNotify() {
        gL.gamePause();
        repaint();
        serviceRepaints();
    }

    /**
     * Same effect as exitGame: the loop stops after its current pass.
     */
    public void gameStop() {
        isQuit = true;
    }

    protected long getTime() {
        return System.currentTimeMillis();
    }

    /**
     * Draws a damage number aligned to the current frame of an effect animation.
     */
    public void drawHarmNum(int num, int x, int y, int rframe, int Imgtype, int efftype, short[][][][] framepicData, short[][][][] actionData, Font font) {
        short frame = actionData[Imgtype][efftype][rframe][1];
        // The y offset is column 6 of the first part row of that frame, so that row must have at
        // least 7 entries.
        short y0 = framepicData[Imgtype][frame][0][6];

        g.setFont(font);
        g.setClip(0, 0, 540, 320);
        // The number is drawn twice, the second time one pixel lower in a dark colour on top, so
        // only the top edge of the red copy shows. For example, y 100 with an offset of -30 puts
        // the copies at 74 and 75.
        g.setColor(0xea0037);
        g.drawString(num + "", x, y + y0 + 4, Graphics.TOP | Graphics.HCENTER);
        g.setColor(0x511401);
        g.drawString(num + "", x, y + y0 + 1 + 4, Graphics.TOP | Graphics.HCENTER);
    }

    /**
     * Each state selects a panel and a footer. States 2 and 3 draw the same pair, as do states 5
     * and 6, and state 1 with an index other than 0 or 1 draws only the black fill.
     */
    public void drawMenuGunUpdate(UI[] ui, Image[] img, Actor[] ImgData, Player player, int cameraX, int cameraY, int _stateO, int index) {

        fillRect(0, 0, 540, 320, 0, g);

        if (_stateO == 0) {
            drawOneUi(ui[27], img, ImgData, player, g, cameraX, cameraY);
            drawOneUi(ui[64], img, ImgData, player, g, cameraX, cameraY);
        } else if (_stateO == 1) {
            if (index == 1) {
                drawOneUi(ui[28], img, ImgData, player, g, cameraX, cameraY);

                drawOneUi(ui[65], img, ImgData, player, g, cameraX, cameraY);
            } else if (index == 0) {
                drawOneUi(ui[29], img, ImgData, player, g, cameraX, cameraY);

                drawOneUi(ui[65], img, ImgData, player, g, cameraX, cameraY);
            }
        } else if (_stateO == 2) {
            drawOneUi(ui[30], img, ImgData, player, g, cameraX, cameraY);

            drawOneUi(ui[65], img, ImgData, player, g, cameraX, cameraY);
        } else if (_stateO == 3) {
            drawOneUi(ui[30], img, ImgData, player, g, cameraX, cameraY);

            drawOneUi(ui[65], img, ImgData, player, g, cameraX, cameraY);
        } else if (_stateO == 4) {
            drawOneUi(ui[74], img, ImgData, player, g, cameraX, cameraY);
        } else if (_stateO == 5) {
            drawOneUi(ui[87], img, ImgData, player, g, cameraX, cameraY);
        } else if (_stateO == 6) {
            drawOneUi(ui[87], img, ImgData, player, g, cameraX, cameraY);
        }

    }

    /**
     * States 2 to 8 share one panel and footer. State 10, or any state above 12, draws only the
     * black fill.
     */
    public void drawMenuBizBuy(UI[] ui, Image[] img, Actor[] ImgData, Player player, int cameraX, int cameraY, int _stateO) {

        fillRect(0, 0, 540, 320, 0, g);

        if (_stateO == 0) {
            drawOneUi(ui[21], img, ImgData, player, g, cameraX, cameraY);

            drawOneUi(ui[58], img, ImgData, player, g, cameraX, cameraY);
            drawOneUi(ui[78], img, ImgData, player, g, cameraX, cameraY);
        } else if (_stateO == 1) {
            drawOneUi(ui[22], img, ImgData, player, g, cameraX, cameraY);

            drawOneUi(ui[61], img, ImgData, player, g, cameraX, cameraY);
        } else if (_stateO == 2) {
            drawOneUi(ui[23], img, ImgData, player, g, cameraX, cameraY);

            drawOneUi(ui[61], img, ImgData, player, g, cameraX, cameraY);
        } else if (_stateO == 3) {
            drawOneUi(ui[23], img, ImgData, player, g, cameraX, cameraY);

            drawOneUi(ui[61], img, ImgData, player, g, cameraX, cameraY);
        } else if (_stateO == 4) {
            drawOneUi(ui[23], img, ImgData, player, g, cameraX, cameraY);

            drawOneUi(ui[61], img, ImgData, player, g, cameraX, cameraY);
        } else if (_stateO == 5) {
            drawOneUi(ui[23], img, ImgData, player, g, cameraX, cameraY);

            drawOneUi(ui[61], img, ImgData, player, g, cameraX, cameraY);
        } else if (_stateO == 6) {
            drawOneUi(ui[23], img, ImgData, player, g, cameraX, cameraY);

            drawOneUi(ui[61], img, ImgData, player, g, cameraX, cameraY);
        } else if (_stateO == 7) {
            drawOneUi(ui[23], img, ImgData, player, g, cameraX, cameraY);

            drawOneUi(ui[61], img, ImgData, player, g, cameraX, cameraY);
        } else if (_stateO == 8) {
            drawOneUi(ui[23], img, ImgData, player, g, cameraX, cameraY);

            drawOneUi(ui[61], img, ImgData, player, g, cameraX, cameraY);
        } else if (_stateO == 9) {
            drawOneUi(ui[7], img, ImgData, player, g, cameraX, cameraY);

            drawOneUi(ui[61], img, ImgData, player, g, cameraX, cameraY);
        } else if (_stateO == 11) {
            drawOneUi(ui[74], img, ImgData, player, g, cameraX, cameraY);
        } else if (_stateO == 12) {
            drawOneUi(ui[87], img, ImgData, player, g, cameraX, cameraY);
        }

    }

    /**
     * States 1 to 5 use the same footer. A state outside 0 to 5 leaves only the black fill.
     */
    public void drawMenuBizSell(UI[] ui, Image[] img, Actor[] ImgData, Player player, int cameraX, int cameraY, int _stateO) {

        fillRect(0, 0, 540, 320, 0, g);

        if (_stateO == 0) {
            drawOneUi(ui[24], img, ImgData, player, g, cameraX, cameraY);

            drawOneUi(ui[58], img, ImgData, player, g, cameraX, cameraY);
        } else if (_stateO == 1) {
            drawOneUi(ui[25], img, ImgData, player, g, cameraX, cameraY);

            drawOneUi(ui[61], img, ImgData, player, g, cameraX, cameraY);
        } else if (_stateO == 2) {
            drawOneUi(ui[26], img, ImgData, player, g, cameraX, cameraY);

            drawOneUi(ui[61], img, ImgData, player, g, cameraX, cameraY);
        } else if (_stateO == 3) {
            drawOneUi(ui[3], img, ImgData, player, g, cameraX, cameraY);

            drawOneUi(ui[59], img, ImgData, player, g, cameraX, cameraY);
        } else if (_stateO == 4) {
            drawOneUi(ui[7], img, ImgData, player, g, cameraX, cameraY);
            drawOneUi(ui[61], img, ImgData, player, g, cameraX, cameraY);
        } else if (_stateO == 5) {
            drawOneUi(ui[26], img, ImgData, player, g, cameraX, cameraY);
            drawOneUi(ui[61], img, ImgData, player, g, cameraX, cameraY);
        }

    }

    public void drawMenuGambling(UI[] ui, Image[] img, Actor[] ImgData, Player player, int cameraX, int cameraY, int _stateO, short[][] gambling_gun, int gambling_gunY, int[] wheel_gun_Y) {

        fillRect(0, 0, 540, 320, 0, g);
        if (_stateO == 0) {
            drawOneUi(ui[31], img, ImgData, player, g, cameraX, cameraY);

            drawOneUi(ui[66], img, ImgData, player, g, cameraX, cameraY);
        } else if (_stateO == 1 || _stateO == 2) {
            drawOneUi(ui[33], img, ImgData, player, g, cameraX, cameraY);
        } else if (_stateO == 3) {
            drawOneUi(ui[34], img, ImgData, player, g, cameraX, cameraY);


            // States 3 and 4 add the scrolling gun wheel over the panel.
            drawGamblingGunWheel(ui, img, ImgData, gambling_gun, gambling_gunY, wheel_gun_Y);
        } else if (_stateO == 4) {
            drawOneUi(ui[35], img, ImgData, player, g, cameraX, cameraY);

            drawGamblingGunWheel(ui, img, ImgData, gambling_gun, gambling_gunY, wheel_gun_Y);
        } else if (_stateO == 5) {
            drawOneUi(ui[36], img, ImgData, player, g, cameraX, cameraY);

            drawOneUi(ui[69], img, ImgData, player, g, cameraX, cameraY);
        } else if (_stateO == 6) {
            drawOneUi(ui[37], img, ImgData, player, g, cameraX, cameraY);

            drawOneUi(ui[65], img, ImgData, player, g, cameraX, cameraY);
        } else if (_stateO == 7) {
            drawOneUi(ui[38], img, ImgData, player, g, cameraX, cameraY);
            drawOneUi(ui[65], img, ImgData, player, g, cameraX, cameraY);
        } else if (_stateO == 8) {
            drawOneUi(ui[39], img, ImgData, player, g, cameraX, cameraY);
            drawOneUi(ui[65], img, ImgData, player, g, cameraX, cameraY);
        } else if (_stateO == 9) {
            drawOneUi(ui[40], img, ImgData, player, g, cameraX, cameraY);
            drawOneUi(ui[65], img, ImgData, player, g, cameraX, cameraY);
        } else if (_stateO == 10 || _stateO == 11) {
            drawOneUi(ui[41], img, ImgData, player, g, cameraX, cameraY);

            drawOneUi(ui[65], img, ImgData, player, g, cameraX, cameraY);
        } else if (_stateO == 12) {
            drawOneUi(ui[42], img, ImgData, player, g, cameraX, cameraY);

            drawOneUi(ui[65], img, ImgData, player, g, cameraX, cameraY);
        } else if (_stateO == 13) {
            drawOneUi(ui[43], img, ImgData, player, g, cameraX, cameraY);
            drawOneUi(ui[65], img, ImgData, player, g, cameraX, cameraY);
        } else if (_stateO == 14) {
            drawOneUi(ui[32], img, ImgData, player, g, cameraX, cameraY);
            drawOneUi(ui[67], img, ImgData, player, g, cameraX, cameraY);
        }

    }


    /**
     * 绘制枪械滚轮
     */
    public void drawGamblingGunWheel(UI[] uiData, Image[] image_role, Actor[] ImgData, short[][] gambling_gun, int gambling_gunY, int[] wheel_gun_Y) {
        // Scrolls every wheel row up by gambling_gunY and draws the rows between y 100 and 240.
        // The wrap uses index 9, so the wheel is expected to hold 10 rows.
        int xiuzheng_x = 100, xiuzheng_y = 35;
        for (int i = 0; i < gambling_gun.length; i++) {
            // When shortRecord[91] is 0x0b and a row sits exactly at 172, the wheel stops: the
            // record moves on, row i is stored in shortRecord[95], and the loop breaks, so the
            // remaining rows are not moved in this call.
            if (gL.shortRecord[91] == 0x000b && wheel_gun_Y[i] == 172) {
                gL.shortRecord[91] = 0x00c;
                gL.shortRecord[93] = 0;
                gL.shortRecord[94] = 0;
                gL.shortRecord[95] = (short) (i);
                break;
            }
            // A row that scrolled above 100 is placed 39 pixels below the row before it. For i
            // above 0 that row has already moved in this call, so gambling_gunY is added back
            // first; for example, a speed of 3 with the previous row at 137 gives 179, which is
            // 176 after this row's own move.
            if (wheel_gun_Y[i] < 100) {
                wheel_gun_Y[i] = wheel_gun_Y[i - 1 < 0 ? 9 : i - 1] + 39 + (i > 0 ? gambling_gunY : 0);
            } else if (wheel_gun_Y[i] < 240) {
                // A one-digit count is drawn 5 pixels further right than a longer one.
                if (gambling_gun[i][21] < 10) {
                    wheelNumX = 20;
                } else {
                    wheelNumX = 15;
                }
                // The price shown is the stored value divided by 10, shifted left by 5 pixels for
                // 3 digits and by 10 pixels for 4 or more.
                if (gambling_gun[i][17] / 10 < 100) {
                    wheelPriceX = 155;
                } else if (gambling_gun[i][17] / 10 < 1000) {
                    wheelPriceX = 150;
                } else {
                    wheelPriceX = 145;
                }
                // The gun picture frame is 63 plus 6 times column 1 plus column 3.
                type = (gambling_gun[i][1]) * 6 + 63 + gambling_gun[i][3];
                drawNum(gambling_gun[i][21] + "",
                        wheelNumX + xiuzheng_x,
                        wheel_gun_Y[i] + 83 + xiuzheng_y,
                        0,
                        12, image_role,
                        ImgData[167].moduleData,
                        ImgData[167].framepicData,
                        167, 24 + 23, 123, 141, 640, 112);
                // All three draws are clipped to the window from x 123, y 141, 640 by 112, so rows
                // partly outside it are cut.
                drawOneFrame(image_role,
                        ImgData[96].framepicData,
                        ImgData[96].moduleData,
                        135 + 40, wheel_gun_Y[i] + 83 + xiuzheng_y,
                        96, type, 2, 123, 141, 640, 112);
                drawNum(gambling_gun[i][17] / 10 + "",
                        wheelPriceX + xiuzheng_x,
                        wheel_gun_Y[i] + 83 + xiuzheng_y,
                        0,
                        10, image_role,
                        ImgData[167].moduleData,
                        ImgData[167].framepicData,
                        167, 24 + 23, 123, 141, 640, 112);
            }
            // Runs on every row that did not break, drawn or not, which keeps the spacing fixed
            // while the wheel moves.
            wheel_gun_Y[i] = wheel_gun_Y[i] - gambling_gunY;
        }
    }

    public void drawMenuDepot(UI[] ui, Image[] img, Actor[] ImgData, Player player, int cameraX, int cameraY, int _stateO) {


        fillRect(0, 0, 540, 320, 0, g);
        if (_stateO == 0) {
            drawOneUi(ui[11], img, ImgData, player, g, cameraX, cameraY);

            drawOneUi(ui[58], img, ImgData, player, g, cameraX, cameraY);
        } else if (_stateO == 1) {
            drawOneUi(ui[18], img, ImgData, player, g, cameraX, cameraY);

            drawOneUi(ui[58], img, ImgData, player, g, cameraX, cameraY);
        } else if (_stateO == 2) {
            drawOneUi(ui[12], img, ImgData, player, g, cameraX, cameraY);

            drawOneUi(ui[59], img, ImgData, player, g, cameraX, cameraY);
        } else if (_stateO == 3) {
            drawOneUi(ui[73], img, ImgData, player, g, cameraX, cameraY);

            drawOneUi(ui[61], img, ImgData, player, g, cameraX, cameraY);
        } else if (_stateO == 4) {
            drawOneUi(ui[14], img, ImgData, player, g, cameraX, cameraY);

            drawOneUi(ui[62], img, ImgData, player, g, cameraX, cameraY);
        } else if (_stateO == 5) {
            drawOneUi(ui[16], img, ImgData, player, g, cameraX, cameraY);

            drawOneUi(ui[63], img, ImgData, player, g, cameraX, cameraY);
        } else if (_stateO == 6) {
            drawOneUi(ui[15], img, ImgData, player, g, cameraX, cameraY);

            drawOneUi(ui[63], img, ImgData, player, g, cameraX, cameraY);
        } else if (_stateO == 7) {
            drawOneUi(ui[17], img, ImgData, player, g, cameraX, cameraY);

            drawOneUi(ui[63], img, ImgData, player, g, cameraX, cameraY);
        } else if (_stateO == 8 || _stateO == 9 || _stateO == 10) {
            drawOneUi(ui[13], img, ImgData, player, g, cameraX, cameraY);

        } else if (_stateO == 11) {
            drawOneUi(ui[3], img, ImgData, player, g, cameraX, cameraY);

            drawOneUi(ui[59], img, ImgData, player, g, cameraX, cameraY);
        } else if (_stateO == 12) {
            drawOneUi(ui[7], img, ImgData, player, g, cameraX, cameraY);

            drawOneUi(ui[61], img, ImgData, player, g, cameraX, cameraY);
        } else if (_stateO == 13) {
            drawOneUi(ui[84], img, ImgData, player, g, cameraX, cameraY);

            // The footer depends on column 23 of the depot entry currently shown: values 8, 9 and
            // 10 use footer 61 and all others use footer 59.
            if (gL.depot[GameLogic.showFour[GameLogic.showDepotIndex]][23] == 8 ||
                    gL.depot[GameLogic.showFour[GameLogic.showDepotIndex]][23] == 9 ||
                    gL.depot[GameLogic.showFour[GameLogic.showDepotIndex]][23] == 10) {
                drawOneUi(ui[61], img, ImgData, player, g, cameraX, cameraY);

            } else {
                drawOneUi(ui[59], img, ImgData, player, g, cameraX, cameraY);

            }
        }
    }

    public void drawSystemState(UI[] ui, Image[] img, Actor[] ImgData, Player player, int cameraX, int cameraY) {

        fillRect(0, 0, 540, 320, 0, g);
        drawOneUi(ui[0], img, ImgData, player, g, cameraX, cameraY);
    }

    public void drawSystemEquip(UI[] ui, Image[] img, Actor[] ImgData, Player player, int cameraX, int cameraY) {

        fillRect(0, 0, 540, 320, 0, g);
        drawOneUi(ui[1], img, ImgData, player, g, cameraX, cameraY);

        drawOneUi(ui[58], img, ImgData, player, g, cameraX, cameraY);
    }

    public void drawSystemEquipSee(UI[] ui, Image[] img, Actor[] ImgData, Player player, int cameraX, int cameraY, int _stateO) {

        fillRect(0, 0, 540, 320, 0, g);
        // States 0 and 1 show one panel and states 2 to 4 another. Higher states draw only the
        // fill.
        if (_stateO < 2) {
            drawOneUi(ui[3], img, ImgData, player, g, cameraX, cameraY);

            drawOneUi(ui[59], img, ImgData, player, g, cameraX, cameraY);
        } else if (_stateO < 5) {
            drawOneUi(ui[7], img, ImgData, player, g, cameraX, cameraY);

            drawOneUi(ui[61], img, ImgData, player, g, cameraX, cameraY);
        }
    }

    public void drawSystemCredit(UI[] ui, Image[] img, Actor[] ImgData, Player player, int cameraX, int cameraY) {


        fillRect(0, 0, 540, 320, 0, g);
        drawOneUi(ui[2], img, ImgData, player, g, cameraX, cameraY);

    }

    public void drawGameScore(UI[] ui, Image[] img, Actor[] ImgData, Player player, int cameraX, int cameraY, int _stateO) {

        fillRect(0, 0, 540, 320, 0, g);
        if (_stateO == 0) {
            drawOneUi(ui[49], img, ImgData, player, g, cameraX, cameraY);
        } else if (_stateO == 1) {
            drawOneUi(ui[50], img, ImgData, player, g, cameraX, cameraY);
        }
    }

    //*************描边文字绘制**************
    //outlineColor:描边颜色
    //textColor:文字颜色
    //num 描边的次数
    public void drawStringX(String s,
                            int dx,
                            int dy,
                            int anchor,
                            Graphics g,
                            int outlineColor,
                            int textColor,
                            int num) {
        // Outline effect: the text is drawn num times at the offsets in ArrayManager_1.pixel, then
        // once in textColor on top. num must not exceed that table's rows. The caller's colour is
        // restored at the end.
        int oldColor = g.getColor();
        if (num > 0) {
            g.setColor(outlineColor);
            for (int i = 0; i < num; i++) {
                g.drawString(s, ArrayManager_1.pixel[i][0] + dx,
                        ArrayManager_1.pixel[i][1] + dy,
                        anchor);
            }
        }
        g.setColor(textColor);
        g.drawString(s, dx, dy, anchor);
        g.setColor(oldColor);

    }

    //*************得到字符串宽度****************
    //str:要得到宽度的字符串
    //得到的长度
    public int getStringWidth(String str) {
        // The width is measured with ArrayManager.font[1], whatever font g currently has.
        return ArrayManager.font[1].stringWidth(str);
    }


    //************关于字体颜色的绘制*********
    //str:要绘制的字符串
    //dx:要绘制的x坐标
    //dy:要绘制的y坐标
    //anchor:锚点
    //color:颜色的参数,字符串中"#"后的数字切换颜色
    //0:青色;1:红色
    //2:绿色描边白字
    public byte drawStringColor(String str,
                                int dx,
                                int dy,
                                int color,
                                int bian,
                                int anchor) {

        // Splits the text at '#'. Each '#' must be followed by one digit, which becomes the
        // palette code for the text after it. For example, "A#1B" draws "A" in the given code,
        // advances by the width of "A", then draws "B" in code 1. The value returned is the last
        // code used.
        byte start = 0;//字符串开始位置
        short tw = 0;//相对偏移量
        byte end = 0;//结束标志
        do {
            // Positions are held in bytes, so the string must be no longer than 127 characters.
            end = (byte) (str.indexOf("#", start));
            if (end != -1) {
                String ssub = str.substring(start, end);
                drawStringC(ssub,
                        dx + tw,
                        dy,
                        anchor,
                        color, bian);
                tw += getStringWidth(ssub);
                // A '#' at the very end, or one followed by something other than a digit, makes
                // this throw.
                color = (byte) Integer.parseInt(str.substring(end + 1, end + 2));
                start = (byte) (end + 2);
            } else {
                drawStringC(str.substring(start, str.length())
                        , dx + tw,
                        dy,
                        anchor,
                        color, bian);
            }

        } while (end != -1);
        return (byte) color;
    }

    //*************关于字体颜色的绘制***************
    //dx:要绘制的x坐标
    //dy:要绘制的y坐标
    //anchor:锚点
    //color:颜色的参数
    //0:青色;1:红色
    //2:绿色描边白字
    public void drawStringC(String str,
                            int dx,
                            int dy,
                            int anchor,
                            int color,
                            int num) {
        // Maps a palette code to an outline colour and a text colour. Codes other than 0, 1 and 2,
        // such as the -1 used by drawNum, keep the default pair.
        int color0 = 0xbdba97;
        int color1 = 0x0cc7d3;
        switch (color) {
            case 0:
                color0 = 0x0cc7d3;
                color1 = 0x0cc7d3;
                break;
            case 1:
                color0 = 0xff0000;
                color1 = 0xff0000;
                break;
            case 2:
                color0 = 0x022a00;
                color1 = 0xffffff;
                break;
        }
        // num is the number of outline passes, and 0 draws the text alone.
        drawStringX(str,
                dx,
                dy,
                anchor,
                g,
                color0,
                color1,
                num);
    }

    //******************各种数字绘制***************
    //str:要绘制的数字
    //dx:要绘制的x坐标
    //dy:要绘制的y坐标
    //anchor:0为从左向右绘制，否则从右向左
    //desW:每个数字的宽度
    //gun_image:绘制的数字的图片
    //modulData:要绘制的数字的moduleData
    //framepicData:要绘制的数字的framepicData
    //num:在图片中数字0-9所处的位置
    /*
    * clipx:裁剪区域的x
    * clipy:裁剪区域的y
    * clipw:裁剪区域的w
    * cliph:裁剪区域的h
    * */
    public void drawNum(String str,
                        int dx,
                        int dy,
                        int anchor,
                        int desW,
                        Image[] gun_image,
                        short[][] modulData,
                        short[][][] framepicData,
                        int Imagetype,
                        int num,
                        int clipx,
                        int clipy,
                        int clipw,
                        int cliph) {
        // Draws digits as animation frames spaced desW apart. Any anchor other than 0 walks from
        // the last character leftward, so the number ends at dx. For example, "120" with num 47
        // and desW 12 draws frames 48, 49 and 47 at dx, dx + 12 and dx + 24.
        if (str.length() == 0) return;
        // The index is a byte, so strings longer than 127 characters are not supported.
        byte i = (byte) (anchor == 0 ? 0 : str.length() - 1);
        short sw = 0;
        do {
            byte w = (byte) desW;
            byte bid = -1;
            char cr = str.charAt(i);
            if (cr >= '0' && cr <= '9') {
                bid = (byte) (cr - '0');
                bid = (byte) (bid + num);
            } else if (cr == '/') {
                // '/' always uses frame 73, whatever num is.
                bid = 73;
            }


            if (bid != -1) {
                if (anchor == 0) {
                    drawOneFrame(gun_image,
                            framepicData,
                            modulData,
                            dx + sw,
                            dy,
                            Imagetype,
                            bid,
                            2,
                            clipx, clipy, clipw, cliph);
                } else {
                    drawOneFrame(gun_image,
                            framepicData,
                            modulData,
                            dx - sw,
                            dy,
                            Imagetype,
                            bid,
                            2,
                            clipx, clipy, clipw, cliph);

                }
                // Only drawn frames advance the position. A text fallback character does not move
                // later digits.
                sw += w;
            } else {
                // Characters without a frame are drawn as default-colour text, 5 pixels below dy
                // and anchored at the bottom.
                if (anchor == 0) {
                    drawStringC("" + cr, dx + sw, dy + 5, Graphics.BOTTOM | Graphics.LEFT, -1, 0);
                } else {
                    drawStringC("" + cr, dx - sw, dy + 5, Graphics.BOTTOM | Graphics.RIGHT, -1, 0);
                }
            }

            if (anchor == 0) {
                i++;
            } else {
                i--;
            }

        } while (anchor == 0 ? i < str.length() : i > -1);

    }

    //***************各种数字绘制***************
    //str:要绘制的数字
    //dx:要绘制的x坐标
    //dy:要绘制的y坐标
    //anchor:0为从左向右绘制，否则从右向左
    //desW:每个数字的宽度
    //wid:数字帧之间的间隔

    /*
    * clipx:裁剪区域的x
    * clipy:裁剪区域的y
    * clipw:裁剪区域的w
    * cliph:裁剪区域的h
    * */
    public void drawNum1(String str,
                         int dx,
                         int dy,
                         int anchor,
                         int desW,
                         Image[] image,
                         short[][] modulData,
                         short[][][] framepicData,
                         int Imagetype,
                         int num,
                         int clipx,
                         int clipy,
                         int clipw,
                         int cliph,
                         int wid) {
        // Like drawNum, but digit frames are spaced wid apart in the frame table and '/' gets no
        // frame of its own.
        if (str.length() == 0) return;
        byte i = (byte) (anchor == 0 ? 0 : str.length() - 1);
        short sw = 0;
        do {


            byte w = (byte) desW;
            short bid = -1;
            char cr = str.charAt(i);

            if (cr >= '0' && cr <= '9') {
                bid = (short) (cr - '0');
                // The frame is wid times the digit plus num. For example, wid 2 and num 10 map '3'
                // to frame 16.
                bid = (short) (wid * bid);
                bid = (short) (bid + num);

            }


            if (bid != -1) {
                if (anchor == 0) {
                    drawOneFrame(image,
                            framepicData,
                            modulData,
                            dx + sw,
                            dy,
                            Imagetype,
                            bid,
                            2,
                            clipx, clipy, clipw, cliph);
                } else {
                    drawOneFrame(image,
                            framepicData,
                            modulData,
                            dx - sw,
                            dy,
                            Imagetype,
                            bid,
                            2,
                            clipx, clipy, clipw, cliph);
                }
                sw += w;
            } else {
                if (anchor == 0) {
                    drawStringC("" + cr, dx + sw, dy + 5, Graphics.BOTTOM | Graphics.LEFT, -1, 0);
                } else {
                    drawStringC("" + cr, dx - sw, dy + 5, Graphics.BOTTOM | Graphics.RIGHT, -1, 0);
                }
            }

            if (anchor == 0) {
                i++;
            } else {
                i--;
            }

        } while (anchor == 0 ? i < str.length() : i > -1);

    }

    /**
     * 对地图数据的双缓冲进行初始化
     */
    public final void MapBuffer() {
        // 540 gives 27 visible columns and 290 gives 15 rows. One extra tile each way makes a 28
        // by 16 tile buffer of 560 by 320 pixels, which leaves room for the sub-tile scroll
        // offset.
        screen_tile_columns = getInt4Float(540, 20);
        screen_tile_rows = getInt4Float(290, 20);
        buffer_tile_columns = screen_tile_columns + 1;
        buffer_tile_rows = screen_tile_rows + 1;
        buffer_image_width = buffer_tile_columns * 20;
        buffer_image_height = buffer_tile_rows * 20;
        buffer_img = Image.createImage(buffer_image_width, buffer_image_height);
        bufferGraphics = buffer_img.getGraphics();
        first = true;
    }

    /**
     * 如果需要跳转场景则重置
     */
    public void getbufferData() {
        first = true;
    }

    /**
     * Ceiling division; for example, 290 by 20 gives 14 plus 1, which is 15.
     */
    private int getInt4Float(int total, int size) {
        if (total < 1 || size < 1) {
            throw new IllegalArgumentException();
        }
        //          如果取余为0则是整除，否则就是多了一个格子
        return (total / size) + ((total % size) == 0 ? 0 : 1);
    }
    /**
     * 将层数据绘制到缓冲图片上，并把缓冲图片绘制到屏幕
     *
     * @param bkgroundData 背景层数据
     * @param bottomData   底层1数据
     * @param bottomData1  底层2数据
     * @param img          图片
     * @param moduleData   模块数据
     * @param screen_x     屏幕x坐标
     * @param screen_y     屏幕y坐标
     * @param stage        场景数
     * @param roleType     角色
     * @param offset       偏移量
     */
    public final void bufferpaint(short bkgroundData[][], short bottomData[][],
                                  short bottomData1[][], Image img[], short moduleData[][], int screen_x, int screen_y, int stage, int roleType, int offset) {
        // The previous camera tile is kept, so the scroll distance below is the difference between
        // the two positions in tiles.
        int pre_tile_x = now_tile_x;
        int pre_tile_y = now_tile_y;
        now_tile_x = screen_x / 20;
        now_tile_y = screen_y / 20;
//        如果是初次绘制则将整个缓冲区进行绘制
        if (first) {
            first = false;
            needRedraw = true;
            // A full redraw, with the tile-aligned camera position so the buffer holds whole
            // tiles.
            draw_buffer_tile(bkgroundData, bottomData, bottomData1, img, moduleData, now_tile_x * 20, now_tile_y * 20, 0, 0, buffer_image_width, buffer_image_height, stage, roleType, dg);
        } else {
            // If the camera stays within the same tile, the buffer is only copied to the screen
            // with a new sub-tile offset.
            if (now_tile_x != pre_tile_x || now_tile_y != pre_tile_y) {
                needRedraw = true;
                bufferGraphics.setClip(0, 0, buffer_image_width, buffer_image_height);
                // copyArea moves the existing pixels by the tile delta. A growing camera x moves
                // content left. A growing camera y moves it down, because map y counts upward.
                // Example: one tile to the right gives dx -20 and dy 0.
                bufferGraphics.copyArea(0, 0, buffer_image_width, buffer_image_height, -(now_tile_x - pre_tile_x) * 20, (now_tile_y - pre_tile_y) * 20, Graphics.TOP | Graphics.LEFT);
//                  向右移动则在右侧重绘。
                if (now_tile_x > pre_tile_x) {
                    needRedraw = true;
                    // Redraws the strip on the right that the scroll uncovered. For example, one
                    // tile right redraws x 540 to 560. The region arguments are edges, as
                    // bkgroundToPaint expects.
                    draw_buffer_tile(bkgroundData, bottomData, bottomData1, img, moduleData, now_tile_x * 20, now_tile_y * 20, buffer_image_width - (now_tile_x - pre_tile_x) * 20, 0, buffer_image_width, buffer_image_height, stage, roleType, dg);
                } else if (now_tile_x < pre_tile_x) {
                    needRedraw = true;
                    // Moving left redraws the strip from x 0 to the scrolled distance.
                    draw_buffer_tile(bkgroundData, bottomData, bottomData1, img, moduleData, now_tile_x * 20, now_tile_y * 20, 0, 0, -(now_tile_x - pre_tile_x) * 20, buffer_image_height, stage, roleType, dg);
                }
                if (now_tile_y > pre_tile_y) {
                    needRedraw = true;
                    // A rising camera pushes the content down, so the uncovered rows are at the
                    // top of the buffer.
                    draw_buffer_tile(bkgroundData, bottomData, bottomData1, img, moduleData, now_tile_x * 20, now_tile_y * 20, 0, 0, buffer_image_width, (now_tile_y - pre_tile_y) * 20, stage, roleType, dg);
                } else if (now_tile_y < pre_tile_y) {
                    needRedraw = true;
                    // A falling camera redraws the bottom strip. After a diagonal move both strips
                    // are redrawn.
                    draw_buffer_tile(bkgroundData, bottomData, bottomData1, img, moduleData, now_tile_x * 20, now_tile_y * 20, 0, buffer_image_height + (now_tile_y - pre_tile_y) * 20, buffer_image_width, buffer_image_height, stage, roleType, dg);
                }
            }
        }
        // The sub-tile remainder shifts the buffer on screen. For example, screen_x 47 and
        // screen_y 5 draw it at x -7 plus the offset and y -15.
        g.drawImage(buffer_img, -(screen_x % 20) + offset, -20 + screen_y % 20, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * 将底层和背景层的数据绘制到缓冲图片的指定区域
     */
    private void draw_buffer_tile(short[][] bkgroundData, short[][] bottomData, short[][] bottomData1, Image[] img,
                                  short[][] moduleData, int screen_x, int screen_y, int x, int y, int buffW, int buffH, int stage,
                                  int roleType, DirectGraphics directGraphics) {
        // Paints the layers in a fixed order, the two bottom layers first and the background layer
        // last, so later layers cover earlier ones. Null rows are skipped.
        int i;
        for (i = 0; i < bottomData.length; i++) {
            if (bottomData[i] != null) {
                bkgroundToPaint(bottomData[i], img, moduleData, screen_x, screen_y, x, y, buffW, buffH, bufferGraphics, directGraphics, stage,
                        roleType);
            }
        }
        for (i = 0; i < bottomData1.length; i++) {
            if (bottomData1[i] != null) {
                bkgroundToPaint(bottomData1[i], img, moduleData, screen_x, screen_y, x, y, buffW, buffH, bufferGraphics, directGraphics, stage,
                        roleType);
            }
        }
        for (i = 0; i < bkgroundData.length; i++) {
            if (bkgroundData[i] != null) {
                bkgroundToPaint(bkgroundData[i], img, moduleData, screen_x, screen_y, x, y, buffW, buffH, bufferGraphics, directGraphics, stage,
                        roleType);
            }
        }
    }

    //**************返回主菜单提示*********************
    public void drawToMain(Image[] img, short[][] moduleData, short[][][] framepicData, int stateO, Font font) {

        // Clears the lower panel from y 186 and draws frame 109 of the given role type at the
        // origin before the prompt texts.
        g.setClip(0, 180, 540, 155);
        g.setColor(0x000000);
        g.fillRect(0, 186, 540, 150);
        drawOneFrame(img, framepicData, moduleData, 0, 0, stateO,
                109, 2, 0, 0, 540, 320);
        g.setColor(0x0ec7d2);


        g.drawString(Jpres.wMan26,
                270,
                240,
                Graphics.TOP | Graphics.HCENTER);

        drawStringX1(Jpres.wMan32,
                270,
                292,
                Graphics.TOP | Graphics.HCENTER,
                g, 0x0000, 0xfb9b14, 3, GameLogic.font[1]);


    }

    public void drawTeach(Image[] img, short[][] moduleData, short[][][] framepicData, int stateO, int teachIndex, Font font, int[] timer) {

        g.setClip(0, 186, 540, 174);
        g.setColor(0x000000);
        g.fillRect(0, 187, 540, 174);
        // Index 8 shows an effect animation in place of the usual panel frame.
        if (teachIndex == 8) {
            gL.controlActorEffPaint(gL.ImgData[166].effData[0], 0, 320, 0, 0, 0, true, scnHeight);
        } else {
            drawOneFrame(img, framepicData, moduleData, 0, 0, stateO,
                    109, 2, 0, 0, 540, 320);
        }

        // While gL.isUpdataGun is set, text set 0 is shown whatever teachIndex is.
        if (gL.isUpdataGun) {
            drawStringArray(ArrayManager.teachStr[0], 270, 205, font, 0x0ec7d2, 25, g);
        } else {
            drawStringArray(ArrayManager.teachStr[teachIndex], 270, 205, font, 0x0ec7d2, 25, g);

        }

        drawStringX1(Jpres.wMan32,
                270,
                292,
                Graphics.TOP | Graphics.HCENTER,
                g, 0x0000, 0xfb9b14, 3, GameLogic.font[1]);

        // For index 6 a rectangle blinks from counter timer[8]: red for values 0 to 3, yellow for
        // 4 to 7, and above 7 it keeps the text colour left set by drawStringArray.
        if (teachIndex == 6) {
            timer[8]++;
            if (timer[8] / 4 == 0) {
                g.setColor(0xff0000);
            } else if (timer[8] / 4 == 1) {
                g.setColor(0xffff00);
            }
            g.drawRect(58, 12, 180, 15);
            // The counter restarts after it passes timer[9]. For example, timer[9] of 11 gives a
            // 12-call cycle.
            if (timer[8] > timer[9]) {
                timer[8] = 0;
            }
        }
    }

    /**
     * Draws each string centred on x, h pixels below the one before.
     */
    void drawStringArray(String s[], int x, int y, Font font, int color, int h, Graphics g) {
        g.setFont(font);
        g.setColor(color);
        for (int i = 0; i < s.length; i++) {
            g.drawString(s[i], x, i * h + y, Graphics.TOP | Graphics.HCENTER);

        }
    }


    public void drawEndure(Font font, int[] timer) {
        g.setFont(font);
        // The text is hidden on every call where timer[4] is a multiple of 7, which makes it
        // flicker.
        if (timer[4] % 7 != 0)
            drawStringX(EndureStr, 270, 160, Graphics.TOP | Graphics.HCENTER,
                    g, 0xff0000, 0xffffff, 4);
        timer[4]++;
        timer[6]++;
        if (timer[4] > timer[5]) {
            timer[4] = 0;
        }
        // timer[6] counts the whole display time. When it passes timer[7], shortRecord[71] is
        // cleared.
        if (timer[6] > timer[7]) {
            timer[6] = 0;
            gL.shortRecord[71] = 0;
        }
    }

    /**
     * Same flicker and timeout as drawEndure. Kind 0 clears yiman and kind 1 clears bloodMan when
     * the time runs out, and other kinds do nothing.
     */
    public void drawEndure1(Font font, int[] timer, int tipKind) {
        g.setFont(font);
        switch (tipKind) {
            case 0:
                if (timer[4] % 7 != 0) {
                    drawStringX(EndureStr1, 270, 160, Graphics.TOP | Graphics.HCENTER,
                            g, 0xff0000, 0xffffff, 4);
                }
                timer[4]++;
                timer[6]++;
                if (timer[4] > timer[5]) {
                    timer[4] = 0;
                }

                if (timer[6] > timer[7]) {
                    timer[6] = 0;
                    yiman = false;
                }
                break;

            case 1:
                if (timer[4] % 7 != 0) {
                    drawStringX(bloodStr, 270, 140, Graphics.TOP | Graphics.HCENTER,
                            g, 0xff0000, 0xffffff, 4);
                }
                timer[4]++;
                timer[6]++;
                if (timer[4] > timer[5]) {
                    timer[4] = 0;
                }
                if (timer[6] > timer[7]) {
                    timer[6] = 0;
                    bloodMan = false;
                }
                break;
        }
    }
    /**
     * Counts effect labels within one drawOneUi call, so the n-th effect label uses effData entry
     * n of that UI's image data.
     */
    public int UIEffectIndex = 0;

    public void drawOneUi(UI ui,
                          Image[] img,
                          Actor[] ImgData,
                          Player player,
                          Graphics g,
                          int worldCameraX, int worldCameraY
    ) {

        // Each label row holds a kind in column 0 and a value in column 1 that must be 0 for the
        // label to be drawn. The remaining columns depend on the kind, and for text kinds column 4
        // indexes the anchor table, so it must lie between 0 and 7.
        int[][] labelData = ui.labelData;
        String[] labelString = ui.labelString;
        UIEffectIndex = 0;
        if (labelData != null) {
            for (int i = 0; i < labelData.length; i++) {
                if (labelData[i][1] == 0) {
                    switch (labelData[i][0]) {
                        case 0://图片
                            drawOneFrame(img,
                                    ImgData[ui.type].framepicData,
                                    ImgData[ui.type].moduleData,
                                    labelData[i][3],
                                    labelData[i][4],
                                    ui.type,
                                    labelData[i][2],
                                    2,
                                    0, 0, scnWidth, scnHeight);
                            break;
                        case 1: {//图片特效
                            // Effect labels are drawn with the camera position and consume the
                            // next effect entry in order.
                            gL.controlActorEffPaint(ImgData[ui.type].effData[UIEffectIndex],
                                    worldCameraX,
                                    worldCameraY,
                                    ui.type,
                                    worldCameraX,
                                    worldCameraY, true, scnHeight);
                            UIEffectIndex++;
                        }
                        break;
                        case 2://字体
                            g.setClip(0, 0, scnWidth, scnHeight);
                            // Plain text. Column 2 is x and column 3 is y, and columns 5 to 7 pass
                            // colours and the outline setting to XUtils.drawStringX.
                            XUtils.drawStringX(labelString[i],
                                    labelData[i][2],
                                    labelData[i][3],
                                    anchor[labelData[i][4]],
                                    g,
                                    XUtils.font[1],
                                    labelData[i][5],
                                    labelData[i][7],
                                    labelData[i][6]);
                            break;
                        case 3://滚动字体
                            // Scrolling text clipped to a strip from column 9 with width column
                            // 10.
                            g.setClip(labelData[i][9], 0, labelData[i][10], scnHeight);
                            XUtils.drawStringX(labelString[i],
                                    labelData[i][2],
                                    labelData[i][3],
                                    anchor[labelData[i][4]],
                                    g,
                                    XUtils.font[1],
                                    labelData[i][5],
                                    labelData[i][7],
                                    labelData[i][6]);
                            // The label keeps moving left by column 8 on each call, and this is
                            // stored in the UI's own data. Once the text has fully left the strip
                            // it restarts at x equal to column 10. For example, strip x 100, width
                            // 200 and text width 80 restart at 200 when x drops below 20.
                            labelData[i][2] -= labelData[i][8];
                            if (labelData[i][2] < labelData[i][9] - XUtils.font[1].stringWidth(labelString[i])) {
                                labelData[i][2] = labelData[i][10];
                            }
                            break;
                        case 4://纵向裁剪的字体
                            g.setClip(0, labelData[i][9], scnWidth, labelData[i][10]);
                            XUtils.drawStringX(labelString[i],
                                    labelData[i][2],
                                    labelData[i][3],
                                    anchor[labelData[i][4]],
                                    g,
                                    XUtils.font[1],
                                    labelData[i][5],
                                    labelData[i][7],
                                    labelData[i][6]);
                            break;
                        case 5:
                            // Draws a fixed red line at y 160 and the label's own string at 180,
                            // both centred.
                            XUtils.drawStringX(Jpres.wMan30,
                                    270,
                                    160,
                                    Graphics.TOP | Graphics.HCENTER,
                                    g,
                                    XUtils.font[1],
                                    0xff0000,
                                    2,
                                    0);
                            XUtils.drawStringX(labelString[i],
                                    270,
                                    180,
                                    Graphics.TOP | Graphics.HCENTER,
                                    g,
                                    XUtils.font[1],
                                    0xff0000,
                                    2,
                                    0);
                            break;

                        case 6://格子
                            // Rectangle and fill labels use the static helpers, which keep the
                            // current clip.
                            drawRect(labelData[i][2],
                                    labelData[i][3],
                                    labelData[i][4],
                                    labelData[i][5],
                                    labelData[i][6],
                                    g);
                            break;
                        case 7://填充
                            fillRect(labelData[i][2],
                                    labelData[i][3],
                                    labelData[i][4],
                                    labelData[i][5],
                                    labelData[i][6], g);
                            break;
                    }
                }
            }

        }
        // Runs after every label has been drawn, even when labelData is null.
        gL.updataUIData(ui.id);
    }

    /**
     * Does not touch the clip, so the fill is limited by the clip already set.
     */
    public static void fillRect(int x, int y, int width, int height, int color, Graphics g) {
        g.setColor(color);
        g.fillRect(x, y, width, height);
    }

    public static void drawRect(int x, int y, int width, int height, int color, Graphics g) {
        g.setColor(color);
        g.drawRect(x, y, width, height);
    }

    /**
     * Draws guide lines toward the screen edges from the point (x, y), leaving a gap of 38 pixels
     * horizontally and 28 pixels vertically around it. State 7 starts the left arm at 411 and has
     * no downward arm.
     */
    public static void drawLine(int x, int y, int color, Graphics g, int _stateO) {
        g.setColor(color);
        g.drawLine(x + 38, y, 540, y);
        g.drawLine(x, 0, x, y - 28);
        if (_stateO == 7) {
            g.drawLine(411, y, x - 38, y);
        } else {
            g.drawLine(0, y, x - 38, y);
            g.drawLine(x, y + 28, x, 208);
        }
    }

    public void drawPlayerInfo(String[] array, int dx, int dy, int clipX, int clipY, int clipW, int clipH, Font font, int h, int color, int num, int total, int w) {
        g.setFont(font);
        g.setColor(color);
        for (int i = 0; i <= num; i++) {
            // Line num gets its own clip, total times w plus w wide and h plus 4 tall. Lines
            // before it share the given clip extended by num times h. The array needs num + 1
            // entries.
            if (i == num) {
                g.setClip(dx, (num) * h + dy, total * w + w, h + 4);
                g.drawString(array[i], dx, i * h + dy, Graphics.TOP | Graphics.LEFT);
            } else {
                g.setClip(clipX, clipY, clipW, (num) * h + clipH);
                g.drawString(array[i], dx, i * h + dy, Graphics.TOP | Graphics.LEFT);

            }
        }

        g.setClip(0, 0, scnWidth, scnHeight);
    }

    public void drawScrollString(String text, int dx, int dy, int clipX, int clipY, int clipW, int clipH, Font font, int lineHeight, int color, int[] timer) {
        g.setFont(font);
        g.setColor(color);
        g.setClip(clipX, clipY, clipW, clipH);
        // The text moves up by timer[10] pixels inside the clip.
        drawString(g, text, color, dx, dy - timer[10], lineHeight, clipW, Graphics.TOP | Graphics.LEFT, font);
        g.setClip(0, 0, scnWidth, scnHeight);
        // The offset advances once per call until it reaches timer[11] and then restarts at 0.
        // myPointerPressed sets timer[11] to the wrapped line count times 18 plus 134.
        if (timer[10] < timer[11]) {
            timer[10]++;
        } else {
            timer[10] = 0;
        }

    }

    /*****
     * g:绘制的图形上下文，其默认(0,0)即为屏幕的左上角
     * str：绘制的字符串，'$'为段落分隔
     * rx：绘制的x坐标
     * ry：绘制的y坐标(文字)
     * rh:行高
     * rw:每行的最大宽度
     * position:绘制的锚点
     *******/
    public void drawString(Graphics g,
                           String str,
                           int color,
                           int rx, int ry,
                           int rh,
                           int rw,
                           int position,
                           Font font
    ) {


        // Wraps and draws text. A '$' ends the current line and starts a new paragraph, and lines
        // break before a character that would reach width rw. rw must exceed the widest single
        // character, or the same character is retried forever.
        char[] c_ = {'，', '。', '！', '？', '…', '—', '：', ',', '.', '!', '?', ':'};
        int curRow = 0;//记录当前行宽度
        StringBuffer sBuffer = new StringBuffer();
        g.setColor(color);
        g.setFont(font);
        char[] chr = str.toCharArray();
        int count_ = 0;
        int index = 0;
        int $_width = font.charWidth('$');
        char tempChr;
        while (count_ < chr.length) {
            // A '$' flushes the current line only if it is wider than a '$' character; otherwise
            // the buffer is reset without moving to a new line, so repeated '$' signs add no blank
            // lines.
            if ((tempChr = chr[count_]) == '$') {
                if (curRow > $_width) {//当前行结尾并非为下一段开头。
                    g.drawString(sBuffer.toString(), rx, ry + (index * rh), position);
                    curRow = 0;
                    index++;
                    sBuffer.delete(0, sBuffer.length());

                } else {//当前行结尾为下一段开头
                    curRow = 0;
                    sBuffer.delete(0, sBuffer.length());
                }
            } else if ((font.charWidth(tempChr) + curRow) >= rw) {
                if (XUtils.isCharInArray(tempChr, c_) >= 0) {//标点符号留在本行末尾
                    sBuffer.append(tempChr);
                    curRow += font.charWidth(tempChr);//刷新curRow
                } else {
//---------不是标点符号则留到下一行
                    count_--;
                }
                g.drawString(sBuffer.toString(), rx, ry + (index * rh), position);
                curRow = 0;
                index++;
                sBuffer.delete(0, sBuffer.length());

            } else {//curRow增加，并且输入缓冲区
                sBuffer.append(tempChr);
                curRow += font.charWidth(tempChr);//刷新curRow
            }
//-----下标自增一
            count_++;
            // The last line is flushed when the input ends. An empty string draws nothing.
            if (count_ >= chr.length) {
                g.drawString(sBuffer.toString(), rx, ry + (index * rh), position);
            }
        }
    }

    //*****计算字符串按宽度换行后的行数
    public int getStringLine(String str,
                             int color,
                             int rx, int ry,
                             int rh,
                             int rw,
                             int position,
                             Font font) {

        // Runs the same wrapping rules as the drawing version and counts lines without drawing. It
        // still sets the colour and font on g, and returns 1 for an empty string.
        char[] c_ = {'，', '。', '！', '？', '…', '—', '：', ',', '.', '!', '?', ':'};
        int curRow = 0;//记录当前行宽度
        StringBuffer sBuffer = new StringBuffer();
        g.setColor(color);
        g.setFont(font);
        char[] chr = str.toCharArray();
        int count_ = 0;
        int index = 0;

        int $_width = font.charWidth('$');
        char tempChr;
        while (count_ < chr.length) {
            if ((tempChr = chr[count_]) == '$') {
                if (curRow > $_width) {//当前行结尾并非为下一段开头。
                    curRow = 0;
                    index++;
                    sBuffer.delete(0, sBuffer.length());

                } else {//当前行结尾为下一段开头
                    curRow = 0;
                    sBuffer.delete(0, sBuffer.length());
                }
            } else if ((font.charWidth(tempChr) + curRow) >= rw) {
                if (XUtils.isCharInArray(tempChr, c_) >= 0) {//标点符号留在本行末尾
                    sBuffer.append(tempChr);
                    curRow += font.charWidth(tempChr);//刷新curRow
                } else {
//---------不是标点符号则留到下一行
                    count_--;
                }
                curRow = 0;
                index++;
                sBuffer.delete(0, sBuffer.length());

            } else {//curRow增加，并且输入缓冲区
                sBuffer.append(tempChr);
                curRow += font.charWidth(tempChr);//刷新curRow
            }
//-----下标自增一
            count_++;
        }

        // index counts the line breaks, so the line count is one more than that.
        return index + 1;
    }

    //**************************退出游戏的判断语
    public void drawExitGame() {
        g.setColor(0x000000);
        g.fillRect(0, 0, scnWidth, 320);
        g.setColor(0xffffff);
        g.drawString(Jpres.wMan31, 270, 160, Graphics.TOP | Graphics.HCENTER);
        g.drawString(Jpres.wMan32, 270, 320, Graphics.BOTTOM | Graphics.LEFT);
        g.drawString(
                Jpres.wMan33,
                scnWidth - Jpres.wMan33.length() - 20,
                20, Graphics.TOP | Graphics.RIGHT);
    }

    /**
     * Stores the touch point for the logic and for drag measurement. If no drag is active it tests
     * the global buttons, then the state-specific areas, and finally clears the drag flag.
     */
    protected void pointerPressed(int x, int y) {
        gL.pointerX = x;
        gL.pointerY = y;
        pressX = x;
        pressY = y;
        if (!isDragged) {
            // Precedence groups this as (not plain play, and not menu 6, and not the two excluded
            // sub-states) OR (menu 25 with depot items), so that menu always enables the global
            // buttons.
            if ((gL.gameState[0] != 7 || gL.shortRecord[5] != 0) && gL.menuState[0] != 6
                    && (!(gL.gameState[0] == 4 && gL.menuState[0] == 15 && gL.shortRecord[105] == 5)
                    && !(gL.gameState[0] == 4 && gL.menuState[0] == 16 && gL.shortRecord[101] == 12))
                    || ((gL.gameState[0] == 4 && gL.menuState[0] == 25) && gL.depot_num > 0)
            ) {
                System.out.println("******************");
                // Every global button hit is pressed. Each rectangle goes to gL.getCoords as x, y
                // plus height, width and height before the hit test.
                for (int i = 0; i < touchData1.length; i++) {
                    if (gL.isInRect(x, y, gL.getCoords(touchData1[i][0], touchData1[i][1] + touchData1[i][3], touchData1[i][2], touchData1[i][3]))) {
                        keyPressed(touchData1[i][4]);
                        isDragged = false;
                    }
                    System.out.println("******************");
                }
            }
            // Runs even when the global buttons were skipped, so the state-specific areas are
            // always tested on a fresh touch.
            myPointerPressed(x, y);
        }
        isDragged = false;
    }

    /**
     * Releases both global keys and every key of the current area group, then resets drag state
     * and the run counters, so no key stays held after a lift.
     */
    protected void pointerReleased(int x, int y) {
        for (int i = 0; i < touchData1.length; i++) {
            keyReleased(touchData1[i][4]);
        }
        myPointerReleased(x, y);
        releaseDragged();
        leftRun = 0;
        rightRun = 0;
    }

    /**
     * Counts down once per call, and on reaching zero releases every key state once.
     */
    public void updateAttackDelaytime() {
        if (attackDelayTime > 0) {
            attackDelayTime--;
            if (attackDelayTime <= 0) {
                gL.resetKeyState();
                attackDelayTime = 0;
            }
        }
    }

    public int currTouchIndex1 = 0;
    /**
     * The two global touch buttons, each {x, y, width, height, key code}.
     */
    public int[][] touchData1 = {
            {204, 265, 130, 55, -6},
            {467, 0, 100, 50, -7}
    };
    int pressCount = 0;
    boolean isPressed = false;
    int[] area_zhuantai = {0, 314, 640, 53};
    int[] area_shanbi = {583, 272, 54, 41};

    boolean isChangeDir = false;
    boolean isRelease = false;
    int releaseCount = 0;
    int attackDelayTime = 0;

    /**
     * Selects the group of touchData that myPointerPressed tests. getTouchIndex sets it and
     * myPointerReleased resets it to 0. Each row is {x, y, width, height, key code}; rows of group
     * 10 add a sixth value, the map point number, and an empty group has no areas.
     */
    public int currTouchIndex = 2;
    //每个触摸区域为{x, y, w, h, 键值}
    public int[][][] touchData = {
            {
                    {128, 53, 86, 50, -1},
                    {128, 236, 86, 50, -2}
            },
            {
                    {315, 230, 110, 90, 35},
                    {110, 230, 125, 90, 35},
                    {0, 230, 110, 90, 42},
                    {2, 2, 80, 80, -6},
                    {430, 240, 110, 80, 56},
                    {460, 0, 80, 80, 48}
            },
            {
                    {100, 120, 100, 100, -3},
                    {300, 120, 100, 100, -4}
            },
            {},
            {
                    {272, 52, 108, 26, -1},
                    {272, 237, 108, 26, -2},
                    {220, 290, 195, 23, 48},
            },
            {
                    {47, 115, 190, 50, -1},
                    {47, 170, 190, 50, -3},
                    {47, 230, 190, 50, 50},

                    {439, 260, 95, 60, 49},
                    {360, 260, 45, 40, 51},

            },
            {},
            {
                    {203, 70, 70, 38, 55},
                    {360, 70, 70, 38, 55},
                    {200, 11, 72, 50, -3},
                    {372, 11, 72, 50, -4},
            },
            {
                    {298, 70, 47, 39, -1},
                    {298, 264, 47, 39, -2},
                    {220, 290, 195, 23, 48},
            },
            {
                    {332, 19, 60, 45, -1},
                    {320, 216, 60, 45, -2},
                    {287, 62, 183, 53, 53},
                    {287, 116, 183, 53, 53},
                    {287, 169, 183, 53, 53},
            },
            //关卡选择，第6位为关卡点的序号
            {
                    {0, 226, 116, 94, -7},
                    {5, 129, 67, 60, 53, 0},
                    {66, 123, 65, 60, 53, 1},
                    {128, 151, 67, 60, 53, 2},
                    {137, 87, 67, 60, 53, 3},
                    {203, 72, 67, 60, 53, 4},
                    {214, 141, 67, 60, 53, 5},
                    {343, 101, 67, 60, 53, 7},
                    {276, 123, 67, 60, 53, 6},
                    {401, 126, 67, 60, 53, 8},
                    {446, 201, 67, 60, 53, 9},
                    {470, 140, 67, 60, 53, 10},
            },
            {
                    {425, 20, 76, 32, -3},
                    {562, 20, 58, 32, -4},
            },
            {
                    {128, 53, 86, 50, -1},
                    {128, 236, 86, 84, -2},
            },
            {
                    {262, 18, 108, 84, -3},
                    {409, 18, 108, 84, -4},
            },
            {
                    {199, 66, 72, 40, 55},
                    {360, 66, 72, 40, 55},
            },
            {
                    {275, 57, 89, 54, -1},
                    {275, 201, 90, 54, -2},
            },
            {
                    {128, 53, 86, 50, -1},
                    {128, 236, 86, 84, -2},
            },
            {},
            {
                    {0, 0, 540, 320, -6},
            },
            {},
            {
                    {130, 41, 85, 35, -1},
                    {130, 235, 85, 35, -2},
            },
            {
                    {235, 45, 166, 36, -1},
                    {235, 233, 166, 36, -2},
                    {210, 280, 221, 33, 48},
            },
            {
                    {0, 0, 540, 320, 53},
            },
            {
                    {206, 211, 128, 40, 53},
                    {356, 211, 128, 40, 49},
            },
            {
                    {115, 131, 315, 42, 50},
            },
            {
                    {454, 151, 85, 60, -7},
                    {206, 284, 128, 35, -6},
            },
            {
                    {420, 270, 120, 50, -7},
            },
            {
                    {220, 260, 100, 40, 53},
                    {465, 0, 76, 33, -7}
            },
            {
                    {206, 262, 127, 36, -6},
                    {467, 0, 71, 32, -7}
            },
            {
                    {115, 71, 315, 42, 49},
                    {115, 131, 315, 42, 50},
                    {115, 191, 315, 42, 51},
                    {115, 251, 315, 42, 52},
                    {467, 0, 71, 32, -7},
            },
            {
                    {80, 100, 380, 160, -6},
                    {0, 0, 540, 320, -7},
            },
            {
                    {460, 0, 81, 41, -7},
                    {190, 250, 158, 71, -6},
            }

    };

    /**
     * -100 in currKeyCode means no pending confirm key, and -65535 in keyCode means no move key is
     * held.
     */
    public int currKeyCode = -100;
    public int keyCode = -65535;
    /**
     * Half-extents around the point gL.screenX, 290 - gL.screenY that pressedMoveKey uses to split
     * the screen into direction zones.
     */
    public int playWidth = 40;
    public int playHeight = 40;
    public int menuHeight = 40;
    boolean isIn = false;

    /**
     * An ordered chain in which the first matching state wins, so the order of tests matters. If
     * nothing matches, the group is left as it was, which is 0 after any release.
     */
    private void getTouchIndex() {


        if (gL.gameState[0] == 7 && gL.shortRecord[5] == 4 && gL.shortRecord[6] < 7) {
            currTouchIndex = 0;
        } else if (gL.gameState[0] == 7 && gL.shortRecord[5] == 0) {
            currTouchIndex = 1;
        } else if (gL.gameState[0] == 4 && gL.menuState[0] == 2) {
            currTouchIndex = 2;
        } else if (gL.gameState[0] == 4 && gL.menuState[0] == 1 && gL.shortRecord[37] != 1) {
            currTouchIndex = 3;
        } else if (gL.gameState[0] == 4 && gL.menuState[0] == 18 && GameLogic.GameSystemOrder[gL.buttonState[2]] == 36) {
            currTouchIndex = 4;
        } else if (gL.gameState[0] == 4 && gL.menuState[0] == 0) {
            // This branch also plays a sound on every touch that lands in menu 0.
            currTouchIndex = 5;
            gL.gameMuseicEffSoundPlay(2, 1, 1);
        } else if (gL.gameState[0] == 4 && gL.menuState[0] == 13) {
            currTouchIndex = 7;
        } else if (gL.gameState[0] == 4 && gL.menuState[0] == 18 && GameLogic.GameSystemOrder[gL.buttonState[2]] != 36) {
            currTouchIndex = 8;
        } else if (gL.gameState[0] == 4 && gL.menuState[0] == 24) {
            currTouchIndex = 9;
        } else if (gL.gameState[0] == 4 && gL.menuState[0] == 6 && gL.shortRecord[46] != 2) {
            currTouchIndex = 10;//选择关卡
        } else if ((gL.gameState[0] == 4 && gL.menuState[0] == 25 && gL.shortRecord[100] == 0)
                || (gL.shortRecord[100] == 1 && gL.depot_num > 0)) {
            currTouchIndex = 12;
        } else if (gL.gameState[0] == 4 && gL.menuState[0] == 15 && gL.shortRecord[105] != 4 && gL.shortRecord[105] != 2 && gL.shortRecord[105] != 5) {
            currTouchIndex = 14;
        } else if (gL.gameState[0] == 4 && gL.menuState[0] == 17) {
            currTouchIndex = 15;
        } else if (gL.gameState[0] == 4 && gL.menuState[0] == 16 && (gL.shortRecord[101] != 6 && gL.shortRecord[101] != 11 && gL.shortRecord[101] != 12)) {
            currTouchIndex = 16;
        } else if (gL.gameState[0] == 4 && gL.menuState[0] == 26) {
            if (gL.shortRecord[76] == 0) {
                currTouchIndex = 19;
            } else if (gL.shortRecord[76] == 1) {
                currTouchIndex = 20;
            } else if (gL.shortRecord[76] == 3) {
                currTouchIndex = 21;
            }
        } else if (gL.gameState[0] == 22) {
            currTouchIndex = 18;
        } else if (gL.gameState[0] == 4 && gL.menuState[0] == 20 && !gL.isRecommend) {
            currTouchIndex = 22;
        } else if (gL.gameState[0] == 4 && gL.menuState[0] == 20 && gL.isRecommend) {
            currTouchIndex = 30;
        } else if (gL.gameState[0] == 4 && gL.menuState[0] == 25 && (gL.shortRecord[100] == 4 || gL.shortRecord[100] == 5 || gL.shortRecord[100] == 6 || gL.shortRecord[100] == 7) && gL.depot_num > 0) {
            currTouchIndex = 13;
        } else if ((gL.gameState[0] == 4 && gL.menuState[0] == 16) && (gL.shortRecord[101] == 6)) {
            currTouchIndex = 23;
        } else if ((gL.gameState[0] == 4 && gL.menuState[0] == 16) && (gL.shortRecord[101] == 11)) {
            currTouchIndex = 24;
        } else if ((gL.gameState[0] == 4 && gL.menuState[0] == 15) && (gL.shortRecord[105] == 4)) {
            currTouchIndex = 24;
        } else if ((gL.gameState[0] == 4 && gL.menuState[0] == 15) && (gL.shortRecord[105] == 2)) {
            currTouchIndex = 23;
        } else if (gL.gameState[0] == 4 && gL.menuState[0] == 10) {
            currTouchIndex = 25;
        } else if (gL.gameState[0] == 7 && gL.shortRecord[5] == 1) {
            currTouchIndex = 25;
        } else if (gL.gameState[0] == 4 && gL.menuState[0] == 1 && gL.shortRecord[37] == 1) {
            currTouchIndex = 25;
        } else if (gL.gameState[0] == 4 && gL.menuState[0] == 15 && (gL.shortRecord[105] == 5)) {
            currTouchIndex = 27;
        } else if ((gL.gameState[0] == 4 && gL.menuState[0] == 16) && gL.shortRecord[101] == 12) {
            currTouchIndex = 27;
        } else if ((gL.gameState[0] == 4 && gL.menuState[0] == 23) && (gL.shortRecord[26] != 0)) {
            currTouchIndex = 27;
        } else if (gL.gameState[0] == 4 && gL.menuState[0] == 23) {
            currTouchIndex = 26;
        } else if (gL.gameState[0] == 7 && gL.shortRecord[5] == 4 && gL.shortRecord[6] == 7) {
            currTouchIndex = 28;
        } else if (gL.gameState[0] == 7 && gL.shortRecord[5] == 4 && gL.shortRecord[6] == 8) {
            currTouchIndex = 28;
        } else if (gL.gameState[0] == 7 && gL.shortRecord[5] == 4 && gL.shortRecord[6] == 9) {
            currTouchIndex = 29;
        } else if (gL.gameState[0] == 4 && gL.menuState[0] == 6 && gL.shortRecord[46] == 2) {
            currTouchIndex = 31;
        } else if (gL.gameState[0] == 15) {
            currTouchIndex = 22;
        } else if (gL.gameState[0] == 28) {
            currTouchIndex = 18;
        }
    }

    /**
     * True when the point lies in the 100 pixel square at the top-left corner or at the
     * bottom-right corner. The result is also kept in isIn.
     */
    public boolean checkArea(int x, int y) {
        if ((x < 100 && y < 100) || (x > (540 - 100) && y > (320 - 100))) {
            isIn = true;
        } else {
            isIn = false;
        }
        return isIn;

    }

    /**
     * Releases whatever move key pressedMoveKey last pressed and marks that none is held.
     */
    public void realseaedMoveKey() {

        keyReleased(keyCode);
        keyCode = -65535;

    }

    /**
     * The button index touched last, used by setCurrcursor to confirm on a second tap of the same
     * button. -1 means none.
     */
    int tempIndex = -1;
    /**
     * Tests the current group's touch areas and presses the first hit, then runs movement, grid
     * selection and any confirm key that setCurrcursor queued.
     */
    public void myPointerPressed(int x, int y) {
        getTouchIndex();
        // getTouchIndex runs first, so the group matches the state at the moment of the touch.
        for (int i = 0; i < touchData[currTouchIndex].length; i++) {
            if (gL.isInRect(x, y, gL.getCoords(
                    touchData[currTouchIndex][i][0], touchData[currTouchIndex][i][1] + touchData[currTouchIndex][i][3], touchData[currTouchIndex][i][2], touchData[currTouchIndex][i][3]))
            ) {
                // In group 1, player kinds 1 and 2 ignore area 0 and kind 0 ignores area 1 when
                // setting touchKey.
                if (currTouchIndex == 1) {
                    if (((gL.player.kind == 2) || (gL.player.kind == 1)) && i != 0) {
                        touchKey = touchData[currTouchIndex][i][4];
                    }
                    if (gL.player.kind == 0 && (i != 1)) {
                        touchKey = touchData[currTouchIndex][i][4];
                    }
                } else {
                    touchKey = touchData[currTouchIndex][i][4];
                }
                if (touchKey == 48) {
                    gL.canSeeG = true;
                }
                // These keys play the touch sound, except in menu 0.
                if (touchKey == 50 || touchKey == 56 || touchKey == -2
                        || touchKey == -1) {
                    if (!(gL.gameState[0] == 4 && gL.menuState[0] == 0)) {
                        gL.gameMuseicEffSoundPlay(14, 1, 1);
                    }
                }
                // In menu 24 the touch's y picks an item: below 116 picks 0, 116 to 169 picks 1,
                // and 169 to 214 picks 2. The exact values 116 and 169 match no band.
                if (gL.gameState[0] == 4 && gL.menuState[0] == 24) {
                    if (y < 116) {
                        gL.selectedIndex = 0;
                        gL.gameMuseicEffSoundPlay(14, 1, 1);
                    }
                    else if (y > 169 && (y < 214)) {
                        gL.selectedIndex = 2;
                        gL.gameMuseicEffSoundPlay(14, 1, 1);
                    }
                    else if (y > 116 && (y < 169)) {
                        gL.selectedIndex = 1;
                        gL.gameMuseicEffSoundPlay(14, 1, 1);
                    }
                }
                // On the level map, row 0 is the back button. The other rows store their sixth
                // value as the current point of the current stage, and nothing changes if that
                // point is already selected.
                if (gL.gameState[0] == 4 && gL.menuState[0] == 6 && gL.shortRecord[46] != 2) {//选择关卡中记录关卡点的序号
                    if (i != 0 && gL.point[gL.stageLevel[0]] != touchData[currTouchIndex][i][5]) {
                        gL.point[gL.stageLevel[0]] = touchData[currTouchIndex][i][5];
                        gL.emprise = GameLogic.x_Order[gL.point[gL.stageLevel[0]]];
                        if ((GameLogic.x_Order[gL.point[gL.stageLevel[0]]] != 10) &&
                                (gL.mapPointCoord[gL.stageLevel[0]][GameLogic.x_Order[gL.point[gL.stageLevel[0]]]][2] == 1)) {
                            GameLogic.timer[10] = 0;
                            // Resets the description scroll and sets its length to the wrapped
                            // line count times 18 plus 134. For example, 3 lines give 188 steps
                            // for drawScrollString.
                            GameLogic.timer[11] = GameLogic.canvas.getStringLine(GameLogic.passStr[GameLogic.x_Order[gL.point[gL.stageLevel[0]]]], 0x00ff00, 95, 290, 18, 134, Graphics.TOP | Graphics.LEFT, GameLogic.font[1]) * 18 + 134;
                        }
                        gL.setUIData_1(47, gL.player.kind, gL.shortRecord[46], -1, -1, -1, -1, -1);
                    }
                }
                keyPressed(touchKey);
                isDragged = false;
                // Only the first area hit is handled, even if several rectangles overlap.
                break;
            }
        }

        // Touch movement applies only in plain play, when shortRecord[5] is 0.
        if (gL.gameState[0] == 7 && gL.shortRecord[5] == 0) {
            pressedMoveKey(x, y);
        }

        touchSpot(x, y);


        // setCurrcursor may have queued a confirm key during touchSpot. It stays queued until
        // myPointerReleased resets it.
        if (currKeyCode != -100) {
            keyPressed(currKeyCode);
        }
    }

    /**
     * Edges are inclusive: x from the left to left plus width, and y from the top to top plus
     * height.
     */
    private boolean isInArea(int[] rects, int x, int y) {
        byte l = 0, t = 1, w = 2, h = 3;
        if (x >= rects[l] && x <= rects[l] + rects[w] && y >= rects[t] && y <= rects[t] + rects[h]) {
            return true;
        }

        return false;
    }

    /**
     * Releases every key of the current group before resetting the group to 0, so keys pressed
     * through that group are freed.
     */
    public void myPointerReleased(int x, int y) {
        for (int i = 0; i < touchData[currTouchIndex].length; i++) {
            keyReleased(touchData[currTouchIndex][i][4]);
        }
        currTouchIndex = 0;
        gL.canSeeG = false;
        realseaedMoveKey();
        isChangeDir = false;
        currKeyCode = -100;

    }

    /**
     * Turns a touch outside the key-48 area into a direction key relative to the point gL.screenX,
     * 290 - gL.screenY, and near NPCs into NPC keys.
     */
    public void pressedMoveKey(int x, int y) {
        if (!gL.isInRect(
                x,
                y,
                gL.getCoords(
                        touchData[1][5][0],
                        touchData[1][5][1] + touchData[1][5][3],
                        touchData[1][5][2],
                        touchData[1][5][3])
        )
                ) {
            if (checkArea(x, y)) {
                isDragged = false;
            }
            // yH is how far the touch lies above that point plus 10, and xW1 and xW2 are the
            // horizontal distances beyond the playWidth band on each side.
            int yH = 290 - gL.screenY + 10 - y;
            int xW1 = gL.screenX - playWidth - x;
            int xW2 = x - (gL.screenX + playWidth);
            // The x tests come first, so the division only runs with a positive divisor. A slope
            // of at most 0.9 gives a side key; for example, with screenX 200 and touch x 100, yH
            // 50 gives 500 / 60 = 8, which is left, and yH 60 gives 10, which is key 49.
            if (x > 0 && x < gL.screenX - playWidth && yH * 10 / xW1 <= 9) {
                keyCode = -3;   //左移
            } else if (x > gL.screenX + playWidth && yH * 10 / xW2 <= 9) {
                keyCode = -4;   //右移
            } else if (x > gL.screenX - playWidth / 2 && x < gL.screenX + playWidth / 2 && y < 290 - gL.screenY - playHeight / 2 - 10) {
                keyCode = -1;   //上移
            } else if (x > 0 && x < gL.screenX - playWidth && yH * 10 / xW1 > 9) {
                keyCode = 49;
            } else if (x > gL.screenX + playWidth && yH * 10 / xW2 > 9) {
                keyCode = 51;
            } else if (x > gL.screenX - playWidth / 2 && x < gL.screenX + playWidth / 2 && y > 290 - gL.screenY - playHeight && y < 290) {
                keyCode = -2;    //下移
            }
            // Touches in the top-left button and the bottom-right corner send no move key.
            if ((x > 2 && y > 2 && x < 85 && y < 85) || (x > 460 - 10 && y > 230 && x < 540 && y < 320)) {
                keyCode = -65535;
            }
            // When gL.mapC is 40 or more, touches are also tested against each NPC's collision
            // box, and the key for that NPC comes from npcPoint1.
            if (gL.mapC >= 40) {
                for (int i = 0; i < gL.npc.length; i++) {
                    if (x > gL.npc[i].x - gL.ImgData[gL.npc[i].type].colliData[gL.npc[i].globalFrame][2] - gL.worldCameraCoord[0]
                            && x < gL.npc[i].x - gL.ImgData[gL.npc[i].type].colliData[gL.npc[i].globalFrame][2] - gL.worldCameraCoord[0] + gL.ImgData[gL.npc[i].type].colliData[gL.npc[i].globalFrame][2] -
                            gL.ImgData[gL.npc[i].type].colliData[gL.npc[i].globalFrame][0]
                            && y > 290 - (gL.npc[i].y - gL.ImgData[gL.npc[i].type].colliData[gL.npc[i].globalFrame][1] - gL.worldCameraCoord[1]) - 15
                            && y < 320 - (gL.npc[i].y - gL.ImgData[gL.npc[i].type].colliData[gL.npc[i].globalFrame][1] - gL.worldCameraCoord[1]) + gL.ImgData[gL.npc[i].type].colliData[gL.npc[i].globalFrame][3]
                                    - gL.ImgData[gL.npc[i].type].colliData[gL.npc[i].globalFrame][1] - gL.worldCameraCoord[1]) {
                        gL.selectNpcType = gL.npc[i].type;
                        gL.gameMuseicEffSoundPlay(12, 1, 1);
                        keyCode = npcPoint1[i][4];
                    }
                }
                // This hit box is 100 by 33 pixels at the same place where drawLeaveTip draws its
                // image.
                if (x > 440
                        && x < 540
                        && y > 290 - (gL.npc[0].y - gL.ImgData[gL.npc[0].type].colliData[gL.npc[0].globalFrame][1] - gL.worldCameraCoord[1]) - 15 + 70
                        && y < 290 - (gL.npc[0].y - gL.ImgData[gL.npc[0].type].colliData[gL.npc[0].globalFrame][1] - gL.worldCameraCoord[1]) - 15 + 103
                        ) {
                    gL.isPassed = true;

                }
                // The bottom-left corner presses key 42 directly, besides any move key.
                if (x > 0
                        && x < 100
                        && y > 230
                        && y < 320
                        ) {
                    keyPressed(42);
                }
            }


            // Presses the chosen key, or -65535 when no zone matched.
            keyPressed(keyCode);
        }

    }


    /**
     * For menus laid out as grids, turns the touch into a button index and passes it to
     * setCurrcursor with that menu's confirm style.
     */
    public void touchSpot(int x, int y) {
        int buttonIndex = -1;
        if (gL.gameState[0] == 4 && gL.menuState[0] == 1) {
            // Three rows of one column; for example, y 150 gives (150 - 80) / 60 = 1. tempIndex is
            // updated after setCurrcursor here, so it still holds the previous tap during the
            // check.
            buttonIndex = getSelectIndex(166, 80, 317, 60, x, y, 3, 1);
            setCurrcursor(buttonIndex, 1);
            tempIndex = buttonIndex;
        } else if (gL.gameState[0] == 4 && gL.menuState[0] == 12) {
            buttonIndex = getSelectIndex(50, 55, 140, 92, x, y, 1, 3);
            setCurrcursor(buttonIndex, 1);
            tempIndex = buttonIndex;
        } else if (gL.gameState[0] == 4 && gL.menuState[0] == 18) {
            buttonIndex = getSelectIndex(94, 25, 200, 30, x, y, 1, 3);
            setCurrcursor(buttonIndex, 2);
        } else if (gL.gameState[0] == 4 && gL.menuState[0] == 11) {


            if (gL.stageLevel[1] == 1) {
                buttonIndex = getSelectIndex(13, 86, 433, 53, x, y, 2, 1);
                setCurrcursor(buttonIndex, 0);
            } else if (gL.stageLevel[1] == 2) {
                buttonIndex = getSelectIndex(13, 86, 433, 53, x, y, 3, 1);
                setCurrcursor(buttonIndex, 0);
            }
        } else if (gL.gameState[0] == 4 && gL.menuState[0] == 26) {
            if (gL.shortRecord[76] == 0) {
                buttonIndex = getSelectIndex(161, 77, 317, 35, x, y, 4, 1);
                setCurrcursor(buttonIndex, 0);
            }
        } else if (gL.gameState[0] == 4 && gL.menuState[0] == 13) {
            buttonIndex = getSelectIndex(29, 0, 51, 105, x, y, 3, 1);
            setCurrcursor(buttonIndex, 2);
        } else if (gL.gameState[0] == 4 && gL.menuState[0] == 25 && (gL.shortRecord[100] == 1 || gL.shortRecord[100] == 0)) {
            // Three grids: two tabs give 10 and 11, four list rows give 0 to 3, and four side
            // buttons give 4 to 7. A later grid that also matches overrides an earlier result.
            switch (getSelectIndex(80, 4, 187, 52, x, y, 1, 2)) {
                case 0:
                    buttonIndex = 10;
                    break;
                case 1:
                    buttonIndex = 11;
                    break;
            }
            switch (getSelectIndex(10, 100, 240, 35, x, y, 4, 1)) {
                case 0:
                    buttonIndex = 0;
                    break;
                case 1:
                    buttonIndex = 1;
                    break;
                case 2:
                    buttonIndex = 2;
                    break;
                case 3:
                    buttonIndex = 3;
                    break;
            }
            switch (getSelectIndex(255, 100, 70, 35, x, y, 4, 1)) {
                case 0:
                    buttonIndex = 4;
                    break;
                case 1:
                    buttonIndex = 5;
                    break;
                case 2:
                    buttonIndex = 6;
                    break;
                case 3:
                    buttonIndex = 7;
                    break;
            }
            // Here tempIndex is stored before setCurrcursor, so its equality check for buttons 4
            // to 7 already holds on the first tap.
            tempIndex = buttonIndex;
            setCurrcursor(buttonIndex, 2);
        } else if (gL.gameState[0] == 4 && gL.menuState[0] == 17 && gL.shortRecord[99] == 0) {
            buttonIndex = getSelectIndex(161, 97, 316, 39, x, y, 3, 1);
            setCurrcursor(buttonIndex, 2);
        } else if (gL.gameState[0] == 4 && gL.menuState[0] == 16 && gL.shortRecord[101] == 0) {
            switch (getSelectIndex(75, 5, 190, 52, x, y, 1, 2)) {
                case 0:
                    buttonIndex = 10;
                    break;
                case 1:
                    buttonIndex = 11;
                    break;
            }
            switch (getSelectIndex(10, 100, 240, 35, x, y, 4, 1)) {
                case 0:
                    buttonIndex = 0;
                    break;
                case 1:
                    buttonIndex = 1;
                    break;
                case 2:
                    buttonIndex = 2;
                    break;
                case 3:
                    buttonIndex = 3;
                    break;
            }
            switch (getSelectIndex(255, 100, 70, 35, x, y, 4, 1)) {
                case 0:
                    buttonIndex = 4;
                    break;
                case 1:
                    buttonIndex = 5;
                    break;
                case 2:
                    buttonIndex = 6;
                    break;
                case 3:
                    buttonIndex = 7;
                    break;
            }
            tempIndex = buttonIndex;
            setCurrcursor(buttonIndex, 2);
        } else if (gL.gameState[0] == 7 && gL.shortRecord[5] == 4 && gL.shortRecord[6] == 2) {
            switch (getSelectIndex(12, 101, 315, 40, x, y, 4, 1)) {
                case 0:
                    buttonIndex = 0;
                    break;
                case 1:
                    buttonIndex = 1;
                    break;
                case 2:
                    buttonIndex = 2;
                    break;
                case 3:
                    buttonIndex = 3;
                    break;
            }
            tempIndex = buttonIndex;
            setCurrcursor(tempIndex, 2);
        }
        // Outside play, any button hit plays the selection sound.
        if (buttonIndex != -1) {
            if (gL.gameState[0] != 7) {
                gL.gameMuseicEffSoundPlay(14, 1, 1);
            }
        }

    }

    /**
     * Maps a point to a cell of a grid whose origin is startX, startY, with cells w by h, numbered
     * row by row. It returns -1 outside the grid. For example, (161, 77, 317, 35, 4 rows, 1
     * column) maps y 150 to row 2.
     */
    public int getSelectIndex(int startX, int startY, int w, int h, int x, int y, int rows, int columns) {
        int value = -1;
        // The bounds are strict, so a point exactly on the outer edge or the origin lines counts
        // as outside.
        if (x < startX + w * columns && x > startX && y > startY && y < startY + h * rows) {
            int[] index = new int[2];
            if (x > startX) {
                index[0] = (x - startX) / w;
            } else if (x < startX) {
                index[0] = (startX - x) / w;
            }
            if (y < startY) {
                index[1] = (startY - y) / h;
            } else if (y > startY) {
                index[1] = (y - startY) / h;
            }
            // One row returns the column and one column returns the row. All other branches give
            // the column plus the row times columns.
            if (rows == 1) {
                value = index[0];
            } else if (columns == 1) {
                value = index[1];
            } else if (index[0] == 0 && index[1] != 0) {
                value = index[0] + index[1] * columns;
            } else if (index[1] != 0 && index[0] != 0) {
                value = index[0] + index[1] * columns;
            } else if (index[0] == 0) {
                value = index[1];
            } else if (index[1] == 0) {
                value = index[0];
            }
        }
        return value;
    }

    /**
     * 设置光标的位置，并根据光标的不同选择而进行刷新界面
     *
     * @param bottonIndex 光标所在的值（选中的值）
     * @param confireType 确认方式
     */
    public void setCurrcursor(int bottonIndex, int confireType) {
        {
            // Confirm style 0 queues the confirm key at once. Style 1 queues it only when the
            // index equals tempIndex or the current buttonState[2]. Style 2 has no common confirm
            // and leaves it to the menu cases below.
            System.out.println("index = " + bottonIndex);
            if (bottonIndex != -1) {
                if (gL.gameState[0] != 7 && confireType == 0) {
                    if (gL.gameState[0] == 4 && gL.menuState[0] == 11) {
                        gL.buttonState[2] = bottonIndex;
                    }
                    currKeyCode = -6;
                } else if (gL.gameState[0] != 7 && confireType == 1) {
                    //再次点击同一项时确认
                    if (tempIndex == (byte) bottonIndex || (gL.buttonState[2]) == (byte) bottonIndex) {
                        currKeyCode = -6;
                        tempIndex = -1;
                    }
                }

                // Menu 1 queues the confirm key whatever the style, so any hit there confirms.
                if (gL.gameState[0] == 4 && gL.menuState[0] == 1) {
                    gL.buttonState[2] = (byte) bottonIndex;
                    currKeyCode = -6;
                    gL.setUIData_1(10, gL.buttonState[2], -1, -1, -1, -1, -1, -1);
                } else if (gL.gameState[0] == 4 && gL.menuState[0] == 12) {
                    gL.buttonState[2] = (byte) bottonIndex;
                    gL.setUIData_1(44, gL.buttonState[2], -1, -1, -1, -1, -1, -1);
                    gL.setUIData_1(57, 1, gL.buttonState[2], -1, -1, -1, -1, -1);
                    gL.setUIData_1(71, gL.buttonState[2], -1, -1, -1, -1, -1, -1);
                } else if (gL.gameState[0] == 4 && gL.menuState[0] == 18) {
                    gL.buttonState[2] = (byte) bottonIndex;
                    gL.shortRecord[111] = 0;                             //换页标志
                    gL.shortRecord[112] = 200;          //绘制的y值
                    if (gL.buttonState[2] == 0) {
                        gL.setUIData_1(gL.buttonState[2], gL.player.kind, gL.emprise, gL.mapC, gL.stageLevel[0], -1, -1, -1);
                    } else if (gL.buttonState[2] == 1) {
                        gL.shortRecord[107] = 0;
                        gL.setUIData_1(gL.buttonState[2], gL.player.kind, 0, -1, -1, -1, -1, -1);
                    } else if (gL.buttonState[2] == 2) {
                        GameLogic.showCreditIndex = 0;
                        gL.setAnyShow(GameLogic.showFive, GameLogic.taskname.length - 1, -1);
                        gL.setUIData_1(gL.buttonState[2], 0, -1, -1, -1, -1, -1, -1);
                    }

                } else if (gL.gameState[0] == 4 && gL.menuState[0] == 11) {
                    gL.buttonState[2] = (byte) bottonIndex;
                    gL.setUIData_1(51, gL.buttonState[2], -1, -1, -1, -1, -1, -1);
                } else if (gL.gameState[0] == 4 && gL.menuState[0] == 26) {
                    short kind = gL.shortRecord[76];
                } else if (gL.gameState[0] == 4 && gL.menuState[0] == 13) {

                    gL.buttonState[2] = (byte) bottonIndex;
                    gL.setUIData_1(45, gL.buttonState[2], gL.cur_sign[gL.player.kind], -1, -1, -1, -1, -1);
                    gL.setUIData_1(71, gL.buttonState[2], gL.cur_sign[gL.player.kind], -1, -1, -1, -1, -1);
                } else if (gL.gameState[0] == 4 && gL.menuState[0] == 25) {
                    // Button 11 switches to the depot tab and 10 to the equipment tab, each only
                    // if that tab is not already shown, so repeated taps do not reset the list.
                    if (bottonIndex == 11) {//仓库
                        if (gL.shortRecord[100] != 1) {
                            gL.shortRecord[100] = 1;
                            gL.setAnyShow(GameLogic.showFour, gL.depot_num, -1);
                            GameLogic.showDepotIndex = 0;
                            gL.setUIData_1(18, 0, gL.depot_num, -1, -1, -1, -1, -1);
                            gL.setUIData_1(58, -1, -1, -1, -1, -1, -1, 2);
                        }
                    } else if (bottonIndex == 10) {//装备
                        if (gL.shortRecord[100] != 0) {
                            gL.shortRecord[100] = 0;
                            GameLogic.showEquipIndex = 0;
                            gL.setUIData_1(11, gL.player.kind, 0, -1, -1, -1, -1, -1);
                            gL.setUIData_1(58, gL.player.kind, -1, -1, -1, -1, -1, 0);
                        }
                    } else if (gL.shortRecord[100] == 0) {
                        if (bottonIndex < 4) {
                            GameLogic.showEquipIndex = bottonIndex;
                            gL.setUIData_1(11, gL.player.kind, GameLogic.showEquipIndex, -1, -1, -1, -1, -1);
                        } else if (tempIndex == (byte) bottonIndex) {
                            currKeyCode = -6;
                            tempIndex = -1;
                        }
                    } else if (gL.shortRecord[100] == 1) {
                        if (bottonIndex < 4 && bottonIndex < gL.depot_num) {
                            GameLogic.showDepotIndex = bottonIndex;
                            gL.setUIData_1(18, GameLogic.showDepotIndex, gL.depot_num, -1, -1, -1, -1, -1);
                        } else if (bottonIndex >= 4 && bottonIndex <= 7) {
                            if (tempIndex == (byte) bottonIndex) {
                                currKeyCode = -6;
                                tempIndex = -1;
                            }
                        }
                    }
                } else if (gL.gameState[0] == 4 && gL.menuState[0] == 17 && gL.shortRecord[99] == 0) {
                    GameLogic.showGamblingIndex = (byte) bottonIndex;
                    gL.setUIData_1(31, gL.player.kind, GameLogic.showGamblingIndex, -1, -1, -1, -1, -1);
                } else if (gL.gameState[0] == 4 && gL.menuState[0] == 16) {
                    if (bottonIndex == 10 && gL.buttonState[2] != 0) {
                        gL.buttonState[2] = 0;
                        gL.setAnyShow(GameLogic.showFour, gL.shop_Equipment_num, -1);
                        GameLogic.showBuyIndex = 0;
                        gL.setUIData_1(78, gL.player.Viplevel, -1, -1, -1, -1, -1, -1);
                        gL.setUIData_1(21, 0, -1, -1, -1, -1, -1, -1);
                        gL.setUIData_1(58, -1, -1, -1, -1, -1, -1, 1);
                    } else if (bottonIndex == 11 && gL.buttonState[2] != 1) {//出售
                        gL.buttonState[2] = 1;
                        GameLogic.showSellIndex = 0;
                        gL.setAnyShow(GameLogic.showFour, gL.depot_num, -1);
                        gL.setUIData_1(24, 0, gL.depot_num, -1, -1, -1, -1, -1);
                        gL.setUIData_1(58, -1, gL.depot_num, -1, -1, -1, -1, 2);
                    } else if (gL.buttonState[2] == 0) {
                        if ((bottonIndex < 4) && bottonIndex < gL.shop_Equipment_num) {
                            GameLogic.showBuyIndex = bottonIndex;
                            gL.setUIData_1(78, gL.player.Viplevel, -1, -1, -1, -1, -1, -1);
                            gL.setUIData_1(21, GameLogic.showBuyIndex, -1, -1, -1, -1, -1, -1);
                            gL.setUIData_1(58, -1, -1, -1, -1, -1, -1, 1);
                        } else if (bottonIndex >= 4 && bottonIndex <= 7) {
                            if (tempIndex == (byte) bottonIndex) {
                                currKeyCode = -6;
                                tempIndex = -1;
                            }
                        }
                    } else if (gL.buttonState[2] == 1) {
                        if (bottonIndex < 4 && bottonIndex < gL.depot_num) {
                            GameLogic.showSellIndex = bottonIndex;
                            gL.setUIData_1(24, GameLogic.showSellIndex, gL.depot_num, -1, -1, -1, -1, -1);
                            gL.setUIData_1(58, -1, gL.depot_num, -1, -1, -1, -1, 2);
                        } else if (bottonIndex >= 4 && bottonIndex <= 7) {
                            if (tempIndex == (byte) bottonIndex) {
                                currKeyCode = -6;
                                tempIndex = -1;
                            }
                        }
                    }
                } else if (gL.gameState[0] == 7 && gL.shortRecord[5] == 4 && gL.shortRecord[6] == 2) {
                    // In play sub-state 2 a hit within the depot count selects the item and queues
                    // key 53, because touchSpot set tempIndex to this index before the call.
                    if (bottonIndex < gL.depot_num) {
                        GameLogic.showSellIndex = tempIndex;
                        gL.setUIData_1(6, GameLogic.showSellIndex, -1, -1, -1, -1, -1, -1);
                        gL.setUIData_1(58, -1, -1, -1, -1, -1, -1, 2);
                        if (tempIndex == (byte) bottonIndex) {
                            currKeyCode = 53;
                            tempIndex = -1;
                        }
                    }
                }
            }
        }
    }

    /**
     * -1982 means that no drag key is set.
     */
    int touchKey = -1982;
    int attack_x = 0, attack_y = 0;
    int leftRun = 0;        //左加速
    int rightRun = 0;       //右加速
    /**
     * Set while a movement counts as a drag. pointerPressed skips its button tests while it is
     * set, and pointerDragged re-presses touchKey while it is set.
     */
    boolean isDragged = false;

    @Override
    public void pointerDragged(int x, int y) {
        // Measures the drag from the touch-down point and turns it into direction keys. Menus and
        // play use different thresholds.
        attack_y = y;
        int disx = x - pressX;
        int disy = y - pressY;
        int absDisx = Math.abs(disx);
        int absDisy = Math.abs(disy);
        // Menu rules apply outside play except in menu 0, and also in play sub-state 2.
        if ((gL.gameState[0] != 7 && gL.menuState[0] != 0)
                || (gL.gameState[0] == 7 && gL.shortRecord[6] == 2)
                ) {
            // A horizontal drag needs at least 40 pixels across with some vertical movement under
            // 40, so a perfectly level drag with no vertical change does not count as horizontal.
            if (absDisx >= 40 && absDisy > 0 && absDisy < 40) {
                if (disx < 0) {
                    touchKey = 52;
                } else if (disx > 0) {
                    touchKey = 54;
                }
                isDragged = true;

            } else if (absDisy >= 15) {
                if (disy < 0) {
                    touchKey = -1;
                } else if (disy > 0) {
                    touchKey = -2;
                }
                isDragged = true;
            } else {
                isDragged = false;
            }
            // From the 12th to the 54th drag event the key is blanked to -1982, and from the 55th
            // event the drag key is sent again.
            _pressCount++;
            if (_pressCount >= 12) {
                if (_pressCount < 55) {
                    touchKey = -1982;
                }
            }
        }
        else if (gL.gameState[0] == 7 && gL.shortRecord[5] == 0) {
            // In plain play a horizontal drag needs 50 pixels. Below mapC 40 the first 8 events
            // set facing and the move bit (bit 3 for right, bit 2 for left) and send key 57, and
            // later events send the run keys.
            if (absDisx >= 50 && absDisy > 0 && absDisy < 45) {
                if (disx > 0) {
                    if (gL.mapC >= 40) {
                        touchKey = 54;
                    } else {
                        _pressCount++;
                        if (_pressCount < 9) {
                            gL.player.face = 2;
                            gL.player.move_direction = 1;
                            gL.player.move |= (1 << 3);
                            touchKey = 57;
                        } else {
                            touchKey = 54;
                        }
                    }
                } else if (disx < 0) {
                    if (gL.mapC >= 40) {
                        touchKey = 52;
                    } else {
                        _pressCount++;
                        if (_pressCount < 9) {
                            gL.player.face = 1;
                            gL.player.move_direction = 2;
                            gL.player.move |= (1 << 2);
                            touchKey = 57;
                        } else {
                            touchKey = 52;
                        }
                    }
                }
                isDragged = true;

            } else if (absDisy >= 18 && absDisx > 0 && absDisx < 20) {
                // An upward flick of at least 18 pixels with less than 20 pixels of sideways
                // movement presses -1 at once without setting the drag flag.
                if (disy < 0) {
                    touchKey = -1;//跳跃
                    keyPressed(touchKey);
                }
            } else {
                isDragged = false;
            }
        }
        // Re-sends the drag key on every event while the drag is active.
        if (isDragged) {
            keyPressed(touchKey);
        }
    }

    /**
     * Number of drag events in the current touch, reset by releaseDragged.
     */
    int _pressCount = 0;
    byte delaytime = 0;

    public void releaseDragged() {
        // Clears the drag counter, every key state and the drag key, so the next touch starts
        // fresh.
        _pressCount = 0;
        gL.resetKeyState();
        touchKey = -1982;
        isDragged = false;
    }

    public void pointerUpdate() {
        // Counts down to 0 and stays there.
        if (delaytime > 0) {
            delaytime--;
        }
    }

    public void setMusic() {
        // -1 means no volume is available, and the current setting is then left unchanged.
        int volumn = AndroidUtil.getCurrentMusic(0);
        if (volumn != -1)
        {
            MediaControl.setVolumn((byte) 1, volumn);
        }
    }

    public void drawStringX1(String s,
                             int dx,
                             int dy,
                             int anchor,
                             Graphics g,
                             int outlineColor,
                             int textColor,
                             int num, Font font
    ) {
        // Same outline drawing as drawStringX, but it sets the given font first and leaves that
        // font on g.
        g.setFont(font);
        int oldColor = g.getColor();
        if (num > 0) {
            g.setColor(outlineColor);
            for (int i = 0; i < num; i++) {
                g.drawString(s, ArrayManager_1.pixel[i][0] + dx,
                        ArrayManager_1.pixel[i][1] + dy,
                        anchor);
            }
        }
        g.setColor(textColor);
        g.drawString(s, dx, dy, anchor);
        g.setColor(oldColor);
    }

    public void drawLeaveTip() {
        String tipStr = Jpres.wMan34;

        // Copies a 100 by 33 region of gL.mission to x 440, at the same y as the isPassed hit box
        // in pressedMoveKey, with no transform and anchor 0.
        g.drawRegion(
                gL.mission,
                0, 0, 100, 33, 0,
                440,
                290 - (gL.npc[0].y
                        - gL.ImgData[gL.npc[0].type].colliData[gL.npc[0].globalFrame][1]
                        - gL.worldCameraCoord[1]) - 15 + 70,
                0
        );

    }


    int appearCount = 0;

    public void drawCoverTap(int period) {
        appearCount++;
        // Hidden on one call in every period; period must not be 0.
        if (appearCount % period != 0) {
            drawStringX1("请触摸屏幕继续", 270,
                    290,
                    Graphics.BOTTOM | Graphics.HCENTER, g, 0x0000, 0xffffff, 3,
                    GameLogic.font[1]);
        }

    }

    public void DrawAlphaRect(int x, int y, int w, int h, int c) {
        // c is used as ARGB, because drawRGB is called with alpha processing on, so its top byte
        // sets the transparency. For example, 0x80000000 gives half-transparent black.
        array = new int[h * w];
        for (int i = 0; i < array.length; i++) {
            array[i] = c;
        }
        g.drawRGB(array, 0, w, x, y, w, h, true);
    }

    public void drawImage(Image img, int x, int y) {
        g.drawImage(img, x, y, Graphics.TOP | Graphics.LEFT);
    }

    public void drawStr(int aa) {
        drawStringX1("帮助", 380,
                307,
                Graphics.BOTTOM | Graphics.HCENTER, g, 0x0000, 0xffffff, 3,
                GameLogic.font[1]);
        drawStringX1("退出", 487,
                307,
                Graphics.BOTTOM | Graphics.HCENTER, g, 0x0000, 0xffffff, 3,
                GameLogic.font[1]);
    }
}
