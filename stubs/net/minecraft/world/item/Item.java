// Stand-in for the game's Item.
package net.minecraft.world.item;

public class Item {
    final int useDuration;
    final boolean edible;

    public Item(int useDuration, boolean edible) {
        this.useDuration = useDuration;
        this.edible = edible;
    }
}
