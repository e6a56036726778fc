// Stand-in for the maker's Asset (ru.quateria.advancedlib, not served): a resource's domain and path.
package ru.quateria.advancedlib.client.utils;

import net.minecraft.util.ResourceLocation;

public class Asset {
    private final ResourceLocation location;

    public Asset(String domain, String path) {
        this.location = new ResourceLocation(domain, path);
    }

    public static Asset of(String domain, String path) {
        return new Asset(domain, path);
    }

    public ResourceLocation getLocation() {
        return location;
    }
}
