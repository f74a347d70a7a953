/*
 * Mutable pair of a build number starting at 1 and a version name.
 */
package app.collect;

public final class VersionInfo {
    public int build = 1;
    public String version_name;
}
