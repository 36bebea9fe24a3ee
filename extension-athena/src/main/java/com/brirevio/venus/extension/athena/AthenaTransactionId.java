package com.brirevio.venus.extension.athena;

/**
 * The ids that link a call into its caller's athena message tree: the tree's root, the parent
 * message and this call's own message.
 */
public class AthenaTransactionId {

    private String rootId;

    private String parentId;

    private String messageId;

    public String getRootId() {
        return rootId;
    }

    public void setRootId(String rootId) {
        this.rootId = rootId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
