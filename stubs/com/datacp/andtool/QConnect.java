// Stand-in for the QConnect ad SDK, which no registry serves: it shows no ads and logs what it is handed.
package com.datacp.andtool;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class QConnect {
    private static final String TAG = "QConnect";
    private static final QConnect INSTANCE = new QConnect();

    public static void ConnectQ(Context context, String appId, String appSecret) {
        Log.d(TAG, "ConnectQ " + appId + " " + appSecret);
    }

    public static QConnect getQConnectInstance(Context context) {
        return INSTANCE;
    }

    public void initPopAd(Activity activity) {
        Log.d(TAG, "initPopAd " + activity.getClass().getName());
    }

    public void showOutCpAd(Activity activity) {
        Log.d(TAG, "showOutCpAd " + activity.getClass().getName());
    }
}
