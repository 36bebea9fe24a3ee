package com.brirevio.venus.extension.athena;

/**
 * Server-side transaction accounting.
 *
 */
public interface AthenaServerTransaction extends TransactionStatistics, TransactionCommittable {

    /**
     * To start athena-transaction.
     * @param transactionId
     *            The id of the transaction to join.
     * @param name
     *            The name of this transaction.
     */
    void startTransaction(AthenaTransactionId transactionId, String name);
}
