/*
 * Opens a client transaction for one call, prints the ids the caller would pass along, and runs
 * the callee on a second thread. Because each thread keeps its own transaction stack, the callee's
 * server transaction, metric and problem land on that thread and not on the caller's. The main
 * thread joins the callee before it records its output size and commits. This way the nested
 * server transaction completes before the client transaction that contains it.
 */
package com.brirevio.venus.example;

import com.brirevio.venus.extension.athena.AthenaClientTransaction;
import com.brirevio.venus.extension.athena.AthenaMetricReporter;
import com.brirevio.venus.extension.athena.AthenaProblemReporter;
import com.brirevio.venus.extension.athena.AthenaServerTransaction;
import com.brirevio.venus.extension.athena.AthenaTransactionId;
import com.brirevio.venus.monitor.athena.reporter.impl.DefaultClientTransactionReporter;
import com.brirevio.venus.monitor.athena.reporter.impl.DefaultMetricReporter;
import com.brirevio.venus.monitor.athena.reporter.impl.DefaultProblemReporter;
import com.brirevio.venus.monitor.athena.reporter.impl.DefaultServerTransactionReporter;

/**
 * Plays a remote-call framework's part around one call, the callee on another thread.
 */
public class RemoteCallExample {

	public static void main(String[] args) throws InterruptedException {
		// With no argument, the metric below is counted under "orderService.calls".
		String target = args.length > 0 ? args[0] : "orderService";
		AthenaClientTransaction client = new DefaultClientTransactionReporter();
		AthenaServerTransaction server = new DefaultServerTransactionReporter();
		AthenaMetricReporter metrics = new DefaultMetricReporter();
		AthenaProblemReporter problems = new DefaultProblemReporter();

		AthenaTransactionId id = client.startTransaction(target);
		client.setInputSize(128);
		System.out.println("handed over: root=" + id.getRootId() + " parent=" + id.getParentId() + " message="
				+ id.getMessageId());

		Thread callee = new Thread(() -> {
			// The id made on the main thread is the only state shared between the threads; it
			// links this server transaction into the caller's tree.
			server.startTransaction(id, target);
			try {
				server.setInputSize(128);
				metrics.metric(target + ".calls", 1);
				// This marks the server transaction on this thread's stack as failed; the client
				// transaction on the main thread keeps its own status.
				problems.problem("checking stock for " + target, new IllegalStateException("stock service timed out"));
				server.setOutputSize(64);
			} finally {
				// The commit sits in finally, so the server transaction started above is popped
				// from this thread's stack whatever happens in between.
				server.commit();
			}
		});
		callee.start();
		callee.join();

		client.setOutputSize(64);
		client.commit();
	}

}
