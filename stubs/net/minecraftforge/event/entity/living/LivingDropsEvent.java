// Stand-in for Forge's LivingDropsEvent.
package net.minecraftforge.event.entity.living;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;

/**
 * Drops are names here; Forge passes item entities and allows cancelling.
 */
public record LivingDropsEvent(LivingEntity getEntity, List<String> getDrops) {
}
