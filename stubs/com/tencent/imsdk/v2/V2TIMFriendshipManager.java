/* Stand-in for Tencent IM SDK V2TIM (imsdk-plus, not served by any registry): friendship manager (no friend was ever added, so the list is empty). */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMFriendshipManager {
    public void getFriendList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        if (callback != null) V2TIMManager.post(() -> callback.onSuccess(new ArrayList<>()));
    }
}
