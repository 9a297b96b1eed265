package net.fabricmc.loader.api;

import java.nio.file.Path;

/** Plain stand-in for the Fabric loader's FabricLoader: the game folder and its config folder. */
public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private Path gameDir = Path.of("run");

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** Set by the launcher, or by a test, before the mod starts. */
    public void setGameDir(Path gameDir) {
        this.gameDir = gameDir;
    }

    public Path getConfigDir() {
        return gameDir.resolve("config");
    }
}
