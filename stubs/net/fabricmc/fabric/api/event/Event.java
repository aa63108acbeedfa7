// Stand-in for the loader API's event: the game calls each listener in turn.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;

/**
 * Listeners are kept in a plain list here. Fabric's Event calls them through invoker().
 */
public class Event<T> extends ArrayList<T> {
	public void register(T listener) {
		add(listener);
	}
}
