/*
 * Transaction type names that the client and server reporters pass to AthenaUtils.newTransaction.
 */
package com.brirevio.venus.monitor.athena.support;

public class AthenaConstants {

	/**
	 * 远程调用事务类型
	 */
	public static final String TRANSACTION_TYPE_RPC_CLIENT = "rpc_client";

	/**
	 * 服务端调用事务类型
	 */
	public static final String TRANSACTION_TYPE_RPC_SERVER = "rpc_server";

}
