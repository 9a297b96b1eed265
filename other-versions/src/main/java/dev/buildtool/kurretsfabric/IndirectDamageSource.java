/*
 * Damage source that reports a separate owner entity through method_5529 and builds its message
 * from a "death.attack." key, naming the victim and the owner.
 */
package dev.buildtool.kurretsfabric;

import net.minecraft.class_1285;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

public class IndirectDamageSource extends class_1285 {
    private final class_1297 owner;

    public IndirectDamageSource(String name, class_1297 source, class_1297 owner) {
        super(name, source);
        this.owner = owner;
    }

    /**
     * Returns the owner given to the constructor, not the source entity handed to super.
     */
    public class_1297 method_5529() {
        return this.owner;
    }

    @Nullable
    public class_1297 method_5526() {
        return this.field_5879;
    }

    public class_2561 method_5506(class_1309 entity) {
        // Without an owner, field_5879's name is used instead. Only a class_1309 owner supplies a
        // held stack; any other owner gets the empty field_8037.
        final class_2561 component = this.owner == null ? this.field_5879.method_5476() : this.owner.method_5476();
        final class_1799 itemstack = this.owner instanceof class_1309 ? ((class_1309)this.owner).method_6047() : class_1799.field_8037;
        final String s = "death.attack." + this.field_5841;
        final String s1 = s + ".item";
        // For the name "turret", the key is "death.attack.turret". When the stack is non-empty and
        // method_7938 holds, the key is "death.attack.turret.item" and the stack's name is passed
        // as a third argument.
        return !itemstack.method_7960() && itemstack.method_7938() ? class_2561.method_43469(s1, entity.method_5476(), component, itemstack.method_7964()) : class_2561.method_43469(s, entity.method_5476(), component);
    }
}
