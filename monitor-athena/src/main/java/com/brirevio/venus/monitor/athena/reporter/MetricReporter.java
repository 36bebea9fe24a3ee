package com.brirevio.venus.monitor.athena.reporter;

/**
 * 统计计数 报告模块
 *
 *
 * 
 */
public interface MetricReporter {

	/**
	 * 计数项统计，累加１，无额外统计信息。
	 * 
	 * @param metricId
	 *            计数项名
	 */
	void metric(String metricId);

	/**
	 * 计数项统计，累加指定数量，无额外统计信息。
	 * 
	 * @param metricId
	 *            计数项名
	 * @param number
	 *            累加的量
	 */
	void metric(String metricId, int number);

}
