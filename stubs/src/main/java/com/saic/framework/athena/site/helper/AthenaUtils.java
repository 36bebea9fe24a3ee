package com.saic.framework.athena.site.helper;

import com.saic.framework.athena.configuration.client.entity.RemoteContext;
import com.saic.framework.athena.message.Transaction;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stand-in for the Athena client library (not served by any registry): keeps each thread's message
 * tree and metric totals here and logs through slf4j what the real client sends to an Athena server.
 */
public class AthenaUtils {

    private static final Logger logger = LoggerFactory.getLogger(AthenaUtils.class);

    private static final String ROOT = "_athenaRootMessageId";
    private static final String PARENT = "_athenaParentMessageId";
    private static final String CHILD = "_athenaChildMessageId";

    private static final AthenaUtils INSTANCE = new AthenaUtils();

    /** A thread's message tree; it ends when its outermost transaction completes. */
    private static class Tree {
        String root;
        String parent;
        String id = newId();
        int open;

        String rootId() {
            return root != null ? root : id;
        }

        @Override
        public String toString() {
            return "root=" + rootId() + " parent=" + parent + " message=" + id;
        }
    }

    private final ThreadLocal<Tree> trees = ThreadLocal.withInitial(Tree::new);

    private final Map<String, Long> metrics = new ConcurrentHashMap<String, Long>();

    public static AthenaUtils getInstance() {
        return INSTANCE;
    }

    private static String newId() {
        return UUID.randomUUID().toString();
    }

    /** Writes the ids a callee needs to join this thread's tree. */
    public void logRemoteCallClient(RemoteContext context) {
        Tree tree = trees.get();
        context.addProperty(ROOT, tree.rootId());
        context.addProperty(PARENT, tree.id);
        context.addProperty(CHILD, newId());
    }

    /** Makes this thread's tree the one the caller's ids in the context name. */
    public void logRemoteCallServer(RemoteContext context) {
        Tree tree = trees.get();
        tree.root = context.getProperty(ROOT);
        tree.parent = context.getProperty(PARENT);
        tree.id = context.getProperty(CHILD);
    }

    public Transaction newTransaction(String type, String name) {
        Tree tree = trees.get();
        tree.open++;
        return new Transaction(type, name, tree.toString(), () -> {
            if (--tree.open == 0) {
                trees.remove();
            }
        });
    }

    public void logMetricForCount(String key, int count) {
        logger.info("send metric {} +{} total={}", key, count, metrics.merge(key, (long) count, Long::sum));
    }

    public long getMetricCount(String key) {
        return metrics.getOrDefault(key, 0L);
    }

    public void logError(String context, Throwable e) {
        logger.error("send problem " + context, e);
    }
}
