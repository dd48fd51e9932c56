/*
 * Sets up the mod at startup. It registers networking first, then the two custom command argument
 * types and the bars command. After that it hooks four game events into each player's
 * BarsComponent. The join hook always runs. The kill, stick-use and damage hooks first check the
 * player for the matching BarType (BARN, MANA or KNOCKOUT) and do nothing if it is missing. The
 * kill hook reports back to the client by sending a payload whose type ModNetworking registered.
 */
package com.welnoza.evenmorebars.core;

import com.welnoza.evenmorebars.common.cca.BarsComponent;
import com.welnoza.evenmorebars.common.command.BarArgumentType;
import com.welnoza.evenmorebars.common.command.BarsCommand;
import com.welnoza.evenmorebars.common.command.PlayingCardArgumentType;
import com.welnoza.evenmorebars.common.network.BarnAnimalS2CPayload;
import com.welnoza.evenmorebars.common.util.BarType;
import com.welnoza.zine.common.registry.RegistryHelper;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2319;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3532;

public class ModInit implements ModInitializer {

    public static final String MOD_ID = "evenmorebars";
    public static final RegistryHelper REGISTRY = RegistryHelper.create(MOD_ID);

    /**
     * Identifiers are built through the shared RegistryHelper, so every id carries MOD_ID as its
     * namespace. ModComponents uses this for the bars component key.
     */
    public static class_2960 id(String path) {
        return REGISTRY.id(path);
    }

    @Override
    public void onInitialize() {

        // Runs before any hook below is registered, so payload types already exist by the time a
        // hook tries to send one.
        ModNetworking.init();

        // Each argument type is registered with a serializer built from its static factory, under
        // the ids bar and playing_card.
        REGISTRY.argumentSerializer("bar", BarArgumentType.class, class_2319.method_41999(BarArgumentType::bar));
        REGISTRY.argumentSerializer("playing_card", PlayingCardArgumentType.class, class_2319.method_41999(PlayingCardArgumentType::card));

        // Fires each time the server builds its command dispatcher, so BarsCommand.register must
        // be safe to call repeatedly.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            BarsCommand.register(dispatcher, registryAccess);
        });

        // handler.field_14140 is the joining player. The join hook calls onPlayerJoin without any
        // bar check, so every player goes through the component's join handling.
        ServerPlayConnectionEvents.JOIN.register((handler, packetSender, server) -> {
            class_3222 player = handler.field_14140;
            BarsComponent component = BarsComponent.get(player);
            component.onPlayerJoin(player);
        });

        // Only a kill by a player who holds the barn bar can notify that player. Even then, only
        // entity types listed as keys in BarnAnimalS2CPayload.ENTITY_COMPONENTS send anything, and
        // every other kill passes silently.
        ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.register((world, entity, killedEntity) -> {
            if(!(entity instanceof class_3222 player)){
                return;
            }
            BarsComponent component = BarsComponent.get(player);
            if(!component.hasBar(BarType.BARN)){
                return;
            }
            if(BarnAnimalS2CPayload.ENTITY_COMPONENTS.containsKey(killedEntity.method_5864())){
                ServerPlayNetworking.send(player, BarnAnimalS2CPayload.create(killedEntity));
            }
        });

        // Using a stick spends 40 mana
        UseItemCallback.EVENT.register((player, world, hand) -> {
            class_1799 stack = player.method_5998(hand);
            if(stack.method_31574(class_1802.field_8600)){
                BarsComponent component = BarsComponent.get(player);
                // A spend needs the mana bar and at least one full MANA_FRACTION, so this
                // subtraction never takes mana below zero. For example, 50 mana drops to 10, while
                // 30 mana fails the check and the use falls through.
                if(component.hasBar(BarType.MANA) && component.getMana() >= BarsComponent.MANA_FRACTION){
                    component.setMana(component.getMana() - BarsComponent.MANA_FRACTION);
                    // The callback fires on both the logical server and the client. The server
                    // side syncs the new mana to its player, and the client side runs
                    // castPrestidigitation locally instead.
                    if(player instanceof class_3222 serverPlayerEntity){
                        component.sendMana(serverPlayerEntity);
                    } else {
                        component.castPrestidigitation();
                    }
                    // Returned only after mana was actually spent. Every other path, including a
                    // stick with too little mana, returns field_5811 below.
                    return class_1269.field_5812;
                }
            }
            return class_1269.field_5811;
        });

        ServerLivingEntityEvents.AFTER_DAMAGE.register((entity, source, baseDamageTaken, damageTaken, blocked) -> {
            // Only hits with positive base damage count, and only when the damage source's
            // attacker is a player who holds the knockout bar.
            if(baseDamageTaken > 0){
                class_1297 attacker = source.method_5529();
                if(attacker instanceof class_3222 player){
                    BarsComponent component = BarsComponent.get(player);
                    if(component.hasBar(BarType.KNOCKOUT)){
                        // baseDamageTaken is used instead of damageTaken, so the knockout count
                        // reflects the hit's damage before blocking and reductions are applied.
                        int amount = class_3532.method_15375(baseDamageTaken);
                        component.incrementKnockout(player, amount);
                    }
                }
            }
        });
    }
}
