// Stand-in for Minecraft's player Inventory, of item names.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

public class Inventory {
    public final List<String> f_35974_ = new ArrayList<>();
    public final List<String> f_35975_ = new ArrayList<>();
    public final List<String> f_35976_ = new ArrayList<>();
}
