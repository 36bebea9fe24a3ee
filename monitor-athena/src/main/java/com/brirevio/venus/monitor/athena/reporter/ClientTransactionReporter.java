package com.brirevio.venus.monitor.athena.reporter;

import com.brirevio.venus.extension.athena.AthenaTransactionId;
import com.brirevio.venus.monitor.athena.TransactionCommittable;
import com.brirevio.venus.monitor.athena.TransactionStatistics;

/**
 * 若项目中有对其他项目的调用，需要在调用前后通过此报告类将事务信息报告给athena
 */
public interface ClientTransactionReporter extends TransactionStatistics, TransactionCommittable {

	/**
	 * 请求调用方调用其他服务：该方法用于数据统计
	 * 
	 * @param target
	 */
	AthenaTransactionId startTransaction(String target);

	/**
	 * 发起一次新的事务: 主要用于传递第三方调用的messageId 以及 parentId
	 */
	public AthenaTransactionId newTransaction();

}
