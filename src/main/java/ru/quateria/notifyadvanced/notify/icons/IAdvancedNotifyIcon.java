/*
 * Contract for notification icons: each draws itself at a point and supplies a two-part name, with
 * rarity optional and null by default.
 */
package ru.quateria.notifyadvanced.notify.icons;

import ru.quateria.advancedlib.client.utils.AdvancedPair;
import ru.quateria.notifyadvanced.notify.RewardRarity;

public interface IAdvancedNotifyIcon {

    default RewardRarity getRarity() {

        return null;

    }

    void drawInto(float x, float y);

    AdvancedPair<String, String> getName();

}
