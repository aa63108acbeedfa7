// Stand-in for the game's NBT compound.
package net.minecraft;

import java.util.HashMap;
import java.util.Set;

/**
 * Values are stored as given, not wrapped as NBT elements.
 */
public class class_2487 extends HashMap<String, Object> {
	public void method_10566(String key, Object value) {
		put(key, value);
	}

	public Object method_10580(String key) {
		return get(key);
	}

	public Set<String> method_10541() {
		return keySet();
	}

	public void method_10549(String key, double value) {
		put(key, value);
	}

	public double method_10574(String key) {
		return (double) getOrDefault(key, 0.0);
	}

	public boolean method_10573(String key, int type) {
		return type == 10 && get(key) instanceof class_2487;
	}

	public class_2487 method_10562(String key) {
		return (class_2487) get(key);
	}
}
