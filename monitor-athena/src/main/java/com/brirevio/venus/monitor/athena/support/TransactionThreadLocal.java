/*
 * One shared ThreadLocal gives each thread its own stack of open transactions, created empty on
 * first use, so reporters on different threads never see each other's transactions.
 */
package com.brirevio.venus.monitor.athena.support;

import com.saic.framework.athena.message.Transaction;

import java.util.Stack;

/**
 * 线程绑定的Transaction栈：每个线程一个，初始为空，所有报告类共用
 */
public class TransactionThreadLocal extends ThreadLocal<Stack<Transaction>> {

	private static final TransactionThreadLocal INSTANCE = new TransactionThreadLocal();

	public static TransactionThreadLocal getInstance() {
		return INSTANCE;
	}

	@Override
	protected Stack<Transaction> initialValue() {
		return new Stack<Transaction>();
	}

}
