// Stand-in for Minecraft's LivingEntity (class_1309): health, attributes, equipment, effects and
// the body, head and limb state that is drawn.
package net.minecraft;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.client.main.Main;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1309 extends class_1297 {
    private final Map<class_1320, Double> attributes = new HashMap<>();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private final List<class_1293> effects = new ArrayList<>();
    private float health;
    private float absorption;
    public float field_6220;
    public float field_6283;
    public float field_6259;
    public float field_6241;
    public float field_6229;
    public float field_6251;
    public class_1268 field_6266 = class_1268.field_5808;
    public int field_6235;
    public int field_6213;
    public class_8080 field_42108 = new class_8080();

    public class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        this.health = (float) this.method_45325(class_5134.field_23716);
    }

    public double method_45326(class_1320 attribute) { return this.attributes.getOrDefault(attribute, attribute.defaultValue()); }
    /**
     * Returns the base value with no modifiers applied, unlike the game.
     */
    public double method_45325(class_1320 attribute) { return this.method_45326(attribute); }
    public void setBaseValue(class_1320 attribute, double value) { this.attributes.put(attribute, value); }
    public float method_6032() { return this.health; }
    public void setHealth(float health) { this.health = health; }
    public float method_6067() { return this.absorption; }
    public void setAbsorption(float absorption) { this.absorption = absorption; }
    public int method_6096() { return class_3532.method_15357(this.method_45325(class_5134.field_23724)); }
    public float method_49476() { return (float) this.method_45325(class_5134.field_47761); }
    public class_1799 method_6118(class_1304 slot) { return this.equipment.getOrDefault(slot, class_1799.EMPTY); }
    public void equip(class_1304 slot, class_1799 stack) { this.equipment.put(slot, stack); }
    public class_1799 method_5998(class_1268 hand) { return this.method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171); }

    public boolean method_6092(class_1293 effect) {
        // Always appends the effect and succeeds, where the game merges it with a running effect
        // of the same kind and can refuse it.
        this.effects.add(effect);
        Main.print("%s gets %s for %d ticks", this.method_5476().getString(), effect.effect().name(), effect.duration());
        return true;
    }

    public void method_48565(float posDelta) {
        this.field_42108.update(posDelta);
    }

    /**
     * Deals damage on the server: fires the after-damage event and, at 0 health, the entity dies and
     * its killer's after-killed event fires.
     */
    public void damage(class_3218 world, class_1282 source, float amount) {
        // Armor, absorption and invulnerability ticks are not applied, and Fabric API's
        // allow-damage and death events are not fired by this method.
        this.health = Math.max(0, this.health - amount);
        Main.print("%s %d takes %s damage, health %s", this.method_5864().getName(), this.method_5628(), Main.num(amount), Main.num(this.health));
        ServerLivingEntityEvents.AFTER_DAMAGE.invoker().afterDamage(this, source, amount, amount, false);
        if (this.health <= 0 && !this.isRemoved()) {
            world.remove(this);
            Main.print("%s %d died", this.method_5864().getName(), this.method_5628());
            if (source.method_5529() != null) {
                ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.invoker().afterKilledOtherEntity(world, source.method_5529(), this);
            }
        }
    }
}
