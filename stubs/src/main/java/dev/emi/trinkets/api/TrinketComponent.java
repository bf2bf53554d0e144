// Stand-in for Trinkets' TrinketComponent: an entity's trinket slots, as data/trinkets/entities/*.json give them, saved with the entity.
package dev.emi.trinkets.api;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.*;

/**
 * Trinkets declares this type as an interface, whereas this class reads its slots from the data
 * files itself when it is built.
 */
public class TrinketComponent {
    private final List<TrinketInventory> inventories = new ArrayList<>();

    public TrinketComponent(class_1309 entity) {
        String type = class_1299.method_5890(entity.method_5864()).toString();
        for (String file : class_5455.dataFiles()) {
            if (!file.startsWith("data/trinkets/entities/")) continue;
            try (Reader in = new InputStreamReader(TrinketComponent.class.getClassLoader().getResource(file).openStream(), StandardCharsets.UTF_8)) {
                JsonObject json = JsonParser.parseReader(in).getAsJsonObject();
                boolean applies = false;
                for (JsonElement e : json.getAsJsonArray("entities")) applies |= new class_2960(e.getAsString()).toString().equals(type);
                if (!applies) continue;
                for (JsonElement slot : json.getAsJsonArray("slots")) {
                    String[] groupAndName = slot.getAsString().split("/");
                    // Every slot gets a single stack here, whereas Trinkets sizes each slot from
                    // the amount in its slot definition.
                    inventories.add(new TrinketInventory(new SlotType(groupAndName[0], groupAndName[1]), 1));
                }
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
        }
    }

    /**
     * Trinkets instead returns the inventories in a map keyed by group and slot name.
     */
    public List<TrinketInventory> getInventories() { return inventories; }

    public boolean isEquipped(class_1792 item) {
        return !getEquipped(item).isEmpty();
    }

    public List<class_3545<SlotReference, class_1799>> getEquipped(class_1792 item) {
        List<class_3545<SlotReference, class_1799>> result = new ArrayList<>();
        forEach((ref, stack) -> {
            if (stack.method_31574(item)) result.add(new class_3545<>(ref, stack));
        });
        return result;
    }

    public void forEach(BiConsumer<SlotReference, class_1799> consumer) {
        for (TrinketInventory inventory : inventories) {
            for (int i = 0; i < inventory.method_5439(); i++) {
                class_1799 stack = inventory.method_5438(i);
                if (!stack.method_7960()) consumer.accept(new SlotReference(inventory, i), stack);
            }
        }
    }

    private static String key(TrinketInventory inventory) {
        return "trinkets:" + inventory.getSlotType().getGroup() + "/" + inventory.getSlotType().getName();
    }

    public void writeToNbt(class_2487 tag) {
        for (TrinketInventory inventory : inventories) {
            class_2499 items = new class_2499();
            for (int i = 0; i < inventory.method_5439(); i++) items.add(inventory.method_5438(i).method_7953(new class_2487()));
            tag.method_10566(key(inventory), items);
        }
    }

    public void readFromNbt(class_2487 tag) {
        for (TrinketInventory inventory : inventories) {
            class_2499 items = tag.method_10554(key(inventory), 10);
            for (int i = 0; i < items.size() && i < inventory.method_5439(); i++) inventory.method_5447(i, class_1799.method_7915((class_2487) items.get(i)));
        }
    }
}
