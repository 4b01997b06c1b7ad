/*
 * Robolectric tests that drive the wallet screens of the app end to end against the in-process
 * Backend, which is reset before each test. Each test logs in as a seeded mobile number and opens
 * the wallet through the renter-state fetch and the main screen's drawer. It then follows each
 * started activity in turn, checking labels, toasts, dialogs and whether a screen finishes.
 * Payment outcomes are steered through the static PayTask test fields, and the After method clears
 * them so one test's outcome cannot leak into the next. backToWallet replays the wallet's
 * lifecycle on the kept controller and waits for a given deposit label, so it only works after
 * openWallet in the same test.
 */
package com.velderel.jiaan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import backend.Backend;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.wxapi.WXPayEntryActivity;
import com.velderel.jiaan.ui.overt_map.Fragment_ActivityMain;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.attestation.Activity_Authentication;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.wallet.Activity_AccountBalance;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.wallet.Activity_Bank;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.wallet.Activity_CashTack;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.wallet.Activity_Certification;
import com.velderel.jiaan.ui.overt_rent.orderService.car_pay.Activity_OredrCash;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.wallet.Activity_Coupon;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.wallet.Activity_MyWallet;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.wallet.Activity_OutCash;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.wallet.Activity_RechargeRecord;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.wallet.Activity_UserCash;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** J18-J23: deposit, Sesame credit, recharge, balance and records, coupons, credit card - from the wallet. */
public class WalletTest extends AppTest {

    /**
     * Set by openWallet and reused by backToWallet, which cycles this same activity rather than
     * building a new one.
     */
    private ActivityController<Activity_MyWallet> wallet;

    @Before
    public void fresh() {
        // Returns the backend to its seeded accounts, so balances such as 200.0 and the coupon
        // count hold in every test.
        Backend.reset();
        // A static shared across tests; left over from an earlier test it would let openWallet's
        // wait pass at once with another user's renter state.
        MyApplication.returnContentBean = null;
    }

    @After
    public void unpaid() {
        // Both fields are static; a leftover status of 9000 would make a later test's payment
        // succeed where it expects 支付失败.
        PayTask.testResultStatus = null;
        PayTask.testResult = null;
    }

    /** Logs in and opens the wallet (the drawer's 我的钱包), its first requests answered. */
    private Activity_MyWallet openWallet(String mobile) {
        // Must come first: the screens below read the logged-in user.
        loginAs(mobile);
        // the renter state the map keeps (MyApplication.returnContentBean), here fetched by the 认证中心 screen
        Activity_Authentication auth = launch(Activity_Authentication.class);
        // The map reads this static renter state, so the wallet is opened only once the 认证中心
        // screen has filled it.
        waitUntil("the renter state", () -> MyApplication.returnContentBean != null);
        auth.finish();
        Fragment_ActivityMain main = launch(Fragment_ActivityMain.class);
        drawerRow(main, 0); // 我的钱包
        // Takes the intent the drawer row started, so the wallet is built from exactly the extras
        // the app sends.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Activity_MyWallet.class.getName(), next.getComponent().getClassName());
        // setup runs create, start and resume, and the controller is kept for the later lifecycle
        // replays.
        wallet = Robolectric.buildActivity(Activity_MyWallet.class, next).setup();
        Activity_MyWallet w = wallet.get();
        // The label ends with 张可用 only once the coupon reply has arrived, which marks the first
        // requests as answered.
        waitUntil("the coupon count", () -> text(w, R.id.txt_yhj_num).endsWith("张可用"));
        // Advances time past any delayed work the screen schedules, so later clicks do not race
        // it.
        runFor(2100);
        return w;
    }

    /** Back to the wallet: it asks for the user and renter state again. */
    private Activity_MyWallet backToWallet(String depositState) {
        // Replaying pause, stop, restart, start and resume is what returning from another screen
        // does, and per the comment above it makes the wallet ask for its state again.
        wallet.pause().stop().restart().start().resume();
        Activity_MyWallet w = wallet.get();
        // Waiting for the expected label, not just for any reply, keeps the test from reading the
        // stale text from before the reload.
        waitUntil("the deposit state " + depositState, () -> depositState.equals(text(w, R.id.txt_ycyj_stat)));
        return w;
    }

