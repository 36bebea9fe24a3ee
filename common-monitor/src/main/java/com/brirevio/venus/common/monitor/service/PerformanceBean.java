package com.brirevio.venus.common.monitor.service;

/**
 * An endpoint's performance, as {@link PerformanceService} returns it; its members are left to
 * each implementation.
 */
public class PerformanceBean {
}
