// Stand-in: Bukkit API.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration{
	private Map<String, Object> map;
	private YamlConfiguration(Map<String, Object> map){
		this.map = map;
	}
	public static YamlConfiguration loadConfiguration(File file){
		try(InputStream in = new FileInputStream(file)){
			return loadConfiguration(in);
		}catch (IOException e){
			return new YamlConfiguration(new LinkedHashMap<>());
		}
	}
	public static YamlConfiguration loadConfiguration(InputStream in){
		return new YamlConfiguration(new Yaml().load(in));
	}
	public Object get(String path){
		Object value = map;
		for(String key : path.split("\\.")){
			value = value instanceof Map ? ((Map<?, ?>)value).get(key) : null;
		}
		return value;
	}
	public String getString(String path){
		return Objects.toString(get(path), null);
	}
	public int getInt(String path){
		Object value = get(path);
		return value instanceof Number ? ((Number)value).intValue() : 0;
	}
	public boolean getBoolean(String path){
		return Boolean.TRUE.equals(get(path));
	}
	public List<String> getStringList(String path){
		Object value = get(path);
		// Casts as is; Bukkit converts each item to a string.
		return value == null ? new ArrayList<String>() : (List<String>)value;
	}
	public boolean isSet(String path){
		return get(path) != null;
	}
	public void set(String path, Object value){
		// Stores the whole dotted path as one top-level key; Bukkit creates nested sections.
		map.put(path, value);
	}
	public void save(File file) throws IOException{
		file.getParentFile().mkdirs();
		try(Writer out = new FileWriter(file)){
			new Yaml().dump(map, out);
		}
	}
}
