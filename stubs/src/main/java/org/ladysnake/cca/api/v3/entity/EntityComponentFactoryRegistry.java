// Stand-in for Cardinal Components' EntityComponentFactoryRegistry: component factories for entities.
package org.ladysnake.cca.api.v3.entity;

import net.minecraft.class_1657;

import org.ladysnake.cca.api.v3.component.Component;
import org.ladysnake.cca.api.v3.component.ComponentFactory;
import org.ladysnake.cca.api.v3.component.ComponentKey;

public final class EntityComponentFactoryRegistry {
    public <C extends Component> void registerForPlayers(ComponentKey<C> key, ComponentFactory<class_1657, ? extends C> factory, RespawnCopyStrategy respawnStrategy) {
        // Ignores respawnStrategy, which Cardinal Components applies on player respawn.
        key.setPlayerFactory(factory);
    }
}
