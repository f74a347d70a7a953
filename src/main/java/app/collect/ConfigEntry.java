/*
 * Mutable record of a name, an id and a type that starts at 1.
 */
package app.collect;

public final class ConfigEntry {
    public String name;
    public int type = 1;
    public Integer id;
}
