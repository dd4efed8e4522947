/*
 * Shared constants for the ad layer: screen size defaults that stay writable (1080×1920 pixels,
 * 360×640 dp), an integer id for each ad SDK, ad-type codes and ad event codes. The delegates
 * compare their type arguments against these codes and report clicks with EVT_TYPE_CLICK. Each
 * group is its own number space, so one value can appear in two groups; for example, 8 is both
 * MintegralSDK and DaTypeRewardVideoLandscape.
 */
package com.sf.flat.da;

public class DAConfig {
    /**
     * Not final, unlike the codes below, so other code can overwrite these defaults at run time.
     */
    public static int screenWidth = 1080;
    public static int screenHigh = 1920;
    public static int screenWidthDp = 360;
    public static int screenHighDp = 640;
    public static final int YMSDK = 2;
    public static final int TencentSDK = 4;
    public static final int CSJSDK = 1;
    public static final int BaiduSDK = 5;
    public static final int KuaishouSDK = 13;
    public static final int MintegralSDK = 8;
    public static final int SigmobSDK = 12;

    public static final int DaTypeBanner = 2;//横幅广告
    public static final int DaTypeDrawFeedVideo = 7;//信息流视频

    public static final int DaTypeAppBox = 11;//应用盒子插屏
    public static final int DaTypeNativeExpress = 10;

    /**
     * Event codes do not follow the order of the flow: a failed download is 7, after the install
     * codes 5 and 6.
     */
    public static final int EVT_TYPE_CLICK = 1;//点击事件
    public static final int EVT_TYPE_CLICK_DISLIKE = 2;//点击不喜欢
    public static final int EVT_TYPE_DOWNLOAD = 3;//点击下载
    public static final int EVT_TYPE_DOWNLOADED = 4;//下载完成
    public static final int EVT_TYPE_DOWNLOAD_FAILED = 7;//下载失败
    public static final int EVT_TYPE_INSTALL = 5;//点击安装
    public static final int EVT_TYPE_INSTALLED = 6;//安装完成

    public static final int DaTypeSplash = 4;//开屏广告
    public static final int DaTypeInteraction = 3;//插屏广告
    public static final int DaTypeRewardVideo = 5;//激励广告
    public static final int DaTypeFullVideo = 6;//全屏广告
    public static final int DaNativeBanner = 1;//原生BANNER广告

    public static final int DAViewSDK = 3;
    public static final int UnitySDK = 6;
    public static final int DaTypeRewardVideoLandscape = 8;//激励广告横屏
    public static final int DaTypeFullVideoLandscape = 9;//全屏广告横屏

    public static final int HongYiSDK = 17;
}
