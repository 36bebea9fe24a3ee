package com.brirevio.venus.monitor.athena.reporter;

import com.brirevio.venus.extension.athena.AthenaTransactionId;
import com.brirevio.venus.monitor.athena.TransactionCommittable;
import com.brirevio.venus.monitor.athena.TransactionStatistics;

/**
 * 由接收方相应收到的其他代码层次所传递过来的信息需要数据统计，通过此报告类
 * 将这些统计信息传递给athena，便于UE系统中追溯上下游的调用关系。
 *
 *
 * 
 */
public interface ServerTransactionReporter extends TransactionStatistics, TransactionCommittable {

	/**
	 * 响应/发起调用：该方法用于数据统计
	 * 
	 * @param athenaTransactionId
	 *            事务id上下文
	 * @param source
	 *            调用来源
	 */
	void startTransaction(AthenaTransactionId athenaTransactionId, String source);

}
