/*
 * Value type for a message that compares by content bytes, type and namespace, so two instances
 * built from equal parts are equal and hash alike.
 */
package com.huawei.hms.nearby.message;

import java.util.Arrays;
import java.util.Objects;

/**
 * A message: its content, its type and the namespace the type belongs to.
 */
public class Message {
    /**
     * The array is stored and returned as given, without a copy, so changing it afterwards changes
     * equality and hash.
     */
    private final byte[] content;
    private final String type;
    private final String namespace;

    public Message(byte[] content) {
        // The one-argument form sets type and namespace to empty strings, not null.
        this(content, "", "");
    }

    public Message(byte[] content, String type, String namespace) {
        this.content = content;
        this.type = type;
        this.namespace = namespace;
    }

    public byte[] getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public String getNamespace() {
        return namespace;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Message)) {
            return false;
        }
        Message other = (Message) object;
        // Arrays.equals compares content byte by byte, so separate but identical arrays match; the
        // Objects.equals checks accept null type or namespace.
        return Arrays.equals(content, other.content) && Objects.equals(type, other.type)
                && Objects.equals(namespace, other.namespace);
    }

    @Override
    public int hashCode() {
        // Hashes the array's contents rather than its identity, which keeps the hash consistent
        // with equals.
        return Objects.hash(Arrays.hashCode(content), type, namespace);
    }
}
