/*
 * Tests Helper's static mappings used by the game and history screens. Suit letters and ranks map
 * to card drawables, with a rank-only small card. Rank letters map to numbers and back. A
 * date-time string is parsed into a Date and formatted as a 12-hour time or as a long date with a
 * day suffix. Email addresses are validated by their shape.
 */
package com.welletia.game24k.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welletia.game24k.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Date;

/** Helper's card, number and date mappings that the game and history screens show. */
@RunWith(RobolectricTestRunner.class)
public class HelperTest {

    @Test
    public void cardForEachSuitAndRank() {
        // Suit letters C, D, H and S with ranks 1 to 13 pick the full-size drawable. getsmallcard
        // takes only the rank and gives the hearts drawable for 11.
        assertEquals(R.drawable.ace_of_clubs, (int) Helper.getcard("C", "1"));
        assertEquals(R.drawable.seven_of_diamonds, (int) Helper.getcard("D", "7"));
        assertEquals(R.drawable.king_of_hearts, (int) Helper.getcard("H", "13"));
        assertEquals(R.drawable.queen_of_spades, (int) Helper.getcard("S", "12"));
        assertEquals(R.drawable.smalljack_of_hearts, (int) Helper.getsmallcard("11"));
    }

    @Test
    public void cardNumberBothWays() {
        // A, J, Q and K map to 1, 11, 12 and 13, and digits map to themselves. The reverse turns
        // 1, 11, 12 and 13 back into letters, while 10 stays "10".
        assertEquals(1, (int) Helper.getcardNumber("A"));
        assertEquals(11, (int) Helper.getcardNumber("J"));
        assertEquals(12, (int) Helper.getcardNumber("Q"));
        assertEquals(13, (int) Helper.getcardNumber("K"));
        assertEquals(7, (int) Helper.getcardNumber("7"));
        assertEquals("A", Helper.getcardNumber(1));
        assertEquals("J", Helper.getcardNumber(11));
        assertEquals("Q", Helper.getcardNumber(12));
        assertEquals("K", Helper.getcardNumber(13));
        assertEquals("10", Helper.getcardNumber(10));
    }

    @Test
    public void dateParsedAndTimeFormatted() {
        Calendar c = Calendar.getInstance();
        // Every field of the parsed Date is checked against the string, so the parse must keep the
        // month, the 24-hour hour and the seconds.
        c.setTime(Helper.getdate("2019-03-21 15:05:09"));
        assertEquals(2019, c.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, c.get(Calendar.MONTH));
        assertEquals(21, c.get(Calendar.DAY_OF_MONTH));
        assertEquals(15, c.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, c.get(Calendar.MINUTE));
        assertEquals(9, c.get(Calendar.SECOND));

        // Times use a 12-hour hour without a leading zero, two-digit minutes and a lower-case am
        // or pm, so 15:05 becomes 3:05pm.
        assertEquals("3:05pm", Helper.formattime("2019-03-21 15:05:09"));
        assertEquals("9:30am", Helper.formattime("2019-03-21 09:30:00"));
    }

    @Test
    public void dateWithDaySuffix() {
        // The long form is the weekday, a comma, the day with its suffix in sup tags, the month
        // with no space before it, then a comma and the year.
        assertEquals("Friday, 1<sup>st</sup>March, 2019", Helper.formatdate(day(1)));
        // The table is indexed by day, with index 0 unused. Days 1, 21 and 2, 22 and 3, 23 get st,
        // nd and rd, while 11 to 13 get th. The loop covers days 1 to 24.
        String[] suffix = {"", "st", "nd", "rd", "th", "th", "th", "th", "th", "th", "th",
                "th", "th", "th", "th", "th", "th", "th", "th", "th", "th", "st", "nd", "rd", "th"};
        for (int d = 1; d < suffix.length; d++) {
            String shown = Helper.formatdate(day(d));
            assertTrue(shown, shown.contains(" " + d + "<sup>" + suffix[d] + "</sup>March"));
        }
    }

    @Test
    public void emailWithSubdomainCapitalsDigitsAndHyphen() {
        // Subdomains, capitals, digits and a hyphen must pass. An address with no dot after the @,
        // or with no @ at all, must fail.
        assertTrue(Helper.validateEmail("Player.One@mail.Game-24k.Example.com"));
        assertFalse(Helper.validateEmail("player@example"));
        assertFalse(Helper.validateEmail("player.example.com"));
    }

    private static Date day(int d) {
        // Builds noon on day d of the test month through getdate itself. %02d pads single-digit
        // days to two digits.
        return Helper.getdate(String.format("2019-03-%02d 12:00:00", d));
    }
}
