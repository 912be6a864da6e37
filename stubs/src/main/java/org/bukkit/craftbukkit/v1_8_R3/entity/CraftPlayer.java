// Stand-in: Minecraft 1.8 server.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.*;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class CraftPlayer implements Player{
	private final String name;
	private final World world;
	private final Location location;
	private final EntityPlayer handle;
	private final UUID id;
	public final Set<String> permissions = new HashSet<>();
	public CraftPlayer(String name, World world, Location location){
		this.name = name;
		this.world = world;
		this.location = location;
		handle = new EntityPlayer(name);
		// Name-derived; the real server takes it from the player's profile.
		id = UUID.nameUUIDFromBytes(name.getBytes());
	}
	public String getName(){
		return name;
	}
	public void sendMessage(String message){
		System.out.println("[" + name + "] " + message);
	}
	public boolean hasPermission(String permission){
		// Ignores permission defaults and operator status.
		return permissions.contains(permission);
	}
	public UUID getUniqueId(){
		return id;
	}
	public Location getLocation(){
		return location;
	}
	public World getWorld(){
		return world;
	}
	public EntityPlayer getHandle(){
		return handle;
	}
}
