/*
 * Singleton giving one Players wrapper per player UUID, created on first request; weak keys let
 * entries be collected, after which a fresh wrapper is built.
 */
package me.taldavan.love.players;

import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import org.bukkit.entity.Player;

public class PlayerManager{
	private static PlayerManager instance = new PlayerManager();
	private Map<UUID, Players> players = new WeakHashMap<>();
	public static PlayerManager getInstance(){
		return instance;
	}
	public Players getPlayer(Player player){
		return players.computeIfAbsent(player.getUniqueId(), id -> new Players(player));
	}
}
