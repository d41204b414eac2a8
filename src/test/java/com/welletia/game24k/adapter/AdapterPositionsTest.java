/*
 * Tests how ProfitAdapter and ChipHistoryAdapter turn list positions into rows on the ProfitLoss
 * and ChipHistory screens. profitLossWithGames builds ProfitLoss with Robolectric and gives it a
 * ProfitAdapter over the games Gson parses from ANSWER, behind one blank entry. lay then measures
 * and lays out the list at a fixed size, so row can fetch any position's view. The tests expect
 * the date header at position 0, the titles at 1 and the games from 2 on. They also check the
 * colours for a win and a loss, the background of the last row, and that only a game with data
 * opens ChipHistory. Binding a holder directly must use the position it is given.
 */
package com.welletia.game24k.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welletia.game24k.R;
import com.welletia.game24k.activity.ChipHistory;
import com.welletia.game24k.activity.ProfitLoss;
import com.welletia.game24k.model.ProfitLossDataModel;
import com.welletia.game24k.model.ProfitLossCardModel;
import com.welletia.game24k.model.ProfitLossModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Which row of the profit and chip history lists shows what, on the screens that show them. */
@RunWith(RobolectricTestRunner.class)
public class AdapterPositionsTest {

    // A ProfitLoss answer in the server's keys: a win with chip rows, then a loss.
    private static final String ANSWER = "{\"code\":\"200\",\"message\":\"\",\"data\":["
            + "{\"g_name\":\"Game 11\",\"profit_loss\":50,\"profit_loss_status\":\"win\",\"is_have_data\":\"yes\","
            + "\"game_start_balance\":\"1000\",\"game_end_balance\":\"1050\",\"list\":["
            + "{\"card_number\":\"4\",\"chip_chal\":\"30\",\"current_balance\":\"970\",\"is_win_loss\":\"loss\"},"
            + "{\"card_number\":\"9\",\"chip_chal\":\"80\",\"current_balance\":\"1050\",\"is_win_loss\":\"win\"}]},"
            + "{\"g_name\":\"Game 12\",\"profit_loss\":20,\"profit_loss_status\":\"loss\",\"is_have_data\":\"no\","
            + "\"game_start_balance\":\"1050\",\"game_end_balance\":\"1030\",\"list\":[]}]}";

