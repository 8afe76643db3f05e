package com.games.ballshooting;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int a0=0x7f020000;
        public static final int a1=0x7f020001;
        public static final int a10=0x7f020002;
        public static final int a2=0x7f020003;
        public static final int a3=0x7f020004;
        public static final int a4=0x7f020005;
        public static final int a5=0x7f020006;
        public static final int a6=0x7f020007;
        public static final int a8=0x7f020008;
        public static final int a9=0x7f020009;
        public static final int animationlistxml=0x7f02000a;
        public static final int arcadegame=0x7f02000b;
        public static final int arrow_left=0x7f02000c;
        public static final int arrow_right=0x7f02000d;
        public static final int b=0x7f02000e;
        public static final int ballselection=0x7f02000f;
        public static final int basketball=0x7f020010;
        public static final int basketballtwo=0x7f020011;
        public static final int bowlingballone=0x7f020012;
        public static final int bowlingballthree=0x7f020013;
        public static final int bowlingballtwo=0x7f020014;
        public static final int classicgame=0x7f020015;
        public static final int darker=0x7f020016;
        public static final int exit=0x7f020017;
        public static final int gamemode=0x7f020018;
        public static final int gameover=0x7f020019;
        public static final int home=0x7f02001a;
        public static final int ic_launcher=0x7f02001b;
        public static final int mainmenu=0x7f02001c;
        public static final int menu=0x7f02001d;
        public static final int no_wind=0x7f02001e;
        public static final int play=0x7f02001f;
        public static final int playagain=0x7f020020;
        public static final int samplepage=0x7f020021;
        public static final int share=0x7f020022;
        public static final int soccerball=0x7f020023;
        public static final int tennisball=0x7f020024;
        public static final int tennisballtwo=0x7f020025;
        public static final int thorn=0x7f020026;
    }
    public static final class id {
        public static final int B_Share=0x7f09000b;
        public static final int B_playAgain=0x7f09000c;
        public static final int RL_score=0x7f09000a;
        public static final int TV_highScore=0x7f09000e;
        public static final int action_settings=0x7f09000f;
        public static final int b_arcade=0x7f090009;
        public static final int b_basket=0x7f090005;
        public static final int b_bowling=0x7f090006;
        public static final int b_classic=0x7f090008;
        public static final int b_exithome=0x7f090002;
        public static final int b_menu=0x7f090001;
        public static final int b_playhome=0x7f090003;
        public static final int b_soccer=0x7f090004;
        public static final int b_tennis=0x7f090007;
        public static final int imageView1=0x7f090000;
        public static final int tv_Score=0x7f09000d;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int ballselection=0x7f030001;
        public static final int gametype=0x7f030002;
        public static final int scorescreen=0x7f030003;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class raw {
        public static final int back=0x7f040000;
        public static final int ssbasket=0x7f040001;
        public static final int ssbowling=0x7f040002;
        public static final int ssclick=0x7f040003;
        public static final int ssfootball=0x7f040004;
        public static final int sstennis=0x7f040005;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060002;
    }
    public static final class style {
        /** Base application theme. */
        public static final int AppBaseTheme=0x7f070000;
        /** Application theme. */
        public static final int AppTheme=0x7f070001;
    }
}
