// Stand-in for Minecraft's UserBanListEntry.
package net.minecraft.server.players;

import com.mojang.authlib.GameProfile;

import java.util.Date;

/**
 * Nulls stay null here; Minecraft fills in a missing created date, source and reason.
 */
public record UserBanListEntry(GameProfile user, Date created, String source, Date expires, String reason) {
}
