/*
 * Drives the settings menu and every screen it opens through a Host, while a stub GameServer
 * stands in for the backend. Each test opens a Host in try-with-resources and signs in with
 * signIn. steps runs a script of Host steps in order. signInCode posts straight to the login
 * endpoint, so a test can check the server's own view of the password apart from what the screens
 * show. BID is a shared script that places a 20-chip bid on the first card. The history and profit
 * screens are checked against that bid.
 */
package com.welletia.game24k;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.welletia.game24k.activity.ChangePassword;
import com.welletia.game24k.activity.ChipHistory;
import com.welletia.game24k.activity.GameHistoryActivity;
import com.welletia.game24k.activity.History;
import com.welletia.game24k.activity.Login;
import com.welletia.game24k.activity.ProfitLoss;
import com.welletia.game24k.activity.Setting;
import com.welletia.game24k.activity.StackUpdate;
import com.welletia.game24k.util.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import host.Host;
import stubserver.GameServer;

/** Settings and the screens it opens, each reached from the launcher as a user would. */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {

    /** A bid of 20 on the ace of hearts: stack 10 picked, plus adds 10. */
    private static final String[] BID = {"tap rv_card/iv_card#1", "tap dialog_btn_stack1", "tap dialog_btn_plus", "tap dialog_coin_btn_submit"};

    /** Launch and sign in: GamePlay. */
    private static void signIn(Host host) {
        // Unlike the game tests' helper, this one takes a Host the caller has already opened. It
        // ends on GamePlay, after the 3.5 second splash wait.
        host.launch();
        steps(host, "wait 3.5", "type ed_username " + GameServer.USER, "type ed_password " + GameServer.PASSWORD, "tap btn_login");
    }

    private static void steps(Host host, String... lines) {
        // Each string is one Host step, run in the order given.
        for (String line : lines) host.step(line);
    }

    private static String text(Host host, String name) {
        return ((TextView) host.find(name)).getText().toString();
    }

    private static String signInCode(Host host, String password) throws IOException {
        // Returns only the answer's "code" field. The tests read "200" as accepted and "201" as
        // refused.
        return host.post(AppConstants.Login, AppConstants.user_name + "=" + GameServer.USER + "&" + AppConstants.user_password + "=" + password).get("code").getAsString();
    }

    @Test
    public void settingsOpensEachScreenAndLogsOut() {
        try (Host host = new Host()) {
            signIn(host);
            host.step("tap iv_settingmenu");
            // The rows and screens arrays are paired by index. Each row must open its screen, and
            // back must return to Setting before the next row is tried.
            String[] rows = {"ll_pass", "ll_history", "ll_profitloss", "ll_stackupdate"};
            Class<?>[] screens = {ChangePassword.class, History.class, ProfitLoss.class, StackUpdate.class};
            for (int i = 0; i < rows.length; i++) {
                host.tap(rows[i]);
                assertEquals(screens[i], host.top().getClass());
                host.step("back");
                assertEquals(Setting.class, host.top().getClass());
            }
            host.tap("ll_logout");
            assertEquals(Login.class, host.top().getClass());
            // Back from Login after logout must leave no activity, so nothing from the signed-in
            // session stays on the stack.
            host.step("back");
            assertNull("nothing under Login after logout", host.top());
        }
    }

    @Test
    public void changePasswordChecksFieldsThenChangesItAtTheServer() throws IOException {
        try (Host host = new Host()) {
            signIn(host);
            // Submitting with both fields empty must set its own error on each field.
            steps(host, "tap iv_settingmenu", "tap ll_pass", "tap btnsubmit");
            assertEquals("Enter New Password.", String.valueOf(((EditText) host.find("ed_newpass")).getError()));
            assertEquals("Enter Confirm Password.", String.valueOf(((EditText) host.find("ed_repass")).getError()));

            // When the confirmation does not match, only the confirm field gets an error and
            // nothing is sent: the server still accepts the old password.
            steps(host, "type ed_newpass newpass", "type ed_repass newpas", "tap btnsubmit");
            assertEquals("Match Password.", String.valueOf(((EditText) host.find("ed_repass")).getError()));
            assertEquals("200", signInCode(host, GameServer.PASSWORD));

            // Once the fields match, the new password must sign in with 200 and the old one must
            // be refused with 201.
            steps(host, "type ed_repass newpass", "tap btnsubmit");
            assertEquals("Password changed", host.toast());
            assertEquals("200", signInCode(host, "newpass"));
            assertEquals("201", signInCode(host, GameServer.PASSWORD));
        }
    }

    @Test
    public void historyListsTheGameBidInAndViewShowsItsDealtCards() throws IOException {
        try (Host host = new Host()) {
            signIn(host);
            steps(host, BID);
            // The 21 second wait lets the bid's game deal before history is opened. A search on a
            // date with no games must answer with a toast.
            steps(host, "wait 21", "tap iv_settingmenu", "tap ll_history", "type ed_date 2000-01-01", "tap btnsearch");
            assertEquals("No games found", host.toast());

            // The date picker is reopened and rotated before OK, so its choice must survive the
            // rotation and find the bid's game.
            steps(host, "tap ed_date", "rotate", "tap OK", "tap btnsearch");
            assertTrue(host.texts().toString(), host.texts().contains("Game 0001"));
            host.tap("Game 0001");
            assertTrue("the bid shows under its game", host.texts().contains("20"));

            host.tap("rv_history/tv_viewhistory#1");
            assertEquals(GameHistoryActivity.class, host.top().getClass());
            int andar = 0, bahar = 0;
            // The server's play history for game 1 is split by card_open_for: "admin" counts as
            // Andar and anything else as Bahar. The two lists on the screen must hold the same
            // counts. getChildCount counts laid-out rows, so all cards must fit on screen.
            for (JsonElement card : host.post(AppConstants.runningGame, AppConstants.gid + "=1").getAsJsonObject("data").getAsJsonArray("game_play_history")) {
                if (card.getAsJsonObject().get("card_open_for").getAsString().equals("admin")) andar++; else bahar++;
            }
            assertTrue("a round was dealt", andar > 0);
            assertEquals(andar, ((RecyclerView) host.find("rv_andar")).getChildCount());
            assertEquals(bahar, ((RecyclerView) host.find("rv_bahar")).getChildCount());
        }
    }

    @Test
    public void profitLossShowsTheGameResultAndItsChipHistory() {
        try (Host host = new Host()) {
            signIn(host);
            steps(host, BID);
            // No wait is needed here: the bid alone must make the game show in profit and loss.
            steps(host, "tap iv_settingmenu", "tap ll_profitloss", "type ed_date 2000-01-01", "tap btnsearch");
            assertEquals("No games found", host.toast());

            steps(host, "tap ed_date", "tap OK", "tap btnsearch");
            // The game shows at position 2 because positions 0 and 1 hold the header and the
            // titles. Its 20 is the bid.
            assertEquals("Game 0001", text(host, "rv_profitloss/tv_gamecard#2"));
            assertEquals("20", text(host, "rv_profitloss/tv_profit#2"));

            host.tap("Game 0001");
            assertEquals(ChipHistory.class, host.top().getClass());
            // Opening 1000 minus the 20-chip bid gives the closing 980. The one chip row, after
            // its title row, shows card 1 with 20 chips and a balance of 980.
            assertEquals("1000", text(host, "tvOpeningBalance"));
            assertEquals("980", text(host, "tvClosingBalance"));
            assertEquals("1", text(host, "rv_chiphistory/tv_gamecard#2"));
            assertEquals("20", text(host, "rv_chiphistory/tv_profit#2"));
            assertEquals("980", text(host, "rv_chiphistory/tvbalance#2"));
        }
    }

    @Test
    public void savedStacksShowAgainAndInTheBidDialog() {
        try (Host host = new Host()) {
            signIn(host);
            steps(host, "tap iv_settingmenu", "tap ll_stackupdate");
            // Types 5, 10, 15, 20, 25 and 30 into the six stack fields.
            for (int i = 1; i <= 6; i++) host.step("type ed_stacks" + i + " " + (i * 5));
            host.step("tap btnsubmit");
            assertEquals("Stack Updated", host.toast());

            // Leaving the screen and opening it again must show the saved values.
            steps(host, "back", "tap ll_stackupdate");
            for (int i = 1; i <= 6; i++) assertEquals(String.valueOf(i * 5), text(host, "ed_stacks" + i));

            // Typed but not saved: left behind on the way back to the game.
            steps(host, "type ed_stacks1 999", "back", "back", "tap rv_card/iv_card#1");
            // The bid dialog must show the saved values, not the unsaved 999.
            for (int i = 1; i <= 6; i++) assertEquals(String.valueOf(i * 5), text(host, "dialog_btn_stack" + i));
        }
    }
}
