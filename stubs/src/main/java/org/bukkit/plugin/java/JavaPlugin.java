// Stand-in: Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin{
	private File dataFolder;
	private File configFile;
	private YamlConfiguration config;
	public final void init(File dataFolder){
		this.dataFolder = dataFolder;
		configFile = new File(dataFolder, "config.yml");
	}
	public abstract void onEnable();
	public File getDataFolder(){
		return dataFolder;
	}
	public YamlConfiguration getConfig(){
		if(config == null)reloadConfig();
		return config;
	}
	public void reloadConfig(){
		// Uses the file or the jar copy alone; Bukkit also sets jar defaults.
		config = configFile.exists() ? YamlConfiguration.loadConfiguration(configFile) : YamlConfiguration.loadConfiguration(getClass().getResourceAsStream("/config.yml"));
	}
	public void saveDefaultConfig(){
		if(configFile.exists())return;
		try{
			dataFolder.mkdirs();
			Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
		}catch (IOException e){
			e.printStackTrace();
		}
	}
}
