/* Stand-in for an internal type of the ads SDK that app/injection uses (not served by any registry here) */
package app.injection;

public interface PrimarySignals { }