    @Test
    public void depositPaidByAlipayThenRefundAppliedAndCancelled() {
        Activity_MyWallet w = openWallet("13912340018");
        assertEquals("未支付", text(w, R.id.txt_ycyj_stat));
        click(w, R.id.linear_ycyjzt);
        Activity_UserCash cash = (Activity_UserCash) follow(w);
        // The amount is shown with one decimal, 1000.0, not as an integer.
        assertEquals("￥1000.0", text(cash, R.id.txt_cash));
        messageWhole("用车押金为1000.0元，押金不可用于支付或抵扣用车相关费用，仅作为车辆使用条件，是用户向示例平台支付的违章保证金。");
        OwnerCarsTest.shot(ShadowDialog.getLatestDialog(), "J18-deposit-dialog");
        screenshot(cash, "J18-deposit");
        // With this status the payment reports success and the deposit screen finishes on its own.
        PayTask.testResultStatus = "9000";
        click(cash, R.id.btn_pay);
        // Each check advances time by 200 ms so delayed callbacks can run before isFinishing is
        // read again.
        waitUntil("the paid deposit", () -> {
            runFor(200);
            return cash.isFinishing();
        });
        // Stands for the provider's notice to the server; exactly one payment, the deposit, is
        // pending for this new user.
        assertEquals(1, Backend.confirmPayments(Backend.userIdOf("13912340018")));

        w = backToWallet("已支付");
        click(w, R.id.linear_ycyjzt);
        Activity_OutCash out = (Activity_OutCash) follow(w);
        // shown joins the row's texts with a bar, so this is label, amount and unit, with a
        // trailing empty segment.
        assertEquals("押金金额|1000.0|元|", shown((View) out.findViewById(R.id.txt_outcash_yj).getParent()));
        screenshot(out, "J18-refund");
        assertEquals("申请退还押金", text(out, R.id.btn_outcash));
        click(out, R.id.btn_outcash);
        dialogButton("是");
        waitUntil("the refund request", out::isFinishing);
        assertEquals("押金提现申请已提交，审核期间不能继续用车", lastToast());

        w = backToWallet("提现中");
        click(w, R.id.linear_ycyjzt);
        Activity_OutCash again = (Activity_OutCash) follow(w);
        screenshot(again, "J18-refunding");
        assertEquals("取消申请", text(again, R.id.btn_outcash));
        // The records link is on the refund screen, which stays open underneath while the records
        // are checked.
        click(again, R.id.txt_seve);
        Activity_CashTack records = (Activity_CashTack) follow(again);
        runFor(1100);
        // The list fills in asynchronously after the 1100 ms advance, so the test polls until the
        // single deposit record appears.
        waitUntil("the deposit record", () -> rows(records) == 1);
        screenshot(records, "J18-records");
        String row = shown(records);
        // The row must show the amount without decimals and a yyyy-MM-dd HH:mm:ss time; (?s) lets
        // the pattern span line breaks.
        assertTrue(row, row.contains("￥1000|") && row.matches("(?s).*\\|\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\|.*"));
        // Cancelling uses the earlier refund screen again, whose button now reads 取消申请.
        click(again, R.id.btn_outcash);
        dialogButton("是");
        waitUntil("the cancelled refund", again::isFinishing);
        assertEquals("已取消押金提现", lastToast());
        backToWallet("已支付");
    }

    @Test
    public void depositLeftUnpaidStaysUnpaidAndARefundWaitsForViolations() {
        Activity_MyWallet w = openWallet("13912340019");
        click(w, R.id.linear_ycyjzt);
        Activity_UserCash cash = (Activity_UserCash) follow(w);
        // No PayTask status is set, so the payment fails and the deposit screen must stay open.
        click(cash, R.id.btn_pay);
        waitUntil("the cancelled payment", () -> "支付失败".equals(lastToast()));
        assertFalse(cash.isFinishing());
        cash.finish();
        // The first user's wallet is torn down before switching accounts, so its replies cannot
        // update views during the second part.
        wallet.pause().stop().destroy();
        idle();

        // the seeded user has paid, but has an unpaid violation (a fresh start: no renter state kept)
        MyApplication.returnContentBean = null;
        // Deleting the stored user rows is how the app is logged out before logging in as another
        // user.
        org.litepal.LitePal.deleteAll(com.velderel.jiaan.model.LiteUser.class); // logged out
        loginAs("13800000001");
        Activity_Authentication auth = launch(Activity_Authentication.class);
        // The deposit amount shown on this screen marks the renter state as loaded for the seeded
        // user.
        waitUntil("the deposit amount", () -> "1000.0".equals(text(auth, R.id.txt_authentication_yj_start)));
        click(auth, R.id.linear_ycyj);
        Activity_OutCash out = (Activity_OutCash) follow(auth);
        click(out, R.id.btn_outcash);
        dialogButton("是");
        // The server refuses the refund while a violation is unpaid, and the refund screen stays
        // open.
        waitUntil("the refusal", () -> "您有未处理的违章，暂不能提现".equals(lastToast()));
        assertFalse(out.isFinishing());
    }

