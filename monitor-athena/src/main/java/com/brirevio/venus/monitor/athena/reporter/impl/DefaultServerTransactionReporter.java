/*
 * Handles the server side of a traced call. startTransaction writes the incoming root, parent and
 * child message ids into a fresh RemoteContext under the keys the client reporter reads, then
 * hands it to AthenaUtils.logRemoteCallServer. It then opens an rpc_server Transaction named by
 * source and adds it to the current thread's TransactionThreadLocal holder.
 */
package com.brirevio.venus.monitor.athena.reporter.impl;

import com.brirevio.venus.extension.athena.AthenaServerTransaction;
import com.brirevio.venus.extension.athena.AthenaTransactionId;
import com.brirevio.venus.monitor.athena.reporter.ServerTransactionReporter;
import com.brirevio.venus.monitor.athena.support.AthenaConstants;
import com.brirevio.venus.monitor.athena.support.TransactionThreadLocal;
import com.saic.framework.athena.configuration.client.entity.RemoteContext;
import com.saic.framework.athena.configuration.client.entity.impl.RemoteContextInstance;
import com.saic.framework.athena.message.Transaction;
import com.saic.framework.athena.site.helper.AthenaUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 默认的服务器端事务统计报告类
 * 
 *
 * 
 */
public class DefaultServerTransactionReporter extends AbstractTransactionReporter implements ServerTransactionReporter,
		AthenaServerTransaction {

	private static Logger logger = LoggerFactory.getLogger(DefaultServerTransactionReporter.class);

	@Override
	public void startTransaction(AthenaTransactionId athenaTransactionId, String source) {
		// Any failure in these steps, including a null athenaTransactionId, is logged and
		// swallowed, so the caller gets no exception but the thread may hold no Transaction.
		try {
			RemoteContext context = new RemoteContextInstance();
			context.addProperty("_athenaRootMessageId", athenaTransactionId.getRootId());
			context.addProperty("_athenaParentMessageId", athenaTransactionId.getParentId());
			context.addProperty("_athenaChildMessageId", athenaTransactionId.getMessageId());

			AthenaUtils.getInstance().logRemoteCallServer(context);

			Transaction t = AthenaUtils.getInstance().newTransaction(AthenaConstants.TRANSACTION_TYPE_RPC_SERVER, source);
			// 进行非空判定
			if (null != t) {
				TransactionThreadLocal.getInstance().get().add(t);
			}
		} catch (Exception e) {
			logger.error("server startTransaction error.", e);
		}
	}

}
