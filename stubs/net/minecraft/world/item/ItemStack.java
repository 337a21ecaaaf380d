// Stand-in for the game's ItemStack.
package net.minecraft.world.item;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(new Item(0, false), 0);
    private final Item item;
    private int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean m_41619_() {
        // Only count decides; the game's air stacks are empty too.
        return count <= 0;
    }

    public boolean m_41614_() {
        return item.edible;
    }

    public int m_41779_() {
        return item.useDuration;
    }

    public Item m_41720_() {
        return item;
    }

    public void shrink(int amount) {
        count -= amount;
    }
}
