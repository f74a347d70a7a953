/*
 * Mutable holder of four nullable Integer values, all starting null.
 */
package app.collect;

public final class IntegerQuadruple {
    public Integer first;
    public Integer second;
    public Integer third;
    public Integer fourth;
}
