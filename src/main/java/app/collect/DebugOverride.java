/*
 * Enumerates the debug override settings, with the unknown value at ordinal zero.
 */
package app.collect;

/**
 * Debug settings overrides.
 */
public enum DebugOverride {
  DEBUG_PARAM_UNKNOWN,
  ALWAYS_SHOW,
  GEO_OVERRIDE_EEA,
  GEO_OVERRIDE_NON_EEA,
  PREVIEWING_DEBUG_MESSAGES
}