    @Test
    public void sesameCreditInsteadOfDepositThenUnfreeze() {
        Activity_MyWallet w = openWallet("13912340020");
        assertEquals("未授权", text(w, R.id.txt_zmf_stat));
        click(w, R.id.linear_zmfyz);
        Activity_Certification cert = (Activity_Certification) follow(w);
        // The protocol page is started when the screen is created, so it is read before any click.
        Intent web = shadowOf(cert).getNextStartedActivity();
        assertTrue(web.getStringExtra("url").contains("flag=zhimafenProtocol"));
        click(cert, R.id.btn_renzheng);
        // Without the agreement box checked, authorising only gives a toast.
        assertEquals("请勾选芝麻认证协议", lastToast());
        click(cert, R.id.check_zmxy);
        PayTask.testResultStatus = "9000";
        // A successful authorisation result carrying an auth code, which the screen passes on to
        // the server.
        PayTask.testResult = "success=true&result_code=200&auth_code=AUTH1";
        click(cert, R.id.btn_renzheng);
        waitUntil("the 授权说明 dialog", () -> dialogText().contains("授权说明"));
        assertTrue(dialogText().contains("免押金"));
        screenshot(cert, "J19-authorised");
        // the message shows whole in the dialog's height (0.23 of the window, as the screen asks)
        messageWhole("芝麻信用授权成功，您已享受免押金用车");
        OwnerCarsTest.shot(ShadowDialog.getLatestDialog(), "J19-authorised-dialog");
        // After about three seconds the dialog ends and the certification screen finishes on its
        // own.
        runFor(3100);
        assertTrue(cert.isFinishing());

        // With credit authorised, the deposit label reads 免押金 in place of a paid state.
        w = backToWallet("免押金");
        assertEquals("已授权", text(w, R.id.txt_zmf_stat));
        // The unfreeze row is checked to be visible while credit is authorised.
        assertEquals(View.VISIBLE, w.findViewById(R.id.linear_jiedong).getVisibility());
        click(w, R.id.linear_jiedong);
        dialogButton("确定");
        Activity_MyWallet fw = w;
        waitUntil("the unfrozen credit", () -> "未授权".equals(text(fw, R.id.txt_zmf_stat)));
        assertEquals("已申请解冻", lastToast());
        // After unfreezing, the user has neither credit nor deposit, so the deposit falls back to
        // 未支付.
        assertEquals("未支付", text(w, R.id.txt_ycyj_stat));
    }

