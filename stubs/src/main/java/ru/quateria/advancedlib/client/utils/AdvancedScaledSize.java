// Stand-in for the maker's AdvancedScaledSize (ru.quateria.advancedlib, not served): a width and a height.
package ru.quateria.advancedlib.client.utils;

public class AdvancedScaledSize {
    public float width;
    public float height;

    public AdvancedScaledSize() {
    }

    public AdvancedScaledSize(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
