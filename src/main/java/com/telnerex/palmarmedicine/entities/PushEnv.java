/*
 * Groups an id, a key and a secret in public mutable fields, all set by the single constructor.
 */
package com.telnerex.palmarmedicine.entities;

public class PushEnv {
    public String id;
    public String key;
    public String secret;

    public PushEnv(String id, String key,String secret) {
        this.id = id;
        this.key = key;
        this.secret = secret;
    }
}
