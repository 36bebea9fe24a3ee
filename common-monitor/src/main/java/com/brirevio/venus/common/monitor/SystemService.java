/*
 * Declares an interface with no methods, so implementers owe no members.
 */
package com.brirevio.venus.common.monitor;

public interface SystemService {
}
