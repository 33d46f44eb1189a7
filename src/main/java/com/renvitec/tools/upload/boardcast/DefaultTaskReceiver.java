/*
 * Ready-made receiver in which every callback has an empty body, so it can be registered as is to
 * take upload broadcasts with no reaction, or subclassed to override only the callbacks a caller
 * needs. The inherited onReceive still unpacks each broadcast and routes it here, so overrides get
 * task ids, results and progress values already read from the extras.
 */
package com.renvitec.tools.upload.boardcast;

import com.renvitec.tools.upload.oss.OssResult;

import java.util.List;

/**
 *   <b>desc :</b>
 *   默认上传广播[可直接使用，也可继承UploadTaskReceiver自定义想要的广播]
 */
public class DefaultTaskReceiver extends UploadTaskReceiver {
    @Override
    public void onTaskStateChange(String taskId, int oldState, int currentState) {}

    @Override
    public void onTaskAllSuccess(List<OssResult> retList) {}

    @Override
    public void onTaskEachSuccess(String taskId, OssResult ret) {}

    @Override
    public void onTaskEachError(String taskId, OssResult partRet, String errMessage) {}

    @Override
    public void onTaskAllError(List<OssResult> partRets, String errMessage) {}

    @Override
    public void onTaskAllProgress(int progress) {}

    @Override
    public void onTaskEachProgress(String taskId, int progress) {}

    @Override
    public void onTaskEachPause(String taskId, OssResult ret) {}

    @Override
    public void onTaskAllPause(List<OssResult> rets) {}

    @Override
    public void onTaskAllComplete(List<OssResult> rets) {}

    /**
     * Called instead of onTaskAllError when an all-failure message contains the invalid access key
     * marker, so with this empty body that failure has no visible effect.
     */
    @Override
    public void accessKeyInvalidError() {}
}
