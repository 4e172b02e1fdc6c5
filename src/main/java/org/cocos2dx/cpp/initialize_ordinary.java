package org.cocos2dx.cpp;

import android.app.Activity;

/** The game's base activity. */
public class initialize_ordinary extends Activity {
}
