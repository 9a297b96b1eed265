package dev.buildtool.satako;

/** Small working replacement for the Satako library: an ARGB colour. */
public record IntegerColor(int color) {
}
