/*
 * Places an order over HTTP and reports the outcome to a Handler. The URL comes from the
 * mch_order_url string resource. submit adds the user id, the price in fen and the extend info as
 * query parameters, fetches the JSON reply on a new thread, and posts message 340 with a PayResult
 * or message 341 with an error text.
 */
package com.weldatra.paysdk.http.process;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.weldatra.paysdk.payment.LoginManager;
import com.weldatra.paysdk.payment.PayResult;
import com.weldatra.paysdk.payment.PaymentManager;
import com.weldatra.paysdk.utils.ResourceUtil;

import org.json.JSONObject;

import java.net.URL;
import java.util.Scanner;

public class OrderRequest {
    private String url;

    public OrderRequest(Context context) {
        url = context.getString(ResourceUtil.getResourceId(context, "string", "mch_order_url"));
    }

    public void submit(final Handler handler) {
        final String order = Uri.parse(url).buildUpon()
                .appendQueryParameter("userid", LoginManager.getInstance().getUserId())
                .appendQueryParameter("price", PaymentManager.getInstance().getOrderInfo().getGoodsPriceFen())
                .appendQueryParameter("extend", PaymentManager.getInstance().getOrderInfo().getExtendInfo())
                .toString();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject json = new JSONObject(
                            new Scanner(new URL(order).openStream(), "UTF-8").useDelimiter("\\A").next());
                    // optInt gives 0 when status is absent or not a number, so such replies are
                    // treated as failures.
                    if (json.optInt("status") == 1) {
                        handler.obtainMessage(340,
                                new PayResult(json.getInt("type"), json.getString("data"))).sendToTarget();
                    } else {
                        handler.obtainMessage(341, json.optString("msg")).sendToTarget();
                    }
                } catch (Exception e) {
                    handler.obtainMessage(341, "下单失败").sendToTarget();
                }
            }
        }).start();
    }
}
