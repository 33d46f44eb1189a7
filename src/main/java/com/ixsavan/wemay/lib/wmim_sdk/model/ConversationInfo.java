/*
 * One page of conversations with the seq for the next page and whether paging has finished; the
 * list starts empty, not null.
 */
package com.ixsavan.wemay.lib.wmim_sdk.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话列表分页结果
 */
public class ConversationInfo {
    public long nextSeq;
    public boolean finished;
    public List<MessageBase> conversations = new ArrayList<>();
}
