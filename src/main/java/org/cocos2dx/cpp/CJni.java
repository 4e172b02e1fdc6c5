package org.cocos2dx.cpp;

/** The game's bridge between its native side and Java. */
public class CJni {
    public static int co_EighthNativeShowed = 0;
    public static int co_PoolingThirdReady = 0;
    public static shelf_gac co_FetchHttp;
}
