/*
 * Models a four-slot wheel in three fields: wedges packs one byte per slot, the low four bits of
 * flags mark which slots are positive and the high four bits mark which are shaded, and
 * disposition is a running score. tick counts disposition down, and selectWedge moves it by the
 * chosen slot's wedge score, rotates the wedges and shades that slot. Both codecs carry the same
 * three fields.
 */
package com.welnoza.evenmorebars.common.util;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import it.unimi.dsi.fastutil.bytes.ByteArrayList;
import it.unimi.dsi.fastutil.bytes.ByteList;

import net.minecraft.class_156;
import net.minecraft.class_5819;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public class PersuasionWheel {

    public static final Codec<PersuasionWheel> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.fieldOf("wedges").forGetter(PersuasionWheel::getWedges),
            Codec.BYTE.fieldOf("flags").forGetter(PersuasionWheel::getFlags),
            Codec.INT.fieldOf("disposition").forGetter(PersuasionWheel::getDisposition)
    ).apply(instance, PersuasionWheel::new));

    public static final class_9139<ByteBuf, PersuasionWheel> PACKET_CODEC = class_9139.method_56436(
            class_9135.field_48550, PersuasionWheel::getWedges,
            class_9135.field_48548, PersuasionWheel::getFlags,
            class_9135.field_48550, PersuasionWheel::getDisposition,
            PersuasionWheel::new
    );

    /**
     * Each entry sets exactly two of the low four bits and none of the high ones, so a new wheel
     * starts with two positive slots, two negative ones and nothing shaded.
     */
    private static final byte[] DEFAULT_FLAGS = new byte[]{
            0b00001100, 0b00000110, 0b00000011,
            0b00001010, 0b00000101, 0b00001001,
    };

    private int wedges;
    private byte flags;
    private int disposition;

    public PersuasionWheel(int wedges, byte flags, int disposition) {
        this.wedges = wedges;
        this.flags = flags;
        this.disposition = disposition;
    }

    public PersuasionWheel(class_5819 random) {
        this.wedges = 0;
        ByteList list = new ByteArrayList(new byte[]{0,1,2,3});
        class_156.method_43028(list, random);
        // pack the shuffled wedges into one byte each
        for(int i = 0; i < 4; i++) {
            // Slot i takes bits i*8 to i*8+7, so the shuffle [2,0,3,1] gives 0x01030002.
            this.wedges |= (list.getByte(i)<<(i*8));
        }
        this.flags = DEFAULT_FLAGS[random.method_43048(DEFAULT_FLAGS.length)];
        this.disposition = 1019;
    }

    public void tick() {
        if(this.disposition > 0 && !this.isFullyShaded()) {
            this.disposition--;
        }
    }

    public boolean isFullyShaded() {
        return (this.flags & 0b11110000) == 0b11110000;
    }

    public static int getDispositionScore(byte wedge) {
        return switch (wedge) {
            case 1 ->
                    100;
            case 2 ->
                    300;
            case 3 ->
                    500;
            default ->
                    40;
        };
    }

    public byte getWedge(int i) {
        return (byte)((this.wedges >> (i*8)) & 0xFF);
    }

    public void selectWedge(int i) {
        // The score is added for a positive slot and subtracted for a negative one, then floored
        // at zero: from 1019, a negative slot holding wedge 3 gives 519.
        this.disposition = Math.max(0, this.disposition + (isPositive(i) ? 1 : -1) * getDispositionScore(getWedge(i)));
        byte lastWedge = getWedge(3);
        // Slot 3's value is dropped by the shift and ORed back into slot 0, so 0x01030002 becomes
        // 0x03000201; the shade flags do not rotate.
        this.wedges = (this.wedges << 8) | lastWedge;
        this.setShaded(i, true);
    }

    public void setShaded(int i, boolean shaded) {
        // Toggles only when the state differs, so a repeated set leaves flags unchanged.
        if(isShaded(i) != shaded) {
            this.flags ^= 1 << (i + 4);
        }
    }

    public boolean isShaded(int i) {
        return (this.flags & (1 << (i + 4))) != 0;
    }

    public boolean isPositive(int i) {
        return (this.flags & (1 << (i))) != 0;
    }

    public boolean isNegative(int i) {
        return !isPositive(i);
    }

    public int getDisposition() {
        return disposition;
    }

    public int getWedges() {
        return wedges;
    }

    public byte getFlags() {
        return flags;
    }
}
