/*
 * Checks the RitsusOffhandKey mod by the lines the stubbed game mode prints as the client ticks.
 * load redirects System.out into OUT before Main.load, so the key registration line lands in
 * registered. GAME, OUT and the mod's static key persist across tests, so hold first releases
 * every mapping and ticks before it installs a new player, hit and key press.
 */
package com.rennelix.offhandkey;

import static org.junit.Assert.assertEquals;

import com.mojang.blaze3d.platform.InputConstants;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.BeforeClass;
import org.junit.Test;

public class RitsusOffhandKeyTest {
    private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    private static final Minecraft GAME = new Minecraft(0);
    private static String registered;

    @BeforeClass
    public static void load() throws Exception {
        System.setOut(new PrintStream(OUT));
        Main.load(RitsusOffhandKey.class, GAME);
        registered = OUT.toString();
        // registered was read first, so keyIsRegistered still sees the mod's own binding.
        RitsusOffhandKey.offhandKey.setKey(new InputConstants.Key(InputConstants.Type.KEYSYM, 66));
    }

    private static String hold(String id, int count, HitResult hit, int ticks) {
        GAME.f_91066_.keyMappings.forEach(mapping -> mapping.setDown(false));
        // Lets the mod see the release with the old player; ticks then drops this output.
        ticks(4);
        GAME.f_91074_ = new LocalPlayer(new ItemStack(ForgeRegistries.ITEMS.get(id), count));
        GAME.f_91077_ = hit;
        RitsusOffhandKey.offhandKey.setDown(true);
        return ticks(ticks);
    }

    private static String ticks(int count) {
        OUT.reset();
        for (int i = 0; i < count; i++) GAME.tick();
        return OUT.toString();
    }

    @Test
    public void keyIsRegistered() {
        assertEquals("key key.ritsusoffhandkey.use in key.categories.gameplay, bound to mouse button 4\n", registered);
    }

    @Test
    public void foodIsUsedOncePerPress() {
        // Bread's use duration of 32 marks the offhand in use, so nine held ticks expect one use.
        assertEquals("use OFF_HAND\n", hold("minecraft:bread", 1, null, 9));
    }

    @Test
    public void bowIsUsedWhileHeldAndReleased() {
        assertEquals("use OFF_HAND\n", hold("minecraft:bow", 1, null, 3));
        // Ends the use while the key stays held, expecting a fresh use.
        GAME.f_91074_.usedHand = null;
        assertEquals("use OFF_HAND\n", ticks(2));
        RitsusOffhandKey.offhandKey.setDown(false);
        assertEquals("release OFF_HAND\n", ticks(2));
    }

    @Test
    public void blockItemIsPlacedEvery4TicksOnAimedBlock() {
        String use = "use on a block OFF_HAND\n";
        // Eight ticks expect two placements, one per four ticks.
        assertEquals(use + use, hold("minecraft:stone", 9, new BlockHitResult(), 8));
        assertEquals("", hold("minecraft:stone", 9, new HitResult(), 8));
        // Count 0 makes the stack empty, so nothing is used.
        assertEquals("", hold("minecraft:stone", 0, new BlockHitResult(), 1));
        ForgeRegistries.ITEMS.put("examplemod:custom_torch", new Item(0, false));
        assertEquals(use, hold("examplemod:custom_torch", 1, new BlockHitResult(), 1));
    }

    @Test
    public void useKeyUsesMainHandThenOffhand() {
        hold("minecraft:bow", 1, null, 1);
        GAME.f_91066_.f_92095_.setDown(true);
        assertEquals("use MAIN_HAND\nuse OFF_HAND\n", ticks(4));
    }
}
