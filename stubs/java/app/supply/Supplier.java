/* Stand-in for the consent SDK's flag registry (not served by any registry here) */
package app.supply;

public interface Supplier {
    Object get();
}
