/*
 * Drives the whole app through a Host, which launches it, runs scripted steps such as taps,
 * typing, waits and network or screen changes, and finds views by id name, while a stub GameServer
 * answers its requests. Each test opens its own Host in try-with-resources, so it is closed when
 * the test ends, even on a failed assertion. The signedIn helper gets past the splash and the
 * login form, text and rowSize read what a view shows, and bid places one bid. The tests cover
 * splash timing, login checks, dealing, bidding and settling, the end of a game, polling between
 * games, lost network and leaving the screen.
 */
package com.welletia.game24k;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.PorterDuffColorFilter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.welletia.game24k.activity.BaseApplication;
import com.welletia.game24k.activity.GamePlay;
import com.welletia.game24k.activity.Login;
import com.welletia.game24k.activity.Splash;
import com.welletia.game24k.util.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import host.Host;
import stubserver.GameServer;

/** Splash, sign-in and the game screen, each started from the launcher as a user would. */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {

    /**
     * Returns the Host still open, so each caller must put it in its own try-with-resources. The
     * 3.5 second wait goes past the splash, which the first test expects to switch to Login after
     * three seconds.
     */
    private static Host signedIn() {
        Host host = new Host();
        host.launch();
        host.step("wait 3.5");
        host.step("type ed_username " + GameServer.USER);
        host.step("type ed_password " + GameServer.PASSWORD);
        host.tap("btn_login");
        return host;
    }

    /**
     * Looks the view up by id name and returns its text as a String. The cast throws if the named
     * view is not a TextView.
     */
    private static String text(Host host, String name) {
        return ((TextView) host.find(name)).getText().toString();
    }

    /**
     * Counts the adapter's items rather than the laid-out children, so rows scrolled out of sight
     * still count.
     */
    private static int rowSize(Host host, String name) {
        return ((RecyclerView) host.find(name)).getAdapter().getItemCount();
    }

    /**
     * The card index in the path is 1-based, as the loop over cards 1 to 13 shows. The stack is
     * submitted without plus or minus, so the bid equals that stack's amount: in the settling
     * test, 13 bids on the first stack take 1000 down to 870, which is 10 each.
     */
    private static void bid(Host host, int card, String stack) {
        host.step("tap rv_card/iv_card#" + card);
        host.tap(stack);
        host.tap("dialog_coin_btn_submit");
    }

    @Test
    public void splashShowsForThreeSecondsThenLogin() {
        // The two checks at 2.5 and 3.5 seconds bracket the switch from Splash to Login at three
        // seconds.
        try (Host host = new Host()) {
            assertTrue(host.launch() instanceof Splash);
            host.waitSeconds(2.5);
            assertTrue(host.top() instanceof Splash);
            host.waitSeconds(1);
            assertTrue(host.top() instanceof Login);
        }
    }

    @Test
    public void loginRefusesEmptyFieldsAndWrongPasswordThenOpensTheGame() {
        try (Host host = new Host()) {
            host.launch();
            host.step("wait 3.5");
            // With both fields empty, a sign-in tap is expected to set an error on each field and
            // leave the screen as it is.
            host.tap("btn_login");
            assertNotNull(((EditText) host.find("ed_username")).getError());
            assertNotNull(((EditText) host.find("ed_password")).getError());
            host.step("type ed_username " + GameServer.USER);
            host.step("type ed_password wrong");
            host.tap("btn_login");
            // A wrong password gives a toast and keeps Login on top. Only the later correct
            // password opens GamePlay.
            assertEquals("Invalid user name or password", host.toast());
            assertTrue(host.top() instanceof Login);
            host.step("type ed_password " + GameServer.PASSWORD);
            host.tap("btn_login");
            assertTrue(host.top() instanceof GamePlay);
        }
    }

    @Test
    public void gamePlayDealsOntoBothRowsAndHighlightsANumber() {
        try (Host host = signedIn()) {
            // A fresh game shows the greeting, a balance of 1000, game 0001 and card number 01.
            assertTrue(host.texts().containsAll(java.util.Arrays.asList("Welcome, player!", "1000", "Game : 0001", "01")));
            // There is one row in the bid list for each of the 13 ranks.
            assertEquals(13, rowSize(host, "rv_card"));
            // After 24 seconds, three cards are expected: one in the Andar row and two in the
            // Bahar row, with the counter at 03.
            host.waitSeconds(24);
            assertEquals(1, rowSize(host, "rv_andar"));
            assertEquals(2, rowSize(host, "rv_bahar"));
            assertEquals("03", text(host, "tv_cardnum"));
            // The second card's left edge must lie before the first card's right edge, which holds
            // only when the Bahar row draws its cards overlapping.
            View first = (View) host.find("rv_bahar/iv_card#1").getParent();
            assertTrue("the second card overlaps the first", ((View) host.find("rv_bahar/iv_card#2").getParent()).getLeft() < first.getRight());

            // A long press must tint the dealt card with the overlay colour, and a plain tap
            // afterwards must change the filter to another colour.
            int overlay = host.top().getResources().getColor(R.color.overlay);
            host.step("longtap rv_bahar/iv_card#1");
            ImageView dealt = (ImageView) host.find("rv_bahar/iv_card#1");
            assertEquals(overlay, ((PorterDuffColorFilter) dealt.getColorFilter()).getColor());
            host.tap("rv_bahar/iv_card#1");
            dealt = (ImageView) host.find("rv_bahar/iv_card#1");
            assertTrue(overlay != ((PorterDuffColorFilter) dealt.getColorFilter()).getColor());
        }
    }

    @Test
    public void aBidLowersTheBalanceAndShowsOnItsCardButNotPastTheBalance() {
        try (Host host = signedIn()) {
            host.step("tap rv_card/iv_card#1");
            // With the default stacks, picking the second stack and pressing plus shows 40 in the
            // dialog. Minus brings it back to 20, so submitting takes 1000 down to 980 and writes
            // 20 on the first card.
            host.tap("dialog_btn_stack2");
            host.tap("dialog_btn_plus");
            assertEquals("40", text(host, "dialog_tv_balance"));
            host.tap("dialog_btn_minus");
            host.tap("dialog_coin_btn_submit");
            assertEquals("980", text(host, "tv_balance"));
            assertEquals("20", text(host, "rv_card/tv_coin#1"));

            host.step("tap rv_card/iv_card#2");
            // The sixth stack plus one step is more than the 980 left, so the dialog must refuse
            // with a toast and leave the balance as it is.
            host.tap("dialog_btn_stack6");
            host.tap("dialog_btn_plus");
            host.tap("dialog_coin_btn_submit");
            assertEquals("No coins", host.toast());
            assertEquals("980", text(host, "tv_balance"));
        }
    }

    @Test
    public void aDealtCardSettlesTheBidsOnItsNumber() {
        try (Host host = signedIn()) {
            for (int card = 1; card <= 13; card++) {
                bid(host, card, "dialog_btn_stack1");
            }
            assertEquals("870", text(host, "tv_balance"));
            // The Bahar card's bid pays twice its chips and the result panel shows it won.
            boolean won = false;
            // The loop polls every 0.1 seconds for 30 seconds in all. It ORs each reading into
            // won, so a result panel that shows only for a moment still counts. The balance goes
            // from 870 to 890 because one 10-chip bid pays 20.
            for (int i = 0; i < 300; i++) {
                host.waitSeconds(0.1);
                won |= host.texts().contains("you won");
            }
            assertTrue(won);
            assertEquals("890", text(host, "tv_balance"));
        }
    }

    @Test
    public void theBalancePanelAndTheWaitingPanelAtGameEnd() {
        try (Host host = signedIn()) {
            // The balance panel must show the starting 1000, and the back step closes it before
            // the wait.
            host.tap("iv_balance");
            assertTrue(host.texts().contains("1000"));
            host.find("ll_balance_dialog");
            host.step("back");
            // The loop waits at most 900 one-second steps for the counter to read 52. At that
            // point both rows must hold 26 cards, and the thirteenth card in the bid list must
            // show its cross.
            for (int second = 0; second < 900 && !text(host, "tv_cardnum").equals("52"); second++) {
                host.waitSeconds(1);
            }
            assertEquals(26, rowSize(host, "rv_andar"));
            assertEquals(26, rowSize(host, "rv_bahar"));
            View crossed = host.find("rv_card/iv_cross#13");
            assertTrue(crossed.isShown());
            // The waiting panel is shown once the game ends. Six seconds later game 0002 must be
            // running, with the Andar row emptied.
            assertNotNull(host.find("ll_gameStart"));
            host.waitSeconds(6);
            assertEquals("Game : 0002", text(host, "tv_gameno"));
            assertEquals(0, rowSize(host, "rv_andar"));
        }
    }

    @Test
    public void betweenGamesARefusedDealShowsAndTheGameIsAskedForEachSecond() throws IOException {
        try (Host host = signedIn()) {
            // Another client's requests deal the rest of game 1, and the server holds game 2 back.
            host.server.nextGameHeld = true;
            // The form body uses the app's own key names for game 1 and user 1. The loop keeps
            // asking for the next card until the answer's code is no longer 200, and this screen
            // must still read 01 while the loop runs.
            String rest = AppConstants.gid + "=1&" + AppConstants.uid + "=1";
            while (host.post(AppConstants.LatestCardOpenedDetail, rest).get("code").getAsString().equals("200")) {
                assertEquals("01", text(host, "tv_cardnum"));
            }
            // After the deck runs out and 21 seconds pass, the app must show "Game over" and stay
            // on GamePlay.
            host.waitSeconds(21);
            assertEquals("Game over", host.toast());
            assertTrue(host.top() instanceof GamePlay);

            // The listener counts only queued requests for the running-game URL. Once more than
            // ten are queued it releases the held game, so polling that runs too fast still ends
            // with game 2 arriving.
            AtomicInteger asked = new AtomicInteger();
            ((BaseApplication) host.top().getApplication()).getRequestQueue().addRequestEventListener((request, event) -> {
                if (event == RequestQueue.RequestEvent.REQUEST_QUEUED && request.getUrl().equals(AppConstants.runningGame)
                        && asked.incrementAndGet() > 10) {
                    host.server.nextGameHeld = false;
                }
            });
            // The app is left for settings and brought back before the count, so the polling must
            // survive that round trip. At most five requests in 3 seconds allows about one a
            // second with some slack.
            host.step("tap iv_settingmenu");
            host.step("back");
            host.waitSeconds(3);
            assertTrue("asked " + asked.get() + " times in 3 s", asked.get() <= 5);
            host.server.nextGameHeld = false;
            // Once the server releases the game, the next poll within 1.5 seconds must bring game
            // 0002 onto the screen.
            host.waitSeconds(1.5);
            assertEquals("Game : 0002", text(host, "tv_gameno"));
        }
    }

    @Test
    public void lostNetworkRetriesOrCancelsToLogin() {
        try (Host host = signedIn()) {
            // With the network off, the message must stay through a retry. With the network back,
            // a retry must clear it and keep GamePlay, while a cancel must go back to Login.
            host.step("network off");
            assertTrue(host.texts().contains("Please Check Internet."));
            host.tap("retry");
            assertTrue(host.texts().contains("Please Check Internet."));
            host.step("network on");
            host.tap("retry");
            assertTrue(host.top() instanceof GamePlay);
            assertTrue(!host.texts().contains("Please Check Internet."));
            host.step("network off");
            host.tap("cancel");
            assertTrue(host.top() instanceof Login);
        }
    }

    @Test
    public void screenOffGoesToLoginAndBackAsksBeforeLeaving() {
        try (Host host = signedIn()) {
            // Back must ask for confirmation, and cancel must keep the game open.
            host.step("back");
            assertTrue(host.texts().contains("Are you sure you want exit?"));
            host.tap("cancel");
            assertTrue(host.top() instanceof GamePlay);
            // Turning the screen off is expected to end the session and show Login, so the test
            // signs in again.
            host.step("screen off");
            assertTrue(host.top() instanceof Login);
            host.step("type ed_username " + GameServer.USER);
            host.step("type ed_password " + GameServer.PASSWORD);
            host.tap("btn_login");
            host.step("back");
            host.tap("exit");
            // After exit, no activity may be left on top.
            assertNull(host.top());
        }
    }
}
