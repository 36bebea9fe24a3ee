/*
 * Callback that reports a problem as a message with its throwable.
 */
package com.brirevio.venus.extension.athena;

public interface AthenaProblemReporter {

    void problem(String message, Throwable exception);

}
