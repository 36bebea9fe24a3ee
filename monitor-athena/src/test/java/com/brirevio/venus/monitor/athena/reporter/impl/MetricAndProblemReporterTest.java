/*
 * Checks the metric totals kept by the AthenaUtils singleton, and that a problem sets the status
 * of an open transaction or only reports when none is open.
 */
package com.brirevio.venus.monitor.athena.reporter.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.brirevio.venus.monitor.athena.support.TransactionThreadLocal;
import com.saic.framework.athena.message.Transaction;
import com.saic.framework.athena.site.helper.AthenaUtils;

import org.junit.Test;

public class MetricAndProblemReporterTest {

	private final DefaultProblemReporter problems = new DefaultProblemReporter();

	@Test
	public void metricCountsOneOrNPerItem() {
		DefaultMetricReporter metrics = new DefaultMetricReporter();
		metrics.metric("order.created");
		metrics.metric("order.created", 4);
		metrics.metric("order.cancelled", 2);
		// The total is 1 from the one-argument call plus 4, which gives 5. This assumes no other
		// test counts this key in the shared singleton.
		assertEquals(5, AthenaUtils.getInstance().getMetricCount("order.created"));
		assertEquals(2, AthenaUtils.getInstance().getMetricCount("order.cancelled"));
	}

	@Test
	public void problemMarksOpenTransactionFailed() {
		DefaultClientTransactionReporter client = new DefaultClientTransactionReporter();
		client.startTransaction("orderService");
		// The test keeps a reference because the commit below pops the transaction off the stack.
		Transaction t = TransactionThreadLocal.getInstance().get().peek();
		IllegalStateException failure = new IllegalStateException("stock check failed");

		problems.problem("order", failure);
		client.commit();

		assertTrue(t.isCompleted());
		// The status holds the very throwable passed in, not a copy or a message.
		assertSame(failure, t.getStatus());
	}

	@Test
	public void problemWithNoTransactionOnlyReports() {
		problems.problem("order", new IllegalStateException("no transaction"));
		// A problem only reports: the stack is still empty afterwards.
		assertTrue(TransactionThreadLocal.getInstance().get().isEmpty());
	}

}
