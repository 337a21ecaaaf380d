/*
 * Client-side handler that lets one bound key, mouse button 4 by default, act with the off-hand
 * item, and mirrors the key read through mc.f_91066_.f_92095_ as a main-hand action. At the end of
 * every client tick it polls the key and picks a branch from the off-hand item. Held-use items are
 * started or kept going, and block-type items are clicked on the targeted block. When the key is
 * released, any off-hand use still running is stopped. All state lives in static fields that carry
 * over between ticks, and one cooldown counter is shared by the off-hand block click and the
 * main-hand step.
 */
package com.rennelix.offhandkey;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import org.lwjgl.glfw.GLFW;

@Mod(RitsusOffhandKey.MODID)
public class RitsusOffhandKey {
    public static final String MODID = "ritsusoffhandkey";

    /**
     * Stays null until the mod-bus registration event runs, so the tick handler skips work before
     * then.
     */
    public static KeyMapping offhandKey;

    /**
     * Set on any tick where the key is held with a non-empty off-hand item. It is cleared only
     * when a release actually stops an off-hand use.
     */
    private static boolean offhandActive = false;
    /**
     * Key state from the previous tick, used to find the press and release edges.
     */
    private static boolean wasPressed = false;
    /**
     * Set to 4 after a click and decremented at the start of each tick, so a held key clicks
     * at most once every 4 ticks.
     */
    private static int rightClickCooldown = 0;
    /**
     * Counts down to the tick on which off-hand use is stopped after release.
     */
    private static int releaseDelay = 0;
    /**
     * Counts down to the tick on which off-hand use restarts after a main-hand action.
     */
    private static int resumeOffhandTicks = 0;

    public RitsusOffhandKey() {
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Client-only listener on the mod bus, used just for key registration.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ModEvents {
        @SubscribeEvent
        public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
            offhandKey = new KeyMapping(
                    "key.ritsusoffhandkey.use",
                    InputConstants.Type.MOUSE,
                    GLFW.GLFW_MOUSE_BUTTON_4,
                    "key.categories.gameplay"
            );
            event.register(offhandKey);
        }
    }

    /**
     * Client-only listener on the default Forge bus, where tick events are posted.
     */
    @Mod.EventBusSubscriber(modid = MODID, value = Dist.CLIENT)
    public static class ClientEvents {
        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            // Runs once per tick, in the END phase only.
            if (event.phase != TickEvent.Phase.END || offhandKey == null) return;

            Minecraft mc = Minecraft.m_91087_();
            LocalPlayer player = mc.f_91074_;
            // Does nothing until both the player and mc.f_91073_ exist.
            if (player == null || mc.f_91073_ == null) return;

            // The cooldown drops before either click check, so a value of 4 allows the next click
            // four ticks later.
            if (rightClickCooldown > 0) rightClickCooldown--;

            boolean isPressed = isKeyHeldReliable(mc, offhandKey);

            if (isPressed) {
                ItemStack offhandItem = player.m_21206_();
                if (!offhandItem.m_41619_()) {
                    HitResult hit = mc.f_91077_;
                    boolean isHoldType = isHoldItem(offhandItem);
                    boolean isBlockType = isClickBlockItem(offhandItem);

                    if (isHoldType) {
                        if (offhandItem.m_41614_()) {
                            // 食べ物・飲み物の場合
                            if (!wasPressed) {
                                // 初回のみ use
                                mc.f_91072_.m_233721_(player, InteractionHand.OFF_HAND);
                                // Because wasPressed is already true on later ticks of the same
                                // press, the use is sent only once per press.
                                wasPressed = true;
                            }
                            // すでに使っている間、ここで抜けて離さない
                            if (player.m_6117_() && player.m_7655_() == InteractionHand.OFF_HAND) {
                                // Returning here skips the main-hand, resume and release steps for
                                // this tick.
                                return;
                            }
                        } else {
                            // 他の持続アイテムは通常通り use
                            boolean needStart = !wasPressed;
                            // The use is sent again on any tick where the player is not currently
                            // using the off hand.
                            boolean needResume = !player.m_6117_() || player.m_7655_() != InteractionHand.OFF_HAND;

                            if (needStart || needResume) {
                                mc.f_91072_.m_233721_(player, InteractionHand.OFF_HAND);
                            }
                        }
                    } else if (isBlockType) {
                        if (hit != null && hit.m_6662_() == HitResult.Type.BLOCK) {
                            if (rightClickCooldown == 0) {
                                if (!player.m_6117_() || player.m_7655_() != InteractionHand.OFF_HAND) {
                                    // The cast holds because the hit type was checked as BLOCK
                                    // above.
                                    mc.f_91072_.m_233732_(player, InteractionHand.OFF_HAND, (BlockHitResult) hit);
                                    rightClickCooldown = 4;
                                }
                            }
                        }
                    }

                    // Set even when neither branch sent an action.
                    offhandActive = true;
                }

                wasPressed = true;
                releaseDelay = 0;
            }

