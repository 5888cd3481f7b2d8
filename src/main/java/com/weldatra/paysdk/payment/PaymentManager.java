/*
 * Drives an in-game purchase through one shared instance. startPayment checks that a user is
 * logged in, stores the context, order and callback, logs a submit event and shows a verification
 * dialog. One second later it sends an order request whose result comes back through the handler.
 * finishPayment reports purchase analytics from the stored order and returns the stored callback,
 * so it depends on a prior startPayment.
 */
package com.weldatra.paysdk.payment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.bytedance.applog.GameReportHelper;
import com.weldatra.open.OrderInfo;
import com.weldatra.open.PayCallback;
import com.weldatra.open.ToastUtil;
import com.weldatra.paysdk.activity.MCHPayActivity;
import com.weldatra.paysdk.dialog.CustomDialog;
import com.weldatra.paysdk.dialog.PtbTypeDialog;
import com.weldatra.paysdk.http.process.OrderRequest;
import com.weldatra.paysdk.utils.Logger;
import com.weldatra.paysdk.utils.ResourceUtil;
import com.weldatra.paysdk.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class PaymentManager {
    /**
     * Created on the first getInstance call and reused afterwards, so order, callback and dialog
     * state are shared by every caller.
     */
    private static PaymentManager instance;
    /**
     * Context from the most recent startPayment call, used later by the handler and by
     * finishPayment.
     */
    private Context context;
    // 订单信息
    private OrderInfo orderInfo = null;
    // 支付回调
    private PayCallback callback;
    // 安全验证对话框
    private CustomDialog verifyDialog;

    // 私有构造函数
    private PaymentManager() {

    }

    /**
     * 安全验证
     */
    private void showSecurityDialog(Context context) {
        verifyDialog = new CustomDialog(
                context,
                ResourceUtil.getResourceId(context, "style", "mch_MCCustomDialog"));
        verifyDialog.setTitle("安全验证");
        verifyDialog.show();
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // The dialog is closed for every message code, before the code is examined.
            dismissVerifyDialog();
            switch (msg.what) {
                // 下单成功
                case 340:
                    PayResult payResult = (PayResult) msg.obj;
                    // Type 1 with an auth status of "0" shows the real-name dialog instead, and
                    // the return skips launching the pay activity.
                    if (payResult.getType() == 1 &&
                            LoginManager.getInstance().userInfo.getAuthStatus().equals("0")) {
                        Logger.debug("MCPayModel", "开了实名认证支付，当前帐号没认证，弹出认证框");
                        PtbTypeDialog dialog = new PtbTypeDialog(context, ResourceUtil.getResourceId(context, "style", "mch_MCSelectPTBTypeDialog"),
                                payResult.getData(), true, 0);
                        dialog.show();
                        return;
                    }
                    Intent intent = new Intent(context, MCHPayActivity.class);
                    context.startActivity(intent);
                    break;
                // 下单失败
                case 341:
                    // Codes 340 and 341 are the only ones handled; others just close the dialog,
                    // and here msg.obj must be non-null for toString.
                    if (!StringUtils.isEmpty(msg.obj.toString())) {
                        if (context != null) {
                            ToastUtil.show(context, msg.obj.toString());
                        }
                    }
                    break;
            }

        }
    };

    // 获取单例
    public static PaymentManager getInstance() {
        if (instance == null) {
            instance = new PaymentManager();
        }
        return instance;
    }

    /**
     * 隐藏安全验证对话框
     */
    private void dismissVerifyDialog() {
        if (verifyDialog != null && verifyDialog.isShowing()) {
            verifyDialog.dismiss();
        }
    }

    /**
     * 获取订单信息
     *
     * @return 当前订单信息
     */
    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    /**
     * 完成支付
     */
    public PayCallback finishPayment(String msgStr, String orderID) {
        // The success flag is true only when msgStr equals "0". The price in fen is parsed as an
        // int, so "600" gives 600, while a non-numeric value throws NumberFormatException.
        GameReportHelper.onEventPurchase("gift", orderInfo.getProductName(), "0", 1, orderID,
                "¥", "0".equals(msgStr), Integer.parseInt(orderInfo.getGoodsPriceFen()));
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userid", LoginManager.getInstance()
                .getUserId());
        map.put("orderid", orderInfo.getExtendInfo());
        map.put("item", orderInfo.getProductName());
        map.put("amount", orderInfo.getFloatGoodsPriceYuan());
        // Same fields as the submit event, so the two events can be matched by order id.
        MobclickAgent.onEventObject(context, "__finish_payment", map);
        return callback;
    }

    /**
     * 创建订单去支付
     */
    public void startPayment(final Context context, OrderInfo orderInfo, PayCallback callback) {
        this.context = context;
        // Returns before the callback and order are stored, so a logged-out attempt leaves any
        // earlier order in place.
        if (StringUtils.isEmpty(LoginManager.getInstance().getUserId())) {
            ToastUtil.show(context, "用户未登录");
            return;
        }
        this.callback = callback;
        this.orderInfo = orderInfo;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userid", LoginManager.getInstance()
                .getUserId());
        map.put("orderid", orderInfo.getExtendInfo());
        map.put("item", orderInfo.getProductName());
        map.put("amount", orderInfo.getFloatGoodsPriceYuan());
        MobclickAgent.onEventObject(context, "__submit_payment", map);
        showSecurityDialog(context);


        // The request is sent one second after the dialog appears. Its result message reaches the
        // handler, which dismisses the dialog.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new OrderRequest(context).submit(handler);
            }
        }, 1000);
    }

}
