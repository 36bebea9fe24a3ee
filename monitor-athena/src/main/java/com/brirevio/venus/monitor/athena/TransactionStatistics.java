package com.brirevio.venus.monitor.athena;

/**
 * 事务流量统计 <span style="color: red">通过设置当前线程绑定的Transaction
 * 来求得Athena最后的统计结果，所以此操作非线程安全</span>
 *
 * 
 */
public interface TransactionStatistics {

	/**
	 * 设置输入字节大小
	 * 
	 * @param inputSize
	 */
	void setInputSize(long inputSize);

	/**
	 * 设置输出字节大小
	 * 
	 * @param outputSize
	 */
	void setOutputSize(long outputSize);

}
