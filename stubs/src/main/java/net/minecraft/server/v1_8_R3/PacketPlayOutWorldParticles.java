// Stand-in: Minecraft 1.8 server.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutWorldParticles implements Packet{
	private final String text;
	public PacketPlayOutWorldParticles(EnumParticle particle, boolean longDistance, float x, float y, float z, float offsetX, float offsetY, float offsetZ, float speed, int count, int[] data){
		// Drops longDistance, speed and data, which the real packet sends.
		text = particle + " at " + x + " " + y + " " + z + " offset " + offsetX + " " + offsetY + " " + offsetZ + " count " + count;
	}
	public String toString(){
		return text;
	}
}
