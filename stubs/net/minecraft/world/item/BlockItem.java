// Stand-in for the game's BlockItem.
package net.minecraft.world.item;

public class BlockItem extends Item {
    public BlockItem() {
        super(0, false);
    }
}
