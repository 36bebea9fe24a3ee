/*
 * Drives the client and server reporters and checks what each one pushes to, pops from and
 * completes on the thread's stack. Each test commits whatever it started, because the ThreadLocal
 * stack outlives a test that runs on the same thread. The server side runs on a new thread, which
 * starts with an empty stack like a separate callee.
 */
package com.brirevio.venus.monitor.athena.reporter.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.brirevio.venus.extension.athena.AthenaServerTransaction;
import com.brirevio.venus.extension.athena.AthenaTransactionId;
import com.brirevio.venus.monitor.athena.support.TransactionThreadLocal;
import com.saic.framework.athena.message.Transaction;

import java.util.Stack;
import java.util.concurrent.FutureTask;

import org.junit.Test;

public class TransactionReporterTest {

	private final DefaultClientTransactionReporter client = new DefaultClientTransactionReporter();

	private final AthenaServerTransaction server = new DefaultServerTransactionReporter();

	/**
	 * Reads the calling thread's stack, so inside the FutureTask it returns the callee thread's
	 * stack.
	 */
	private static Stack<Transaction> stack() {
		return TransactionThreadLocal.getInstance().get();
	}

	@Test
	public void clientTransactionCarriesSizesAndCompletesOnCommit() {
		AthenaTransactionId id = client.startTransaction("orderService");
		assertNotNull(id.getRootId());
		assertNotNull(id.getParentId());
		assertNotNull(id.getMessageId());
		assertEquals(1, stack().size());
		Transaction t = stack().peek();

		// Five billion is beyond int range, so this checks that sizes are kept as long.
		client.setInputSize(5000000000L);
		client.setOutputSize(12);
		client.commit();

		assertEquals(5000000000L, t.getData().get("inputSize"));
		// 12L rather than 12: the stored value is a Long, and a boxed Integer would not equal it.
		assertEquals(12L, t.getData().get("outputSize"));
		assertTrue(t.isCompleted());
		assertTrue(stack().isEmpty());
	}

	@Test
	public void callsInARowGetNewTreesAndNewTransactionPushesNothing() {
		AthenaTransactionId first = client.startTransaction("orderService");
		client.commit();
		AthenaTransactionId second = client.startTransaction("orderService");
		client.commit();
		// A call started after the previous one was committed is expected to begin a new tree.
		assertNotEquals(first.getRootId(), second.getRootId());

		// newTransaction is expected to hand out ids without pushing anything.
		assertNotNull(client.newTransaction().getMessageId());
		assertTrue(stack().isEmpty());
	}

	@Test
	public void serverJoinsCallersTreeAndNestedCallCommitsFirst() throws Exception {
		AthenaTransactionId caller = client.startTransaction("orderService");
		FutureTask<Void> callee = new FutureTask<Void>(() -> {
			server.startTransaction(caller, "orderService");
			Transaction serverTransaction = stack().peek();
			// The nested call is expected to keep the caller's root and to take the caller's
			// message id as its parent.
			AthenaTransactionId nested = client.startTransaction("stockService");
			assertEquals(caller.getRootId(), nested.getRootId());
			assertEquals(caller.getMessageId(), nested.getParentId());
			Transaction nestedTransaction = stack().peek();

			// This commit pops the nested transaction on top of the stack, which leaves the server
			// transaction open.
			client.commit();
			assertTrue(nestedTransaction.isCompleted());
			assertFalse(serverTransaction.isCompleted());
			server.commit();
			assertTrue(serverTransaction.isCompleted());
			return null;
		});
		new Thread(callee).start();
		try {
			// get() rethrows, wrapped, any assertion that failed on the callee thread, so the test
			// fails here.
			callee.get();
		} finally {
			// The finally block pops the caller's transaction even if the callee failed, so the
			// stack stays empty for the next test.
			client.commit();
		}
	}

	@Test
	public void serverStartWithNullIdPushesNothingAndCommitIsHarmless() {
		server.startTransaction(null, "orderService");
		assertTrue(stack().isEmpty());
		// A commit on an empty stack does nothing and does not throw.
		server.commit();
	}

}
