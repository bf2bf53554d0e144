// Stand-in for Minecraft's AttributeModifier (Yarn entity.attribute.EntityAttributeModifier): an id'd change to an attribute.
package net.minecraft;

import java.util.UUID;

/**
 * No equals or hashCode; Minecraft compares modifiers by UUID.
 */
public class class_1322 {
    private final UUID id;
    private final String name;
    private final double value;
    private final class_1323 operation;

    public class_1322(UUID id, String name, double value, class_1323 operation) {
        this.id = id;
        this.name = name;
        this.value = value;
        this.operation = operation;
    }

    public UUID method_6189() { return id; }  // getId

    public class_1322.class_1323 method_6182() { return operation; }  // getOperation

    public double method_6186() { return value; }  // getValue

    public class_2487 toNbt() {
        class_2487 tag = new class_2487();
        tag.method_10582("Name", name);
        tag.method_10549("Amount", value);
        tag.method_10569("Operation", operation.ordinal());
        tag.method_25927("UUID", id);
        return tag;
    }

    public enum class_1323 {
        field_6328,  // ADDITION
        field_6330,  // MULTIPLY_BASE
        field_6331   // MULTIPLY_TOTAL
    }
}
