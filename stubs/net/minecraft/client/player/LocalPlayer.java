// Stand-in for the game's player.
package net.minecraft.client.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class LocalPlayer {
    private final ItemStack offhand;
    public InteractionHand usedHand;

    public LocalPlayer(ItemStack offhand) {
        this.offhand = offhand;
    }

    public ItemStack m_21206_() {
        return offhand;
    }

    /**
     * Reads only usedHand here, unlike the game.
     */
    public boolean m_6117_() {
        return usedHand != null;
    }

    public InteractionHand m_7655_() {
        return usedHand;
    }
}
