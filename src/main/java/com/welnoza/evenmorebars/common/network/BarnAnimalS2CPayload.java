/*
 * Captures an entity's type plus selected component values so CODEC can write them out and rebuild
 * the record. create takes the entity's type, looks it up in ENTITY_COMPONENTS and hands each
 * listed component type to addComponent, which reads that value from the entity and keeps it only
 * when it is present. The resulting list therefore holds zero, one or two entries, depending on
 * the type and on what the entity currently has.
 */
package com.welnoza.evenmorebars.common.network;

import com.welnoza.evenmorebars.core.ModInit;
import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_7924;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;
import net.minecraft.class_9331;
import net.minecraft.class_9334;
import net.minecraft.class_9336;

public record BarnAnimalS2CPayload(class_1299<?> entityType, List<class_9336<?>> components) implements class_8710 {

    public static final class_8710.class_9154<BarnAnimalS2CPayload> ID = new class_8710.class_9154<>(ModInit.id("barn_animal"));
    /**
     * The type is written with a codec built over class_7924.field_41266, and the list reuses
     * class_9336.field_49657 wrapped by method_56433. The constructor reference rebuilds the
     * record from both.
     */
    public static final class_9139<class_9129, BarnAnimalS2CPayload> CODEC = class_9139.method_56435(
            class_9135.method_56365(class_7924.field_41266), BarnAnimalS2CPayload::entityType,
            class_9336.field_49657.method_56433(class_9135.method_56363()), BarnAnimalS2CPayload::components,
            BarnAnimalS2CPayload::new
    );
    /**
     * ImmutableMap's build throws on a repeated key and Set.of throws on a repeated element, so
     * each type and each component can appear only once.
     */
    public static final Map<class_1299<?>, Set<class_9331<?>>> ENTITY_COMPONENTS = ImmutableMap.<class_1299<?>, Set<class_9331<?>>>builder()
            .put(class_1299.field_6093, Set.of(class_9334.field_56135))
            .put(class_1299.field_6132, Set.of(class_9334.field_56595))
            .put(class_1299.field_6085, Set.of(class_9334.field_56508))
            .put(class_1299.field_6115, Set.of(class_9334.field_56143))
            .put(class_1299.field_6140, Set.of(class_9334.field_56134))
            .put(class_1299.field_17943, Set.of(class_9334.field_56148))
            .put(class_1299.field_6055, Set.of(class_9334.field_56147, class_9334.field_56146))
            .put(class_1299.field_16281, Set.of(class_9334.field_56142, class_9334.field_56141))
            .put(class_1299.field_47754, Set.of())
            .put(class_1299.field_6143, Set.of(class_9334.field_56133))
            .build();

    public static BarnAnimalS2CPayload create(class_1297 entity) {
        List<class_9336<?>> components = new ArrayList<>();
        class_1299<?> type = entity.method_5864();
        Set<class_9331<?>> componentTypes = ENTITY_COMPONENTS.get(type);
        // An unmapped type, and field_47754 with its empty set, both end with an empty list.
        if(componentTypes != null) {
            componentTypes.forEach(componentType -> addComponent(components, entity, componentType));
        }
        return new BarnAnimalS2CPayload(type, components);
    }

    /**
     * Generic so the wildcard class_9331<?> is captured as T, which lets the read value and its
     * component type pair up in one class_9336.
     */
    private static <T> void addComponent(List<class_9336<?>> components, class_1297 entity, class_9331<T> componentType) {
        T value = entity.method_58694(componentType);
        // A null read is skipped, so absent values never enter the list.
        if(value != null) components.add(new class_9336<>(componentType, value));
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
