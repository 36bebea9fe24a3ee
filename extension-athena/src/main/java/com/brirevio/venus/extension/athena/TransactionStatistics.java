/*
 * Input and output size setters shared by the client and server transaction interfaces.
 */
package com.brirevio.venus.extension.athena;

public interface TransactionStatistics {

    void setInputSize(long inputSize);

    void setOutputSize(long outputSize);

}
