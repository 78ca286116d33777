/*
 * Integer constants identifying card view style resources, read by code through these static final
 * fields.
 */
package android.support.v7.cardview;

public final class R$style {
    public static final int Base_CardView = 2131361944;
    public static final int CardView = 2131361934;
    public static final int CardView_Dark = 2131361986;
    public static final int CardView_Light = 2131361987;
}
