// Stand-in for Minecraft's PacketByteBuf (class_2540): a view of a netty buffer.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.DuplicatedByteBuf;

@SuppressWarnings("deprecation")
public class class_2540 extends DuplicatedByteBuf {
    public class_2540(ByteBuf buf) {
        super(buf);
    }
}
