/*
 * Stream of version codes, with every behavior coming from Stream.
 */
package app.analytics;

public final class VersionCodeStream extends Stream<VersionCode> {
}
