// Stand-in for Fabric Loader's FabricLoader: the loader the game runs under.
package net.fabricmc.loader.api;

import net.fabricmc.loader.impl.FabricLoaderImpl;

public interface FabricLoader {
    static FabricLoader getInstance() {
        return FabricLoaderImpl.INSTANCE;
    }

    /** True when started with -Dfabric.development=true, as in a mod's development run. */
    boolean isDevelopmentEnvironment();
}
