// Stand-in for the maker's AdvancedPair (ru.quateria.advancedlib, not served).
package ru.quateria.advancedlib.client.utils;

public class AdvancedPair<F, S> {
    private final F first;
    private final S second;

    public AdvancedPair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public F getFirst() {
        return first;
    }

    public S getSecond() {
        return second;
    }
}
