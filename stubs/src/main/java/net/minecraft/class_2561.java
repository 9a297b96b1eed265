package net.minecraft;

/** Plain stand-in for Minecraft 1.21.1's Text. There are no languages here: a translatable text reads as its key. */
public interface class_2561 {
    String getString();

    static class_5250 method_43470(String text) {
        return new class_5250(text);
    }

    static class_5250 method_43471(String key) {
        return new class_5250(key);
    }
}
