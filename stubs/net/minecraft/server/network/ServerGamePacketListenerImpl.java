// Stand-in for Minecraft's player connection.
package net.minecraft.server.network;

import net.minecraft.network.chat.Component;

public class ServerGamePacketListenerImpl {
    public Component disconnectReason;

    /**
     * Only records the reason here; Minecraft's disconnect also closes the connection.
     */
    public void m_9942_(Component reason) {
        disconnectReason = reason;
    }
}
