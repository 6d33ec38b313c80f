// Stand-in of Forge (for the game's 1.6.2) for running the Booze mod; not Forge's code.
package net.minecraftforge.common;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** A config file of categories holding typed keys: "I:name=value" and "B:name=value" lines. */
public class Configuration {
	public static final String NEW_LINE = System.getProperty("line.separator");

	private final File file;
	private final Map<String, Map<String, Property>> categories = new TreeMap<String, Map<String, Property>>();
	private final Map<String, String> comments = new LinkedHashMap<String, String>();

	/**
	 * Only keeps the file; nothing is read until load() is called, unlike Forge, whose constructor
	 * loads the file itself.
	 */
	public Configuration(File file) {
		this.file = file;
	}

	public void load() {
		// A missing file stays missing and nothing is read, whereas Forge's load creates it empty.
		if (file == null || !file.exists()) {
			return;
		}
		try {
			String category = null;
			for (String raw : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
				String line = raw.trim();
				if (line.isEmpty() || line.startsWith("#")) {
					continue;
				}
				if (line.endsWith("{")) {
					category = line.substring(0, line.length() - 1).trim();
				} else if (line.equals("}")) {
					category = null;
				} else if (category != null && line.length() > 2 && line.charAt(1) == ':' && line.indexOf('=') > 0) {
					int eq = line.indexOf('=');
					category(category).put(line.substring(2, eq), new Property(line.charAt(0), line.substring(eq + 1)));
				}
			}
		} catch (IOException e) {
			throw new RuntimeException("Cannot read config file " + file, e);
		}
	}

	private Map<String, Property> category(String name) {
		Map<String, Property> map = categories.get(name);
		if (map == null) {
			map = new TreeMap<String, Property>();
			categories.put(name, map);
		}
		return map;
	}

	private Property get(String category, String key, char type, String defaultValue) {
		Map<String, Property> map = category(category);
		Property property = map.get(key);
		if (property == null) {
			property = new Property(type, defaultValue);
			map.put(key, property);
		}
		return property;
	}

	public Property get(String category, String key, int defaultValue) {
		return get(category, key, 'I', Integer.toString(defaultValue));
	}

	public Property get(String category, String key, boolean defaultValue) {
		return get(category, key, 'B', Boolean.toString(defaultValue));
	}

	public void addCustomCategoryComment(String category, String comment) {
		comments.put(category, comment);
	}

	public void save() {
		List<String> lines = new ArrayList<String>();
		lines.add("# Configuration file");
		for (Map.Entry<String, Map<String, Property>> entry : categories.entrySet()) {
			lines.add("");
			lines.add("####################");
			lines.add("# " + entry.getKey());
			lines.add("####################");
			String comment = comments.get(entry.getKey());
			if (comment != null) {
				for (String line : comment.split(NEW_LINE)) {
					lines.add("# " + line);
				}
			}
			lines.add("");
			lines.add(entry.getKey() + " {");
			for (Map.Entry<String, Property> key : entry.getValue().entrySet()) {
				lines.add("    " + key.getValue().type + ":" + key.getKey() + "=" + key.getValue().value);
			}
			lines.add("}");
		}
		try {
			if (file.getParentFile() != null) {
				file.getParentFile().mkdirs();
			}
			Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new RuntimeException("Cannot write config file " + file, e);
		}
	}
}
