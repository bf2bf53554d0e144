// Stand-in for Minecraft's net.minecraft.world.item.ItemDisplayContext (Yarn client.render.model.json.ModelTransformationMode).
package net.minecraft;

public enum class_811 {
    field_4321("first_person_left_hand"),  // FIRST_PERSON_LEFT_HAND
    field_4322("first_person_right_hand"),  // FIRST_PERSON_RIGHT_HAND
    field_4319("fixed");  // FIXED

    private final String label;

    class_811(String label) { this.label = label; }

    public String label() { return label; }
}
