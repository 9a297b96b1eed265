/*
 * Unlike the game's world, this stub keeps no world height limits, chunks or neighbor updates.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** Plain stand-in for Minecraft 1.21.1's World: entities by id, block states and block entities by position, recipes. */
public abstract class class_1937 {
    public final boolean field_9236;
    private final Map<Integer, class_1297> entities = new LinkedHashMap<>();
    private final Map<class_2338, class_2680> blockStates = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private final class_1863 recipeManager = new class_1863();
    private static final class_5455 REGISTRIES = new class_5455() {
    };

    protected class_1937(boolean isClient) {
        field_9236 = isClient;
    }

    public class_1297 method_8469(int id) {
        return entities.get(id);
    }

    /**
     * Always returns true, even for an id already present, which this call replaces; the game's
     * server world refuses an entity whose UUID is already loaded and returns false.
     */
    public boolean method_8649(class_1297 entity) {
        entities.put(entity.method_5628(), entity);
        return true;
    }

    void remove(class_1297 entity) {
        entities.remove(entity.method_5628(), entity);
    }

    /** The entities of the class inside the box that pass the predicate. */
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities.values())
            if (type.isInstance(entity) && box.method_1008(entity.method_23317(), entity.method_23318(), entity.method_23321())
                    && predicate.test(type.cast(entity)))
                found.add(type.cast(entity));
        return found;
    }

    /** Places the state; a block that provides a block entity gets a new one there. */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        blockStates.put(pos, state);
        blockEntities.remove(pos);
        if (state.method_26204() instanceof class_2343 provider) {
            class_2586 blockEntity = provider.method_10123(pos, state);
            blockEntity.field_11863 = this;
            blockEntities.put(pos, blockEntity);
        }
        return true;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blockStates.get(pos);
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    public class_1863 method_8433() {
        return recipeManager;
    }

    public class_5455 method_30349() {
        return REGISTRIES;
    }

    public class_7699 method_45162() {
        return class_7701.field_40183;
    }

    /**
     * Makes a new instance on every call, while the game's world hands back the one instance it
     * keeps.
     */
    public class_8109 method_48963() {
        return new class_8109();
    }
}
