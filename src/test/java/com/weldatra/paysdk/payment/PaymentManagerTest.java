/*
 * Robolectric tests of the payment entry point. One test logs a user in, starts a local order
 * server and begins a payment. Once the newest dialog closes, it checks that the pay screen was
 * launched, that finishing returns the same callback, and that a second payment opens a new
 * dialog. The other test checks that paying with no user shows the not-logged-in toast.
 */
package com.weldatra.paysdk.payment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.weldatra.open.OrderInfo;
import com.weldatra.open.PayCallback;
import com.weldatra.paysdk.activity.MCHPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import platform.OrderServer;

@RunWith(RobolectricTestRunner.class)
public class PaymentManagerTest {
    Activity activity = Robolectric.setupActivity(Activity.class);
    PayCallback callback = code -> { };

    @Test
    public void paymentOpensPayPage() throws Exception {
        // LoginManager is a shared singleton, so each test sets userInfo itself.
        LoginManager.getInstance().userInfo = new LoginManager.UserInfo("u1", "1");
        HttpServer server = OrderServer.start(0);
        PaymentManager.getInstance().startPayment(activity, new OrderInfo("gem", "600", "g1"), callback);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Work posted from other threads only runs when the main looper is driven. Each pass
        // sleeps 20 ms and then runs the queued tasks, giving up after 50 passes, about one
        // second.
        for (int i = 0; i < 50 && dialog.isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        }
        server.stop(0);
        assertEquals(MCHPayActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Finishing with code "0" must return the callback given to startPayment.
        assertSame(callback, PaymentManager.getInstance().finishPayment("0", "P1"));
        PaymentManager.getInstance().startPayment(Robolectric.setupActivity(Activity.class),
                new OrderInfo("gem", "600", "g2"), callback);
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void noUserToasts() {
        LoginManager.getInstance().userInfo = null;
        PaymentManager.getInstance().startPayment(activity, null, null);
        assertEquals("用户未登录", ShadowToast.getTextOfLatestToast());
    }
}
