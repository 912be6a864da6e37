/*
 * Plugin entry point. It stores itself for static access, creates the player manager and the
 * particle task, and makes sure config.yml exists and carries version "1.0". Finally it registers
 * the command named by the config's Command key.
 */
package me.taldavan.love;

import java.io.File;

import me.taldavan.love.commands.LoveCommand;
import me.taldavan.love.players.PlayerManager;

import org.bukkit.plugin.java.JavaPlugin;

public class Lovey extends JavaPlugin{
	private static Lovey main;
	private String version = "1.0";
	public void onEnable(){
		main = this;
		PlayerManager.getInstance();
		LoveMaker.getInstance();
		File f = new File(getDataFolder(), "config.yml");
		if(!f.exists()){
			saveDefaultConfig();
		}else if(!getConfig().getString("Version").equals(version)){
			f.renameTo(new File(getDataFolder(), "config.yml.old" + getNextOld()));
			saveDefaultConfig();
		}
		String cmd = getConfig().getString("Command");
		new LoveCommand(cmd, "/" + cmd, "Snow Command");
	}
	private int getNextOld(){
		// Returns the first unused suffix, so a data folder with config.yml.old1 already present
		// yields 2.
		for(int i = 1; i < Integer.MAX_VALUE; i++){
			File f = new File(getDataFolder(), "config.yml.old" + i);
			if(!f.exists())return i;
		}
		return -1;
	}
	public static Lovey getInstance(){
		return main;
	}
}
