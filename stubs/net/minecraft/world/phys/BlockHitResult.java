// Stand-in for the game's BlockHitResult.
package net.minecraft.world.phys;

public class BlockHitResult extends HitResult {
    @Override
    public Type m_6662_() {
        return Type.BLOCK;
    }
}
