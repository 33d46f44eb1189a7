package com.ixsavan.wemay.lib.wmim_kit.conversation.pipeline;

import java.util.concurrent.TimeUnit;

public interface Pipe<I, O> {
    void setErrorHandler(PipeErrorHandler errorHandler);
    void setNextPipe(Pipe<?, ?> nextPipe);
    void process(I input) throws InterruptedException;
    void setTimeout(long timeout, TimeUnit unit);
}
