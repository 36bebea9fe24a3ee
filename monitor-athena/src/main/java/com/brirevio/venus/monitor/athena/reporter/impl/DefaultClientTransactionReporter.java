/*
 * Builds the client side of a traced remote call. startTransaction lets AthenaUtils fill a fresh
 * RemoteContext, then copies the root, parent and child message ids from it into an
 * AthenaTransactionId for the caller to pass on. It then opens an rpc_client Transaction named by
 * target and adds it to the current thread's TransactionThreadLocal holder. newTransaction yields
 * the same ids without opening a Transaction and, unlike startTransaction, lets exceptions reach
 * the caller. The ids are read under the same three property keys that the server reporter writes.
 */
package com.brirevio.venus.monitor.athena.reporter.impl;

import com.brirevio.venus.extension.athena.AthenaClientTransaction;
import com.brirevio.venus.extension.athena.AthenaTransactionId;
import com.brirevio.venus.monitor.athena.reporter.ClientTransactionReporter;
import com.brirevio.venus.monitor.athena.support.AthenaConstants;
import com.brirevio.venus.monitor.athena.support.TransactionThreadLocal;
import com.saic.framework.athena.configuration.client.entity.RemoteContext;
import com.saic.framework.athena.configuration.client.entity.impl.RemoteContextInstance;
import com.saic.framework.athena.message.Transaction;
import com.saic.framework.athena.site.helper.AthenaUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 默认的客户端事务统计报告类
 *
 * 
 */
public class DefaultClientTransactionReporter extends AbstractTransactionReporter implements ClientTransactionReporter,
		AthenaClientTransaction {

	private static Logger logger = LoggerFactory.getLogger(DefaultClientTransactionReporter.class);

	@Override
	public AthenaTransactionId startTransaction(String target) {
		AthenaTransactionId athenaTransactionId = new AthenaTransactionId();
		try {
			RemoteContext context = new RemoteContextInstance();
			AthenaUtils.getInstance().logRemoteCallClient(context);
			athenaTransactionId.setRootId(context.getProperty("_athenaRootMessageId"));
			athenaTransactionId.setParentId(context.getProperty("_athenaParentMessageId"));
			athenaTransactionId.setMessageId(context.getProperty("_athenaChildMessageId"));

			Transaction t = AthenaUtils.getInstance().newTransaction(AthenaConstants.TRANSACTION_TYPE_RPC_CLIENT, target);
			// A null Transaction is simply not held for the thread, yet the ids are still
			// returned.
			if (null != t) {
				TransactionThreadLocal.getInstance().get().add(t);
			}
			return athenaTransactionId;
		} catch (Exception e) {
			logger.error("client startTransaction error.", e);
		}
		// Reached only when a step above throws: the error is logged, and callers must handle
		// null.
		return null;
	}

	@Override
	public AthenaTransactionId newTransaction() {
		AthenaTransactionId athenaTransactionId = new AthenaTransactionId();

		RemoteContext context = new RemoteContextInstance();
		AthenaUtils.getInstance().logRemoteCallClient(context);
		athenaTransactionId.setRootId(context.getProperty("_athenaRootMessageId"));
		athenaTransactionId.setParentId(context.getProperty("_athenaParentMessageId"));
		athenaTransactionId.setMessageId(context.getProperty("_athenaChildMessageId"));
		return athenaTransactionId;
	}

}
