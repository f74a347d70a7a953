/*
 * Subtype of Provider with no added methods; SingletonProvider's constructor and of() take
 * factories of this type.
 */
package app.collect;

public interface TypedProvider extends Provider {}
