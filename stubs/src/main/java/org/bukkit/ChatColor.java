// Stand-in: Bukkit API.
package org.bukkit;

public enum ChatColor{
	AQUA, RED;
	public String toString(){
		return this == AQUA ? "\u00A7b" : "\u00A7c";
	}
}
