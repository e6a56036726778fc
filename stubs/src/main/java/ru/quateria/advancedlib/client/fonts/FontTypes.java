// Stand-in for the maker's FontTypes (ru.quateria.advancedlib, not served): the fonts that the mod names.
package ru.quateria.advancedlib.client.fonts;

public enum FontTypes {
    minecraftSeven, minecraftRus, minecraftFive
}
