// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import java.util.HashMap;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    public static final Registry ITEMS = new Registry();

    static {
        ITEMS.put("minecraft:bread", new Item(32, true));
        ITEMS.put("minecraft:bow", new Item(72000, false));
        ITEMS.put("minecraft:stone", new BlockItem());
    }

    /**
     * String-keyed and open to put, unlike Forge's ResourceLocation-keyed item registry.
     */
    public static class Registry extends HashMap<String, Item> {
        public ResourceLocation getKey(Item item) {
            for (Entry<String, Item> entry : entrySet()) {
                if (entry.getValue() == item) return new ResourceLocation(entry.getKey());
            }
            return null;
        }
    }
}
