// Stand-in for Forge's RegisterKeyMappingsEvent.
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;

public class RegisterKeyMappingsEvent {
    private final Minecraft.Options options;

    public RegisterKeyMappingsEvent(Minecraft.Options options) {
        this.options = options;
    }

    public void register(KeyMapping mapping) {
        options.keyMappings.add(mapping);
        // Forge's event prints nothing here.
        System.out.println("key " + mapping);
    }
}