    /** ProfitLoss with its list replaced as a search fills it: a blank entry, then the games. */
    private static ProfitLoss profitLossWithGames() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the list is replaced.
        ProfitLoss activity = Robolectric.buildActivity(ProfitLoss.class).setup().get();
        List<ProfitLossDataModel> list = new ArrayList<>();
        // The blank model fills position 0 as a search does. With it the list holds three entries,
        // yet four items are expected: the adapter adds the title row.
        list.add(new ProfitLossDataModel());
        list.addAll(new Gson().fromJson(ANSWER, ProfitLossModel.class).getData());
        RecyclerView rv = activity.findViewById(R.id.rv_profitloss);
        rv.setAdapter(new ProfitAdapter(activity, list));
        lay(rv);
        return activity;
    }

    private static void lay(RecyclerView rv) {
        // Running the main looper first lets posted work settle. The exact 400 by 2000 size lays
        // out every row, so findViewByPosition can find all of them. The looper runs once more for
        // anything layout posts.
        shadowOf(Looper.getMainLooper()).idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 400, 2000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(Activity activity, int rvId, int position) {
        RecyclerView rv = activity.findViewById(rvId);
        // findViewByPosition returns null for a row that is not laid out, so the assertion message
        // names the missing position.
        View row = rv.getLayoutManager().findViewByPosition(position);
        assertNotNull("row " + position, row);
        return row;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void assertBackground(int drawable, View row) {
        // Drawables loaded from the same resource share one ConstantState, so assertSame checks
        // that the row's background came from the expected drawable.
        assertSame(row.getContext().getDrawable(drawable).getConstantState(),
                row.getBackground().getConstantState());
    }

    @Test
    public void profitRowsFollowHeaderAndTitle() {
        ProfitLoss activity = profitLossWithGames();
        RecyclerView rv = activity.findViewById(R.id.rv_profitloss);

        // Four items: the header, the title and two games.
        assertEquals(4, rv.getAdapter().getItemCount());
        assertNotNull(row(activity, R.id.rv_profitloss, 0).findViewById(R.id.ed_date));
        View title = row(activity, R.id.rv_profitloss, 1);
        assertEquals("Game", text(title, R.id.tv_gamecard));
        assertEquals("Profit Loss", text(title, R.id.tv_profit));

        View first = row(activity, R.id.rv_profitloss, 2);
        assertEquals("Game 11", text(first, R.id.tv_gamecard));
        assertEquals("50", text(first, R.id.tv_profit));
        // The winning game's profit uses the history colour, the losing one the bgandar colour,
        // and only the last row gets the bgbottom background.
        assertEquals(activity.getColor(R.color.history),
                ((TextView) first.findViewById(R.id.tv_profit)).getCurrentTextColor());

        View last = row(activity, R.id.rv_profitloss, 3);
        assertEquals("Game 12", text(last, R.id.tv_gamecard));
        assertEquals(activity.getColor(R.color.bgandar),
                ((TextView) last.findViewById(R.id.tv_profit)).getCurrentTextColor());
        assertBackground(R.drawable.bgbottom, last);
    }

    @Test
    public void gameWithDataOpensItsChipHistory() {
        ProfitLoss activity = profitLossWithGames();

        // The game at position 3 has is_have_data "no", so a click must start nothing. Position 2
        // has "yes", so a click must start ChipHistory.
        row(activity, R.id.rv_profitloss, 3).performClick();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        row(activity, R.id.rv_profitloss, 2).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChipHistory.class.getName(), sent.getComponent().getClassName());

        // ChipHistory is built from the very intent the click sent, so its balances and rows must
        // come through that intent: 1000 at game start and 1050 at game end.
        ChipHistory chips = Robolectric.buildActivity(ChipHistory.class, sent).setup().get();
        lay(chips.findViewById(R.id.rv_chiphistory));

        assertEquals("1000", chips.tvOpeningBalance.getText().toString());
        assertEquals("1050", chips.tvClosingBalance.getText().toString());
        // Position 0 holds the titles, and the chip rows follow in the answer's order. That gives
        // three items for two chip entries, the last one with the bgbottom background.
        View titles = row(chips, R.id.rv_chiphistory, 0);
        assertEquals("Game Card", text(titles, R.id.tv_gamecard));
        assertEquals("P/L", text(titles, R.id.tv_profit));
        assertEquals("Balance", text(titles, R.id.tvbalance));
        View first = row(chips, R.id.rv_chiphistory, 1);
        assertEquals("4", text(first, R.id.tv_gamecard));
        assertEquals("30", text(first, R.id.tv_profit));
        assertEquals("970", text(first, R.id.tvbalance));
        View last = row(chips, R.id.rv_chiphistory, 2);
        assertEquals("9", text(last, R.id.tv_gamecard));
        assertEquals("80", text(last, R.id.tv_profit));
        assertEquals("1050", text(last, R.id.tvbalance));
        assertEquals(3, ((RecyclerView) chips.findViewById(R.id.rv_chiphistory)).getAdapter().getItemCount());
        assertBackground(R.drawable.bgbottom, last);
    }

    @Test
    public void aRowIsBoundAtTheGivenPositionBeforeTheListPlacesIt() {
        ProfitLoss activity = profitLossWithGames();
        RecyclerView rv = activity.findViewById(R.id.rv_profitloss);
        ProfitAdapter profits = (ProfitAdapter) rv.getAdapter();
        // The holder is created for position 3's view type and bound by hand, outside any layout.
        // It must still show Game 12, the entry at that exact position.
        ProfitAdapter.ItemViewHolder game = (ProfitAdapter.ItemViewHolder) profits.createViewHolder(rv, profits.getItemViewType(3));
        profits.bindViewHolder(game, 3);
        assertEquals("Game 12", game.tvGameCard.getText().toString());

        // A blank first entry, like the one the chip screen's list holds, means binding position 2
        // must show the second chip row, card 9.
        List<ProfitLossCardModel> cards = new ArrayList<>();
        cards.add(new ProfitLossCardModel());
        cards.addAll(new Gson().fromJson(ANSWER, ProfitLossModel.class).getData().get(0).getProfitLossCardModels());
        ChipHistoryAdapter chips = new ChipHistoryAdapter(activity, cards);
        ChipHistoryAdapter.ViewHolder card = chips.createViewHolder(rv, 0);
        chips.bindViewHolder(card, 2);
        assertEquals("9", card.tvGameCard.getText().toString());
    }
}
