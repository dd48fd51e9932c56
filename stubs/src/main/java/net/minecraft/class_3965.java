// Stand-in for Minecraft's BlockHitResult (class_3965): a hit on a block.
package net.minecraft;

public class class_3965 extends class_239 {
    public class_3965(class_243 pos, class_2338 blockPos) {
        super(pos);
    }
}
