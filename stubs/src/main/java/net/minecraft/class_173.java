package net.minecraft;

import java.util.Set;

/** Plain stand-in for Minecraft 1.21.1's LootContextTypes: only what the project uses. */
public class class_173 {
    public static final class_176 field_1173 = new class_176(Set.of(class_181.field_1226, class_181.field_24424, class_181.field_1231));
}
