/*
 * Reports a failure in two ways. If the current thread has an open transaction, the throwable
 * becomes that transaction's status. The error is also logged with its context through
 * AthenaUtils.
 */
package com.brirevio.venus.monitor.athena.reporter.impl;

import com.brirevio.venus.extension.athena.AthenaProblemReporter;
import com.brirevio.venus.monitor.athena.reporter.ProblemReporter;
import com.brirevio.venus.monitor.athena.support.TransactionThreadLocal;
import com.saic.framework.athena.message.Transaction;
import com.saic.framework.athena.site.helper.AthenaUtils;

import java.util.Stack;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 默认的异常报告类
 */
public class DefaultProblemReporter implements ProblemReporter, AthenaProblemReporter {

	private static Logger logger = LoggerFactory.getLogger(DefaultProblemReporter.class);

	/**
	 * 将异常记为当前线程栈顶Transaction的状态（提交时即为失败），并报告异常及其上下文
	 */
	@Override
	public void problem(String context, Throwable throwable) {
		try {
			Stack<Transaction> transactionStack = TransactionThreadLocal.getInstance().get();
			// With no open transaction on this thread, only the error report below happens.
			if (!transactionStack.isEmpty()) {
				// Peek, not pop: the transaction stays on the stack until its own commit.
				transactionStack.peek().setStatus(throwable);
			}
			AthenaUtils.getInstance().logError(context, throwable);
		} catch (Exception e) {
			logger.error("problem error.", e);
		}
	}

}
