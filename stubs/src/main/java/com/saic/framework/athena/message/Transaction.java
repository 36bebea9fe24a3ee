package com.saic.framework.athena.message;

import java.util.LinkedHashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stand-in for the Athena client library (not served by any registry): complete() "sends" it to
 * the log.
 */
public class Transaction {

    private static final Logger logger = LoggerFactory.getLogger(Transaction.class);

    private final String type;
    private final String name;
    private final String tree;
    private final Runnable onComplete;
    private final Map<String, Object> data = new LinkedHashMap<String, Object>();
    private Object status = "success";
    private boolean completed;

    public Transaction(String type, String name, String tree, Runnable onComplete) {
        this.type = type;
        this.name = name;
        this.tree = tree;
        this.onComplete = onComplete;
    }

    public void addData(String key, Object value) {
        data.put(key, value);
    }

    public void setStatus(Throwable e) {
        status = e;
    }

    public void complete() {
        completed = true;
        logger.info("send transaction type={} name={} status={} data={} {}", type, name, status, data, tree);
        onComplete.run();
    }

    public Object getStatus() {
        return status;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public boolean isCompleted() {
        return completed;
    }
}
