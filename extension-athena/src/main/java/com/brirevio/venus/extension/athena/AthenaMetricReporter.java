package com.brirevio.venus.extension.athena;

/**
 * Reports one integer value under a key naming the athena metric item.
 */
public interface AthenaMetricReporter {

    /**
     * the value in athena-metric
     * @param key the name of metric item
     * @param value the value
     */
    void metric(String key, int value);

}
