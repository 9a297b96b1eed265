package net.minecraft;

/** Plain stand-in for Minecraft 1.21.1's ComponentType (an item data component's type): only what the project calls. */
public class class_9331<T> {
    public final class_9139<? super class_9129, T> packetCodec;

    private class_9331(class_9139<? super class_9129, T> packetCodec) {
        this.packetCodec = packetCodec;
    }

    public static <T> class_9332<T> method_57873() {
        return new class_9332<>();
    }

    public static class class_9332<T> {
        private class_9139<? super class_9129, T> packetCodec;

        public class_9332<T> method_57882(class_9139<? super class_9129, T> packetCodec) {
            this.packetCodec = packetCodec;
            return this;
        }

        public class_9331<T> method_57880() {
            return new class_9331<>(packetCodec);
        }
    }
}
