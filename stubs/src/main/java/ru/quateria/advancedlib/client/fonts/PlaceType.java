// Stand-in for the maker's PlaceType (ru.quateria.advancedlib, not served): text starts at x (DEFAULT),
// is centred on x (CENTERED) or ends at x (LEFT).
package ru.quateria.advancedlib.client.fonts;

public enum PlaceType {
    DEFAULT, CENTERED, LEFT
}