    @Test
    public void rechargeUnpaidKeepsTheBalanceAndPaidAddsTierWithBonus() {
        Activity_MyWallet w = openWallet("13800000001");
        click(w, R.id.linea_zhye);
        // Built by hand instead of through follow, so the controller can destroy this screen after
        // the failed payment.
        Intent toBalance = shadowOf(w).getNextStartedActivity();
        ActivityController<Activity_AccountBalance> c = Robolectric.buildActivity(Activity_AccountBalance.class, toBalance).setup();
        Activity_AccountBalance b = c.get();
        // tiers and balance come in two replies, in either order
        waitUntil("the tiers and the balance", () -> "100元".equals(text(b, R.id.tv_rechargemoneyone2))
                && !text(b, R.id.tv_personnalbalance).isEmpty());
        // The seeded user's balance, before any recharge.
        assertEquals("200.0", text(b, R.id.tv_personnalbalance));
        click(b, R.id.ll_moneyone2);
        assertEquals("￥100", text(b, R.id.txt_czje));
        // The second tier is 100 with a bonus of 10, both checked before paying.
        assertEquals("赠送艾鼬币10元", text(b, R.id.txt_czayb_num));
        // Clicking toggles the box, so it is clicked only when Alipay is not already chosen.
        if (!((CheckBox) b.findViewById(R.id.check_zfb)).isChecked()) click(b, R.id.check_zfb);
        screenshot(b, "J20-recharge");
        click(b, R.id.btn_pay);
        waitUntil("the cancelled payment", () -> "支付失败".equals(lastToast()));
        // Destroyed so the next launch loads the balance afresh rather than reusing this screen.
        c.pause().stop().destroy();

        Activity_AccountBalance b2 = launch(Activity_AccountBalance.class);
        waitUntil("the tiers and the balance", () -> "100元".equals(text(b2, R.id.tv_rechargemoneyone2))
                && !text(b2, R.id.tv_personnalbalance).isEmpty());
        // Still 200.0, which shows the failed payment credited nothing.
        assertEquals("200.0", text(b2, R.id.tv_personnalbalance));
        click(b2, R.id.ll_moneyone2);
        if (!((CheckBox) b2.findViewById(R.id.check_zfb)).isChecked()) click(b2, R.id.check_zfb);
        PayTask.testResultStatus = "9000";
        click(b2, R.id.btn_pay);
        int user = Backend.userIdOf("13800000001");
        // The recharge is credited only once the backend has confirmed the payment; the loop waits
        // for that.
        waitUntil("the provider's notice", () -> Backend.confirmPayments(user) > 0);
        waitUntil("the recharge", () -> {
            runFor(200);
            return b2.isFinishing();
        });

        Activity_AccountBalance b3 = launch(Activity_AccountBalance.class);
        // the tier's 100 to the balance, its bonus of 10 to the coins with a 充值赠送 record
        waitUntil("the new balance", () -> "300.0".equals(text(b3, R.id.tv_personnalbalance)));
        click(b3, R.id.txt_seve);
        Activity_RechargeRecord rec = (Activity_RechargeRecord) follow(b3);
        runFor(1100);
        waitUntil("the recharge record", () -> rows(rec) == 1);
        screenshot(rec, "J20-records");
        assertTrue(shown(rec).contains("支付宝充值"));
        assertTrue(shown(rec).contains("￥100"));
        Activity_MyWallet back = backToWallet("已支付");
        // the deposit state was 已支付 before too: wait for the reloaded coins themselves
        waitUntil("the coins with the bonus", () -> text(back, R.id.txt_ayb_num).startsWith("30.0"));
        click(back, R.id.linear_ayb);
        Activity_CashTack coins = (Activity_CashTack) follow(back);
        runFor(1100);
        // The coin records fill in asynchronously; the bonus row must name 充值赠送 and show ￥10.0.
        waitUntil("the bonus record", () -> shown(coins).contains("充值赠送") && shown(coins).contains("￥10.0"));
        screenshot(coins, "J20-bonus");
    }

    @Test
    public void rechargeByWeChatCountsWhenWeChatReportsPaid() {
        Activity_MyWallet w = openWallet("13800000001");
        click(w, R.id.linea_zhye);
        Activity_AccountBalance b = (Activity_AccountBalance) follow(w);
        waitUntil("the tiers", () -> "50元".equals(text(b, R.id.tv_rechargemoneyone1)));
        click(b, R.id.ll_moneyone1);
        if (!((CheckBox) b.findViewById(R.id.check_wx)).isChecked()) click(b, R.id.check_wx);
        click(b, R.id.btn_pay);
        // No WeChat is installed in the test environment, so the app cancels on its side and the
        // screen stays open.
        waitUntil("WeChat's answer", () -> "未安装微信，支付已取消".equals(lastToast()));
        assertFalse(b.isFinishing());
        // the user paid in WeChat: the provider notifies the server, WeChat answers the app
        assertEquals(1, Backend.confirmPayments(Backend.userIdOf("13800000001")));
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        PayResp resp = new PayResp();
        resp.errCode = 0;
        // errCode 0 is WeChat's success code; the entry activity passes the result on to the open
        // balance screen.
        entry.onResp(resp);
        waitUntil("the recharge", () -> {
            runFor(200);
            return b.isFinishing();
        });
        // Worked: 200.0 plus the 50 tier gives 250.0.
        assertEquals("250.0", text(b, R.id.tv_personnalbalance));
    }

