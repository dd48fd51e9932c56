// Stand-in for Minecraft's SoundManager (class_1144): prints each sound it plays.
package net.minecraft;

import net.minecraft.client.main.Main;

public class class_1144 {
    public void method_4873(class_1109 sound) {
        Main.print("sound %s pitch %s volume %s", sound.sound().id(), Main.num(sound.pitch()), Main.num(sound.volume()));
    }
}
