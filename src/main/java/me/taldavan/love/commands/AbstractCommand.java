/*
 * Turns a subclass into a server command: the constructor wraps it in an anonymous Command whose
 * execute forwards to the subclass's onCommand. The command does nothing until register adds that
 * Command to the server's command map through reflection.
 */
package me.taldavan.love.commands;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;

public abstract class AbstractCommand implements CommandExecutor{
	private Command cmd;
	public AbstractCommand(String command, String usage, String description){
		cmd = new Command(command, description, usage, new ArrayList<>()){
			@Override
			public boolean execute(CommandSender sender, String label, String[] args){
				return onCommand(sender, this, label, args);
			}
		};
	}
	public void register(){
		try{
			// getDeclaredField only sees fields declared on the server's own runtime class, not
			// inherited ones.
			Field field = Bukkit.getServer().getClass().getDeclaredField("commandMap");
			field.setAccessible(true);
			((CommandMap)field.get(Bukkit.getServer())).register("", cmd);
		}catch (Exception e){
			e.printStackTrace();
		}
	}
}
