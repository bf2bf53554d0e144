// Stand-in for Trinkets' SlotType: a named slot within a slot group (e.g. "hand"/"ring").
package dev.emi.trinkets.api;

public class SlotType {
    private final String group;
    private final String name;

    public SlotType(String group, String name) {
        this.group = group;
        this.name = name;
    }

    public String getGroup() { return group; }

    public String getName() { return name; }
}
