/*
 * Runs BidDatabasetask and Databasetask the way GamePlay does. Each task takes a listener, an int
 * operation code and its inputs, and hands its result list to the listener. run starts a task,
 * then pumps the main looper until got or gotGames records the result in the shared result and
 * called fields, and returns what was recorded. Before each test, the bid task with code 4 and the
 * game task with code 3 empty the tables. The codes the tests use are 0 and 2 to add bids, 5 to
 * fetch by card, 6 and 7 with a game and user, and 1 and 4 for games.
 */
package com.welletia.game24k.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.welletia.game24k.activity.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The rules of the app's two database tasks, run as GamePlay runs them. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseRulesTest {

    @Before
    public void emptyTables() {
        // The cast picks the list overload of the constructor, since a bare null would be
        // ambiguous.
        bids(new BidDatabasetask(this::got, 4, (List<UserBidEntity>) null));
        games(new Databasetask(this::gotGames, 3, (List<GameEntity>) null));
    }

    @Test
    public void bidOnSameCardAddsToEarlierBid() {
        // A second bid on card 5 must add to the first: 30 plus 50 gives one row of 80. The list
        // returned by that add holds only that row, and card 9 keeps its own row.
        bid("5", "30");
        List<UserBidEntity> rows = bid("5", "50");
        bid("9", "20");

        assertEquals(1, rows.size());
        assertEquals("80", rows.get(0).getChip_chal());
        List<UserBidEntity> five = bids(new BidDatabasetask(this::got, 5, "5", null, null));
        assertEquals(1, five.size());
        assertEquals("80", five.get(0).getChip_chal());
        List<UserBidEntity> nine = bids(new BidDatabasetask(this::got, 5, "9", null, null));
        assertEquals(1, nine.size());
        assertEquals("20", nine.get(0).getChip_chal());

        // The update's declared order: the chips, then the card.
        Thread update = new Thread(() -> BaseApplication.getInstance().getappDB().UserBidDao().updateBid("60", "9"));
        update.start();
        try {
            update.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        assertEquals("60", bids(new BidDatabasetask(this::got, 5, "9", null, null)).get(0).getChip_chal());
    }

    @Test
    public void repeatedGdIdKeepsFirstRow() {
        // Two inserts share gd id 77 but have different cards. The query with code 4 must find one
        // row still holding card 3, so the first insert wins.
        games(new Databasetask(this::gotGames, 1, list(game("77", "3"))));
        games(new Databasetask(this::gotGames, 1, list(game("77", "8"))));

        List<GameEntity> rows = games(new Databasetask(this::gotGames, 4, list(game("77", null))));
        assertEquals(1, rows.size());
        assertEquals("3", rows.get(0).getCard_number());
    }

    @Test
    public void cardQueriesDeleteAndGameFilter() {
        // Code 0 inserts all four rows in one call, and three of them are on card 4.
        bids(new BidDatabasetask(this::got, 0, Arrays.asList(
                new UserBidEntity(0, "g1", "u1", "10", "4"),
                new UserBidEntity(0, "g2", "u1", "20", "4"),
                new UserBidEntity(0, "g1", "u2", "30", "4"),
                new UserBidEntity(0, "g1", "u1", "40", "6"))));

        assertEquals(3, bids(new BidDatabasetask(this::got, 5, "4", null, null)).size());

        // Code 6 with card 4, game g1 and user u1 must leave only the card-4 bids of another game
        // (20) or another user (30). The chips are sorted because the row order is not checked.
        List<UserBidEntity> left = bids(new BidDatabasetask(this::got, 6, "4", "g1", "u1"));
        List<String> chips = new ArrayList<>();
        for (UserBidEntity e : left) chips.add(e.getChip_chal());
        Collections.sort(chips);
        assertEquals(Arrays.asList("20", "30"), chips);

        // Code 7 with g1 and u1 must give only that pair's remaining bid, the 40 on card 6.
        List<UserBidEntity> game = bids(new BidDatabasetask(this::got, 7, null, "g1", "u1"));
        assertEquals(1, game.size());
        assertEquals("6", game.get(0).getCard_number());
        assertEquals("40", game.get(0).getChip_chal());
    }

    private List<UserBidEntity> bid(String card, String chips) {
        return bids(new BidDatabasetask(this::got, 2, list(new UserBidEntity(0, "g1", "u1", chips, card))));
    }

    /**
     * Only the gd id and the card number vary. All other fields stay fixed, so results differ only
     * in these two.
     */
    private static GameEntity game(String gdId, String card) {
        return new GameEntity(0, gdId, "g1", card, "user", "H", "2019-03-01 10:00:00", null, false, false);
    }

    /**
     * Returns a mutable one-item list, where the tasks take a List.
     */
    private static <T> List<T> list(T item) {
        List<T> l = new ArrayList<>();
        l.add(item);
        return l;
    }

    // The task's result as the listener received it.
    private final AtomicReference<Object> result = new AtomicReference<>();
    /**
     * result is set before called, and called is volatile. Once run reads called as true, it also
     * sees the result written before it.
     */
    private volatile boolean called;

    private void got(int type, List<UserBidEntity> data) {
        result.set(data);
        called = true;
    }

    private void gotGames(int type, List<GameEntity> data) {
        result.set(data);
        called = true;
    }

    @SuppressWarnings("unchecked")
    private List<UserBidEntity> bids(BidDatabasetask task) {
        return (List<UserBidEntity>) run(() -> task.execute());
    }

    @SuppressWarnings("unchecked")
    private List<GameEntity> games(Databasetask task) {
        return (List<GameEntity>) run(() -> task.execute());
    }

    /**
     * Both fields are cleared first, so a result from an earlier task cannot be mistaken for this
     * one's. The loop idles the main looper every 10 ms, letting callbacks posted there run. It
     * gives up after 10 seconds and fails with "listener not called".
     */
    private Object run(Runnable start) {
        called = false;
        result.set(null);
        start.run();
        long deadline = System.currentTimeMillis() + 10000;
        while (!called && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("listener not called", called);
        return result.get();
    }
}
