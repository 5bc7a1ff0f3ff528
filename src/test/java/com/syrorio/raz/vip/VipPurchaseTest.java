/*
 * Checks buying a VIP card as the account PHONE, whose student is unpaid, and inspects the
 * backend's seed data through Screens.orders and Screens.account after each attempt. The first
 * test walks from the home dialog to VipRequestActivity, VipPayOnlineActivity and
 * VipPayResultActivity with PayTask unshadowed. It expects the failure result, exactly one new
 * order with status "0", is_paid still 0, and the order listed as in progress in
 * VipHistoryActivity. The second test shadows PayTask.payV2 with PaidPayTask so the payment
 * answers paid. It then checks that the result screen shows success while the backend still holds
 * the order unpaid.
 */
package com.syrorio.raz.vip;

import static com.syrorio.raz.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syrorio.raz.AppRunner;
import com.syrorio.raz.R;
import com.syrorio.raz.ui.activity.MainActivity;
import com.syrorio.raz.ui.activity.VipHistoryActivity;
import com.syrorio.raz.ui.activity.VipPayOnlineActivity;
import com.syrorio.raz.ui.activity.VipPayResultActivity;
import com.syrorio.raz.ui.activity.VipRequestActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import com.alipay.sdk.app.PayTask;

@RunWith(RobolectricTestRunner.class)
public class VipPurchaseTest {

    /**
     * Both tests use this account with password "xyz789". Its student is inactive, so the home tab
     * asks to activate.
     */
    private static final String PHONE = "13800000002";

    /** The test's own answer from Alipay: paid. */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        @Implementation
        protected synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
            Map<String, String> result = new HashMap<>();
            // This status, together with the response code "10000", is the answer that makes the
            // pay screen finish and show 支付成功 in payPaid.
            result.put("resultStatus", "9000");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\"}}");
            result.put("memo", "");
            return result;
        }
    }

    private static VipRequestActivity openVipRequest() throws Exception {
        MainActivity main = Screens.login(PHONE, "xyz789");
        // the inactive student is asked to activate on the home tab: its button opens the VIP request
        Screens.clickInDialog("立即激活");
        VipRequestActivity vip = Screens.next(main, VipRequestActivity.class);
        // The year card's text is waited for to know that the product list has loaded before
        // anything is read from it.
        assertTrue(waitFor(() -> Screens.screenText(vip).contains("有效期十二个月")));
        return vip;
    }

    @Test
    public void buyingEndsUnpaidAndTheHistoryShowsTheOrderUnpaid() throws Exception {
        VipRequestActivity vip = openVipRequest();
        assertEquals("尚未开通会员", Screens.text(vip, R.id.tvVipStatus));
        // The month card row reads as its label, price per month and total: 有效期一个月 30元/月 30.
        assertTrue(Screens.screenText(vip).contains("有效期一个月 30元/月 30"));

        // The order count is taken before buying, so the new order can be found at index before,
        // the end of the list.
        int before = Screens.orders(PHONE).size();
        vip.findViewById(R.id.tvBuy).performClick();
        VipPayOnlineActivity pay = Screens.next(vip, VipPayOnlineActivity.class);
        assertTrue(waitFor(() -> "会员月卡".equals(Screens.text(pay, R.id.infoContent))));
        assertEquals("¥30", Screens.text(pay, R.id.sumContent));
        pay.findViewById(R.id.payButton).performClick();
        // Waits until any activity has been started; Screens.next then picks the latest
        // VipPayResultActivity among those requested.
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        VipPayResultActivity result = Screens.next(pay, VipPayResultActivity.class);
        // With the real PayTask the payment doesn't answer paid, so the result screen shows
        // failure and offers to pay again.
        assertEquals("支付失败！", Screens.text(result, R.id.resultMessage));
        assertEquals("重新支付", Screens.text(result, R.id.exitButton));

        // the backend holds the order unpaid and grants nothing
        JsonArray orders = Screens.orders(PHONE);
        // Exactly one order is appended by the attempt, and neither its status nor the student's
        // is_paid changes.
        assertEquals(before + 1, orders.size());
        JsonObject order = orders.get(before).getAsJsonObject();
        assertEquals("0", order.get("status").getAsString());
        assertEquals(0, Screens.account(PHONE).getAsJsonObject("student").get("is_paid").getAsInt());

        // The title bar's right button on the VIP request screen opens the purchase history.
        vip.findViewById(R.id.tvTitleRight).performClick();
        VipHistoryActivity history = Screens.next(vip, VipHistoryActivity.class);
        String orderId = order.get("order_id").getAsString();
        // The row appears once the history has loaded the new order's id; its text then reads in
        // progress, month card, ¥30, online payment.
        assertTrue(waitFor(() -> Screens.screenText(history).contains("订单号：" + orderId)));
        assertTrue(Screens.screenText(history).contains("处理中 会员月卡 ¥30 支付方式：线上支付"));
    }

    /**
     * instrumentedPackages makes Robolectric instrument com.alipay.sdk.app, so the PaidPayTask
     * shadow can replace payV2 there.
     */
    @Test
    @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk.app")
    public void aPaidAnswerShowsThePaidResultButTheBackendGrantsNothingUnpaid() throws Exception {
        // this test's own shadow runs it in a sandbox of its own, with a backend of its own: the tests of the
        // other sandbox get their backend's address back afterwards
        String otherBackend = System.getProperty("raz.api.base");
        // The restore runs even when payPaid fails. If the property was unset beforehand, whatever
        // this test's run left in place stays.
        try {
            payPaid();
        } finally {
            if (otherBackend != null) {
                System.setProperty("raz.api.base", otherBackend);
            }
        }
    }

    private static void payPaid() throws Exception {
        Screens.login(PHONE, "xyz789");
        // productId 3 opens the pay screen on the year card.
        VipPayOnlineActivity pay = AppRunner.launch(VipPayOnlineActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VipPayOnlineActivity.class).putExtra("productId", 3));
        assertTrue(waitFor(() -> "会员年卡".equals(Screens.text(pay, R.id.infoContent))));
        // the year card is paid with Alipay only
        assertFalse(pay.findViewById(R.id.wxPayLayout).isShown());
        pay.findViewById(R.id.payButton).performClick();
        // The paid answer finishes the pay screen, which then requests VipPayResultActivity.
        assertTrue(waitFor(pay::isFinishing));
        VipPayResultActivity result = Screens.next(pay, VipPayResultActivity.class);
        assertEquals("支付成功！", Screens.text(result, R.id.resultMessage));
        // The year card's total is ¥240.
        assertEquals("¥240", Screens.text(result, R.id.sumContent));
        // The deadline is twelve months from today's date, compared as LocalDate's ISO yyyy-MM-dd
        // text.
        assertEquals(String.valueOf(java.time.LocalDate.now().plusMonths(12)), Screens.text(result, R.id.deadline));
        // only Alipay's notice to the backend would mark the order paid; none reaches it here
        JsonArray orders = Screens.orders(PHONE);
        // The latest order is still status "0" after the paid answer.
        assertEquals("0", orders.get(orders.size() - 1).getAsJsonObject().get("status").getAsString());
        assertEquals(0, Screens.account(PHONE).getAsJsonObject("student").get("is_paid").getAsInt());
    }
}
