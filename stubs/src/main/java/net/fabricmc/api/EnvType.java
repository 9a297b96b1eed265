package net.fabricmc.api;

/** Plain stand-in for the Fabric loader's EnvType. */
public enum EnvType {
    CLIENT, SERVER
}
