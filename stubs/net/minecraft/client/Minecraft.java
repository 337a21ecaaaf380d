// Stand-in for the game's client.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static Minecraft instance;
    public LocalPlayer f_91074_;
    public Object f_91073_ = new Object();
    public HitResult f_91077_;
    public final GameMode f_91072_ = new GameMode();
    public final Options f_91066_ = new Options();
    private final Window window;

    public Minecraft(long windowHandle) {
        window = new Window(windowHandle);
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public Window m_91268_() {
        return window;
    }

    /**
     * Only posts START then END client tick events; the game's tick also runs world, input and
     * player updates between them.
     */
    public void tick() {
        for (TickEvent.Phase phase : TickEvent.Phase.values()) MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(phase));
    }

    public record Window(long m_85439_) {
    }

    public static class Options {
        public final KeyMapping f_92095_ = new KeyMapping("key.use", InputConstants.Type.MOUSE, 1, "key.categories.gameplay");
        public final List<KeyMapping> keyMappings = new ArrayList<>(List.of(f_92095_));
    }

    public static class GameMode {
        public void m_233721_(LocalPlayer player, InteractionHand hand) {
            System.out.println("use " + hand);
            if (hand == InteractionHand.OFF_HAND && player.m_21206_().m_41779_() > 0) player.usedHand = hand;
        }

        public void m_233732_(LocalPlayer player, InteractionHand hand, BlockHitResult hit) {
            System.out.println("use on a block " + hand);
            // Only offhand BlockItems shrink by one and no block is placed, where the game places
            // the block.
            if (hand == InteractionHand.OFF_HAND && player.m_21206_().m_41720_() instanceof BlockItem) player.m_21206_().shrink(1);
        }

        public void m_105277_(LocalPlayer player) {
            System.out.println("release " + player.m_7655_());
            player.usedHand = null;
        }
    }
}
