package com.ixsavan.wemay.lib.wmim_kit.conversation.pipeline;

/**
 * Callback type that receives a PipeException from a pipe stage.
 */
public interface PipeErrorHandler {
    void handleError(PipeException e);
}
