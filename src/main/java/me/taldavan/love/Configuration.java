/*
 * Loads one YAML file from the plugin's data folder once; GetConfig returns that live object, and
 * SaveConfig writes its edits back, printing rather than throwing an IOException.
 */
package me.taldavan.love;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class Configuration{
	private File file;
	private YamlConfiguration config;
	public Configuration(Lovey plugin, String path){
		file = new File(plugin.getDataFolder(), path);
		config = YamlConfiguration.loadConfiguration(file);
	}
	public YamlConfiguration GetConfig(){
		return config;
	}
	public void SaveConfig(){
		try{
			config.save(file);
		}catch (IOException e){
			e.printStackTrace();
		}
	}
}
