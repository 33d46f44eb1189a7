/*
 * Keeps an ordered list of pipes and runs them by feeding input to the first one; each pipe then
 * forwards to its linked successor, so list order and nextPipe links have to agree. Both building
 * methods update the list and the links together, and insertBeforeTail keeps the last pipe last.
 */
package com.ixsavan.wemay.lib.wmim_kit.conversation.pipeline.impl;

import androidx.annotation.NonNull;

import com.ixsavan.wemay.lib.wmim_kit.conversation.pipeline.AbstractPipe;
import com.ixsavan.wemay.lib.wmim_kit.conversation.pipeline.Pipe;
import com.ixsavan.wemay.lib.wmim_kit.conversation.pipeline.PipeChain;
import com.ixsavan.wemay.lib.wmim_kit.conversation.pipeline.PipeErrorHandler;
import com.ixsavan.wemay.lib.wmim_kit.conversation.pipeline.PipeException;
import com.ixsavan.wemay.lib.wmim_sdk.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class ChainedListPipeline<IN, OUT> extends AbstractPipe<IN, OUT> implements PipeChain<IN, OUT> {
    private static final String TAG = "ConversationListPipeline";
    /**
     * Index 0 is the head that process starts from, and the last index is the tail that
     * insertBeforeTail keeps in place.
     */
    private List<Pipe<?, ?>> pipes = new ArrayList<>();

    @Override
    public void setErrorHandler(PipeErrorHandler errorHandler) {
        super.setErrorHandler(errorHandler);
    }

    @Override
    public void process(IN value) throws InterruptedException {
        // With no pipes the input is dropped; this class's own transform and nextPipe play no part
        // in the flow.
        if (pipes.size() > 0){
            @SuppressWarnings("unchecked")
            Pipe<IN, ?> head = (Pipe<IN, ?>) pipes.get(0);
            head.process(value);
        }
    }

    @Override
    public void insertBeforeTail(Pipe<?, ?> pipe) {
        if (pipes != null){
            int size = pipes.size();
            // With one pipe [B], the new pipe X goes to index 0 and links to B, so X becomes the
            // head: [X, B].
            if (size == 1) {
                pipe.setNextPipe(pipes.get(size - 1));
                pipes.add(size - 1, pipe);
            } else if (pipes.size() > 1) {
                // With [A, B], A is relinked to X and X to B, giving [A, X, B] with B still last.
                Pipe<?, ?> currentTail = pipes.get(size - 1);
                Pipe<?, ?> newTailPrevious = pipes.get(size - 2);
                newTailPrevious.setNextPipe(pipe);
                pipe.setNextPipe(currentTail);
                pipes.add(size - 1, pipe);
            } else {
                Logger.error(TAG, "请调用 addListPipe");
            }
        }
    }

    @Override
    public void append(Pipe<?, OUT> pipe) {
        if (pipes != null){
            // The old tail is linked to the new pipe before it is added, so [A] plus B gives A
            // then B; on an empty list the pipe just becomes the head.
            if (pipes.size() > 0 ) {
                @SuppressWarnings("unchecked")
                Pipe<?, OUT> prev = (Pipe<?, OUT>) pipes.get(pipes.size() - 1);
                prev.setNextPipe(pipe);
            }
            pipes.add(pipe);
        }
    }

    @NonNull
    @Override
    public String toString() {
        if (pipes != null) return " " + pipes.size();
        return "0";
    }

    /**
     * Never reached through process, which is overridden and goes straight to the head pipe.
     */
    @Override
    protected OUT transform(IN value) throws PipeException {
        // do nothing, just as hold.
        return null;
    }
}
