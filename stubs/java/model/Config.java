/* Stand-in for an internal of the ads SDK (not served by any registry here) */
package model;

public class Config { public Config(Object... a) { } }
