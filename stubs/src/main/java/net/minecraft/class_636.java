// Stand-in for Minecraft's ClientPlayerInteractionManager (class_636): survival shows the status bars.
package net.minecraft;

public class class_636 {
    public boolean survival = true;

    public boolean method_2908() {
        return this.survival;
    }
}
