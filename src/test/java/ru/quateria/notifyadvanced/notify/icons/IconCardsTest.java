/*
 * Runs the example's /reward command and checks the drawn cards: the item and texture, the rarity
 * label and its colour, how the name wraps, and when the count shows.
 */
package ru.quateria.notifyadvanced.notify.icons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import ru.quateria.notifyadvanced.Game;
import ru.quateria.notifyadvanced.notify.AdvancedNotify;

class IconCardsTest {

    @Test
    void theExampleRewardDrawsItemAndTextureCardsWithNameRarityAndCountAboveOne() {
        Game.reset();
        Game.command("/reward 3 Diamond Sword Of Doom");
        String cards = Game.frame();
        assertTrue(cards.contains(" Diamond Sword Of Doom\n"), "the item");
        assertTrue(cards.contains("notifyexample:textures/coin.png"), "the texture");
        // This four-word name is drawn as "Diamond" and "Sword Of Doom" on separate lines.
        assertTrue(cards.contains("\"Diamond\"") && cards.contains("\"Sword Of Doom\""), "a long name on two lines");
        assertTrue(cards.contains("#a335ee") && cards.contains("\"Epic\""), "the rarity label with its colour");
        // With limit -1, split keeps trailing empty pieces, so the piece count minus one is how
        // often "3" appears: once per card.
        assertEquals(2, cards.split("\"3\"", -1).length - 1, "the count on both cards");

        AdvancedNotify.NOTIFICATIONS.clear();
        Game.command("/reward 1 Apple");
        String single = Game.frame();
        assertTrue(single.contains("\"Apple\""), "a short name on one line");
        assertFalse(single.contains("\"1\""), "no count of 1");
    }
}
