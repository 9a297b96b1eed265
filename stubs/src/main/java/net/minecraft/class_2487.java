package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import io.netty.buffer.ByteBuf;

/**
 * Plain stand-in for Minecraft 1.21.1's NbtCompound: named strings, ints, booleans, doubles, UUIDs
 * and compounds; a missing or other-typed key reads as the type's default, as in the game.
 */
public class class_2487 implements class_2520 {
    private final Map<String, Object> entries = new LinkedHashMap<>();

    public void method_10582(String key, String value) {
        entries.put(key, value);
    }

    public String method_10558(String key) {
        return entries.get(key) instanceof String value ? value : "";
    }

    public void method_10569(String key, int value) {
        entries.put(key, value);
    }

    /**
     * Only a stored int is read here: a double or other number gives 0, while the game's compound
     * converts any numeric tag.
     */
    public int method_10550(String key) {
        return entries.get(key) instanceof Integer value ? value : 0;
    }

    public void method_10556(String key, boolean value) {
        entries.put(key, value);
    }

    /**
     * Only a stored boolean counts here, while the game keeps booleans as bytes and reads any
     * nonzero number as true.
     */
    public boolean method_10577(String key) {
        return entries.get(key) instanceof Boolean value && value;
    }

    public void method_10549(String key, double value) {
        entries.put(key, value);
    }

    public double method_10574(String key) {
        return entries.get(key) instanceof Double value ? value : 0;
    }

    public void method_25927(String key, UUID value) {
        entries.put(key, value);
    }

    public UUID method_25926(String key) {
        return (UUID) entries.get(key);
    }

    public boolean method_25928(String key) {
        return entries.get(key) instanceof UUID;
    }

    public class_2520 method_10566(String key, class_2520 element) {
        return (class_2520) entries.put(key, element);
    }

    public class_2487 method_10562(String key) {
        return entries.get(key) instanceof class_2487 value ? value : new class_2487();
    }

    public boolean method_10545(String key) {
        return entries.containsKey(key);
    }

    public Set<String> method_10541() {
        return entries.keySet();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof class_2487 compound && entries.equals(compound.entries);
    }

    @Override
    public int hashCode() {
        return entries.hashCode();
    }

    @Override
    public String toString() {
        return entries.toString();
    }

    /**
     * The layout is the stub's own: an entry count, then per entry a key, a type letter and a
     * value. It cannot be read as the game's NBT binary format.
     */
    void write(ByteBuf buf) {
        buf.writeInt(entries.size());
        entries.forEach((key, value) -> {
            writeString(buf, key);
            switch (value) {
                case String text -> writeString(buf.writeByte('S'), text);
                case Integer number -> buf.writeByte('I').writeInt(number);
                case Boolean flag -> buf.writeByte('Z').writeBoolean(flag);
                case Double number -> buf.writeByte('D').writeDouble(number);
                case UUID uuid -> buf.writeByte('U').writeLong(uuid.getMostSignificantBits()).writeLong(uuid.getLeastSignificantBits());
                default -> ((class_2487) value).write(buf.writeByte('C'));
            }
        });
    }

    static class_2487 read(ByteBuf buf) {
        class_2487 compound = new class_2487();
        for (int size = buf.readInt(); compound.entries.size() < size; ) {
            String key = readString(buf);
            compound.entries.put(key, switch (buf.readByte()) {
                case 'S' -> readString(buf);
                case 'I' -> buf.readInt();
                case 'Z' -> buf.readBoolean();
                case 'D' -> buf.readDouble();
                case 'U' -> new UUID(buf.readLong(), buf.readLong());
                default -> read(buf);
            });
        }
        return compound;
    }

    static void writeString(ByteBuf buf, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        buf.writeInt(bytes.length).writeBytes(bytes);
    }

    static String readString(ByteBuf buf) {
        byte[] bytes = new byte[buf.readInt()];
        buf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
