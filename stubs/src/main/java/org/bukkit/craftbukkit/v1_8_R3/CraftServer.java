// Stand-in: Minecraft 1.8 server.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.plugin.java.JavaPlugin;

public class CraftServer implements Server, CommandSender{
	private final Map<String, Command> commands = new HashMap<>();
	/**
	 * Ignores fallbackPrefix; Bukkit's map also registers the command under prefix:name.
	 */
	private final CommandMap commandMap = (fallbackPrefix, command) -> commands.put(command.getName(), command) == null;
	private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
	private long ticks;
	public final Map<String, CraftPlayer> players = new LinkedHashMap<>();
	public CraftServer(){
		Bukkit.setServer(this);
	}
	public String getName(){
		return "CONSOLE";
	}
	public void sendMessage(String message){
		System.out.println(message);
	}
	public boolean hasPermission(String permission){
		return true;
	}
	public Collection<CraftPlayer> getOnlinePlayers(){
		return players.values();
	}
	public void schedule(Runnable task, long delay, long period){
		tasks.put(task, new long[]{ticks + delay, period});
	}
	public void cancel(Runnable task){
		tasks.remove(task);
	}
	public void tick(){
		for(Map.Entry<Runnable, long[]> task : new ArrayList<>(tasks.entrySet())){
			long[] time = task.getValue();
			if(time[0] <= ticks){
				time[0] += time[1];
				task.getKey().run();
			}
		}
		ticks++;
	}
	public void load(File pluginsFolder) throws Exception{
		YamlConfiguration description = YamlConfiguration.loadConfiguration(getClass().getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin)Class.forName(description.getString("main")).newInstance();
		plugin.init(new File(pluginsFolder, description.getString("name")));
		plugin.onEnable();
	}
	public void console(String line){
		String[] words = line.split(" ");
		switch(words[0]){
			case "join":
				players.put(words[1], new CraftPlayer(words[1], () -> words[2], new Location(Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5]))));
				return;
			case "perm":
				players.get(words[1]).permissions.add(words[2]);
				return;
			case "sudo":
				dispatch(players.get(words[1]), Arrays.copyOfRange(words, 2, words.length));
				return;
			default:
				dispatch(this, words);
		}
	}
	private void dispatch(CommandSender sender, String[] words){
		Command command = commands.get(words[0]);
		if(command == null)sender.sendMessage("Unknown command");
		else command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
	public static void main(String[] args) throws Exception{
		CraftServer server = new CraftServer();
		server.load(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		while(true){
			while(in.ready())server.console(in.readLine());
			server.tick();
			Thread.sleep(50);
		}
	}
}
