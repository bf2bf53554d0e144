// Stand-in for Minecraft's net.minecraft.world.item.ItemDisplayContext (Yarn client.render.model.json.ModelTransformationMode).
package net.minecraft;

/** How an item is being shown (held in first person, fixed in place...). */
public enum class_811 {
    field_4321("first_person_left_hand"),  // FIRST_PERSON_LEFT_HAND
    field_4322("first_person_right_hand"),  // FIRST_PERSON_RIGHT_HAND
    field_4319("fixed");  // FIXED

    private final String label;

    class_811(String label) { this.label = label; }

    /** Host: the name as output shows it. */
    public String label() { return label; }
}
