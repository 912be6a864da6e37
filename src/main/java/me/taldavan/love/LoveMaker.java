/*
 * Sends heart particle packets to online players on a repeating Bukkit timer, using reflection
 * against the server's internal classes. A single instance, created when the class is first used,
 * picks one of two packet constructor shapes depending on whether an EnumParticle class exists. It
 * then reads settings from the plugin config and schedules the task. Each tick, every player who
 * passes the permission, personal toggle and world checks gets packets at their own location, sent
 * only to their own connection. load must run before start, because start reads interval when
 * scheduling.
 */
package me.taldavan.love;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import me.taldavan.love.players.PlayerManager;
import me.taldavan.love.players.Players;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class LoveMaker{
	/**
	 * The constructor reads Lovey's config and schedules on Lovey's instance, so the class must
	 * first be touched after Lovey.getInstance() returns a value; onEnable sets it first.
	 */
	private static LoveMaker instance = new LoveMaker();
	private BukkitRunnable runnable;
	/**
	 * Picks which constructor is built here and which argument list the task passes when creating
	 * a packet.
	 */
	private boolean eight;
	private Class<?> packet;
	private Class<?> enumparticle;
	private Constructor<?> packetcons;
	private int packetamount;
	private int interval;
	private int particleamount;
	private int x;
	private int y;
	private int z;
	private Object love;
	private List<String> disabled;
	private boolean permission;
	private LoveMaker(){
		try{
			// Only the class's existence is tested; any exception makes the code use the
			// particle-name-string constructor.
			Class.forName("net.minecraft.server." + NMSUtils.getVersion() + "EnumParticle");
			eight = true;
		}catch (Exception e){
			eight = false;
		}
		try{
			packet = NMSUtils.getNMSClass("PacketPlayOutWorldParticles");
			if(eight){
				enumparticle = NMSUtils.getNMSClass("EnumParticle");
				// Arguments as the task fills them: particle constant, false, position x/y/z, the
				// config offsets x/y/z, a fixed 0, the particle count and an empty int array.
				packetcons = packet.getConstructor(enumparticle, boolean.class, float.class, float.class, float.class, float.class, float.class, float.class, float.class, int.class, int[].class);
				// heart particle constant
				love = enumparticle.getEnumConstants()[34];
			}else{
				packetcons = packet.getConstructor(String.class, float.class, float.class, float.class, float.class, float.class, float.class, float.class, int.class);
			}
		}catch (Exception e){
			// If a lookup fails here, load and start still run; each packet build in the task then
			// fails inside its own catch.
			e.printStackTrace();
		}
		load();
		start();
	}
	public static LoveMaker getInstance(){
		return instance;
	}
	public void start(){
		// Stops a second timer from being scheduled, for example by a repeated admin on.
		if(runnable != null)return;
		runnable = new BukkitRunnable(){
			@Override
			public void run(){
				for(Player player : Bukkit.getOnlinePlayers()){
					Players pl = PlayerManager.getInstance().getPlayer(player);
					// With Permission false every player qualifies; with it true only holders of
					// lovey.see do.
					if((permission && player.hasPermission("lovey.see")) || !permission){
						if(pl.isEnabled()){
							// World names are matched exactly, with List.contains and
							// String.equals.
							if(!disabled.contains(player.getWorld().getName())){
								if(eight){
									try{
										Location l = player.getLocation();
										// One packet is built per player per tick and sent
										// packetamount times. For example, Packet_Amount 3 and
										// Particle_Amount 5 send three packets, each asking for 5
										// particles.
										Object particlePacket = packetcons.newInstance(love, false, (float)l.getX(), (float)l.getY(), (float)l.getZ(), (float)x, (float)y, (float)z, 0.0F, particleamount, new int[]{});
										Object nmsPlayer = NMSUtils.getHandle(player);
										// The connection field and sendPacket method are looked up
										// again for every player on every tick.
										Field con_field = nmsPlayer.getClass().getField("playerConnection");
										con_field.setAccessible(true);
										Object con = con_field.get(nmsPlayer);
										Method sendToPlayer = con.getClass().getMethod("sendPacket", NMSUtils.getNMSClass("Packet"));
										for(int i = 0; i < packetamount; i++){
											sendToPlayer.invoke(con, particlePacket);
										}
									}catch (Exception e){}
								}else{
									try{
										Location l = player.getLocation();
										// The older constructor takes the particle by name and has
										// neither the boolean nor the int array.
										Object particlePacket = packetcons.newInstance("heart", (float)l.getX(), (float)l.getY(), (float)l.getZ(), (float)x, (float)y, (float)z, 0.0F, particleamount);
										Object nmsPlayer = NMSUtils.getHandle(player);
										Field con_field = nmsPlayer.getClass().getField("playerConnection");
										con_field.setAccessible(true);
										Object con = con_field.get(nmsPlayer);
										Method sendToPlayer = con.getClass().getMethod("sendPacket", NMSUtils.getNMSClass("Packet"));
										for(int i = 0; i < packetamount; i++){
											sendToPlayer.invoke(con, particlePacket);
										}
									}catch (Exception e){
										e.printStackTrace();
									}
								}
							}
						}
					}
				}
			}
		};
		// Runs first with no delay, then every interval ticks, using the interval from the latest
		// load.
		runnable.runTaskTimer(Lovey.getInstance(), 0, interval);
	}
	/**
	 * Reports only whether a task handle is held, which start sets and stop clears.
	 */
	public boolean running(){
		if(runnable != null)return true;
		return false;
	}
	/**
	 * reloadConfig comes first so load sees the new values, and the stop/start pair applies a
	 * changed interval. This also restarts the task if it had been turned off.
	 */
	public void reload(){
		Lovey.getInstance().reloadConfig();
		stop();
		load();
		start();
	}
	private void load(){
		// Missing keys read as Bukkit's defaults: 0 for numbers, false for Permission and an empty
		// list for worlds.
		packetamount = Lovey.getInstance().getConfig().getInt("Packet_Amount");
		interval = Lovey.getInstance().getConfig().getInt("Packet_Interval");
		particleamount = Lovey.getInstance().getConfig().getInt("Particle_Amount");
		x = Lovey.getInstance().getConfig().getInt("Offset.X");
		y = Lovey.getInstance().getConfig().getInt("Offset.Y");
		z = Lovey.getInstance().getConfig().getInt("Offset.Z");
		disabled = Lovey.getInstance().getConfig().getStringList("Disabled_Worlds");
		permission = Lovey.getInstance().getConfig().getBoolean("Permission");
	}
	public void stop(){
		if(runnable == null)return;
		// The handle is cleared after cancelling so a later start can schedule a new timer.
		runnable.cancel();
		runnable = null;
	}
	public boolean permission(){
		return permission;
	}
}
