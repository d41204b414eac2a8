/*
 * Checks the ordering and equality of GameEntity. compareTo must order cards by their opening time
 * and treat a card with no time as equal to any other. equals and hashCode must depend only on the
 * gd id and gid pair. A card that differs in every other field is still the same card, and a set
 * of three entities with two distinct pairs keeps two.
 */
package com.welletia.game24k.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/** The ordering and equality GamePlay relies on when it sorts and dedups the dealt cards. */
@RunWith(RobolectricTestRunner.class)
public class GameEntityTest {

    private static GameEntity card(String gdId, String gid, String number, String openAt) {
        return new GameEntity(0, gdId, gid, number, "user", "H", openAt, null, false, false);
    }

    @Test
    public void sortPutsEarlierOpenedCardFirst() {
        GameEntity late = card("2", "g1", "9", "2019-03-01 10:00:05");
        GameEntity early = card("1", "g1", "4", "2019-03-01 09:59:59");
        List<GameEntity> cards = new ArrayList<>(Arrays.asList(late, early));

        // The two cards are listed late first, so sorting must move the one opened earlier to the
        // front.
        Collections.sort(cards);

        assertEquals(Arrays.asList(early, late), cards);
        // A card with no opening time compares as 0 in either direction.
        assertEquals(0, late.compareTo(card("3", "g1", "5", null)));
        assertEquals(0, card("3", "g1", "5", null).compareTo(early));
    }

    @Test
    public void sameGdIdAndGidAreOneCard() {
        GameEntity stored = card("7", "g1", "4", "2019-03-01 10:00:00");
        GameEntity fetched = new GameEntity(12, "7", "g1", "9", "admin", "S", null, "50", true, true);
        GameEntity otherGame = card("7", "g2", "4", "2019-03-01 10:00:00");

        // fetched differs from stored in id, card, side, suit, time and both flags, yet the two
        // must be equal and hash alike, since gd id and gid match.
        assertEquals(stored, fetched);
        assertEquals(stored.hashCode(), fetched.hashCode());
        assertNotEquals(stored, otherGame);
        assertEquals(2, new HashSet<>(Arrays.asList(stored, fetched, otherGame)).size());
    }
}
