/*
 * Declares one lookup returning a PerformanceBean for an endpoint and type.
 */
package com.brirevio.venus.common.monitor.service;

public interface PerformanceService {
	public PerformanceBean getEndpointPerformance(String endpoint, String type);
}
