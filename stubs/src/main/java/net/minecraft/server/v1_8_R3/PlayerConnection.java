// Stand-in: Minecraft 1.8 server.
package net.minecraft.server.v1_8_R3;

public class PlayerConnection{
	private final String name;
	public PlayerConnection(String name){
		this.name = name;
	}
	/**
	 * Prints instead of sending to the client.
	 */
	public void sendPacket(Packet packet){
		System.out.println("[" + name + "] " + packet);
	}
}
