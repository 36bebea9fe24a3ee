package com.saic.framework.athena.configuration.client.entity;

/**
 * Stand-in for the Athena client library (not served by any registry): the string properties that
 * carry message ids across a remote call.
 */
public interface RemoteContext {

    void addProperty(String key, String value);

    String getProperty(String key);
}
