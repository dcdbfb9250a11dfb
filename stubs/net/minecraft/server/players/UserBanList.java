// Stand-in for Minecraft's UserBanList.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

public class UserBanList {
    public final List<UserBanListEntry> entries = new ArrayList<>();

    /**
     * Appends here, keeping duplicates; Minecraft keys entries by user and saves the ban file.
     */
    public void m_11381_(UserBanListEntry entry) {
        entries.add(entry);
    }
}
