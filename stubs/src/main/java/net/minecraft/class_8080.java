// Stand-in for Minecraft's LimbAnimator (class_8080): the walking animation's speed and position.
package net.minecraft;

public class class_8080 {
    public float field_42109;
    public float field_42110;
    public float field_52449;
    public float field_42111;

    public void update(float speed) {
        this.field_42109 = this.field_42110;
        this.field_42110 += (Math.min(speed * 4, 1) - this.field_42110) * 0.4f;
        this.field_42111 += this.field_42110;
    }
}
