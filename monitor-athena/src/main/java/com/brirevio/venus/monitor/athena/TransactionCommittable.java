package com.brirevio.venus.monitor.athena;

/**
 * 事务统计提交 通过线程变量 完成 {@link AthenaTransactionId} {@link Transaction} 绑定
 *
 * 
 */
public interface TransactionCommittable {

	/**
	 * 提交当前Transaction统计信息(通过线程变量中的Transaction)
	 */
	void commit();

}
