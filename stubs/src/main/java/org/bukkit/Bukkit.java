// Stand-in: Bukkit API.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

public final class Bukkit{
	private static Server server;
	public static Server getServer(){
		return server;
	}
	/**
	 * Overwrites; real Bukkit refuses a second server.
	 */
	public static void setServer(Server server){
		Bukkit.server = server;
	}
	public static Collection<? extends Player> getOnlinePlayers(){
		return server.getOnlinePlayers();
	}
}
