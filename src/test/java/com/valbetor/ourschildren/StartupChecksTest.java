/*
 * Runs the result list's start checks against the server stub and reads their outcome from the
 * list's label, its progress view and the dialogs it shows. Each test first sets the server state
 * and the stored account, then opens ResultList_Activity. It runs the main looper until the
 * expected text appears, because the checks report from the app's own threads. The server field
 * stays null in the offline test, which is why stopServer checks it.
 */
package com.valbetor.ourschildren;

import static com.valbetor.ourschildren.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import com.valbetor.ourschildren.server.FamilyServerStub;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The checks FamilyApiClient.runStartupChecks makes before a server job, through the results list's onStart. */
@RunWith(RobolectricTestRunner.class)
public class StartupChecksTest {

    private static final String EMAIL = "anna@example.org";
    /**
     * Set by the tests that start the stub. stopServer stops it after the screens are closed.
     */
    private FamilyServerStub server;

    @After
    public void stopServer() {
        closeActivities();
        if (server != null) {
            server.stop();
        }
    }

    private static ResultList_Activity openResultList() {
        return buildActivity(ResultList_Activity.class).setup().get();
    }

    private static String label(ResultList_Activity activity) {
        return ((TextView) activity.findViewById(R.id.lp_textView1)).getText().toString();
    }

    /** Starts the list with the stored account and waits for the check's message dialog. */
    private static ResultList_Activity expectDialog(int message) {
        ResultList_Activity activity = openResultList();
        // Only the latest dialog is checked, and it must be showing.
        idleUntil(() -> dialogShows(string(message)));
        return activity;
    }

    @Test
    public void offlineShowsTheOfflineLabel() {
        // There is no server but there is a stored account, so the connection is the check that
        // fails.
        pointAtNoServer();
        signIn(EMAIL, "0123456789abcdef");
        ResultList_Activity activity = openResultList();
        idleUntil(() -> label(activity).equals(string(R.string.dialog_server_offline)));
        // The progress view stays visible alongside the offline label.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading_porgress).getVisibility());
    }

    @Test
    public void outdatedServerShowsNotActual() throws Exception {
        server = startServer();
        server.addAccount(EMAIL, "0123456789abcdef");
        // The stub reports version 2, which the app treats as outdated, as the expected message
        // shows.
        server.setServerVersion("2");
        signIn(EMAIL, "0123456789abcdef");
        expectDialog(R.string.dialog_server_not_actual_premium);
    }

    @Test
    public void noAccountAsksForRegistrationAndOffersPremium() throws Exception {
        server = startServer();
        // No account is stored in the app's settings, so the check stops at the missing account.
        ResultList_Activity activity = expectDialog(R.string.premium_dialog_need_register);
        // The neutral button leads on to the premium screen.
        latestAlert().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals(Premium_Activity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void unregisteredUnactivatedAndBannedAccountsAreStopped() throws Exception {
        server = startServer();
        signIn(EMAIL, "0123456789abcdef");
        ResultList_Activity activity = expectDialog(R.string.premium_dialog_need_register);
        // A stopped check hides the progress view.
        assertEquals(View.GONE, activity.findViewById(R.id.loading_porgress).getVisibility());

        server.addAccount(EMAIL, "0123456789abcdef");
        // Each expectDialog opens a new result list, so the checks run again against the changed
        // account. Code 2 is expected to ask for activation and code 10 to report a ban.
        server.setRegistrationCode(EMAIL, 2);
        expectDialog(R.string.premium_dialog_need_activate);

        server.setRegistrationCode(EMAIL, 10);
        expectDialog(R.string.premium_has_banned);
    }

    @Test
    public void registeredAccountPassesAndTheJobGoesOn() throws Exception {
        server = startServer();
        server.addAccount(EMAIL, "0123456789abcdef");
        signIn(EMAIL, "0123456789abcdef");
        ResultList_Activity activity = openResultList();
        idleUntil(() -> label(activity).equals(string(R.string.dialog_server_dont_find_result)));
        // An account that passes every check gets no dialog at all, and the label then reports the
        // job's own outcome.
        assertNull(latestAlert());
    }
}