    @Test
    public void walletShowsBalanceCoinsCouponsDepositAndCoinRecords() {
        Activity_MyWallet w = openWallet("13800000001");
        screenshot(w, "J21-wallet");
        assertEquals("200.0", text(w, R.id.txt_zhye_num));
        assertTrue(text(w, R.id.txt_ayb_num).startsWith("20.0"));
        assertEquals("2张可用", text(w, R.id.txt_yhj_num));
        assertEquals("已支付", text(w, R.id.txt_ycyj_stat));
        // each value stands in the row of its label
        int[][] rows = {{R.id.linea_zhye, R.id.txt_zhye_num}, {R.id.linear_ayb, R.id.txt_ayb_num},
                {R.id.linear_ycyjzt, R.id.txt_ycyj_stat}, {R.id.linear_yhj, R.id.txt_yhj_num}, {R.id.linear_zmfyz, R.id.txt_zmf_stat}};
        // Checks the direct parent, so a value moved into a nested layout fails here.
        for (int[] r : rows) assertEquals(w.findViewById(r[0]), w.findViewById(r[1]).getParent());
        assertNotNull(withText(w.findViewById(R.id.linear_ayb), "艾鼬币"));
        click(w, R.id.linear_ayb);
        Activity_CashTack coins = (Activity_CashTack) follow(w);
        assertEquals("艾鼬币记录", text(coins, R.id.txt_public));
        screenshot(coins, "J21-coins");
    }

    @Test
    public void couponsListAndPickerReturnsTheChosenOne() throws Exception {
        Activity_MyWallet w = openWallet("13800000001");
        click(w, R.id.linear_yhj);
        Activity_Coupon list = (Activity_Coupon) follow(w);
        runFor(1100);
        // The seeded user has two coupons, and the list fills in after the 1100 ms advance.
        waitUntil("the coupons", () -> rows(list) == 2);
        screenshot(list, "J22-coupons");
        assertTrue(shown(list).contains("满50元可用"));
        // The first row starts with the amount 10 and its unit.
        assertTrue(shown(((RecyclerView) list.findViewById(R.id.recyclerview)).getChildAt(0)).startsWith("10|元|"));
        // The row that returns -1, meaning no coupon, stays hidden in plain list mode.
        assertEquals(View.GONE, list.findViewById(R.id.linear_endyhj).getVisibility());
        assertFalse(list.findViewById(R.id.fab).isShown());

        // as the return screen asks: key yhj, filtered by the order price
        Intent pick = new Intent(app(), Activity_Coupon.class).putExtra("key", "yhj").putExtra("orderPrice", "30");
        Activity_Coupon picker = launch(Activity_Coupon.class, pick);
        runFor(1100);
        waitUntil("the usable coupons", () -> rows(picker) == 1);
        RecyclerView rv = picker.findViewById(R.id.recyclerview);
        tap(rv.getChildAt(0));
        idle();
        assertTrue(picker.isFinishing());
        // The tapped coupon's id comes back in the result intent, and the picker closes.
        assertEquals("7001", shadowOf(picker).getResultIntent().getStringExtra("couponId"));
        Activity_Coupon none = launch(Activity_Coupon.class, pick);
        click(none, R.id.linear_endyhj);
        // The no-coupon row returns -1 as the couponId.
        assertEquals("-1", shadowOf(none).getResultIntent().getStringExtra("couponId"));

        // in payment: a returned 200-minute trip with basic protection (30 of its bill, the trip fee under 50);
        // 满50减20 is offered on the bill and the balance pays what the screen shows after it
        String skey = org.litepal.LitePal.findFirst(com.velderel.jiaan.model.LiteUser.class).getSkey();
        // Creates the order directly on the server; the regex pulls the numeric orderId out of the
        // JSON reply.
        String id = post("GETADDORDER", "skey", skey, "carId", "1001", "fromStationId", "101", "sdewPrice", "5").replaceAll("(?s).*\"orderId\":(\\d+).*", "$1");
        post("ORDERSTATEBYSTATE", "skey", skey, "orderId", id, "orderState", "2");
        // 200 minutes is 200 × 60 × 1000 = 12,000,000 ms of trip time before the car is returned.
        Backend.advanceClock(200 * 60 * 1000L);
        post("ORDERSTATEBYSTATE", "skey", skey, "orderId", id, "orderState", "10");
        Activity_OredrCash cash = launch(Activity_OredrCash.class, new Intent(app(), Activity_OredrCash.class).putExtra("orderId", id));
        waitUntil("the bill", () -> !text(cash, R.id.txt_ordercash_cash).isEmpty());
        double bill = Double.parseDouble(text(cash, R.id.txt_ordercash_cash));
        click(cash, R.id.linear_yhj_click);
        // Peeked, not taken, so the same request intent can carry the result back below.
        Intent asked = shadowOf(cash).peekNextStartedActivityForResult().intent;
        Activity_Coupon offered = (Activity_Coupon) follow(cash);
        runFor(1100);
        waitUntil("both coupons offered", () -> rows(offered) == 2);
        tap(((RecyclerView) offered.findViewById(R.id.recyclerview)).getChildAt(1));
        // Robolectric does not route results between activities, so the picker's code and intent
        // are delivered to the pay screen by hand.
        shadowOf(cash).receiveResult(asked, shadowOf(offered).getResultCode(), shadowOf(offered).getResultIntent());
        idle();
        // The amount carries a leading currency sign, dropped by substring(1); it must equal the
        // bill less the coupon's 20.
        assertEquals(bill - 20, Double.parseDouble(text(cash, R.id.txt_ordercash_maxMoney).substring(1)), 0.005);
        screenshot(cash, "J22-pay");
        // Choosing the balance makes the payment come out of the wallet's 200.0.
        click(cash, R.id.check_ye);
        click(cash, R.id.btn_pay);
        waitUntil("the payment", () -> "支付成功".equals(lastToast()));
        Activity_MyWallet back = backToWallet("已支付");
        waitUntil("the balance less what the screen showed", () -> {
            runFor(200);
            // Worked: the balance should read 200 less (bill − 20), within half a cent, once the
            // wallet reloads.
            return Math.abs(200 - (bill - 20) - Double.parseDouble(text(back, R.id.txt_zhye_num))) < 0.005;
        });
    }

