/*
 * Holds fixed values for the game app: channel number, app credentials, ad position ids for
 * splash, interstitial, banner, reward-video and native-template slots, and reward prompt texts.
 * DefaultConfigValue gives fallback values and ConfigureKey gives key strings, with fields of the
 * same name pairing a key with its default.
 */
package com.zennovik.scsj.nearme.gamecenter;

public final class Constants {

    public static final String CHANNAL_ID = "2027"; // 渠道号

    public static final String APP_ID = "YOUR_APP_ID";

    public static final String APP_KEY = "";

    public static final String APP_SECRET = "YOUR_APP_SECRET";
    /**
     * 开屏广告位id
     */
    public static final String SPLASH_POSITION_ID = "b792b624b218478786d72fd6d831ef03";
    /**
     * 插屏广告位id
     */
    public static final String INTERSTITIAL_POSITION_ID = "6d9ed343f2d6431cbb1a6b342de5adaf";
    /**
     * banner广告位id
     */
    public static final String BANNER_POSITION_ID = "";
    /**
     * 激励视频广告位id
     */
    public static final String REWARD_VIDEO_POSITION_ID = "";
    /**
     * 原生模板广告位id
     */
    public static String NATIVE_POSITION_ID = "";

    /**
     * The 1000-coin amount is written into this text and the three scene texts below, so a
     * different amount means editing all four.
     */
    public static final String REWARD_TOAST_TEXT = "完成任务、恭喜成功获取1000金币";

    /**
     * One prompt per reward scene: install finished, launch after install, video played to the
     * end.
     */
    public static final String REWARD_SCENE_INSTALL_COMPLETE_TIPS = "应用安装完成,可以获取1000金币";
    public static final String REWARD_SCENE_LAUNCH_APP_TIPS = "应用安装完成,点击打开可以获取1000金币";
    public static final String REWARD_SCENE_PLAY_COMPLETE_TIPS = "视频播放完成,可以获取1000金币";

    public static final String APP_AD_ID ="YOUR_APP_AD_ID";

    public static final String SORCES_ID ="900571";


    /**
     * Fallback values for configuration. SPLASH_AD_TIME and BANNER_AD_TIME are plain ints with no
     * unit given.
     */
    public interface DefaultConfigValue {

        String SERVER_URL = "";
        String MEDIA_ID = "YOUR_MEDIA_ID";
        /**
         * These repeat the top-level splash and interstitial ids as separate literals, so editing
         * one copy leaves the other unchanged.
         */
        String SPLASH_POSITION_ID = "b792b624b218478786d72fd6d831ef03";
        String BANNER_POSITION_ID = "";
        String INTERSTITIAL_POSITION_ID = "6d9ed343f2d6431cbb1a6b342de5adaf";
        String VIDEO_POSITION_ID = "042102ff580a40229ea8845d7a43fe40";
        String NATIVE_POSITION_ID = "";
        int HOT_SPLASH = 1;
        int SPLASH_AD_TIME = 3;
        int BANNER_AD_TIME = 15;
        String APP_TITLE = "开心消消乐";
        String APP_DESC = "娱乐休闲首选游戏";

    }

    /**
     * NATIVE_STREAM_POSITION_ID is the only one of these thirteen keys with no matching default in
     * DefaultConfigValue.
     */
    public interface ConfigureKey {
        String SERVER_URL = "server_url";
        String MEDIA_ID = "media_id";
        String SPLASH_POSITION_ID = "splash_position_id";
        String INTERSTITIAL_POSITION_ID = "interstitial_position_id";
        String BANNER_POSITION_ID = "banner_position_id";
        String VIDEO_POSITION_ID = "video_position_id";
        String NATIVE_POSITION_ID = "native_position_id";
        String NATIVE_STREAM_POSITION_ID = "native_stream_position_id";
        String HOT_SPLASH = "hot_splash";
        String SPLASH_AD_TIME = "splash_ad_time";
        String BANNER_AD_TIME = "banner_ad_time";
        String APP_TITLE = "app_title";
        String APP_DESC = "app_desc";

    }

}
