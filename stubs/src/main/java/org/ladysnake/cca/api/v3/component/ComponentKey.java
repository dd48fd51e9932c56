// Stand-in for Cardinal Components' ComponentKey: gives each provider its own component, made on
// first use by the factory registered for that kind of provider.
package org.ladysnake.cca.api.v3.component;

import java.util.Map;
import java.util.NoSuchElementException;
import java.util.WeakHashMap;

import net.minecraft.class_1657;
import net.minecraft.class_2960;

public final class ComponentKey<C extends Component> {
    private final class_2960 id;
    private final Class<C> componentClass;
    private final Map<Object, C> components = new WeakHashMap<>();
    private ComponentFactory<class_1657, ? extends C> playerFactory;

    ComponentKey(class_2960 id, Class<C> componentClass) {
        this.id = id;
        this.componentClass = componentClass;
    }

    public class_2960 getId() { return this.id; }

    public void setPlayerFactory(ComponentFactory<class_1657, ? extends C> factory) {
        this.playerFactory = factory;
    }

    public C get(Object provider) {
        C component = this.components.get(provider);
        if (component == null) {
            // Only players can get components here, while Cardinal Components also serves other
            // entities, worlds and chunks.
            if (!(provider instanceof class_1657 player) || this.playerFactory == null) {
                throw new NoSuchElementException(this.id + " is not available on " + provider);
            }
            component = this.componentClass.cast(this.playerFactory.createComponent(player));
            this.components.put(provider, component);
        }
        return component;
    }
}
