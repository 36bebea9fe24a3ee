/*
 * Counts metrics through the AthenaUtils singleton; the one-argument form counts 1, so metric("a")
 * then metric("a", 4) adds 5 in all.
 */
package com.brirevio.venus.monitor.athena.reporter.impl;

import com.brirevio.venus.extension.athena.AthenaMetricReporter;
import com.brirevio.venus.monitor.athena.reporter.MetricReporter;
import com.saic.framework.athena.site.helper.AthenaUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 默认的计数项统计报告类
 */
public class DefaultMetricReporter implements MetricReporter, AthenaMetricReporter {

	private static Logger logger = LoggerFactory.getLogger(DefaultMetricReporter.class);

	@Override
	public void metric(String metricId) {
		metric(metricId, 1);
	}

	@Override
	public void metric(String metricId, int number) {
		try {
			AthenaUtils.getInstance().logMetricForCount(metricId, number);
		} catch (Exception e) {
			logger.error("metric error.", e);
		}
	}

}
