/*
 * Stream of experiment records, with every behavior coming from Stream.
 */
package app.analytics;

import experiments.ExperimentRecord;

public final class ExperimentStream extends Stream<ExperimentRecord> {
}
