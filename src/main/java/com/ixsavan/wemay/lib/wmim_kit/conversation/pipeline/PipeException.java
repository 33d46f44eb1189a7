package com.ixsavan.wemay.lib.wmim_kit.conversation.pipeline;

/**
 * Thrown by transform to drop a value; AbstractPipe.process swallows it and forwards nothing.
 */
public class PipeException extends Exception {
}
