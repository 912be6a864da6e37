/*
 * Reflection helpers for server internals: getVersion takes the last package segment of the
 * running server class plus a dot, so org.bukkit.craftbukkit.v1_8_R3 gives "v1_8_R3.", which
 * getNMSClass joins into net.minecraft.server.v1_8_R3.<name>.
 */
package me.taldavan.love;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class NMSUtils{
	public static String getVersion(){
		String name = Bukkit.getServer().getClass().getPackage().getName();
		return name.substring(name.lastIndexOf('.') + 1) + ".";
	}
	public static Class<?> getNMSClass(String name) throws ClassNotFoundException{
		return Class.forName("net.minecraft.server." + getVersion() + name);
	}
	public static Object getHandle(Player player) throws Exception{
		return player.getClass().getMethod("getHandle").invoke(player);
	}
}
