/*
 * Keeps an ordered list of pipes and runs them by handing input to the first entry; each pipe then
 * forwards to its linked successor. Unlike append, addFirst works on an empty list, so a chain is
 * seeded with addFirst and then extended with append or insertBeforeTail.
 */
package com.ixsavan.wemay.lib.wmim_kit.conversation.pipeline.impl;

import com.ixsavan.wemay.lib.wmim_kit.conversation.pipeline.AbstractPipe;
import com.ixsavan.wemay.lib.wmim_kit.conversation.pipeline.PipeChain;
import com.ixsavan.wemay.lib.wmim_kit.conversation.pipeline.PipeErrorHandler;
import com.ixsavan.wemay.lib.wmim_kit.conversation.pipeline.PipeException;
import com.ixsavan.wemay.lib.wmim_kit.conversation.pipeline.Pipe;
import com.ixsavan.wemay.lib.wmim_sdk.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class ListPipeline<IN, OUT> extends AbstractPipe<IN, OUT> implements PipeChain<IN, OUT> {
    private static final String TAG = "ConversationListPipeline";
    private List<Pipe<?, ?>> pipes = new ArrayList<>();

    @Override
    public void setErrorHandler(PipeErrorHandler errorHandler) {
        super.setErrorHandler(errorHandler);
    }

    @Override
    public void process(IN value) throws InterruptedException {
        // With no pipes the input is dropped.
        if (pipes.size() > 0) {
            @SuppressWarnings("unchecked")
            Pipe<IN, ?> head = (Pipe<IN, ?>) pipes.get(0);
            head.process(value);
        }
    }

    @Override
    public void insertBeforeTail(Pipe<?, ?> pipe) {
        if (pipes != null) { // NPE
            // Needs at least two pipes: with [A, B], A links to X and X to B, giving [A, X, B];
            // with fewer pipes only an error is logged and nothing is added.
            if (pipes.size() > 1) {
                Pipe<?, ?> currentSecondLastPipe = pipes.get(pipes.size() - 2);
                currentSecondLastPipe.setNextPipe(pipe);
                pipe.setNextPipe(pipes.get(pipes.size() - 1));
                pipes.add(pipes.size() - 1, pipe);
            } else {
                Logger.error(TAG, "请调用 addFirstPipe 或者 addListPipe");
            }
        }
    }

    @Override
    public void append(Pipe<?, OUT> pipe) {
        // 添加到最后
        if (pipes != null && pipes.size() > 0) {// NPE
            @SuppressWarnings("unchecked")
            Pipe<?, OUT> prev = (Pipe<?, OUT>) pipes.get(pipes.size() - 1);// NOTE 这里一定是 list 的最后一个
            prev.setNextPipe(pipe);
            pipes.add(pipe);
        }

    }

    public void addFirst(Pipe<?, OUT> pipe) {
        if (pipes != null) { // NPE
            // Only the position changes and no nextPipe link is set, so the new head must already
            // point to the old head or be the only pipe.
            pipes.add(0, pipe);
        }
    }


    @Override
    protected OUT transform(IN value) throws PipeException {
        // do nothing, just as hold.
        return null;
    }
}
