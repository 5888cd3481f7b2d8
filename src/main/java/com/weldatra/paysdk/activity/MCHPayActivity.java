/*
 * Screen that shows the current order's product name and yuan price in one text view built in
 * code, with no layout resource.
 */
package com.weldatra.paysdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.weldatra.open.OrderInfo;
import com.weldatra.paysdk.payment.PaymentManager;

public class MCHPayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OrderInfo orderInfo = PaymentManager.getInstance().getOrderInfo();
        TextView view = new TextView(this);
        // For name "gem" and price "600" the view reads "gem", a line break, then "¥6.0".
        view.setText(orderInfo.getProductName() + "\n¥" + orderInfo.getFloatGoodsPriceYuan());
        setContentView(view);
    }
}
