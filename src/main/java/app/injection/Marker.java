/*
 * Interface with no members, so implementing it only adds the type.
 */
package app.injection;

public interface Marker {}
