package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/** Plain stand-in for Minecraft 1.21.1's RecipeManager: the recipes put into it, matched in order. */
public class class_1863 {
    private final List<class_8786<?>> recipes = new ArrayList<>();

    public void method_20702(Iterable<class_8786<?>> recipes) {
        this.recipes.clear();
        recipes.forEach(this.recipes::add);
    }

    @SuppressWarnings("unchecked")
    public <I extends class_9695, T extends class_1860<I>> Optional<class_8786<T>> method_8132(class_3956<T> type, I input, class_1937 world) {
        for (class_8786<?> entry : recipes)
            if (entry.comp_1933().method_17716() == type && ((T) entry.comp_1933()).method_8115(input, world))
                return Optional.of((class_8786<T>) entry);
        return Optional.empty();
    }
}
