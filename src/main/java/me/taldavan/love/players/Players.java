/*
 * Holds one player's personal on/off flag for the hearts, stored in players/<uuid>.yml in the
 * plugin's data folder. The constructor loads Enabled if it is set. Otherwise it defaults to true
 * and writes that to the file right away.
 */
package me.taldavan.love.players;

import java.util.UUID;

import me.taldavan.love.Configuration;
import me.taldavan.love.Lovey;

import org.bukkit.entity.Player;

public class Players{
	private Configuration config;
	private String name;
	private String uuid;
	/**
	 * Assigning this public field directly skips the save that setEnabled performs.
	 */
	public boolean enabled;
	public Players(Player player){
		name = player.getName();
		uuid = player.getUniqueId().toString();
		config = new Configuration(Lovey.getInstance(), "/players/" + uuid + ".yml");
		if(config.GetConfig().isSet("Enabled")){
			enabled = config.GetConfig().getBoolean("Enabled");
		}else{
			enabled = true;
			config.GetConfig().set("Enabled", enabled);
			config.SaveConfig();
		}
	}
	public String getName(){
		return name;
	}
	public String getUUIDString(){
		return uuid;
	}
	public UUID getUUID(){
		return UUID.fromString(uuid);
	}
	public Configuration getConfig(){
		return config;
	}
	public void setEnabled(boolean value){
		// Saves only when the value changes. toggle always flips the value, so it always writes.
		if(value != enabled){
			enabled = value;
			config.GetConfig().set("Enabled", enabled);
			config.SaveConfig();
		}
	}
	public void toggle(){
		setEnabled(!enabled);
	}
	public boolean isEnabled(){
		return enabled;
	}
}
