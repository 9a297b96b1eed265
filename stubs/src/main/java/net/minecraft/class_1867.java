/*
 * Each ingredient takes the first stack that fits, so overlapping ingredients can fail where
 * Minecraft's full matching succeeds.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Plain stand-in for Minecraft 1.21.1's ShapelessRecipe: each ingredient matched by one of the grid's stacks. */
public class class_1867 implements class_3955 {
    private final class_1799 result;
    private final class_2371<class_1856> ingredients;

    public class_1867(String group, class_7710 category, class_1799 result, class_2371<class_1856> ingredients) {
        this.result = result;
        this.ingredients = ingredients;
    }

    @Override
    public boolean method_8115(class_9694 input, class_1937 world) {
        List<class_1799> stacks = new ArrayList<>();
        for (int i = 0; i < input.method_59983(); i++)
            if (!input.method_59984(i).method_7960())
                stacks.add(input.method_59984(i));
        for (class_1856 ingredient : ingredients)
            if (!stacks.remove(stacks.stream().filter(ingredient).findFirst().orElse(null)))
                return false;
        return stacks.isEmpty();
    }

    @Override
    public class_1799 method_8116(class_9694 input, class_7225.class_7874 lookup) {
        return result.method_7972();
    }
}
