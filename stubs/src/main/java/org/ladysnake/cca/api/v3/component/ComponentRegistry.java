// Stand-in for Cardinal Components' ComponentRegistry: one key per component id, which the mod must
// declare under custom.cardinal-components in its fabric.mod.json.
package org.ladysnake.cca.api.v3.component;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.class_2960;

public final class ComponentRegistry {
    private static final Map<class_2960, ComponentKey<?>> KEYS = new LinkedHashMap<>();

    private ComponentRegistry() {}

    @SuppressWarnings("unchecked")
    public static <C extends Component> ComponentKey<C> getOrCreate(class_2960 id, Class<C> componentClass) {
        if (!FabricLoaderImpl.INSTANCE.isComponentDeclared(id.toString())) {
            throw new IllegalStateException("Component " + id + " was not declared under custom.cardinal-components in a fabric.mod.json");
        }
        // A second call with the same id but another class returns the first key here, where
        // Cardinal Components throws.
        return (ComponentKey<C>) KEYS.computeIfAbsent(id, key -> new ComponentKey<>(id, componentClass));
    }

    public static Collection<ComponentKey<?>> keys() {
        return KEYS.values();
    }
}
