package com.ixsavan.wemay.lib.wmim_kit.conversation.pipeline;

/**
 * Ordered pipe list; append adds at the end, and insertBeforeTail keeps the current tail last.
 */
public interface PipeChain<I, O> {
    void insertBeforeTail(Pipe<?, ?> pipe);
    void append(Pipe<?, O> pipe);
}
