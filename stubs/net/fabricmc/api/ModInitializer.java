// Stand-in for the loader API's main entrypoint.
package net.fabricmc.api;

public interface ModInitializer {
	void onInitialize();
}
