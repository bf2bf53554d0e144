// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.GoalSelector (Yarn entity.ai.goal.GoalSelector).
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class class_1355 {
    private static final class Entry {
        final int priority;
        final class_1352 goal;
        boolean running;

        Entry(int priority, class_1352 goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }

    private final List<Entry> goals = new ArrayList<>();
    /**
     * No disabled-control set here, unlike Minecraft's disableControl.
     */
    private final Map<class_1352.class_4134, Entry> holders = new EnumMap<>(class_1352.class_4134.class);

    public void method_6277(int a0, class_1352 a1) {  // add
        Entry entry = new Entry(a0, a1);
        int at = goals.size();
        while (at > 0 && goals.get(at - 1).priority > a0) at--;
        goals.add(at, entry);
    }

    public void method_6275() {  // tick
        for (Entry entry : new ArrayList<>(goals)) {
            if (entry.running && !entry.goal.method_6266()) stop(entry);
        }
        for (Entry entry : new ArrayList<>(goals)) {
            if (entry.running || !goals.contains(entry) || !controlsFree(entry) || !entry.goal.method_6264()) continue;
            for (class_1352.class_4134 control : entry.goal.method_6271()) {
                Entry holder = holders.get(control);
                if (holder != null && holder.running) stop(holder);
            }
            for (class_1352.class_4134 control : entry.goal.method_6271()) holders.put(control, entry);
            entry.running = true;
            entry.goal.method_6269();
        }
        for (Entry entry : new ArrayList<>(goals)) {
            if (entry.running) entry.goal.method_6268();
        }
    }

    private boolean controlsFree(Entry entry) {
        for (class_1352.class_4134 control : entry.goal.method_6271()) {
            Entry holder = holders.get(control);
            if (holder != null && holder.running && (holder.priority <= entry.priority || !holder.goal.method_6267())) return false;
        }
        return true;
    }

    private void stop(Entry entry) {
        entry.running = false;
        for (class_1352.class_4134 control : entry.goal.method_6271()) holders.remove(control, entry);
        entry.goal.method_6270();
    }
}
