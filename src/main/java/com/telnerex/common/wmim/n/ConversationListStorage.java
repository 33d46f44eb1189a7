/*
 * Singleton table storage over the "CONVERSATIONS" table that caches per-conversation display info
 * as ConversationListStorageInfo. Each public method builds a one-key query and passes it to the
 * inherited manager for a get, insert or update. Type 1 is keyed by targetId and every other type
 * by groupId. The conversation pipe reads this cache and writes network results back into it.
 */
package com.telnerex.common.wmim.n;

import com.ixsavan.wemay.base.storage.TableStorage;
import com.telnerex.common.entities.ConversationListStorageInfo;

import java.util.HashMap;

public class ConversationListStorage extends TableStorage<ConversationListStorageInfo> {
    private static ConversationListStorage instance;

    /**
     * Lazily creates the single instance. The class-level lock keeps two threads that both see
     * null from each constructing one.
     */
    public static ConversationListStorage getInstance(){
        if (instance == null){
            synchronized (ConversationListStorage.class){
                if (instance ==null){
                    instance = new ConversationListStorage();
                }
            }
        }
        return instance;
    }


    private static final String TABLE_NAME = "CONVERSATIONS";
    private static final String INFO_KEY = "conversationsInfo";

    private ConversationListStorage() {
        super(TABLE_NAME, INFO_KEY, ConversationListStorageInfo.class);
    }

    /**
     * Returns whatever manager.get finds for the key. The conversation pipe treats a null result
     * as a cache miss and fetches those conversations.
     */
    public ConversationListStorageInfo getConversationInfo(String id, int type) {
        HashMap<String, String> query = new HashMap<>();
        // Only type 1 uses targetId. Any other value, including the group type 3 used by the pipe,
        // falls through to groupId.
        if (1 == type) {
            query.put("targetId", id);
        } else {
            query.put("groupId", id);
        }
        return manager.get(query, ConversationListStorageInfo.class);
    }

    public boolean saveConversationInfo(String id, int type, ConversationListStorageInfo info) {
        HashMap<String, String> query = new HashMap<>();
        if (1 == type) {
            query.put("targetId", id);
        } else {
            query.put("groupId", id);
        }
        return manager.insert(query, info, ConversationListStorageInfo.class);
    }

    /**
     * Writes info to the row matched by the query through manager.update. Nothing in this method
     * deletes a row.
     */
    public boolean removeConversationInfo(String id, int type, ConversationListStorageInfo info) {
        HashMap<String, String> query = new HashMap<>();
        if (1 == type) {
            query.put("targetId", id);
        } else {
            query.put("groupId", id);
        }
        return manager.update(query, info, ConversationListStorageInfo.class);
    }
}