            // Falling edge: the key was held last tick but not now.
            if (!isPressed && wasPressed) {
                // This reaches 0 further down in the same tick, so the stop happens on the tick
                // the release is seen.
                releaseDelay = 1;
                wasPressed = false;
            }

            // 攻撃キー（左クリック）
            if (mc.f_91066_.f_92095_.m_90857_() && rightClickCooldown == 0) {
                HitResult hit = mc.f_91077_;
                if (hit != null && hit.m_6662_() == HitResult.Type.BLOCK) {
                    mc.f_91072_.m_233732_(player, InteractionHand.MAIN_HAND, (BlockHitResult) hit);
                } else {
                    mc.f_91072_.m_233721_(player, InteractionHand.MAIN_HAND);
                }
                rightClickCooldown = 4;

                // 次の tick でオフハンドの use を再開する
                if (isHoldItem(player.m_21206_())) {
                    // This value of 1 is lowered to 0 just below within this same tick, so the
                    // off-hand use restarts right after the main-hand action.
                    resumeOffhandTicks = 1; // 次の tick から resume スタート
                }
            }

            // 攻撃後、カウントが 0 になった tick で再開
            if (resumeOffhandTicks > 0) {
                resumeOffhandTicks--;
                if (resumeOffhandTicks == 0 && isHoldItem(player.m_21206_())) {
                    mc.f_91072_.m_233721_(player, InteractionHand.OFF_HAND);
                }
            }

            if (releaseDelay > 0) {
                releaseDelay--;
                if (releaseDelay == 0 && offhandActive) {
                    // Stops only an off-hand use that is still running; otherwise offhandActive
                    // stays true.
                    if (player.m_6117_() && player.m_7655_() == InteractionHand.OFF_HAND) {
                        mc.f_91072_.m_105277_(player);
                        offhandActive = false;
                    }
                }
            }
        }

        private static boolean isHoldItem(ItemStack stack) {
            // Either check is enough to mark the item as held-use. The first check also sends the
            // item down the one-shot branch.
            if (stack.m_41614_()) return true;
            if (stack.m_41779_() > 0) return true;

            return false;
        }

        private static boolean isClickBlockItem(ItemStack stack) {
            Item item = stack.m_41720_();
            if (item instanceof BlockItem) return true;

            ResourceLocation key = ForgeRegistries.ITEMS.getKey(item);
            // A missing registry key becomes an empty id, which matches nothing.
            String id = key != null ? key.toString() : "";
            if (id.equals("examplemod:custom_torch")) return true;

            return false;
        }

        private static boolean isKeyHeldReliable(Minecraft mc, KeyMapping mapping) {
            InputConstants.Key key = mapping.getKey();
            // Mouse bindings read the button's live state straight from GLFW for the game window.
            // Other bindings fall back to the mapping's own state.
            if (key.m_84868_() == InputConstants.Type.MOUSE) {
                long window = mc.m_91268_().m_85439_();
                int button = key.m_84873_();
                return GLFW.glfwGetMouseButton(window, button) == GLFW.GLFW_PRESS;
            }
            return mapping.m_90857_();
        }
    }
}
