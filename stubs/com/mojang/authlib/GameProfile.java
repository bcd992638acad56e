// Stand-in for authlib's game profile: a player's id, name and properties.
package com.mojang.authlib;

import java.util.UUID;

public class GameProfile {
    private final UUID id;
    private final String name;

    /**
     * Authlib rejects a null id with a blank name; this stub accepts that pair.
     */
    public GameProfile(UUID id, String name) {
        this.id = id;
        this.name = name;
    }

    public UUID getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public boolean isComplete() {
        return this.id != null && this.name != null && !this.name.isEmpty();
    }

    private final com.mojang.authlib.properties.PropertyMap properties = new com.mojang.authlib.properties.PropertyMap();

    public com.mojang.authlib.properties.PropertyMap getProperties() {
        return this.properties;
    }
}
