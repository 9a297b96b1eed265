package dev.buildtool.satako;

/** Small working replacement for the Satako library. */
public class Constants {
    public static final IntegerColor GREEN = new IntegerColor(0xFF00FF00);
    public static final int MAX_DISTANCE_AT_WHICH_TEXT_IS_DISTINGUISHABLE = 12;
}
