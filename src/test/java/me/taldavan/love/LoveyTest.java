/*
 * Drives the plugin end to end on the scripted CraftServer: console lines join players, grant
 * permissions and run commands, and every printed message or packet is captured from stdout and
 * matched as text. Tests run in name order because each inherits state from earlier ones, such as
 * Alice's toggle and the admin switch.
 */
package me.taldavan.love;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import me.taldavan.love.players.Players;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LoveyTest{
	/**
	 * Alice's heart packet as printed; the position matches her join line in enable.
	 */
	static final String ALICE = "[Alice] HEART at 10.0 64.0 -5.0 offset 1.0 1.0 1.0 count 3\n";
	static CraftServer server = new CraftServer();
	static ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * Its parent goes to load; the tests expect the plugin's data folder to be this Lovey folder.
	 */
	static File folder = new File("target/plugins" + System.nanoTime(), "Lovey");
	static String config;
	@BeforeClass
	public static void enable() throws Exception{
		System.setOut(new PrintStream(out));
		folder.mkdirs();
		// From folder, ../../ climbs to target, so this is the built default config; the empty
		// .old1 means the 0.9 copy must be backed up as .old2.
		config = read("../../classes/config.yml");
		write(config.replace("1.0", "0.9"));
		new File(folder, "config.yml.old1").createNewFile();
		server.load(folder.getParentFile());
		run("join Alice world 10 64 -5", "join Bob nether 0 0 0", "join Carol world 0 0 0", "perm Alice lovey.see", "perm Bob lovey.see");
	}
	static void write(String text) throws Exception{
		Files.write(new File(folder, "config.yml").toPath(), text.getBytes());
	}
	static String read(String name) throws Exception{
		return new String(Files.readAllBytes(new File(folder, name).toPath()));
	}
	static String run(String... lines){
		// Clearing first means each call returns only what its own lines and ten ticks printed.
		out.reset();
		for(String line : lines)server.console(line);
		// one Packet_Interval
		for(int i = 0; i < 10; i++)server.tick();
		return out.toString();
	}
	@Test
	public void a_enableRenamesOutdatedConfig() throws Exception{
		assertTrue(read("config.yml.old2").contains("0.9"));
		assertEquals(config, read("config.yml"));
	}
	@Test
	public void b_hearts(){
		String out = run();
		// Alice comes before Bob because players are iterated in join order.
		assertTrue(out.startsWith(ALICE + "[Bob] HEART") && out.contains("[Carol] HEART"));
	}
	@Test
	public void c_help(){
		assertTrue(run("love").contains("/love toggle\n\u00A7b/love admin\n"));
		assertFalse(run("sudo Bob love").contains("admin"));
	}
	@Test
	public void d_toggle(){
		assertTrue(run("sudo Alice love toggle").startsWith("[Alice] \u00A7bLove toggled off\n[Bob]"));
		// A new wrapper still reads off, so the toggle state lives beyond PlayerManager's cached
		// instance.
		assertFalse(new Players(server.players.get("Alice")).isEnabled());
		assertTrue(run("love toggle").startsWith("Command can only be run by players"));
		assertTrue(run("sudo Alice love toggle").contains(ALICE));
	}
	@Test
	public void e_admin(){
		assertTrue(run("love admin").contains("/love admin reload\n"));
		assertTrue(run("sudo Bob love admin", "sudo Bob love admin off").startsWith(ALICE));
	}
	@Test
	public void f_adminOffAndOn(){
		assertEquals("\u00A7bLove turned off\n", run("love admin off"));
		assertTrue(run("love admin on").contains(ALICE));
	}
	@Test
	public void g_reload() throws Exception{
		write(config.replace("Amount: 1", "Amount: 2").replace("[]", "[nether]").replace("false", "true"));
		assertEquals("\u00A7bLovey reloaded\n" + ALICE + ALICE, run("love admin reload"));
		assertTrue(run("sudo Carol love toggle").contains("You do not have permission"));
	}
	@Test
	public void h_unknownArgument(){
		assertTrue(run("love x", "love admin y").matches("\u00A7c.*'x', for command /love\n\u00A7c.*'y', for command /love admin\n(?s).*"));
	}
}
