// Stand-in for the maker's Asset (ru.quateria.advancedlib, not served): a resource's domain and path.
package ru.quateria.advancedlib.client.utils;

import net.minecraft.util.ResourceLocation;

public class Asset {
    private final String domain;
    private final String path;

    public Asset(String domain, String path) {
        this.domain = domain;
        this.path = path;
    }

    public static Asset of(String domain, String path) {
        return new Asset(domain, path);
    }

    public ResourceLocation getLocation() {
        return new ResourceLocation(domain, path);
    }
}
