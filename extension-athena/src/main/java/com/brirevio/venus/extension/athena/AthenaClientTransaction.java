package com.brirevio.venus.extension.athena;

/**
 * Client-side transaction accounting.
 *
 */
public interface AthenaClientTransaction extends TransactionStatistics, TransactionCommittable {

    /**
     * To start athena-transaction.
     *
     * @param name
     *            The name of this transaction.
     */
    AthenaTransactionId startTransaction(String name);
}
