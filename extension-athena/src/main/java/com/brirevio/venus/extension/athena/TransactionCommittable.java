package com.brirevio.venus.extension.athena;

/**
 * Shared by client and server transactions; call commit once the transaction ends.
 */
public interface TransactionCommittable {

    /**
     * commit this transaction when you end.
     */
    void commit();
}
