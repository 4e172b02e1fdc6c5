package org.cocos2dx.cpp;

public class commit_destroy {
    /** The app-open ad unit id. */
    public static final String co_GacShelf = "ca-app-pub-3940256099942544/9257395921";
}
