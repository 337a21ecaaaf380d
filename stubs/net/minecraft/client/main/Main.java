// Stand-in for the game's launcher: loads the mod as Forge would and runs the game in a real GLFW window.
package net.minecraft.client.main;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import org.lwjgl.glfw.GLFW;

public class Main {
    /** Arguments: the mod's class, the offhand item's id, optionally "block". */
    public static void main(String[] args) throws Exception {
        GLFW.glfwInit();
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        long window = GLFW.glfwCreateWindow(320, 240, "Minecraft", 0, 0);
        Minecraft game = new Minecraft(window);
        // Only mouse buttons press mappings here; keyboard bindings are never pressed, unlike the
        // game.
        GLFW.glfwSetMouseButtonCallback(window, (handle, button, action, mods) -> {
            for (KeyMapping mapping : game.f_91066_.keyMappings) {
                if (mapping.getKey().equals(new InputConstants.Key(InputConstants.Type.MOUSE, button))) mapping.setDown(action == GLFW.GLFW_PRESS);
            }
        });
        load(Class.forName(args[0]), game);
        Item item = ForgeRegistries.ITEMS.get(args[1]);
        game.f_91074_ = new LocalPlayer(item == null ? ItemStack.EMPTY : new ItemStack(item, 64));
        game.f_91077_ = args.length > 2 ? new BlockHitResult() : new HitResult();
        while (!GLFW.glfwWindowShouldClose(window)) {
            GLFW.glfwPollEvents();
            game.tick();
            Thread.sleep(50);
        }
    }

    public static void load(Class<?> modClass, Minecraft game) throws ReflectiveOperationException {
        modClass.getConstructor().newInstance();
        MinecraftForge.EventBus modBus = new MinecraftForge.EventBus();
        for (Class<?> nested : modClass.getClasses()) {
            Mod.EventBusSubscriber subscriber = nested.getAnnotation(Mod.EventBusSubscriber.class);
            // Ignores modid and dist and finds only public nested classes; Forge scans the whole
            // mod and skips subscribers for other dists.
            if (subscriber != null) (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(nested);
        }
        modBus.post(new RegisterKeyMappingsEvent(game.f_91066_));
    }
}
