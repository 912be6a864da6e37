// Stand-in: Bukkit API.
package org.bukkit.command;

import java.util.List;

public abstract class Command{
	private final String name;
	/**
	 * Drops description, usage and aliases, which Bukkit keeps.
	 */
	protected Command(String name, String description, String usageMessage, List<String> aliases){
		this.name = name;
	}
	public String getName(){
		return name;
	}
	public String getLabel(){
		return name;
	}
	public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);
}
