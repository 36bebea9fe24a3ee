package com.brirevio.venus.monitor.athena.reporter;

/**
 * 异常报告 athena 异常输出主要包括两大类 python, Java <br />
 * 通过当前线程Transaction报告异常以供athena统计
 * <p>
 * 注：若对于某些未被处理i的异常情况 需要保障Transaction的commit动作需要通过finally来调用适应athena统计
 * 
 *
 * 
 */
public interface ProblemReporter {

	/**
	 * Reports the throwable against the current thread's Transaction, tagged with context.
	 */
	public void problem(String context, Throwable throwable);

}
