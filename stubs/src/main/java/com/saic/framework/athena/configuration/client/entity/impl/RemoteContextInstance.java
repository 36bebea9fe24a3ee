package com.saic.framework.athena.configuration.client.entity.impl;

import com.saic.framework.athena.configuration.client.entity.RemoteContext;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Athena client library (not served by any registry): a map of properties.
 */
public class RemoteContextInstance implements RemoteContext {

    private final Map<String, String> properties = new HashMap<String, String>();

    @Override
    public void addProperty(String key, String value) {
        properties.put(key, value);
    }

    @Override
    public String getProperty(String key) {
        return properties.get(key);
    }
}
