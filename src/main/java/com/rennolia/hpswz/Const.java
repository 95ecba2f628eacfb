/*
 * Holds the fixed settings shared by the SDK wrapper and the activity. These are the account and
 * ad slot ids, the IS_TEST switch that picks test slot ids in OtherSdk, and the integer command
 * codes and JSON keys used in messages between Unity and native code.
 */
package com.rennolia.hpswz;

public class Const {
    public static final String EXIT = "exit";

    /**
     * When true, OtherSdk loads ads from its own test slot fields instead of the PLAT_AD ids, and
     * InitAD passes a separate test app id.
     */
    public static final Boolean IS_TEST = false;


    public static final String App_key = "YOUR_MI_APP_KEY";
    public static final String App_secreat = "YOUR_MI_APP_SECRET";
    public static final String App_Name = "和平守望者";
    public static final String AppId = "YOUR_MI_APP_ID";

    //    友盟
    public static final String Youmeng = "YOUR_UMENG_APP_KEY";
    public static final String Youmeng_Channl = "mi";

    //    插屏广告
    public static final int CMD_SHOW_INTERSTITIAL = 7;
    //    关闭插屏
    public static final int CMD_CLOSE_INTERSTITIAL = 9;
    //显示视频
    public static final int CMD_SHOW_VIEDO = 6;
    //往unity传输信息
    public static final int CMD_CLOSE_VIEDO = 8;
    //    显示广告
    public static final int CMD_SHOW_BANNER = 10;
    //    隐藏
    public static final int CMD_HIDE_BANNER = 11;
    //    更多惊喜
    public static final int NATIVE_CMD_SHOW_MORE = 5;

    /**
     * JSON key that receiveUnityMessage reads as an integer command, and under which video
     * completion sends CMD_CLOSE_VIEDO back as the string "8".
     */
    public static final String CMD = "cmd";
    public static final String FLAG = "flag";

    public static final String FLAG_TRUE = "1";
    public static final String FLAG_FALSE = "0";
    public static final String KEY_IS_NATIVE = "native";


    public static final String GAME_TIME = "game_time";//游戏启动总时长
    public static final String LAST_LOGIN_TIME = "last_login_time";//上次活动启动时间

    /**
     * These codes share one switch with the CMD_ constants in receiveUnityMessage, and some are
     * also Handler message codes, so all values (1 to 11 here) must stay distinct from each other
     * and from 777.
     */
    public static final int NATIVE_CMD_INIT = 0x01;
    public static final int NATIVE_CMD_INIT_AD = 0x02;
    //  震动
    public static final int NATIVE_CMD_VIBRATE = 0x04;
    //  隐藏开屏
    public static final int NATIVE_CMD_HIDE_COVER = 0x03;

    /**
     * Production ad slot ids, used whenever IS_TEST is false.
     */
    public class PLAT_AD {
        public static final String APP_ID = "YOUR_MIMO_APP_ID";

        public static final String NATIVE_INTERSTITIAL = "YOUR_NATIVE_INTERSTITIAL_ID";


        public static final String BANNER_ID = "YOUR_BANNER_ID";

        public static final String VEDIO_ID = "YOUR_VIDEO_ID";

        // 开屏广告
        public static final String SPLASH_ID = "YOUR_SPLASH_ID";
       public static final String INTERSTITIAL_ID = "YOUR_INTERSTITIAL_ID";

    }
}
