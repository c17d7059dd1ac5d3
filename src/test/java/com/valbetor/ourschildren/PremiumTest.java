/*
 * Tests Premium_Activity against a FamilyServerStub started fresh for each test. Each test sets
 * the account, storks, registration state or purchase verification on the stub, signs in, builds
 * the screen and idles until a text or dialog shows the outcome. PaidBilling stands in for the
 * screen's billingHelper field: purchases succeed, consumes are recorded and the inventory holds
 * chosen SKUs. With the screen's own helper every purchase ends in the purchase error dialog,
 * which the unpaid test relies on. Balances are read back from the stub to prove a purchase was or
 * was not counted.
 */
package com.valbetor.ourschildren;

import static com.valbetor.ourschildren.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import com.valbetor.ourschildren.billing.util.BillingHelper;
import com.valbetor.ourschildren.billing.util.BillingResult;
import com.valbetor.ourschildren.billing.util.ConsumeCallback;
import com.valbetor.ourschildren.billing.util.Inventory;
import com.valbetor.ourschildren.billing.util.OnConsumeFinishedListener;
import com.valbetor.ourschildren.billing.util.OnPurchaseFinishedListener;
import com.valbetor.ourschildren.billing.util.Purchase;
import com.valbetor.ourschildren.server.FamilyServerStub;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The Premium screen: account, balance, purchases through the billing helper, promo codes. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    private static final String EMAIL = "olga@example.org", CODE = "0123456789abcdef";
    private FamilyServerStub server;

    /** Test-only store: purchases are paid, consumes are recorded, the inventory holds the given SKUs. */
    static class PaidBilling extends BillingHelper {
        /**
         * SKUs in the order consumeAsync was called; tests compare this with exact lists.
         */
        final List<String> consumed = new ArrayList<String>();
        /**
         * Fixed list from the varargs; with none given, the inventory owns nothing.
         */
        final List<String> owned;

        PaidBilling(Context context, String... owned) {
            super(context, "test");
            this.owned = Arrays.asList(owned);
        }

        static Purchase purchase(String sku) {
            // Order id and token are built from the SKU, so each SKU gives its own purchase.
            return new Purchase("inapp", "order-" + sku, "com.valbetor.ourschildren", sku, "", "token-" + sku, "{}", "sig");
        }

        @Override
        public void launchPurchaseFlow(Activity a, String sku, int code, OnPurchaseFinishedListener l, String extra) {
            // Reports success (code 0) with a purchase of the requested SKU, handing the callback
            // to answer instead of calling it right away.
            answer(l, () -> l.onPurchaseFinished(new BillingResult(0, "paid"), purchase(sku)));
        }

        @Override
        public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
            consumed.add(purchase.getSku());
            // After recording, the real consume runs so the screen's own consume handling still
            // takes place.
            super.consumeAsync(purchase, listener);
        }

        @Override
        public void queryInventoryAsync(ConsumeCallback listener) {
            // The inventory returns a purchase only for SKUs in owned and null for all others.
            answer(listener, () -> listener.onQueryInventoryFinished(new BillingResult(0, "ok"), new Inventory() {
                @Override
                public Purchase getPurchase(String sku) {
                    return owned.contains(sku) ? purchase(sku) : null;
                }
            }));
        }
    }

    @Before
    public void start() throws Exception {
        server = startServer();
    }

    @After
    public void stop() {
        closeActivities();
        server.stop();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /** The Premium screen of a registered account, once its balance is loaded. */
    private Premium_Activity openWithAccount(int storks) {
        server.addAccount(EMAIL, CODE);
        server.addStorks(EMAIL, storks);
        signIn(EMAIL, CODE);
        Premium_Activity activity = buildActivity(Premium_Activity.class).setup().get();
        // Both the balance text and the hidden spinner are awaited, so the screen has finished
        // loading.
        idleUntil(() -> text(activity, R.id.currentstork).equals(String.valueOf(storks))
                && visibility(activity, R.id.loading_porgress) == View.GONE);
        return activity;
    }

    /** Types into the latest dialog's field and presses its OK (neutral) button. */
    private static void answerDialog(String text) {
        ((TextView) latestAlert().findViewById(R.id.register_edit)).setText(text);
        // The neutral button serves as the dialog's OK.
        latestAlert().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
    }

    @Test
    public void registerFromTheMainScreenThenShowTheBalance() {
        MainActivity main = buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_premium).performClick();
        Intent toPremium = nextStarted(main);
        Premium_Activity premium = buildActivity(Premium_Activity.class, toPremium).setup().get();
        // Without an account the purchase area is hidden and the register prompt is shown.
        assertEquals(View.GONE, visibility(premium, R.id.purchase_layout));
        assertEquals(View.VISIBLE, visibility(premium, R.id.premium_need_register));
        assertEquals(string(R.string.premium_account_not_active), text(premium, R.id.premium_account));

        premium.findViewById(R.id.Register).performClick();
        // A mixed-case address is typed; the stored email must come out as the lower-case EMAIL
        // and the code as 16 lower-case hex digits.
        answerDialog("Olga@Example.org");
        idleUntil(() -> dialogShows(string(R.string.premium_email_send)));
        PreferencesStore prefs = new PreferencesStore(RuntimeEnvironment.getApplication());
        prefs.load();
        assertEquals(EMAIL, prefs.email);
        assertTrue(prefs.code, prefs.code.matches("[0-9a-f]{16}"));
        assertEquals(EMAIL, text(premium, R.id.premium_account));
        // After registering, the register button is relabelled for reactivation.
        assertEquals(string(R.string.premium_reactivation), text(premium, R.id.Register));

        // Registering again: the dialog holds the account, the server knows it, a new code is kept.
        premium.findViewById(R.id.Register).performClick();
        // The dialog opens already filled with the account's email.
        assertEquals(EMAIL, ((TextView) latestAlert().findViewById(R.id.register_edit)).getText().toString());
        latestAlert().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        idleUntil(() -> dialogShows(string(R.string.premium_email_react_send)));
        // The old code is taken from the unreloaded prefs before load() reads the new one.
        String firstCode = prefs.code;
        prefs.load();
        assertNotEquals(firstCode, prefs.code);

        // Back on the screen later: the account and its balance from the server.
        server.addStorks(EMAIL, 2);
        // The same intent is reused; the new screen must fetch the two storks added on the stub.
        Premium_Activity again = buildActivity(Premium_Activity.class, toPremium).setup().get();
        idleUntil(() -> text(again, R.id.currentstork).equals("2"));
        assertEquals(View.VISIBLE, visibility(again, R.id.purchase_layout));
        assertEquals(EMAIL, text(again, R.id.premium_account));
    }

    @Test
    public void balanceIsHiddenWhenTheAccountCheckFails() {
        server.addAccount(EMAIL, CODE);
        // With the registration state set on the stub, the account check ends in the banned dialog
        // and the balance stays empty.
        server.setRegistrationCode(EMAIL, 10);
        signIn(EMAIL, CODE);
        Premium_Activity activity = buildActivity(Premium_Activity.class).setup().get();
        idleUntil(() -> dialogShows(string(R.string.premium_has_banned)));
        idleUntil(() -> visibility(activity, R.id.purchase_layout) == View.GONE);
        assertEquals("", text(activity, R.id.currentstork));
    }

    @Test
    public void unpaidPurchasesShowTheErrorAndGiveTheButtonBack() {
        Premium_Activity activity = openWithAccount(0);
        // With the screen's own billing helper each of these purchases fails; the button must be
        // enabled again and the spinner hidden.
        for (int id : new int[] {R.id.stork3, R.id.stork6, R.id.stork9, R.id.stork12, R.id.ads_disable}) {
            Button button = activity.findViewById(id);
            button.performClick();
            idleUntil(() -> dialogShows(string(R.string.premium_error) + " Error purchasing"));
            latestAlert().dismiss();
            // The button's resource name is the message, so a failure names the button.
            assertTrue(activity.getResources().getResourceEntryName(id), button.isEnabled());
            assertEquals(View.GONE, visibility(activity, R.id.loading_porgress));
        }
        // No failed purchase may change the balance on the server.
        assertEquals(0, server.getStorks(EMAIL));
    }

    @Test
    public void paidPurchaseIsVerifiedConsumedAndCounted() {
        Premium_Activity activity = openWithAccount(1);
        PaidBilling billing = new PaidBilling(activity);
        // The helper is swapped after setup, while the balance shows 1.
        activity.billingHelper = billing;

        // The server refuses the purchase: nothing is consumed or counted.
        ((TextView) activity.findViewById(R.id.lp_textView1)).setText("");
        // The status text was cleared first, so the wait below can only match a loading message
        // set by this purchase.
        activity.findViewById(R.id.stork9).performClick();
        idleUntil(() -> text(activity, R.id.lp_textView1).equals(string(R.string.dialog_server_loading))
                && visibility(activity, R.id.loading_porgress) == View.GONE);
        // A refused purchase is not consumed and leaves its button disabled.
        assertTrue(billing.consumed.isEmpty());
        assertFalse(activity.stork9Button.isEnabled());

        server.setPurchasesVerifiable(true);
        // Once the stub verifies purchases, six storks are added to one, giving 7 on screen and on
        // the server, and the button comes back.
        activity.findViewById(R.id.stork6).performClick();
        idleUntil(() -> text(activity, R.id.currentstork).equals("7"));
        assertEquals(Arrays.asList("a.premium_6"), billing.consumed);
        assertTrue(activity.stork6Button.isEnabled());
        assertEquals(7, server.getStorks(EMAIL));
    }

    @Test
    public void promoCodeIsRefused() {
        Premium_Activity activity = openWithAccount(0);
        ViewGroup accountTab = activity.findViewById(R.id.tab1);
        // The promo entry is found by its label among the account tab's children.
        for (int i = 0; i < accountTab.getChildCount(); i++) {
            if (showsText(accountTab.getChildAt(i), string(R.string.label_premium_promo))) {
                accountTab.getChildAt(i).performClick();
            }
        }
        // The stub refuses the code, so the balance stays at 0.
        answerDialog("SPRING");
        idleUntil(() -> dialogShows(string(R.string.premium_promo_notactivated)));
        assertEquals(0, server.getStorks(EMAIL));
    }

    @Test
    public void ownedPurchasesAreRestoredAfterBillingSetup() {
        server.addAccount(EMAIL, CODE);
        server.setPurchasesVerifiable(true);
        signIn(EMAIL, CODE);
        // onStart set up the screen's own helper; its answer comes later, when the store is the test's.
        ActivityController<Premium_Activity> controller = buildActivity(Premium_Activity.class).create().start();
        Premium_Activity activity = controller.get();
        // The store owns one stork pack and ads removal.
        PaidBilling billing = new PaidBilling(activity, "a.premium_12", "ads_disable");
        activity.billingHelper = billing;
        // Finishing the lifecycle lets the pending inventory answer reach the test's store.
        controller.postCreate(null).resume().visible();
        // The owned pack is restored to 12, only that stork SKU is consumed, and ads removal stays
        // owned, so its button is disabled.
        idleUntil(() -> text(activity, R.id.currentstork).equals("12"));
        assertEquals(Arrays.asList("a.premium_12"), billing.consumed);
        assertFalse(activity.adsDisableButton.isEnabled());
    }
}
