// Stand-in for ByteDance's AppLog, an ad service: it logs the purchase and sends nothing.
package com.bytedance.applog;

import android.util.Log;

public class GameReportHelper {
    public static void onEventPurchase(String type, String name, String id, int num, String channel,
            String currency, boolean success, int amount) {
        Log.i("AppLog", name + " " + amount + " " + success);
    }
}
