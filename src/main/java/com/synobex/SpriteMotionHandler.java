/*
 * Animates thirty floating buttons held by the owning Duomaomao object. Each message whose what is
 * 0x100 reads every button's current X and Y into that object's coordinate fields, then moves each
 * coordinate by a random whole-pixel step in a fixed direction for that button. Any button that
 * has drifted 120 pixels past an edge is placed back at the opposite side, and the results are
 * written to the views. The coordinate fields and the screenWidth and screenHeight values all
 * belong to the Duomaomao object, which this handler reads but never resizes. Nothing here posts
 * or schedules messages, so the motion advances one step per 0x100 message that other code sends.
 */
package com.synobex;

import android.os.Handler;
import android.os.Message;

// Moves the thirty photo buttons by a random step on every tick and wraps them
// around when they leave the screen.
final class SpriteMotionHandler extends Handler{
    /**
     * Every field read or written in handleMessage belongs to this object. The handler keeps no
     * position state of its own, so the buttonX and buttonY fields, the thirty photoButton views
     * and screenWidth and screenHeight are the state the two share, reached directly rather than
     * through methods.
     */
    final Duomaomao owner;
    /**
     * The object passed in must already have all thirty photoButton fields set before the first
     * 0x100 message arrives, because handleMessage dereferences each one with no null check.
     */
    SpriteMotionHandler(Duomaomao activity){
        // The no-argument Handler constructor binds to the Looper of the thread running this
        // constructor, and it throws if that thread has no Looper. handleMessage then runs on that
        // thread, and it calls setX and setY on views, so the handler has to be built on the
        // thread that owns those views, normally the main thread.
        super();
        owner = activity;
    }
    /**
     * Declared final, so a subclass cannot change the per-tick motion. Each 0x100 call performs
     * exactly one movement step for all thirty buttons.
     */
    @Override
    public final void handleMessage(Message msg){
        // Only the 0x100 code is handled. A message with any other what value matches no case and
        // returns without touching any view or field.
        switch (msg.what){
            // The step runs in four phases whose order matters: capture positions, apply random
            // steps, wrap buttons that have left the screen, then push the positions to the views.
            // Wrapping must follow stepping so that a move carrying a button past a limit is
            // caught in the same tick. The views are written only once, after every correction has
            // been made.
            case 0x100:
                // Positions are read back from the views at the start of every tick rather than
                // carried in the fields, so the fields act as scratch space for one call. Anything
                // that moves a view between ticks is respected. A value written to a buttonX or
                // buttonY field between ticks is overwritten here and has no effect.
                owner.buttonX1 = owner.photoButton1.getX();
                owner.buttonX2 = owner.photoButton2.getX();
                owner.buttonX3 = owner.photoButton3.getX();
                owner.buttonX4 = owner.photoButton4.getX();
                owner.buttonX5 = owner.photoButton5.getX();
                owner.buttonX6 = owner.photoButton6.getX();
                owner.buttonX7 = owner.photoButton7.getX();
                owner.buttonX8 = owner.photoButton8.getX();
                owner.buttonX9 = owner.photoButton9.getX();
                owner.buttonX10 = owner.photoButton10.getX();
                owner.buttonX11 = owner.photoButton11.getX();
                owner.buttonX12 = owner.photoButton12.getX();
                owner.buttonX13 = owner.photoButton13.getX();
                owner.buttonX14 = owner.photoButton14.getX();
                owner.buttonX15 = owner.photoButton15.getX();
                owner.buttonX16 = owner.photoButton16.getX();
                owner.buttonX17 = owner.photoButton17.getX();
                owner.buttonX18 = owner.photoButton18.getX();
                owner.buttonX19 = owner.photoButton19.getX();
                owner.buttonX20 = owner.photoButton20.getX();
                owner.buttonX21 = owner.photoButton21.getX();
                owner.buttonX22 = owner.photoButton22.getX();
                owner.buttonX23 = owner.photoButton23.getX();
                owner.buttonX24 = owner.photoButton24.getX();
                owner.buttonX25 = owner.photoButton25.getX();
                owner.buttonX26 = owner.photoButton26.getX();
                owner.buttonX27 = owner.photoButton27.getX();
                owner.buttonX28 = owner.photoButton28.getX();
                owner.buttonX29 = owner.photoButton29.getX();
                owner.buttonX30 = owner.photoButton30.getX();
                // Y values are captured the same way. getX and getY report the view's layout
                // position plus its translation, and setX and setY later write that same kind of
                // position, so reading and writing stay consistent.
                owner.buttonY1 = owner.photoButton1.getY();
                owner.buttonY2 = owner.photoButton2.getY();
                owner.buttonY3 = owner.photoButton3.getY();
                owner.buttonY4 = owner.photoButton4.getY();
                owner.buttonY5 = owner.photoButton5.getY();
                owner.buttonY6 = owner.photoButton6.getY();
                owner.buttonY7 = owner.photoButton7.getY();
                owner.buttonY8 = owner.photoButton8.getY();
                owner.buttonY9 = owner.photoButton9.getY();
                owner.buttonY10 = owner.photoButton10.getY();
                owner.buttonY11 = owner.photoButton11.getY();
                owner.buttonY12 = owner.photoButton12.getY();
                owner.buttonY13 = owner.photoButton13.getY();
                owner.buttonY14 = owner.photoButton14.getY();
                owner.buttonY15 = owner.photoButton15.getY();
                owner.buttonY16 = owner.photoButton16.getY();
                owner.buttonY17 = owner.photoButton17.getY();
                owner.buttonY18 = owner.photoButton18.getY();
                owner.buttonY19 = owner.photoButton19.getY();
                owner.buttonY20 = owner.photoButton20.getY();
                owner.buttonY21 = owner.photoButton21.getY();
                owner.buttonY22 = owner.photoButton22.getY();
                owner.buttonY23 = owner.photoButton23.getY();
                owner.buttonY24 = owner.photoButton24.getY();
                owner.buttonY25 = owner.photoButton25.getY();
                owner.buttonY26 = owner.photoButton26.getY();
                owner.buttonY27 = owner.photoButton27.getY();
                owner.buttonY28 = owner.photoButton28.getY();
                owner.buttonY29 = owner.photoButton29.getY();
                owner.buttonY30 = owner.photoButton30.getY();
                owner.buttonY1 = owner.photoButton1.getY();
                // Math.random returns a double in [0, 1), so (int)(Math.random()*10) truncates to
                // a whole step from 0 to 9 pixels, averaging 4.5. A step of 0 is possible, so a
                // button can stand still on an axis for a tick. Example: a draw of 0.73 gives 7.3,
                // cast to 7, so buttonX1 falls by 7. The operator decides direction: -= moves left
                // and += moves right.
                owner.buttonX1 -= (int)(Math.random()*10);
                // Horizontal direction alternates by index. Odd-numbered buttons and button 10
                // move left, and the other even-numbered buttons move right, so the two groups
                // drift across the screen in opposite directions.
                owner.buttonX2 += (int)(Math.random()*10);
                owner.buttonX3 -= (int)(Math.random()*10);
                owner.buttonX4 += (int)(Math.random()*10);
                owner.buttonX5 -= (int)(Math.random()*10);
                // Buttons 6 to 10 and 21 to 25 use a multiplier of 20, so their steps run from 0
                // to 19 pixels. They average 9.5 pixels per tick against 4.5, which makes them
                // cross the screen horizontally about twice as fast.
                owner.buttonX6 += (int)(Math.random()*20);
                owner.buttonX7 -= (int)(Math.random()*20);
                owner.buttonX8 += (int)(Math.random()*20);
                owner.buttonX9 -= (int)(Math.random()*20);
                // Button 10 subtracts, unlike the other even-numbered buttons, so it travels left
                // with the odd-numbered group.
                owner.buttonX10 -= (int)(Math.random()*20);
                owner.buttonX11 -= (int)(Math.random()*10);
                owner.buttonX12 += (int)(Math.random()*10);
                owner.buttonX13 -= (int)(Math.random()*10);
                owner.buttonX14 += (int)(Math.random()*10);
                owner.buttonX15 -= (int)(Math.random()*10);
                owner.buttonX16 += (int)(Math.random()*10);
                owner.buttonX17 -= (int)(Math.random()*10);
                owner.buttonX18 += (int)(Math.random()*10);
                owner.buttonX19 -= (int)(Math.random()*10);
                owner.buttonX20 += (int)(Math.random()*10);
                // This is the second fast band, with the same 0 to 19 pixel range as buttons 6 to
                // 10, while the odd-left and even-right alternation carries on.
                owner.buttonX21 -= (int)(Math.random()*20);
                owner.buttonX22 += (int)(Math.random()*20);
                owner.buttonX23 -= (int)(Math.random()*20);
                owner.buttonX24 += (int)(Math.random()*20);
                owner.buttonX25 -= (int)(Math.random()*20);
                // From button 26 onward the steps drop back to at most 9 pixels, and directions
                // keep alternating.
                owner.buttonX26 += (int)(Math.random()*10);
                owner.buttonX27 -= (int)(Math.random()*10);
                owner.buttonX28 += (int)(Math.random()*10);
                owner.buttonX29 -= (int)(Math.random()*10);
                owner.buttonX30 += (int)(Math.random()*10);
                // Vertical steps follow their own pattern. Odd-numbered buttons subtract up to 19
                // pixels and rise, because screen Y grows downward, while even-numbered buttons
                // add up to 9 and sink. Combined with the horizontal steps, odd buttons drift up
                // and to the left and most even buttons drift down and to the right. Example: an
                // odd button averaging 9.5 pixels up needs about 215 ticks to go from Y 1920 to
                // -120, drifting about 970 pixels left on the way.
                owner.buttonY1 -= (int)(Math.random()*20);
                owner.buttonY2 += (int)(Math.random()*10);
                owner.buttonY3 -= (int)(Math.random()*20);
                owner.buttonY4 += (int)(Math.random()*10);
                owner.buttonY5 -= (int)(Math.random()*20);
                owner.buttonY6 += (int)(Math.random()*10);
                owner.buttonY7 -= (int)(Math.random()*20);
                owner.buttonY8 += (int)(Math.random()*10);
                owner.buttonY9 -= (int)(Math.random()*20);
                // Button 10 subtracts here as well, so it rises like the odd-numbered buttons, but
                // by only 0 to 9 pixels per tick.
                owner.buttonY10 -= (int)(Math.random()*10);
                owner.buttonY11 -= (int)(Math.random()*20);
                owner.buttonY12 += (int)(Math.random()*10);
                owner.buttonY13 -= (int)(Math.random()*20);
                owner.buttonY14 += (int)(Math.random()*10);
                owner.buttonY15 -= (int)(Math.random()*20);
                owner.buttonY16 += (int)(Math.random()*10);
                owner.buttonY17 -= (int)(Math.random()*20);
                owner.buttonY18 += (int)(Math.random()*10);
                owner.buttonY19 -= (int)(Math.random()*20);
                owner.buttonY20 += (int)(Math.random()*10);
                owner.buttonY21 -= (int)(Math.random()*20);
                owner.buttonY22 += (int)(Math.random()*10);
                owner.buttonY23 -= (int)(Math.random()*20);
                owner.buttonY24 += (int)(Math.random()*10);
                owner.buttonY25 -= (int)(Math.random()*20);
                owner.buttonY26 += (int)(Math.random()*10);
                owner.buttonY27 -= (int)(Math.random()*20);
                owner.buttonY28 += (int)(Math.random()*10);
                owner.buttonY29 -= (int)(Math.random()*20);
                owner.buttonY30 += (int)(Math.random()*10);
                // Left-edge wrap. Once a button's X reaches -120 or less, it is moved to X =
                // screenWidth, the right edge, to travel back across. Example with screenWidth
                // 1080: X at -115 stepped left by 8 gives -123, which passes the test, so X
                // becomes 1080. Waiting until -120 rather than 0 lets a button narrower than 120
                // pixels leave view entirely before it jumps. Button 1 alone is reset to Y = 0,
                // the top, instead of to a random height.
                if(owner.buttonX1 <= -120){
                    owner.buttonY1 = 0;
                    owner.buttonX1 =  owner.screenWidth;
                }
                // For every button but the first, the re-entry height is random. screenHeight *
                // Math.random() lies in [0, screenHeight) and is cast to float. Through the
                // stepping in this method only the leftward buttons can reach this limit, but the
                // test is applied to all thirty.
                if(owner.buttonX2 <= -120){
                    owner.buttonY2 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX2 =  owner.screenWidth;
                }
                if(owner.buttonX3 <= -120){
                    owner.buttonY3 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX3 =  owner.screenWidth;
                }
                if(owner.buttonX4 <= -120){
                    owner.buttonY4 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX4 =  owner.screenWidth;
                }
                if(owner.buttonX5 <= -120){
                    owner.buttonY5 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX5 =  owner.screenWidth;
                }
                if(owner.buttonX6 <= -120){
                    owner.buttonY6 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX6 =  owner.screenWidth;
                }
                if(owner.buttonX7 <= -120){
                    owner.buttonY7 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX7 =  owner.screenWidth;
                }
                if(owner.buttonX8 <= -120){
                    owner.buttonY8 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX8 =  owner.screenWidth;
                }
                if(owner.buttonX9 <= -120){
                    owner.buttonY9 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX9 =  owner.screenWidth;
                }
                // Button 10 is the one even-numbered button that steps left, so among the even
                // indexes it is the one that reaches this branch through normal stepping.
                if(owner.buttonX10 <= -120){
                    owner.buttonY10 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX10 =  owner.screenWidth;
                }
                if(owner.buttonX11 <= -120){
                    owner.buttonY11 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX11 =  owner.screenWidth;
                }
                if(owner.buttonX12 <= -120){
                    owner.buttonY12 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX12 =  owner.screenWidth;
                }
                if(owner.buttonX13 <= -120){
                    owner.buttonY13 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX13 =  owner.screenWidth;
                }
                if(owner.buttonX14 <= -120){
                    owner.buttonY14 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX14 =  owner.screenWidth;
                }
                if(owner.buttonX15 <= -120){
                    owner.buttonY15 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX15 =  owner.screenWidth;
                }
                if(owner.buttonX16 <= -120){
                    owner.buttonY16 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX16 =  owner.screenWidth;
                }
                if(owner.buttonX17 <= -120){
                    owner.buttonY17 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX17 =  owner.screenWidth;
                }
                if(owner.buttonX18 <= -120){
                    owner.buttonY18 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX18 =  owner.screenWidth;
                }
                if(owner.buttonX19 <= -120){
                    owner.buttonY19 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX19 =  owner.screenWidth;
                }
                if(owner.buttonX20 <= -120){
                    owner.buttonY20 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX20 =  owner.screenWidth;
                }
                if(owner.buttonX21 <= -120){
                    owner.buttonY21 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX21 =  owner.screenWidth;
                }
                if(owner.buttonX22 <= -120){
                    owner.buttonY22 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX22 =  owner.screenWidth;
                }
                if(owner.buttonX23 <= -120){
                    owner.buttonY23 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX23 =  owner.screenWidth;
                }
                if(owner.buttonX24 <= -120){
                    owner.buttonY24 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX24 =  owner.screenWidth;
                }
                if(owner.buttonX25 <= -120){
                    owner.buttonY25 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX25 =  owner.screenWidth;
                }
                if(owner.buttonX26 <= -120){
                    owner.buttonY26 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX26 =  owner.screenWidth;
                }
                if(owner.buttonX27 <= -120){
                    owner.buttonY27 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX27 =  owner.screenWidth;
                }
                if(owner.buttonX28 <= -120){
                    owner.buttonY28 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX28 =  owner.screenWidth;
                }
                if(owner.buttonX29 <= -120){
                    owner.buttonY29 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX29 =  owner.screenWidth;
                }
                if(owner.buttonX30 <= -120){
                    owner.buttonY30 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX30 =  owner.screenWidth;
                }
                // Right-edge wrap. A button whose X reaches screenWidth + 120 is moved to X = 0
                // with a random Y. Example with screenWidth 1080: the limit is 1200, and X at 1195
                // stepped right by 9 gives 1204, so X becomes 0. X = 0 puts the button's left side
                // at coordinate 0, so it reappears already in view instead of sliding in. A button
                // just sent to screenWidth by the left-edge test is still below this limit, so
                // both horizontal wraps cannot fire in one tick.
                if(owner.buttonX1 >= owner.screenWidth + 120){
                    owner.buttonY1 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX1 = 0;
                }
                // Unlike its left-edge reset, button 1 receives a random Y here, the same as the
                // rest.
                if(owner.buttonX2 >= owner.screenWidth + 120){
                    owner.buttonY2 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX2 = 0;
                }
                // If screenWidth and screenHeight are still 0 when ticks begin, every reset lands
                // on coordinate 0 and the right and bottom limits shrink to 120. Buttons then stay
                // between -120 and 120 on both axes, jumping back to 0 whenever they cross either
                // limit.
                if(owner.buttonX3 >= owner.screenWidth + 120){
                    owner.buttonY3 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX3 = 0;
                }
                if(owner.buttonX4 >= owner.screenWidth + 120){
                    owner.buttonY4 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX4 = 0;
                }
                if(owner.buttonX5 >= owner.screenWidth + 120){
                    owner.buttonY5 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX5 = 0;
                }
                if(owner.buttonX6 >= owner.screenWidth + 120){
                    owner.buttonY6 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX6 = 0;
                }
                if(owner.buttonX7 >= owner.screenWidth + 120){
                    owner.buttonY7 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX7 = 0;
                }
                if(owner.buttonX8 >= owner.screenWidth + 120){
                    owner.buttonY8 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX8 = 0;
                }
                if(owner.buttonX9 >= owner.screenWidth + 120){
                    owner.buttonY9 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX9 = 0;
                }
                if(owner.buttonX10 >= owner.screenWidth + 120){
                    owner.buttonY10 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX10 = 0;
                }
                if(owner.buttonX11 >= owner.screenWidth + 120){
                    owner.buttonY11 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX11 = 0;
                }
                if(owner.buttonX12 >= owner.screenWidth + 120){
                    owner.buttonY12 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX12 = 0;
                }
                if(owner.buttonX13 >= owner.screenWidth + 120){
                    owner.buttonY13 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX13 = 0;
                }
                if(owner.buttonX14 >= owner.screenWidth + 120){
                    owner.buttonY14 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX14 = 0;
                }
                if(owner.buttonX15 >= owner.screenWidth + 120){
                    owner.buttonY15 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX15 = 0;
                }
                if(owner.buttonX16 >= owner.screenWidth + 120){
                    owner.buttonY16 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX16 = 0;
                }
                if(owner.buttonX17 >= owner.screenWidth + 120){
                    owner.buttonY17 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX17 = 0;
                }
                if(owner.buttonX18 >= owner.screenWidth + 120){
                    owner.buttonY18 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX18 = 0;
                }
                if(owner.buttonX19 >= owner.screenWidth + 120){
                    owner.buttonY19 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX19 = 0;
                }
                if(owner.buttonX20 >= owner.screenWidth + 120){
                    owner.buttonY20 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX20 = 0;
                }
                if(owner.buttonX21 >= owner.screenWidth + 120){
                    owner.buttonY21 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX21 = 0;
                }
                if(owner.buttonX22 >= owner.screenWidth + 120){
                    owner.buttonY22 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX22 = 0;
                }
                if(owner.buttonX23 >= owner.screenWidth + 120){
                    owner.buttonY23 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX23 = 0;
                }
                if(owner.buttonX24 >= owner.screenWidth + 120){
                    owner.buttonY24 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX24 = 0;
                }
                if(owner.buttonX25 >= owner.screenWidth + 120){
                    owner.buttonY25 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX25 = 0;
                }
                if(owner.buttonX26 >= owner.screenWidth + 120){
                    owner.buttonY26 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX26 = 0;
                }
                if(owner.buttonX27 >= owner.screenWidth + 120){
                    owner.buttonY27 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX27 = 0;
                }
                if(owner.buttonX28 >= owner.screenWidth + 120){
                    owner.buttonY28 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX28 = 0;
                }
                if(owner.buttonX29 >= owner.screenWidth + 120){
                    owner.buttonY29 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX29 = 0;
                }
                if(owner.buttonX30 >= owner.screenWidth + 120){
                    owner.buttonY30 = (float) (owner.screenHeight * Math.random());
                    owner.buttonX30 = 0;
                }
                // Bottom wrap. A button whose Y reaches screenHeight + 120 goes to Y = 0 with a
                // random X in [0, screenWidth). Example with screenHeight 1920: the limit is 2040,
                // and Y at 2035 plus a step of 7 gives 2042, so Y becomes 0. A button already
                // wrapped horizontally this tick has Y in [0, screenHeight), or exactly 0 for
                // button 1, so it cannot trigger this test or the top test as well. With
                // non-negative screen sizes, each button therefore wraps at most once per tick.
                if(owner.buttonY1 >= owner.screenHeight + 120){
                    owner.buttonY1 = 0;
                    owner.buttonX1 = (float) (owner.screenWidth * Math.random());
                }
                // Even-numbered buttons other than button 10 sink on every tick, so through the
                // stepping here they are the ones that arrive at this limit.
                if(owner.buttonY2 >= owner.screenHeight + 120){
                    owner.buttonY2 = 0;
                    owner.buttonX2 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY3 >= owner.screenHeight + 120){
                    owner.buttonY3 = 0;
                    owner.buttonX3 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY4 >= owner.screenHeight + 120){
                    owner.buttonY4 = 0;
                    owner.buttonX4 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY5 >= owner.screenHeight + 120){
                    owner.buttonY5 = 0;
                    owner.buttonX5 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY6 >= owner.screenHeight + 120){
                    owner.buttonY6 = 0;
                    owner.buttonX6 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY7 >= owner.screenHeight + 120){
                    owner.buttonY7 = 0;
                    owner.buttonX7 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY8 >= owner.screenHeight + 120){
                    owner.buttonY8 = 0;
                    owner.buttonX8 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY9 >= owner.screenHeight + 120){
                    owner.buttonY9 = 0;
                    owner.buttonX9 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY10 >= owner.screenHeight + 120){
                    owner.buttonY10 = 0;
                    owner.buttonX10 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY11 >= owner.screenHeight + 120){
                    owner.buttonY11 = 0;
                    owner.buttonX11 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY12 >= owner.screenHeight + 120){
                    owner.buttonY12 = 0;
                    owner.buttonX12 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY13 >= owner.screenHeight + 120){
                    owner.buttonY13 = 0;
                    owner.buttonX13 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY14 >= owner.screenHeight + 120){
                    owner.buttonY14 = 0;
                    owner.buttonX14 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY15 >= owner.screenHeight + 120){
                    owner.buttonY15 = 0;
                    owner.buttonX15 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY16 >= owner.screenHeight + 120){
                    owner.buttonY16 = 0;
                    owner.buttonX16 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY17 >= owner.screenHeight + 120){
                    owner.buttonY17 = 0;
                    owner.buttonX17 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY18 >= owner.screenHeight + 120){
                    owner.buttonY18 = 0;
                    owner.buttonX18 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY19 >= owner.screenHeight + 120){
                    owner.buttonY19 = 0;
                    owner.buttonX19 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY20 >= owner.screenHeight + 120){
                    owner.buttonY20 = 0;
                    owner.buttonX20 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY21 >= owner.screenHeight + 120){
                    owner.buttonY21 = 0;
                    owner.buttonX21 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY22 >= owner.screenHeight + 120){
                    owner.buttonY22 = 0;
                    owner.buttonX22 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY23 >= owner.screenHeight + 120){
                    owner.buttonY23 = 0;
                    owner.buttonX23 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY24 >= owner.screenHeight + 120){
                    owner.buttonY24 = 0;
                    owner.buttonX24 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY25 >= owner.screenHeight + 120){
                    owner.buttonY25 = 0;
                    owner.buttonX25 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY26 >= owner.screenHeight + 120){
                    owner.buttonY26 = 0;
                    owner.buttonX26 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY27 >= owner.screenHeight + 120){
                    owner.buttonY27 = 0;
                    owner.buttonX27 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY28 >= owner.screenHeight + 120){
                    owner.buttonY28 = 0;
                    owner.buttonX28 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY29 >= owner.screenHeight + 120){
                    owner.buttonY29 = 0;
                    owner.buttonX29 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY30 >= owner.screenHeight + 120){
                    owner.buttonY30 = 0;
                    owner.buttonX30 = (float) (owner.screenWidth * Math.random());
                }
                // Top wrap. A button whose Y reaches -120 or less goes to Y = screenHeight, the
                // bottom edge, with a random X. Example: Y at -110 stepped up by 15 gives -125, so
                // Y becomes screenHeight and the button starts rising again from below. A bottom
                // wrap just above sets Y to 0, which is above -120, so one button cannot wrap at
                // both vertical edges in the same tick.
                if(owner.buttonY1 <= -120){
                    owner.buttonY1 = owner.screenHeight;
                    owner.buttonX1 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY2 <= -120){
                    owner.buttonY2 = owner.screenHeight;
                    owner.buttonX2 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY3 <= -120){
                    owner.buttonY3 = owner.screenHeight;
                    owner.buttonX3 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY4 <= -120){
                    owner.buttonY4 = owner.screenHeight;
                    owner.buttonX4 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY5 <= -120){
                    owner.buttonY5 = owner.screenHeight;
                    owner.buttonX5 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY6 <= -120){
                    owner.buttonY6 = owner.screenHeight;
                    owner.buttonX6 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY7 <= -120){
                    owner.buttonY7 = owner.screenHeight;
                    owner.buttonX7 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY8 <= -120){
                    owner.buttonY8 = owner.screenHeight;
                    owner.buttonX8 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY9 <= -120){
                    owner.buttonY9 = owner.screenHeight;
                    owner.buttonX9 = (float) (owner.screenWidth * Math.random());
                }
                // Button 10 is the one even-numbered button that rises, so it leaves through the
                // top and re-enters here rather than at the bottom.
                if(owner.buttonY10 <= -120){
                    owner.buttonY10 = owner.screenHeight;
                    owner.buttonX10 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY11 <= -120){
                    owner.buttonY11 = owner.screenHeight;
                    owner.buttonX11 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY12 <= -120){
                    owner.buttonY12 = owner.screenHeight;
                    owner.buttonX12 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY13 <= -120){
                    owner.buttonY13 = owner.screenHeight;
                    owner.buttonX13 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY14 <= -120){
                    owner.buttonY14 = owner.screenHeight;
                    owner.buttonX14 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY15 <= -120){
                    owner.buttonY15 = owner.screenHeight;
                    owner.buttonX15 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY16 <= -120){
                    owner.buttonY16 = owner.screenHeight;
                    owner.buttonX16 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY17 <= -120){
                    owner.buttonY17 = owner.screenHeight;
                    owner.buttonX17 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY18 <= -120){
                    owner.buttonY18 = owner.screenHeight;
                    owner.buttonX18 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY19 <= -120){
                    owner.buttonY19 = owner.screenHeight;
                    owner.buttonX19 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY20 <= -120){
                    owner.buttonY20 = owner.screenHeight;
                    owner.buttonX20 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY21 <= -120){
                    owner.buttonY21 = owner.screenHeight;
                    owner.buttonX21 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY22 <= -120){
                    owner.buttonY22 = owner.screenHeight;
                    owner.buttonX22 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY23 <= -120){
                    owner.buttonY23 = owner.screenHeight;
                    owner.buttonX23 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY24 <= -120){
                    owner.buttonY24 = owner.screenHeight;
                    owner.buttonX24 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY25 <= -120){
                    owner.buttonY25 = owner.screenHeight;
                    owner.buttonX25 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY26 <= -120){
                    owner.buttonY26 = owner.screenHeight;
                    owner.buttonX26 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY27 <= -120){
                    owner.buttonY27 = owner.screenHeight;
                    owner.buttonX27 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY28 <= -120){
                    owner.buttonY28 = owner.screenHeight;
                    owner.buttonX28 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY29 <= -120){
                    owner.buttonY29 = owner.screenHeight;
                    owner.buttonX29 = (float) (owner.screenWidth * Math.random());
                }
                if(owner.buttonY30 <= -120){
                    owner.buttonY30 = owner.screenHeight;
                    owner.buttonX30 = (float) (owner.screenWidth * Math.random());
                }
                // Positions are written to the views only after all wrapping, so each view
                // receives exactly one X per tick, already corrected, and never an out-of-range
                // intermediate value.
                owner.photoButton1.setX(owner.buttonX1);
                owner.photoButton2.setX(owner.buttonX2);
                owner.photoButton3.setX(owner.buttonX3);
                owner.photoButton4.setX(owner.buttonX4);
                owner.photoButton5.setX(owner.buttonX5);
                owner.photoButton6.setX(owner.buttonX6);
                owner.photoButton7.setX(owner.buttonX7);
                owner.photoButton8.setX(owner.buttonX8);
                owner.photoButton9.setX(owner.buttonX9);
                owner.photoButton10.setX(owner.buttonX10);
                owner.photoButton11.setX(owner.buttonX11);
                owner.photoButton12.setX(owner.buttonX12);
                owner.photoButton13.setX(owner.buttonX13);
                owner.photoButton14.setX(owner.buttonX14);
                owner.photoButton15.setX(owner.buttonX15);
                owner.photoButton16.setX(owner.buttonX16);
                owner.photoButton17.setX(owner.buttonX17);
                owner.photoButton18.setX(owner.buttonX18);
                owner.photoButton19.setX(owner.buttonX19);
                owner.photoButton20.setX(owner.buttonX20);
                owner.photoButton21.setX(owner.buttonX21);
                owner.photoButton22.setX(owner.buttonX22);
                owner.photoButton23.setX(owner.buttonX23);
                owner.photoButton24.setX(owner.buttonX24);
                owner.photoButton25.setX(owner.buttonX25);
                owner.photoButton26.setX(owner.buttonX26);
                owner.photoButton27.setX(owner.buttonX27);
                owner.photoButton28.setX(owner.buttonX28);
                owner.photoButton29.setX(owner.buttonX29);
                owner.photoButton30.setX(owner.buttonX30);
                // Y is applied in its own pass after all X values. Both are set within this single
                // call, before the views are next drawn, so the split into two passes has no
                // visible effect.
                owner.photoButton1.setY(owner.buttonY1);
                owner.photoButton2.setY(owner.buttonY2);
                owner.photoButton3.setY(owner.buttonY3);
                owner.photoButton4.setY(owner.buttonY4);
                owner.photoButton5.setY(owner.buttonY5);
                owner.photoButton6.setY(owner.buttonY6);
                owner.photoButton7.setY(owner.buttonY7);
                owner.photoButton8.setY(owner.buttonY8);
                owner.photoButton9.setY(owner.buttonY9);
                owner.photoButton10.setY(owner.buttonY10);
                owner.photoButton11.setY(owner.buttonY11);
                owner.photoButton12.setY(owner.buttonY12);
                owner.photoButton13.setY(owner.buttonY13);
                owner.photoButton14.setY(owner.buttonY14);
                owner.photoButton15.setY(owner.buttonY15);
                owner.photoButton16.setY(owner.buttonY16);
                owner.photoButton17.setY(owner.buttonY17);
                owner.photoButton18.setY(owner.buttonY18);
                owner.photoButton19.setY(owner.buttonY19);
                owner.photoButton20.setY(owner.buttonY20);
                owner.photoButton21.setY(owner.buttonY21);
                owner.photoButton22.setY(owner.buttonY22);
                owner.photoButton23.setY(owner.buttonY23);
                owner.photoButton24.setY(owner.buttonY24);
                owner.photoButton25.setY(owner.buttonY25);
                owner.photoButton26.setY(owner.buttonY26);
                owner.photoButton27.setY(owner.buttonY27);
                owner.photoButton28.setY(owner.buttonY28);
                owner.photoButton29.setY(owner.buttonY29);
                owner.photoButton30.setY(owner.buttonY30);
                // The base Handler.handleMessage has an empty body, so this call changes nothing.
                // It runs only for 0x100 messages, after every position has been written, and the
                // switch then ends because no later case follows.
                super.handleMessage(msg);
        }
    }
}
