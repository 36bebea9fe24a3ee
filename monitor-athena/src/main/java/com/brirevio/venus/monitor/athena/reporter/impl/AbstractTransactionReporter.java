/*
 * Size reporting and commit both act on the top of the calling thread's transaction stack, which
 * is the transaction the same thread opened most recently and has not yet committed. On an empty
 * stack each call does nothing, and any Exception is logged rather than passed to the monitored
 * call.
 */
package com.brirevio.venus.monitor.athena.reporter.impl;

import com.brirevio.venus.monitor.athena.TransactionCommittable;
import com.brirevio.venus.monitor.athena.TransactionStatistics;
import com.brirevio.venus.monitor.athena.support.TransactionThreadLocal;
import com.saic.framework.athena.message.Transaction;

import java.util.Stack;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 客户端与服务器端事务统计报告类的共同部分：流量统计与提交都作用于当前线程栈顶的Transaction
 */
public abstract class AbstractTransactionReporter implements TransactionStatistics, TransactionCommittable {

	private static Logger logger = LoggerFactory.getLogger(AbstractTransactionReporter.class);

	@Override
	public void setInputSize(long inputSize) {
		addData("inputSize", inputSize);
	}

	@Override
	public void setOutputSize(long outputSize) {
		addData("outputSize", outputSize);
	}

	/**
	 * 弹出并完成栈顶Transaction；栈为空时（如startTransaction失败）不做任何事
	 */
	@Override
	public void commit() {
		try {
			Stack<Transaction> transactionStack = TransactionThreadLocal.getInstance().get();
			if (!transactionStack.isEmpty()) {
				// Popping before complete() takes the transaction off the stack even if completing
				// it throws.
				transactionStack.pop().complete();
			}
		} catch (Exception e) {
			logger.error("commit error.", e);
		}
	}

	private void addData(String key, long value) {
		try {
			Stack<Transaction> transactionStack = TransactionThreadLocal.getInstance().get();
			if (!transactionStack.isEmpty()) {
				// Peek, not pop: the transaction stays open for later sizes and its commit.
				transactionStack.peek().addData(key, value);
			}
		} catch (Exception e) {
			logger.error("add transaction data error.", e);
		}
	}

}
