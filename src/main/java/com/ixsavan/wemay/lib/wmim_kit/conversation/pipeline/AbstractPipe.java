/*
 * Base for one stage of a singly linked pipeline: a subclass supplies transform, and process
 * passes each non-null result straight on to the next pipe, on the calling thread. A stage can end
 * the flow for a value by returning null or by throwing PipeException.
 */
package com.ixsavan.wemay.lib.wmim_kit.conversation.pipeline;

import java.util.concurrent.TimeUnit;

public abstract class AbstractPipe<IN, OUT> implements Pipe<IN, OUT> {
    /**
     * volatile so that a link set on one thread is seen by another thread running process.
     */
    protected volatile Pipe<?, ?> nextPipe; // 下一个 pipe
    protected volatile PipeErrorHandler errorHandler; // 错误处理器

    @Override
    public void setErrorHandler(PipeErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public void setNextPipe(Pipe<?, ?> pipe) {
        nextPipe = pipe;
    }

    @Override
    public void process(IN value) throws InterruptedException {
        try {
            OUT result = transform(value);
            // An unset next pipe or a null result stops the flow here, so a consuming stage ends
            // the chain by returning null.
            if (nextPipe != null && result != null) {
                // Unchecked cast: the next pipe is assumed to accept this stage's OUT type, and a
                // mismatch surfaces as a ClassCastException inside the next pipe.
                @SuppressWarnings("unchecked")
                Pipe<OUT, ?> next = (Pipe<OUT, ?>) nextPipe;
                next.process(result);
            }
        } catch (InterruptedException e) {
            // Restore interrupt status
            Thread.currentThread().interrupt();
        } catch (PipeException e) {
            // 转换失败时忽略
        }
    }

    @Override
    public void setTimeout(long timeout, TimeUnit unit) {
    }

    protected abstract OUT transform(IN value) throws PipeException;


}