    @Test
    public void creditCardFormIsCheckedLocally() {
        Activity_MyWallet w = openWallet("13800000001");
        click(w, R.id.linear_xyk);
        Activity_Bank bank = (Activity_Bank) follow(w);
        type(bank, R.id.edit_bank_name, "张三");
        type(bank, R.id.edit_bank_sfzh, "110101199001011237");
        type(bank, R.id.edit_bank_term, "12/29");
        type(bank, R.id.edit_bank_cvv, "123");
        type(bank, R.id.edit_phone, "13800000001");
        // Fifteen digits are rejected as a card number before any other check.
        type(bank, R.id.custom_edit_text, "6225 7600 1234 567");
        click(bank, R.id.btn_bank_bandin);
        assertEquals("请输入正确的卡号", lastToast());
        type(bank, R.id.custom_edit_text, "6225 7600 1234 5678 901");
        click(bank, R.id.btn_bank_bandin);
        // With a card number of valid length the next check is the authorisation box.
        assertEquals("请勾选示例科技支付授权书", lastToast());
        click(bank, R.id.check_sqs);
        click(bank, R.id.btn_bank_bandin);
        // All checks pass locally with a toast, and no request is needed.
        assertEquals("验证通过", lastToast());
        screenshot(bank, "J23-card");
        click(bank, R.id.img_bank_term);
        assertEquals("信用卡有效期", lastToast());
        click(bank, R.id.img_bank_cvv);
        assertEquals("信用卡CVV码", lastToast());
        // An empty phone number is reported even after the form once passed, so each click checks
        // the form again.
        type(bank, R.id.edit_phone, "");
        click(bank, R.id.btn_bank_bandin);
        assertEquals("请输入手机号", lastToast());
    }

    private static int rows(Activity a) {
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        assertNotNull(rv);
        // A missing adapter counts as zero so polling waits for the data instead of failing; the
        // cast requires lists built on BaseQuickAdapter.
        return rv.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /** The message of the dialog shown last is laid out whole in the dialog, and the dialog in the window. */
    private static void messageWhole(String text) {
        // Finds the text view by its exact text in the most recent dialog, so the text must match
        // in full.
        TextView message = (TextView) OwnerCarsTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull("the message", message);
        // The laid-out text plus its top and bottom padding must fit the view's height; for
        // example, 120 px of lines with 10 px of padding each needs at least 140 px.
        assertTrue("the message cut off", wholeInWindow(message)
                && message.getLayout().getHeight() + message.getTotalPaddingTop() + message.getTotalPaddingBottom() <= message.getHeight());
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Gives an empty string when no dialog is showing, so a contains check simply fails
        // instead of throwing.
        return d != null && d.isShowing() ? shown(d.getWindow().getDecorView()) : "";
    }

}
