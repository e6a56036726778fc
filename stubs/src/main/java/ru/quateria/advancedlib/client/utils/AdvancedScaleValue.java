// Stand-in for the maker's AdvancedScaleValue (ru.quateria.advancedlib, not served): a 1920x1080 design value, scaled on get().
package ru.quateria.advancedlib.client.utils;

import ru.quateria.Utils.gui.drawmodule.ScaleGui;

public class AdvancedScaleValue {
    public float value;

    public AdvancedScaleValue(float value) {
        this.value = value;
    }

    public float get() {
        return ScaleGui.get(value);
    }
}
