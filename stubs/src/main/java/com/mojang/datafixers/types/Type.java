package com.mojang.datafixers.types;

/** Plain stand-in for DataFixerUpper's Type (not served by any registry). */
public interface Type<A> {
}
