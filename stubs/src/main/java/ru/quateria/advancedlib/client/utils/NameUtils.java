// Stand-in for the maker's NameUtils (ru.quateria.advancedlib, not served): an item name longer than a card's
// line is split at a space into two lines; a short one stays one line, the second null.
package ru.quateria.advancedlib.client.utils;

public class NameUtils {
    private static final int LINE_LENGTH = 16;

    public static AdvancedPair<String, String> splitItemName(String name) {
        int cut = name.lastIndexOf(' ', name.length() / 2);
        if (cut < 0) {
            cut = name.indexOf(' ');
        }
        if (name.length() <= LINE_LENGTH || cut < 0) {
            return new AdvancedPair<>(name, null);
        }
        return new AdvancedPair<>(name.substring(0, cut), name.substring(cut + 1));
    }
}
