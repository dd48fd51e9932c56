// Stand-in for Minecraft's RenderLayer (class_1921): the GUI layers the HUD draws in.
package net.minecraft;

public record class_1921(String name) {
    private static final class_1921 GUI = new class_1921("gui");

    public static class_1921 method_62277(class_2960 texture) { return new class_1921("gui_textured " + texture); }
    public static class_1921 method_51784() { return GUI; }
}
