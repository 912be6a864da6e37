// Stand-in: Minecraft 1.8 server.
package net.minecraft.server.v1_8_R3;

public interface Packet{
}
