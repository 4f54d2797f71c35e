/*
 * Loads a fixed set of native libraries once, when the class is first initialised, then gives out
 * new implementations of the global-setting, web-service, organisation web-service and live-video
 * interfaces. It also holds one shared push-message listener.
 */
package com.brimenex.utility;

public class UtilityFactory {
    static {
        // If any of these libraries fails to load, class initialisation fails and no factory
        // method can be used.
        System.loadLibrary("gnustl_shared");
        System.loadLibrary("live555");
        System.loadLibrary("ffmpeg");
        System.loadLibrary("bdpush_V1_0");
        System.loadLibrary("openal");
        System.loadLibrary("YhzlUtility");

    }

    /**
     * Each factory call builds a new instance; nothing is cached or reused.
     */
    public static IGlobalSetting CreateGlobalSetting() {
        return new GlobalXmlSetting();
    }

    public static IWebService CreateWebService() {
        return new GsoapWebService();
    }

    public static IOrgWebService CreateOrgWebService() {
        return new OrgWebService();
    }

    public static ILiveVideo CreateLiveVideo() {
        return new LiveVideo();
    }

    /**
     * A single static slot for the whole process; it is null until set, and each set replaces the
     * previous listener.
     */
    private static IPushMessageListener pushMessageListener = null;

    public static void setPushMessageListener(IPushMessageListener listener) {
        pushMessageListener = listener;
    }

    public static IPushMessageListener getPushMessageListener() {
        return pushMessageListener;
    }

}
