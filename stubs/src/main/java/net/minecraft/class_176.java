package net.minecraft;

import java.util.Set;

/** Plain stand-in for Minecraft 1.21.1's LootContextType: the parameters it requires. */
public record class_176(Set<class_169<?>> required) {
}
