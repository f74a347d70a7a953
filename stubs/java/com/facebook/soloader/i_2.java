/* Stand-in for an internal of the ads SDK (not served by any registry here) */
package com.facebook.soloader;

public class i_2 { public i_2(Object... a) { } }
