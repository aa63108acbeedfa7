/*
 * Client-side entry point whose initializer registers nothing and has no effect.
 */
package org.torbetia.xpmult.client;

import net.fabricmc.api.ClientModInitializer;

public class XpMultClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
	}
}
