/*
 * Handles the plugin's command. With no arguments it lists the subcommands the sender may use.
 * "toggle" flips the sending player's own hearts. "admin on/off/reload" start, stop or reload the
 * shared LoveMaker task and need lovey.admin.
 */
package me.taldavan.love.commands;

import me.taldavan.love.LoveMaker;
import me.taldavan.love.players.PlayerManager;
import me.taldavan.love.players.Players;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class LoveCommand extends AbstractCommand{
	public LoveCommand(String command, String usage, String description){
		super(command, usage, description);
		// Registers itself as soon as it is built, so creating the object is enough to activate
		// the command.
		this.register();
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args){
		if(args.length == 0){
			sender.sendMessage(ChatColor.AQUA + "-=Lovey Commands Available To You=-");
			sender.sendMessage(ChatColor.AQUA + "/" + cmd.getLabel() + " toggle");
			if(sender.hasPermission("lovey.admin")){
				sender.sendMessage(ChatColor.AQUA + "/" + cmd.getLabel() + " admin");
			}
			return true;
		}
		// Subcommands are matched case-insensitively.
		switch(args[0].toLowerCase()){
			case "toggle":
				// Only a Player has a Players record to toggle, so the console is turned away.
				if(!(sender instanceof Player)){
					sender.sendMessage("Command can only be run by players, did u mean /" + cmd.getLabel() + " admin toggle");
					return false;
				}else{
					// Mirrors the task's filter: when the Permission setting is on, players
					// without lovey.see cannot toggle.
					if(LoveMaker.getInstance().permission() && !sender.hasPermission("lovey.see")){
						sender.sendMessage(ChatColor.RED + "You do not have permission to use that command");
						return false;
					}
					Players pl = PlayerManager.getInstance().getPlayer((Player)sender);
					pl.toggle();
					sender.sendMessage(ChatColor.AQUA + "Love toggled " + (pl.isEnabled() ? "on" : "off"));
					return true;
				}
			case "admin":
				if(!sender.hasPermission("lovey.admin")){
					// Returns false without sending the sender any message.
					return false;
				}else{
					if(args.length == 1){
						sender.sendMessage(ChatColor.AQUA + "-=Lovey Admin Commands Available To You=-");
						sender.sendMessage(ChatColor.AQUA + "/" + cmd.getLabel() + " admin on");
						sender.sendMessage(ChatColor.AQUA + "/" + cmd.getLabel() + " admin off");
						sender.sendMessage(ChatColor.AQUA + "/" + cmd.getLabel() + " admin reload");
						return true;
					}
					// Every inner branch returns, so control never falls through to the outer
					// default case.
					switch(args[1].toLowerCase()){
						case "on":
							// start ignores the call if the task is already scheduled, but the
							// confirmation is still sent.
							LoveMaker.getInstance().start();
							sender.sendMessage(ChatColor.AQUA + "Love turned on");
							return true;
						case "off":
							LoveMaker.getInstance().stop();
							sender.sendMessage(ChatColor.AQUA + "Love turned off");
							return true;
						case "reload":
							LoveMaker.getInstance().reload();
							sender.sendMessage(ChatColor.AQUA + "Lovey reloaded");
							return true;
						default:
							sender.sendMessage(ChatColor.RED + "Unknown argument '" + args[1] + "', for command /" + cmd.getLabel() + " admin");
							return false;
					}
				}
			default:
				sender.sendMessage(ChatColor.RED + "Unknown argument '" + args[0] + "', for command /" + cmd.getLabel());
				return false;
		}
	}
}
