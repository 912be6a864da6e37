// Stand-in: Bukkit API.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

public interface Server{
	Collection<? extends Player> getOnlinePlayers();
	/**
	 * Not in Bukkit's Server interface.
	 */
	void schedule(Runnable task, long delay, long period);
	void cancel(Runnable task);
}
