/*
 * A broadcast receiver whose onReceive does nothing, so any intent delivered to it is ignored.
 */
package org.cocos2dx.cpp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class volatile_dinosaur extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
